/*
 * Hosts one fragment whose class name comes from the extra "fragment_class_name", built with the
 * whole extras bundle as its arguments and placed in the container view; without extras the
 * container stays empty.
 */
package com.jd.jr.stock.market.detail.custom.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.activity.base.BaseStockActivity;
import app.util2.AppUtils;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.jd.jr.stock.market.R;

public class StockFinancialContainerActivity extends BaseStockActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_financial_container);
        pageTitle = "\u4e2a\u80a1\u8be6\u60c5\uff0d\u8d22\u52a1";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String fragmentClass = extras.getString("fragment_class_name");
            // Fragment.instantiate creates the class by reflection, so it needs a public
            // no-argument constructor.
            Fragment f = Fragment.instantiate(this, fragmentClass, extras);
            if (AppUtils.isContextValid(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, f, null);
                // Allowing state loss keeps the commit from throwing if state was already saved.
                transaction.commitAllowingStateLoss();
            }

        }
    }
}
