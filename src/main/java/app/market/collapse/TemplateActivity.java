/*
 * Loads a channel's configuration and hosts a TemplateVesselFragment for it. onCreate sets up the
 * title bar, finds the content container and the empty view, and then starts loadChannel; the
 * empty view's reload runs the same load again. A non-null channel replaces the container's
 * content with a new vessel fragment, while a null result or an error shows the empty view.
 * getChannelId and getTitleText return empty strings here and are meant to be overridden to pick
 * the channel and the title.
 */
package app.market.collapse;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.activity.base.BaseStockActivity;
import app.net.task.TaskCallback;
import app.stock.market.AppConfig;
import app.ui.titlebar.TitleBar2;
import app.ui.titlebar.TitleBarImageButton;
import app.util2.AppUtils;
import app.util2.ConvertUtils;
import channel.data.ChannelManager;

import com.google.gson.JsonObject;
import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ChannelBean;
import com.jd.jr.stock.template.bean.PageBean;

import java.util.List;

public class TemplateActivity extends BaseStockActivity {
    public String channelCode;
    public String channelName;
    public FrameLayout mainLayout;
    public EmptyNewView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_page);
        addTitleMiddle(new TitleBar2(this, getTitleText(), getResources().getDimension(R.dimen.stock_title_bar_middle_font_size)));
        TitleBarImageButton searchBtn = new TitleBarImageButton(this, R.drawable.shhxj_ic_common_search, new SearchClickListener(this));
        addTitleRight(searchBtn);
        mainLayout = findViewById(R.id.fl_main_layout);
        emptyView = findViewById(R.id.rl_empty_layout);
        emptyView.setListener(new EmptyNewView.SimpleRefreshViewListener() {
            @Override
            public void reload() {
                loadChannel();
            }
        });
        loadChannel();
    }

    public String getChannelId() {
        return "";
    }

    public final void loadChannel() {
        // The result arrives in the callback. Each branch checks that the activity is still valid
        // before touching views, because it may have gone away while the query ran.
        ChannelManager.getInstance().queryChannel(this, true, 2, getChannelId(), new TaskCallback() {
            @Override
            public void onSuccess(Object result) {
                ChannelBean channelBean = (ChannelBean) result;
                if (AppUtils.isContextValid(TemplateActivity.this)) {
                    if (channelBean != null) {
                        mainLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        List<PageBean> pages = channelBean.getPage();
                        // The first page is handed over preloaded only when
                        // AppConfig.skipFirstPage is off and the list is non-empty. For example,
                        // three pages with the flag off give pages.get(0), and an empty list gives
                        // null.
                        PageBean pageBean = (!AppConfig.skipFirstPage && pages != null && pages.size() > 0 ? pages.get(0) : null);
                        TemplateVesselFragment fragment = TemplateVesselFragment.newInstance(channelBean.getNav(), pageBean);
                        androidx.fragment.app.FragmentManager fragmentManager = TemplateActivity.this.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.fl_main_layout, fragment);
                        // Each successful load, including each reload from the empty view,
                        // replaces the content and pushes one more back stack entry.
                        transaction.addToBackStack(null);
                        // Allowing state loss lets the commit go through even if the callback
                        // arrives after the activity saved its state.
                        transaction.commitAllowingStateLoss();
                    } else {
                        mainLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
                if (AppUtils.isContextValid(TemplateActivity.this)) {
                    mainLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, null);
    }

    @Override
    public void parseSkipParam() {
        super.parseSkipParam();
        JsonObject pageParams = this.pageParams;
        // Without jump parameters the activity closes at once instead of showing an unconfigured
        // page.
        if (pageParams == null) {
            finish();
            return;
        }
        // The channel code and name come from the "code" and "name" keys of the jump parameters.
        channelCode = ConvertUtils.getString(pageParams, "code");
        channelName = ConvertUtils.getString(this.pageParams, "name");
    }

    public String getTitleText() {
        return "";
    }
}
