/*
 * Chooses the binder that draws a VideoColumnTopBean. A trainingType of exactly "1" selects
 * LiveNewsAdapter, and any other value, null included, selects NewsTopAdapter. The cast assumes
 * that only VideoColumnTopBean items reach here, which is how ColumnFragment registers it.
 */
package app.home.videocolumn;

import app.ui.list.LiveNewsAdapter;
import app.ui.list.NewsTopAdapter;

import com.jd.jt2.app.bean.VideoColumnTopBean;

public final class ColumnTypeResolver implements me.drakeet.multitype.ClassLinker {
    public static final ColumnTypeResolver INSTANCE = new ColumnTypeResolver();

    @Override
    public final Class index(int i, Object o) {
        VideoColumnTopBean videoColumnTopBean = (VideoColumnTopBean) o;
        String tag = ColumnFragment.TAG;

        if ("1".equals(videoColumnTopBean.getTrainingType())) {
            return LiveNewsAdapter.class; // 训练类型为 1 的item
        }
        return NewsTopAdapter.class; // 其他类型的item
    }
}
