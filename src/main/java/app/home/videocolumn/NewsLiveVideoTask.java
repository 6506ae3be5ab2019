/*
 * Inserts the news/live header rows into the presenter's item list, just after slot 0 where the
 * banner or cover sits. It splits the items by trainingType into two groups, each kept in response
 * order, and places items whose type is not "1" first. It then sets headerReady and calls
 * notifyIfReady, and it does so even when the response is empty.
 */
package app.home.videocolumn;

import app.common.task.Action;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.NewsLiveVideoResponseBean;
import com.jd.jt2.app.bean.VideoColumnTopBean;
import com.jd.jt2.app.vu.homevideo.videocolumnnew.VideoColumnNewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NewsLiveVideoTask implements Action {
    public final VideoColumnNewModel model;
    public final NewsLiveVideoResponseBean response;

    public NewsLiveVideoTask(final VideoColumnNewModel model, final NewsLiveVideoResponseBean response) {
        this.model = model;
        this.response = response;
    }

    @Override
    public final void run() {
        VideoColumnPresenter presenter = this.model.presenter;
        List<VideoColumnTopBean> data = this.response.getData();
        // When the view is detached, the response is ignored and headerReady stays false.
        if (presenter.view != null) {
            if (CommonUtils.isEmptyList(data)) {
                presenter.headerReady = true;
                presenter.notifyIfReady();
            } else {
                ArrayList<Object> items = presenter.items;
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                for (VideoColumnTopBean next : data) {
                    if ("1".equals(next.getTrainingType())) {
                        arrayList2.add(next);
                    } else {
                        arrayList.add(next);
                    }
                }
                // 插入到横幅之后，先放其他类型，再放训练类型为 1 的
                int index = 1;
                if (!CommonUtils.isEmptyList(arrayList)) {
                    Iterator it2 = arrayList.iterator();
                    index = 1;
                    while (it2.hasNext()) {
                        VideoColumnTopBean videoColumnTopBean = (VideoColumnTopBean) it2.next();
                        // Inserting at index pushes rows already in the list further down, such as
                        // second-column rows that arrived first.
                        items.add(index, videoColumnTopBean);
                        index++;
                    }
                }
                if (!CommonUtils.isEmptyList(arrayList2)) {
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        VideoColumnTopBean videoColumnTopBean2 = (VideoColumnTopBean) it3.next();
                        items.add(index, videoColumnTopBean2);
                        index++;
                    }
                }
                presenter.headerReady = true;
                presenter.notifyIfReady();
            }
        }
    }
}
