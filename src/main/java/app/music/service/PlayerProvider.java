/*
 * Holds one controller instance, created when the class loads and shared app-wide.
 */
package app.music.service;

/**
 * 播放器提供类
 */
public class PlayerProvider {
    public static final PlayerController controller = new MusicPlayerController();
}
