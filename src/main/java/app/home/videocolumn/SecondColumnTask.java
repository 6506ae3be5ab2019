/*
 * Turns one page of second-level column entries into rows. Entries are grouped by funcName: each
 * new name adds the entry itself as a header row, and the group's entries collect in videoList,
 * which is emitted as one VideoColumnWaterfallBean. keyword and videoList persist between pages,
 * so a group split across pages continues.
 */
package app.home.videocolumn;

import app.common.task.Action;
import app.mvp.BaseView;
import app.util.CommonUtils;
import app.util.JsonUtils;

import com.jd.jt2.app.bean.SecondColumnBean;
import com.jd.jt2.app.bean.SecondColumnResponseBean;
import com.jd.jt2.app.bean.VideoColumnWaterfallBean;
import com.jd.jt2.app.bean.VideoFindBean;
import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SecondColumnTask implements Action {
    public final VideoColumnNewModel model;
    public final SecondColumnResponseBean response;
    public final int page;

    public SecondColumnTask(final VideoColumnNewModel model, final SecondColumnResponseBean response, final int page) {
        this.model = model;
        this.response = response;
        this.page = page;
    }

    @Override
    public final void run() {
        VideoColumnPresenter presenter = this.model.presenter;
        List<SecondColumnBean> data = this.response.getData();
        int currentPage = this.page;
        Objects.requireNonNull(presenter);
        // An empty page reports no more data; on page 1 it still sets dataReady and calls
        // notifyIfReady.
        if (CommonUtils.isEmptyList(data)) {
            if (presenter.view != null) {
                if (currentPage == 1) {
                    presenter.dataReady = true;
                    presenter.notifyIfReady();
                }
                presenter.view.finishRefresh(true);
                return;
            }
            return;
        }
        // If the first entry continues the last group, the trailing waterfall row is removed so it
        // can be rebuilt, because videoList still holds that group's earlier entries. Otherwise
        // videoList is cleared.
        if (currentPage > 1) {
            SecondColumnBean secondColumnBean = data.get(0);
            if (!Objects.equals(presenter.keyword, secondColumnBean.getFuncName())) {
                presenter.videoList.clear();
            } else {
                // 同一栏目续加时，先移除上一页末尾的瀑布流
                ArrayList<Object> items = presenter.items;
                items.remove(items.size() - 1);
            }
        }
        for (SecondColumnBean columnBean : data) {
            // A new funcName first flushes the previous group's entries as a waterfall row, then
            // adds this entry as the new header.
            if (!Objects.equals(presenter.keyword, columnBean.getFuncName())) {
                if (!CommonUtils.isEmptyList(presenter.videoList)) {
                    ArrayList arrayList = new ArrayList(presenter.videoList);
                    VideoColumnWaterfallBean videoColumnWaterfallBean = new VideoColumnWaterfallBean();
                    videoColumnWaterfallBean.setWaterfallBean(arrayList);
                    presenter.items.add(videoColumnWaterfallBean);
                    presenter.videoList.clear();
                }
                presenter.keyword = columnBean.getFuncName();
                presenter.items.add(columnBean);
            }
            // A JSON round trip converts the entry to a VideoFindBean, so only fields whose JSON
            // names match carry over.
            VideoFindBean videoFindBean = (VideoFindBean) JsonUtils.fromJson(JsonUtils.toJson(columnBean), new VideoFindTypeToken(presenter).getType());
            presenter.videoList.add(videoFindBean);
            // Only the last entry closes the final group. Example: names [A, A, B] give header A,
            // a waterfall of both A entries, header B, then a waterfall of the B entry.
            if (data.indexOf(columnBean) >= data.size() - 1) {
                ArrayList arrayList2 = new ArrayList(presenter.videoList);
                VideoColumnWaterfallBean videoColumnWaterfallBean2 = new VideoColumnWaterfallBean();
                videoColumnWaterfallBean2.setWaterfallBean(arrayList2);
                presenter.items.add(videoColumnWaterfallBean2);
            }
        }
        BaseView baseView = presenter.view;
        if (baseView != null) {
            if (currentPage == 1) {
                presenter.dataReady = true;
                presenter.notifyIfReady();
            } else {
                ((ColumnView) baseView).appendItems(presenter.items, 10);
            }
            if (currentPage > 1) {
                ((ColumnView) baseView).finishRefresh(false);
            }
        }
    }
}
