/*
 * Fills one cover cell of a horizontal news-video strip from a NewsVideoBean. It loads the cover
 * image, shows the date and clock time in two separate views, and clips the image to an outline.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsVideoBean;

import java.util.List;

/**
 * 新闻视频图片容器
 */
public class NewsVideoAdapter2 extends BaseRecyclerAdapter {

    /**
     * The enclosing adapter's context is used for image loading.
     */
    public final NewsVideoZtAdapter owner;

    public NewsVideoAdapter2(NewsVideoZtAdapter newsVideoAdapter, Context context, int layoutId, List dataArr) {
        super(context, layoutId, dataArr);
        this.owner = newsVideoAdapter;
    }

    @Override
    public void convert(CommonViewHolder holder, Object data, int position) {
        NewsVideoBean bean = (NewsVideoBean) data;
        ImageView imageView = (ImageView) holder.findViewById(R.id.ivImg);

        String imgUrl = bean.coverImgUrl;
        // An empty or null cover URL falls back to the across-format cover.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = bean.coverImgUrlAcross;
        }
        ImageUtils.loadImageWithDefault(owner.context, imgUrl, imageView);

        // A trainingType of "1" shows the start time, and any other value shows the issue time;
        // both are epoch seconds.
        long time = "1".equals(bean.trainingType) ? bean.trainStartDttm : bean.issuerDttm;
        String timerStr = CommonUtils.formatDate(time * 1000, "yyyy-MM-dd HH:mm");
        // Splitting on the single space gives the "yyyy-MM-dd" part at index 0 and the "HH:mm"
        // part at index 1.
        String[] splits = timerStr.split(" ");
        holder.setText2(R.id.tvTimer, splits[0]);
        holder.setText2(R.id.tvDay, splits[1]);

        // The outline provider must be set before clipping is enabled for the rounded shape to
        // apply.
        imageView.setOutlineProvider(new CoverOutlineProvider(this));
        imageView.setClipToOutline(true);
    }
}
