/*
 * Hosts a new QuoteFragment in manager_root. launchWithInfo packs the function code, function name
 * and info ids into one Bundle on the intent.
 */
package com.jd.jt2.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.activity.events.BaseActivity;
import app.ui.quote.QuoteFragment;

import cn.com.cs.app.R;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoFunctionActivity extends BaseActivity {
    public static final String TAG = HomeInfoFunctionActivity.class.getSimpleName();
    public Fragment fragment;

    public static void launchWithInfo(Context context, String resData, List<String> infoIds, String funcName) {
        Intent intent = new Intent(context,HomeInfoFunctionActivity.class);
        Bundle bundle = new Bundle();
        // The raw list gets one element, the whole infoIds list, not its items. For example, ["a",
        // "b"] is stored as [["a", "b"]], so a reader must take element 0 to reach the ids.
        ArrayList list = new ArrayList<>();
        list.add(infoIds);
        bundle.putParcelableArrayList("infoIds", list);
        // "funcCode" and "funcName" go in the same Bundle as "infoIds"; onCreate here reads none
        // of them.
        bundle.putString("funcCode", resData);
        bundle.putString("funcName",funcName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        applyStatusBarStyle();

        // No arguments are passed, so the fragment gets nothing from the intent through this
        // activity.
        fragment = new QuoteFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.manager_root, fragment, TAG);
        transaction.commitAllowingStateLoss();
    }
}
