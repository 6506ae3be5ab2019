package app.pagersnap.tracking;

/**
 * Callback that BottomSheetScrollHelper calls while the list's last item is visible.
 */
public interface TickListener {
    void onTick();
}
