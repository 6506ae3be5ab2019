/*
 * Supplies one StockDetailFragment per stock for the detail container's pager. The constructor
 * parses a JSON list of stock infos, normalizes each code and sets the title bar arrows. getItem
 * creates fragments wired to the host and title bar and records each one by code.
 * notifyPageChanged then uses those records to switch tabs and restore the state of the selected
 * page.
 */
package app.stock.detail.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.market.detail.offer.StockTitleBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.core.bean.stock.BaseInfoBean;
import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;

import lib.fragment.app.BaseFragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import stock.detail.callback.DetailMarker;
import stock.detail.callback.DetailStateHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockDetailPagerAdapter extends BaseFragmentPagerAdapter {

    public List<BaseInfoBean> infos;
    public DetailMarker host;
    public StockTitleBar navigator;

    /**
     * Keyed by stock code; a later fragment for the same code replaces the earlier one.
     */
    public Map<String, DetailStateHolder> fragments = new HashMap<>();

    public StockDetailPagerAdapter(FragmentManager fragments, StockDetailContainerActivity activity, DetailMarker host, StockTitleBar navigator, String json, int index) {
        super(fragments);
        this.navigator = navigator;
        this.host = host;
        try {
            this.infos = new Gson().fromJson(json, new TypeToken<List<BaseInfoBean>>() {
            }.getType());
            if (null == infos || infos.size() == 0) {
                // An empty or null list finishes the activity and leaves the adapter with zero or
                // no pages.
                activity.finish();
                return;
            }

            // codes without a separator get one after the two-letter market prefix
            for (BaseInfoBean info : infos) {
                // A code like "sh600000" becomes "sh-600000"; a code shorter than two characters
                // throws and is caught below.
                if (!info.getString("code").contains("-")) {
                    StringBuffer codeBuffer = new StringBuffer(info.getString("code"));
                    codeBuffer.insert(2, "-");
                    info.setString("code", codeBuffer.toString());
                }
            }

            if (infos.size() > 1) {
                navigator.setArrowVisibility(index > 0, index < infos.size() - 1);
            } else {
                navigator.setArrowVisibility(false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (null == infos) {
            return null;
        }

        // The position wraps around the list size, so 5 with 3 infos becomes 2; a negative
        // remainder is rejected by the next check.
        position = position % infos.size();
        if (position <= -1 || position >= infos.size()) {
            return null;
        }

        BaseInfoBean info = infos.get(position);
        if (null == info) {
            return null;
        }
        // The trimmed code becomes the map key.
        String code = info.getString("code").trim();

        StockDetailFragment fragment = new StockDetailFragment();
        Bundle args = new Bundle();
        // The fragment receives only its list position; the host and header are set directly on
        // the instance.
        args.putInt("detail_position", position);
        fragment.setArguments(args);
        fragment.detailContainer = host;
        fragment.header = navigator;
        fragments.put(code, fragment);
        return fragment;
    }

    public void notifyPageChanged(int position) {
        if (null == infos || infos.size() == 0) {
            return;
        }

        // The position wraps the same way as in getItem before the code is looked up.
        position = position % infos.size();
        String code = infos.get(position).getString("code");
        if (null != this.fragments) {
            for (Map.Entry<String, DetailStateHolder> cursor : fragments.entrySet()) {
                // Every recorded fragment is told the new position, not only the selected one.
                fragments.get(cursor.getKey()).selectTab(position);
            }
            if (null != this.fragments.get(code)) {
                // Only the fragment recorded under the selected code restores its state.
                this.fragments.get(code).restoreState();
            }
        }
    }

    @Override
    public int getCount() {
        if (null == infos) {
            return 0;
        }
        return infos.size();
    }
}
