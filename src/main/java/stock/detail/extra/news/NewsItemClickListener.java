/*
 * Handles a tap on a news row. After checking the position against the fragment's adapter list, it
 * makes sure the fragment has its stock state, builds a file_browse report JSON with the item's
 * jump URL as the page, and routes to the file_browse destination with that JSON attached.
 */
package stock.detail.extra.news;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.market.bean.CommunityContentNewBean;

import app.router.RouteTable;
import app.stat.report.ReportJsonBuilder;
import app.stat.report.RouterNavigator;
import app.ui.adapter2.AbstractRecyclerAdapter;

public class NewsItemClickListener implements AbstractRecyclerAdapter.OnItemClickListener {
    public final NewsListFragment fragment;

    public NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fragment.newsAdapter != null && fragment.newsAdapter.getList()!=null&&position<fragment.newsAdapter.getList().size()&&fragment.newsAdapter.getList().get(position)!=null) {
            // ensureDataLoader may finish the host activity when no stock state is found; the
            // navigation below still runs afterwards.
            fragment.ensureDataLoader();

            CommunityContentNewBean serviceContentBean = fragment.newsAdapter.getList().get(position);
            if (serviceContentBean != null&&serviceContentBean.getJumpData()!=null) {
                ReportJsonBuilder reportJsonBuilderNew = ReportJsonBuilder.getInstance();
                // The builder is a shared instance, so it is reset first to keep fields from an
                // earlier report out of this one.
                reportJsonBuilderNew.reset();
                reportJsonBuilderNew.setType("file_browse");
                reportJsonBuilderNew.setPage(serviceContentBean.getJumpData().getJumpUrl());
                reportJsonBuilderNew.setName("公告详情");
                String report = reportJsonBuilderNew.toJson();
                RouterNavigator navigator = RouterNavigator.getInstance();
                navigator.setDestination(RouteTable.resolvePath("file_browse"));
                Postcard postcard = navigator.postcard;
                // The JSON is attached under key_skip_param only when the navigator holds a
                // postcard; navigate is called either way.
                if (postcard != null) {
                    postcard.withString("key_skip_param", report);
                }
                navigator.navigate();
            }
        }
    }
}
