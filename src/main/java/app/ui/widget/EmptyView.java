package app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a status page in place of a content view: empty, error or no network. An error page, and an
 * empty page whose type is not 1, call reloadListener when tapped.
 */
public class EmptyView implements View.OnClickListener {
    public interface ReloadListener {
        void reload(View v);
    }

    public interface OnReloadListener extends ReloadListener {
    }

    public final Context context;
    public final View contentView;
    public TextView statusView;
    public ReloadListener reloadListener;
    public int emptyImageRes;
    public String emptyText;
    /** 1 marks an empty result that a tap does not reload; type and emptyType both set it. */
    public int type, emptyType;
    /** The page setData(null) shows: 0 is no network, any other value the empty page. */
    public int state = -1;
    public boolean reloadable;

    public EmptyView(Context context, View contentView) {
        this.context = context;
        this.contentView = contentView;
    }

    public void showEmpty(String text) {
        showPage(TextUtils.isEmpty(text) ? (TextUtils.isEmpty(emptyText) ? "\u6682\u65e0\u6570\u636e" : emptyText) : text,
                type != 1 && emptyType != 1);
    }

    public void showError() {
        showPage("\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5", true);
    }

    public void setData(Object data) {
        if (data != null) showContent();
        else if (state == 0) showPage("\u7f51\u7edc\u5f02\u5e38\uff0c\u70b9\u51fb\u91cd\u8bd5", true);
        else showEmpty(null);
    }

    public void showContent() {
        if (statusView != null) statusView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        showContent();
    }

    public void showPage(String text, boolean reloadable) {
        this.reloadable = reloadable;
        if (statusView == null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent == null) return;
            statusView = new TextView(context);
            statusView.setGravity(Gravity.CENTER);
            statusView.setOnClickListener(this);
            parent.addView(statusView, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
        }
        statusView.setCompoundDrawablesWithIntrinsicBounds(0, emptyImageRes, 0, 0);
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (reloadable && reloadListener != null) reloadListener.reload(v);
    }
}
