/*
 * Full-screen picture pager. It parses the "data" extra as JSON into a PictureBrowseBean, fills
 * pictures from its file list, and opens at the entry whose url matches the bean's url, with a
 * "current/total" title kept in step by onPageSelected. The adapter gets listener as its popup
 * menu callback. That listener's onSelected loads the chosen url as a bitmap with Glide, skipping
 * memory and disk caches, and hands it to PictureSaveTarget. Without storage permission it instead
 * shows a dialog whose action requests WRITE_EXTERNAL_STORAGE. Both the back icon and the
 * listener's onClick finish the activity.
 */
package app.media;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.dialog2.DialogUtils;
import app.stock.optional.ActionCallback;
import app.stock.optional.ItemClickListener;
import app.ui.adapter.PictureBrowseAdapter;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.JsonUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.PictureBrowseBean;
import com.jd.jt2.lib.widget.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * picture browse view
 *
 */
public class PictureBrowseView extends FrameLayout implements
        View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final String TAG = PictureBrowseView.class.getSimpleName();

    public Activity activity;
    public Context context;
    public PictureBrowseAdapter adapter;

    public LinearLayout topRoot;
    public TextView titleView;
    public IconFontTextView backIcon;
    public ViewPager viewPager;
    public List<PictureBrowseBean.PictureData> pictures = new ArrayList<>();

    /**
     * Shared with the adapter as popupMenu; onSelected receives the url of the picture to save.
     */
    public ItemClickListener listener = new ItemClickListener() {

        @Override
        public void onClick(View view) {
            activity.finish();
        }

        @Override
        public void onSelected(String url) {
            // A null or empty url does nothing.
            if (CommonUtils.isEmptyStr(url)) {
                return;
            }
            if (AppApplication.hasStoragePermission(activity)) {
                // The time-based signature gives each request its own key, so with both caches
                // skipped the picture is fetched fresh on every save.
                final PictureBrowseView browseView = PictureBrowseView.this;
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(AppApplication.appContext).asBitmap().load(url).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))).into(new PictureSaveTarget(browseView));
            } else {
                String hitMessage = activity.getResources().getString(R.string.permission_save);
                // The dialog's onBegin only requests the permission and does not start the save,
                // so the user must choose save again once it is granted.
                DialogUtils.showConfirmDialog(activity, hitMessage, "",
                        "我知道了", new ActionCallback() {
                            @Override
                            public void onBegin() {
                                AppApplication.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }

                            @Override
                            public void onEnd() {
                            }
                        });
            }

        }
    };

    public PictureBrowseView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.context = activity;

        LayoutInflater.from(context).inflate(R.layout.picture_browse_item, this, true);
        topRoot = findViewById(R.id.ll_top_root);

        titleView = findViewById(R.id.tv_name);
        titleView.setTextColor(context.getColor(R.color.color_black));
        titleView.setTextSize(18);
        titleView.setVisibility(View.VISIBLE);

        backIcon = findViewById(R.id.icon_back);
        backIcon.setText(context.getResources().getString(R.string.icon_back));
        backIcon.setTextColor(context.getColor(R.color.color_black));

        viewPager = findViewById(R.id.view_pager_picture);

        // Pads the top bar down by the status bar height so the bar sits below it.
        int statusBarHeight = AppConfig.getStatusBarHeight(context);
        topRoot.setPadding(0, statusBarHeight, 0, 0);

        backIcon.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        pictures.clear();
        // Must run after pictures.clear() and before the adapter is built, because the adapter is
        // given the filled list.
        int pageIndex = getImgList();
        adapter = new PictureBrowseAdapter(activity, pictures);
        adapter.popupMenu = listener;
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pageIndex, false);
        // Example: index 2 of 5 pictures shows "3/5"; when no bean is parsed, the empty list shows
        // "1/0".
        titleView.setText(pageIndex + 1 + "/" + pictures.size());
    }

    private int getImgList() {
        String data = activity.getIntent().getStringExtra("data");
        PictureBrowseBean pictureBrowseBean = (PictureBrowseBean) JsonUtils.fromJson(data, PictureBrowseBean.class);
        // When parsing yields null, pictures stays empty and page 0 is used.
        if (pictureBrowseBean == null) {
            return 0;
        }

        String picture = pictureBrowseBean.getUrl();
        List<PictureBrowseBean.PictureData> pictureBrowseBeans = pictureBrowseBean.getFileList();
        pictures.addAll(pictureBrowseBeans);

        // Returns the index of the first entry whose url equals the bean's url; if none matches,
        // the pager opens on the first picture.
        for (PictureBrowseBean.PictureData item : pictures) {
            if (picture.equals(item.getUrl())) {
                return pictures.indexOf(item);
            }
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                activity.finish();
                break;
            default:
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, so the first of 4 pictures reads "1/4".
        titleView.setText(position + 1 + "/" + pictures.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
