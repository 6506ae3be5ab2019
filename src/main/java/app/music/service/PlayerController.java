package app.music.service;

/**
 * 播放器控制器
 */
public interface PlayerController {
}
