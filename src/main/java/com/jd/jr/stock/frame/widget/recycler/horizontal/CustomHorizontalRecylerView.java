/*
 * A horizontal RecyclerView with pull-left-to-load-more: its last item is a LeftPullViewHolder
 * footer hidden by a negative right padding. Dragging left grows that padding to reveal the
 * footer, and the arrow and hint text flip once the footer is fully out. Releasing past that point
 * calls the listener when enableLoadMore is set. onInterceptTouchEvent records where each gesture
 * starts and claims mostly horizontal drags, while onTouchEvent tracks the pull.
 */
package com.jd.jr.stock.frame.widget.recycler.horizontal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.pager.recycler.LeftPullViewHolder;
import app.ui.widget.pager.recycler.LoadMoreScrollListener;

import com.jd.jr.stock.frame.R;
import com.jd.jr.stock.frame.utils.LogUtils;

/**
 * 支持左滑加载更多的recylerview
 *
 */
public class CustomHorizontalRecylerView extends RecyclerView {
    //支持左滑加载更多
    public boolean supportLeftPull;
    //加载完成后，是否可以再次左滑执行加载更多
    public boolean enableLoadMore;
    //X轴方向开始位置
    public int downX;
    //Y轴方向开始位置
    public int downY;
    //底部滚动距离
    public int footerOffset = 0;
    /**
     * Found lazily in onTouchEvent as the view holder at the last adapter position, and kept
     * afterwards.
     */
    public LeftPullViewHolder loadMoreHolder;
    //正在拉动中
    public boolean pulling = false;
    /**
     * Finger travel since the pull began, negative when moving left; reset on each down event in
     * onInterceptTouchEvent.
     */
    public int pullDistance = 0;
    public OnLeftPullToMoreExcuteListener leftPullListener;
    //提示文本是否应该显示(松开加载更多、向左滚动加载更多)
    public boolean scrollHintVisible = true;
    //提示向上翻的动画
    public Animation arrowRotateUp;
    //提示向下翻的动画
    public Animation arrowRotateDown;

    public CustomHorizontalRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomHorizontalRecylerView);
        supportLeftPull = ta.getBoolean(R.styleable.CustomHorizontalRecylerView_suportLeftPull, false);
        ta.recycle();
        // Both arrow animations rotate about the view's center in 100 ms and keep their end angle.
        arrowRotateUp = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowRotateUp.setDuration(100);
        arrowRotateUp.setFillAfter(true);
        arrowRotateDown = new RotateAnimation(180f, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowRotateDown.setDuration(100);
        arrowRotateDown.setFillAfter(true);
        addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void setOnLeftPullToMoreExcuteListener(
            OnLeftPullToMoreExcuteListener leftPullListener) {
        this.leftPullListener = leftPullListener;
    }

    public interface OnLeftPullToMoreExcuteListener {
        void onExcute();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        int curX;
        int curY;
        curX = (int) e.getX();
        curY = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                pullDistance = 0;
                downX = curX;
                downY = curY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Interception needs both distances above 10, which also rules out division by
                // zero. Because of integer division, disX must be at least twice disY: 25 and 12
                // give 2 and intercept, while 15 and 11 give 1 and do not.
                int disX = Math.abs(downX - curX);
                int disY = Math.abs(downY - curY);

                //水平滑动
                if (disX > 10 && disY > 10 && disX / disY > 1) {
                    LogUtils.d("CustomHorizontalLeftPullRefresh", "onInterceptTouchEvent : ACTION_MOVE");
                    // Claiming the gesture also stops parent views from intercepting it.
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }

        return super.onInterceptTouchEvent(e);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (supportLeftPull) {
            if (loadMoreHolder == null) {
                // Requires an adapter whenever left pull is on. footerOffset becomes the footer's
                // pull width, the padding that keeps it hidden.
                ViewHolder holder = findViewHolderForAdapterPosition(getAdapter().getItemCount() - 1);
                if (holder != null && holder instanceof LeftPullViewHolder) {
                    loadMoreHolder = (LeftPullViewHolder) holder;
                    footerOffset = loadMoreHolder.pullWidth;
                }
            }
            // -1 marks the end of the previous gesture, so an event arriving without a fresh down
            // sets a new baseline.
            if (downX == -1) {
                downX = (int) e.getX();
            }
            int moveX = (int) e.getX();
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = moveX;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (loadMoreHolder != null && loadMoreHolder.itemView != null && enableLoadMore) {
                        if (!pulling) {
                            // The baseline restarts at the first move of a pull, so distance
                            // counts from where pulling began.
                            pulling = true;
                            downX = moveX;
                        }
                        pullDistance = moveX - downX;
                        // Example with footerOffset 100: pulling to -60 gives right padding -40,
                        // still partly hidden; pulling to -130 gives 30, with the footer fully
                        // shown.
                        if (pullDistance < 0) {
                            //footer view向左滚动
                            loadMoreHolder.itemView.setPadding(getPaddingLeft(), getPaddingTop(), -pullDistance - footerOffset,
                                    getPaddingBottom());
                            // scrollHintVisible makes each animation and text change run once per
                            // crossing of the zero-padding point.
                            if (loadMoreHolder.itemView.getPaddingRight() >= 0 && scrollHintVisible) {
                                //上翻
                                loadMoreHolder.arrowView.startAnimation(arrowRotateUp);
                                loadMoreHolder.pullText.setText(getResources().getString(R.string.release_load_more));
                                scrollHintVisible = false;
                            } else if (loadMoreHolder.itemView.getPaddingRight() < 0 && !scrollHintVisible) {
                                //下翻
                                loadMoreHolder.arrowView.startAnimation(arrowRotateDown);
                                loadMoreHolder.pullText.setText(getResources().getString(R.string.scroll_load_more));
                                scrollHintVisible = true;
                            }
                        }
                    }

                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                // Any action besides down and move ends the pull: the footer is hidden again and
                // the pull state is cleared.
                default: {
                    downX = -1;
                    pulling = false;
                    if (loadMoreHolder != null) {
                        loadMoreHolder.itemView.setPadding(getPaddingLeft(), getPaddingTop(), -footerOffset,
                                getPaddingBottom());
                    }
                    // With footerOffset 100, a release at -130 is past -100 and triggers loading;
                    // -60 does not.
                    if (pullDistance < -footerOffset && enableLoadMore) {    // 执行加载更多
                        if (leftPullListener != null) {
                            leftPullListener.onExcute();
                        }
                    }
                    break;
                }
            }
        }
        // Events always reach RecyclerView's own handling, so normal scrolling continues alongside
        // the pull.
        return super.onTouchEvent(e);
    }
}
