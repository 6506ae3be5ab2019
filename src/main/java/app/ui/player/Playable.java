package app.ui.player;

/**
 * Told when a page of the live pager becomes current and when its video starts loading.
 */
public interface Playable {
    void onPageSelected(int position);

    void showLoading();
}
