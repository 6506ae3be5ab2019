package app.ui.widget.scroll;

import android.view.View;

import java.util.List;

/**
 * 包含可滚动视图的特殊类型视图容器需实现此接口。接口通过返回内部视图容器的不同实际滚动条, 来衔接连续滚动行为。
 */
public interface ScrollContainer {

    /**
     * @return 该滚动容器的所有可滚动视图。
     */
    List<View> getScrolledViews();

    /**
     * @return 该滚动容器当前可关联滚动行为的视图。
     */
    View getCurrentScrollerView();
}
