/*
 * Event whose message marks a bottom refresh of a foldable floor.
 */
package app.event;

import app.ui.adapter2.BaseEvent;

/**
 * 可折叠楼层底部刷新
 */
public class FoldFloorRefreshEvent extends BaseEvent {
    @Override
    public String getEventMsg() {
        return "可折叠楼层底部刷新";
    }
}
