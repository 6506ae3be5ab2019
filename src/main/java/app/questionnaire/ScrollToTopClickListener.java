/*
 * Click handler that returns the questionnaire scroller to its first child. It calls scrollToTop
 * and then starts a smooth scroll toward child 0 by setting the layout's scroll fields directly.
 * Nothing happens when the scroller is null or has no children.
 */
package app.questionnaire;

import android.view.View;

import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;

public final class ScrollToTopClickListener implements View.OnClickListener {
    public final QuestionnaireSurveyFragment fragment;

    @Override
    public final void onClick(View view) {
        QuestionnaireSurveyFragment fragment = this.fragment;
        if (fragment.scrollerLayout != null && fragment.scrollerLayout.getChildCount() != 0) {
            fragment.scrollerLayout.scrollToTop();
            ConsecutiveScrollerLayout $this$onScrollToTop$iv = fragment.scrollerLayout;
            View headerLayout$iv = $this$onScrollToTop$iv.getChildAt(0);
            int headerPosition$iv = $this$onScrollToTop$iv.indexOfChild(headerLayout$iv);
            if (headerPosition$iv == -1) {
                return;
            }

            // For example, header top 0, scrollY 300 and padding 0 give 300 > 0, so the direction
            // is -1 and the scroll goes up; scrollY 0 gives 0, so it returns early.
            int top$iv = headerLayout$iv.getTop() - 0;
            int headerVisibility$iv = $this$onScrollToTop$iv.getScrollY() + $this$onScrollToTop$iv.getPaddingTop();
            // 1: scroll down to the header, -1: scroll up to it, 0: already there
            int direction$iv = headerVisibility$iv <= top$iv ? ($this$onScrollToTop$iv.getScrollY() + $this$onScrollToTop$iv.getPaddingTop() < top$iv ? 1 : 0) : -1;
            if (direction$iv == 0) {
                return;
            }

            // The target index, a zero offset, scroll state 2 and a step of 200 carrying the
            // direction's sign are stored on the layout, and invalidate() then requests a redraw.
            $this$onScrollToTop$iv.scrollToIndex = headerPosition$iv;
            $this$onScrollToTop$iv.stopScroll();
            $this$onScrollToTop$iv.scrollToIndexWithOffset = 0;
            $this$onScrollToTop$iv.setScrollState(2);
            if (direction$iv < 0) {
                $this$onScrollToTop$iv.smoothScrollOffset = -200;
            } else {
                $this$onScrollToTop$iv.smoothScrollOffset = 200;
            }

            $this$onScrollToTop$iv.invalidate();
        }
    }

    public ScrollToTopClickListener(QuestionnaireSurveyFragment fragment) {
        this.fragment = fragment;
    }
}
