package app.ui.web;

/**
 * WapFragment回调处理
 *
 */
public interface WapFragmentListener {

}
