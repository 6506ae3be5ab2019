/*
 * Displays a horizontal strip of recently visited users. The constructor sets up the RecyclerView
 * with a RecentlyUsersLayoutManager, and setData supplies the list. No adapter is attached until
 * setData runs, so no rows appear before then.
 */
package com.jd.jr.stock.core.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.core.community.bean.talent.RecentlyUserInfo;
import com.ralrarix.stock.core.R;

import java.util.List;

import app.stock.lib.base.core.community.adapter.RecentlyUsersAdapter;
import app.stock.lib.base.core.community.view.RecentlyUsersLayoutManager;

/**
 * 最近访问
 */
public class RecentlyUsersView extends FrameLayout {
    public RecyclerView recyclerView;
    public List<RecentlyUserInfo> users;
    public RecentlyUsersAdapter adapter;
    public Context context;

    public RecentlyUsersView(@NonNull Context context) {
        this(context, null);
    }

    public RecentlyUsersView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentlyUsersView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.view_recently_users, this, true);
        recyclerView = root.findViewById(R.id.recnetly_recy);
        // The custom layout manager receives this view as well as the context; horizontal
        // orientation is set on it explicitly.
        LinearLayoutManager layoutManager = new RecentlyUsersLayoutManager(this, this.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Each call builds a new RecentlyUsersAdapter around the given list and replaces the previous
     * adapter instead of notifying it of changes. The list is passed on as given, so a null list
     * goes straight to the adapter.
     */
    public void setData(List<RecentlyUserInfo> userInfos) {
        this.users = userInfos;
        adapter = new RecentlyUsersAdapter(context, users);
        recyclerView.setAdapter(adapter);
    }
}
