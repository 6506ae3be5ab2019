package app.vu.collectionlist;

import app.mvp.BaseView;

import com.jd.jt2.app.bean.CompilationsDataBean;

import java.util.List;

/**
 * 合集列表
 */
public interface CollectionListContract extends BaseView {
    /**
     * 合集列表加载完成
     *
     */
    void showCollectionList(List<CompilationsDataBean> bean);
}
