/*
 * Hosts a page built from channel data. Once the view exists it waits 800 ms, then queries the
 * channel configuration and puts a TemplateVesselFragment built from the result into the content
 * frame. On error the content frame is hidden and the empty view shows an exception state, whose
 * retry calls loadChannelPage again. Each success replaces the child fragment in the frame rather
 * than adding another one.
 */
package app.market.fundflow.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.stock.market.AppConfig;
import app.activity.base.BaseFragment;
import app.net.task.TaskCallback;
import app.market.collapse.TemplateVesselFragment;
import channel.data.ChannelManager;

import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.template.R;
import com.jd.jr.stock.template.bean.ChannelBean;
import com.jd.jr.stock.template.bean.PageBean;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TemplatePageFragment extends BaseFragment {
    public EmptyNewView emptyView;
    public FrameLayout contentLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_template_page_market, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentLayout = view.findViewById(com.jd.jr.stock.market.R.id.fl_main_layout);
        emptyView = view.findViewById(com.jd.jr.stock.market.R.id.rl_empty_layout);
        // A retry goes through loadChannelPage, the same path as the delayed first load.
        emptyView.setListener(new RetryClickListener(this));

        // The first query runs 800 ms after the view is created rather than at once; the runnable
        // is posted on the fragment's own view.
        requireView().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadChannelPage();
            }
        }, 800);
    }

    public void loadChannelPage(){
        ChannelManager.getInstance().queryChannel(host, false, 2, "finance_market", new TaskCallback() {
            @Override
            public void onSuccess(Object data) {
                ChannelBean bean = (ChannelBean) data;
                contentLayout.setVisibility(View.VISIBLE);
                // TAG_CANCEL is set on success as the counterpart of the TAG_EXCEPTION state set
                // in onError.
                emptyView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_CANCEL);

                List<PageBean> pages = bean.getPage();

                PageBean pageBean = null;
                // The first page is used only when pages are not disabled and the list is
                // non-empty; otherwise the vessel gets a null page along with the nav data.
                if (!AppConfig.pageDisabled && pages != null && pages.size() > 0){
                    pageBean = pages.get(0);
                }
                TemplateVesselFragment templateVesselFragment = TemplateVesselFragment.newInstance(bean.getNav(), pageBean);
                FragmentManager fragmentManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fl_main_layout, templateVesselFragment);
                // commitAllowingStateLoss lets the replace go through even if the result arrives
                // after the fragment's state has been saved, though that change can then be lost
                // on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }

            @Override
            public void onError(String code, String msg) {
                // Hiding the content leaves the empty view as the only visible state, with its
                // retry wired in onViewCreated.
                contentLayout.setVisibility(View.GONE);
                emptyView.setEmptyViewType(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
            }
        }, null);
    }
}
