/*
 * Bottom action bar of a community item, with share, discuss and like (zan) controls and a count
 * text. Inflation and view lookup happen in initView. The constructor then attaches
 * DiscussClickListener to the discuss container and ZanClickListener to the like view, passing
 * this view so they can read its public fields such as totals, title, image and share URL.
 */
package com.jd.jr.stock.core.newcommunity.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.jr.stock.core.bean.JumpDataBean;
import com.jd.jr.stock.core.newcommunity.bean.LikeDataListBean;
import com.jd.jr.stock.core.newcommunity.template.view.zan.ZanView;
import com.ralrarix.stock.core.R;

import community.template.support.DiscussClickListener;
import community.template.support.DiscussViewBase;
import community.template.support.ZanClickListener;

/**
 * @ClassName 评论、点赞、分享等
 */
public class CommunityDiscussView extends DiscussViewBase implements View.OnClickListener {
    public ShareView shareView;
    public DiscussView discussView;
    public ZanView zanView;
    public TextView countText;
    public int likeTotal;
    public LikeDataListBean likeData;
    public String title;
    public String imageUrl;
    public int commentTotal;
    public String userName;
    /**
     * This field has no initializer, so a value assigned to it during the super constructor is
     * kept; adding an initializer would reset it after super returns.
     */
    public DiscussContainer discussContainer;
    public JumpDataBean jumpData;
    public String shareUrl;

    public CommunityDiscussView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityDiscussView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityDiscussView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both discussContainer and zanView are used right after super returns, so initView must
        // have assigned them by this point, or this line throws NullPointerException.
        discussContainer.setOnClickListener(new DiscussClickListener(this));
        zanView.setOnZanClickListener(new ZanClickListener(this));
    }


    @Override
    public void initView() {
        // Attaches the layout to this view, so the lookups below find its children.
        View view = LayoutInflater.from(context).inflate(R.layout.shhxj_community_view_discuss, this, true);
        discussContainer = view.findViewById(R.id.discuss_container);
        shareView = view.findViewById(R.id.iv_share);
        discussView = view.findViewById(R.id.iv_discuss);
        zanView = view.findViewById(R.id.iv_zan);
        countText = view.findViewById(R.id.tv_count);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
