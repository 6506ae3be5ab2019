/*
 * Placeholder for a group with no content. It inflates a layout with a refresh icon, forwards
 * clicks on that icon and can spin the icon as feedback. While touches pass through it, it stops
 * its parent from intercepting them.
 */
package app.element.group;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.jr.stock.template.R;

public class EmptyRefreshView extends LinearLayout {

    public ImageView refreshIv;

    public EmptyRefreshView(Context context) {
        super(context);
        inflate(getContext(), R.layout.element_group_empty, this);
        refreshIv = (ImageView) findViewById(R.id.refresh_iv);
    }

    public void startRotateAnimation() {
        //绕中心旋转360度
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画执行的时间
        rotateAnimation.setDuration(300);
        //设置动画重复执行的次数
        rotateAnimation.setRepeatCount(1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        refreshIv.startAnimation(rotateAnimation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This runs on each touch event passed down through this view. It stops its parent from
        // intercepting, so a scrolling parent does not take over a gesture that starts here.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnRefreshListener(final OnClickListener listener) {
        // The given listener must be non-null. It receives the icon view as the clicked view.
        refreshIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

}
