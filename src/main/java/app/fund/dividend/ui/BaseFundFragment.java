/*
 * Base class shared by the fund dividend and split fragments. onCreate takes the fund code from
 * the arguments and falls back to the saved state. Subclasses build statusView, fetch data and
 * render each reply through showFenhongData, which the callbacks invoke.
 */
package app.fund.dividend.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.activity.base.BaseFragment;
import app.ui.widget.EmptyView;

import com.jd.jr.stock.market.detail.fund.bean.FenhongBean;

/**
 * 基金分红送配/拆分基类
 */
public abstract class BaseFundFragment extends BaseFragment {
    /**
     * When true, the subclasses' onCreateView starts loadData at once; otherwise no request is
     * made there.
     */
    public boolean autoLoad;
    public String stockCode;
    public EmptyView statusView;
    /**
     * Set false when a load starts and set true by a callback only when the reply carries a
     * non-null payload.
     */
    public boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            stockCode = bundle.getString("stockCode");
            bundle.getString("stockName");
        }
        //参数中没有代码时从保存的状态中读取
        if (TextUtils.isEmpty(stockCode) && savedInstanceState != null) {
            stockCode = savedInstanceState.getString("stockCode");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * Receives null after a failure or an empty reply; implementations then hide their label row
     * and return.
     */
    public abstract void showFenhongData(FenhongBean data);
}
