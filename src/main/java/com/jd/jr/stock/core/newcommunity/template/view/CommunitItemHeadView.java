/*
 * Shows the header of a community post: the constructor inflates a layout into this frame holding
 * an avatar, name, time and a focus button, then sends header clicks to HeadClickListener and
 * focus-status changes to FocusStatusListener. Both listeners are given this view, so they can
 * read its public fields. bindFocus copies the caller's source type and pin onto the button with a
 * fixed scene id and action type, and setFocusButtonVisable shows or hides the button.
 */
package com.jd.jr.stock.core.newcommunity.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jd.jr.stock.core.bean.JumpDataBean;
import com.jd.jr.stock.core.community.bean.SceneIdEnum;
import com.jd.jr.stock.core.community.view.FocusButton;
import com.jd.jr.stock.core.newcommunity.inter.OnStatusChangeListener;
import com.jd.jr.stock.frame.widget.CircleImageViewWithFlag;
import com.ralrarix.stock.core.R;

import community.template.support.FocusStatusListener;
import community.template.support.HeadClickListener;
import app.net.StringHelper;

/**
 * @ClassName 发布者信息
 */
public class CommunitItemHeadView extends FrameLayout {
    public CircleImageViewWithFlag avatarView;
    public TextView nameText;
    public TextView timeText;
    public OnStatusChangeListener statusChangeListener;
    public String subtitle;
    public FocusButton focusButton;
    public int sceneType;
    public String focusSource;
    public JumpDataBean jumpData;

    /**
     * Both shorter constructors pass null attributes and a zero default style, so all inflation
     * and wiring happens in the three-argument constructor.
     */
    public CommunitItemHeadView(Context context) {
        this(context, null);
    }

    public CommunitItemHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunitItemHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot set to true adds the layout as a child of this frame, so the
        // findViewById lookups below search that inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.shhxj_community_item_head, this, true);
        nameText = view.findViewById(R.id.tv_name);
        timeText = view.findViewById(R.id.tv_time);
        ConstraintLayout headClickContainer = view.findViewById(R.id.head_click_container);
        avatarView = view.findViewById(R.id.civ_header);
        focusButton = view.findViewById(R.id.view_focusbtn);
        //绑定点击事件
        headClickContainer.setOnClickListener(new HeadClickListener(this));
        focusButton.setOnFocusStatusLister(new FocusStatusListener(this));
    }

    /**
     * 关注
     *
     * @param type
     * @param pin
     */
    public void bindFocus(int type, String pin) {
        //关注
        this.focusSource = pin;
        // focusSource keeps the pin even when the button is null; the button gets the scene id
        // from SceneIdEnum.GUAN_ZHU, action type 2, and the caller's source type and pin.
        if (focusButton != null) {
            int sceneId = SceneIdEnum.GUAN_ZHU.getSceneId();
            focusButton.actionType = 2;
            focusButton.sceneId = sceneId;
            focusButton.sourceType = type;
            focusButton.pin = pin;
        }
    }


    public void setFocusButtonVisable(boolean visibility) {
        if (focusButton != null) {
            // GONE, unlike INVISIBLE, also frees the button's space in the layout.
            focusButton.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

}
