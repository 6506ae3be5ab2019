/*
 * Hosts a single TemplatePageFragment2 for the channel returned by getChannelId, under a title
 * bar. The search button appears unless the activity is a NewFundFinancingActivity. The shared
 * PollTimer starts in onStart and is reset in onStop, so polling runs only while the activity is
 * visible. getPageCode exposes the fragment's page code for search click tracking.
 */
package app.market.collapse;

import android.os.Bundle;

import app.activity.base.BaseStockActivity;
import app.ticker.PollTimer;
import app.ui.titlebar.TitleBar2;
import app.ui.titlebar.TitleBarImageButton;
import app.util2.ConvertUtils;

import com.google.gson.JsonObject;
import com.jd.jr.stock.market.quotes.ui.activity.NewFundFinancingActivity;
import com.jd.jr.stock.template.R;

public class TemplateVesselActivity extends BaseStockActivity {
    public String channelCode;
    public String channelName;
    public TemplatePageFragment2 contentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_page);
        addTitleMiddle(new TitleBar2(this, getTitleText(), getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        if (shouldShowSearch()) {
            TitleBarImageButton searchBtn = new TitleBarImageButton(this, R.drawable.shhxj_ic_common_search, new SearchClickListener2(this));
            addTitleRight(searchBtn);
        }
        // A recreated activity keeps the content fragment that the system restored.
        if (savedInstanceState == null) {
            showContentFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting the shared timer on each start pairs with the reset in onStop.
        PollTimer.getInstance().start2();
    }

    @Override
    public void onStop() {
        super.onStop();
        PollTimer.getInstance().reset();
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        JsonObject pageParams = this.pageParams;
        // Unlike TemplateActivity, missing parameters leave the code and name null and keep the
        // activity open.
        if (pageParams == null) {
            return;
        }
        channelCode = ConvertUtils.getString(pageParams, "code");
        channelName = ConvertUtils.getString(this.pageParams, "name");
    }

    public boolean shouldShowSearch() {
        return !(this instanceof NewFundFinancingActivity);
    }

    public String getTitleText() {
        return "";
    }

    public void showContentFragment() {
        contentFragment = new TemplatePageFragment2();
        // channelId is set before the transaction, so the fragment already has it when it
        // attaches.
        contentFragment.channelId = getChannelId();
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_main_layout, contentFragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public String getChannelId() {
        return "";
    }

    public String getPageName() {
        return "";
    }

    /**
     * Returns an empty string while contentFragment is null. That includes a recreated activity,
     * where showContentFragment is skipped and the field is never assigned.
     */
    public String getPageCode() {
        return contentFragment != null ? contentFragment.pageCode : "";
    }
}
