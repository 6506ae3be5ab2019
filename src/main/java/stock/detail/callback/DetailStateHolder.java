/*
 * Gives access to a DetailState, its save and restore, and tab selection by index.
 */
package stock.detail.callback;

import stock.detail.state.DetailState;

public interface DetailStateHolder {
    DetailState getState();

    void saveState();

    void restoreState();

    void selectTab(int index);
}
