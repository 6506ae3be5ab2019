/*
 * Embeds an EmbedWebView in the layout's frame and ties its web view's pause, resume and destroy
 * to the fragment lifecycle through KeyValueStore helpers. fromWhere and pageName come from the
 * three-argument constructor, are saved in a nested bundle under TAG, and are read back in
 * onViewCreated. The root is padded by the status bar height. The helper is built while the field
 * is null and dropped in onDestroyView with frameStock, so each new view gets a fresh helper.
 */
package app.ui.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.KeyValueStore;
import app.util2.AppUtils;
import app.web.fragment.BaseFragment;
import home.webview.EmbedWebView;

import cn.com.cs.app.R;

public class StockWebFragment extends BaseFragment {
    /**
     * Key of the nested bundle holding this fragment's saved fields.
     */
    public static final String TAG = StockWebFragment.class.getSimpleName();
    public String fromWhere;
    public String pageName;
    public EmbedWebView webHelper;

    public ConstraintLayout stockRoot;
    public FrameLayout frameStock;

    /**
     * The framework re-creates fragments through the no-argument constructor; fromWhere and
     * pageName then come only from saved state.
     */
    public StockWebFragment() {
    }

    /**
     * The context is passed to AppUtils.isContextValid and not stored.
     */
    public StockWebFragment(String where, Context context, String page) {
        super();
        fromWhere = where;
        pageName = page;

        AppUtils.isContextValid(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stock, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both checks are needed because webHelper is null before onViewCreated and after
        // onDestroyView, and its webView may be null.
        if (webHelper != null) {
            WebView webView = webHelper.webView;
            if (webView != null) {
                KeyValueStore.pauseWebView(webView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the web view paused in onPause. Either reference may still be null.
        if (webHelper != null) {
            WebView webView = webHelper.webView;
            if (webView != null) {
                KeyValueStore.showWebView(webView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webHelper != null) {
            WebView webView = webHelper.webView;
            if (webView != null) {
                KeyValueStore.destroyWebView(webView);
            }
            // Clearing the field lets the next onViewCreated build a new helper instead of reusing
            // the destroyed one. frameStock is cleared only when a helper existed.
            webHelper = null;
            frameStock = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Bundle bundle = new Bundle();
        // Only these two fields go into the state, inside their own bundle under TAG.
        bundle.putString("fromWhere", fromWhere);
        bundle.putString("pageName", pageName);
        outState.putBundle(TAG, bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view,  @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Expects the TAG bundle written by onSaveInstanceState; if it is absent, getBundle
            // returns null and the next line throws NullPointerException.
            Bundle savedBundle = savedInstanceState.getBundle(TAG);
            fromWhere = savedBundle.getString("fromWhere");
            pageName = savedBundle.getString("pageName");
        }
        stockRoot = view.findViewById(R.id.fragment_stock);
        frameStock = view.findViewById(R.id.frame_stock);
        // Top padding equal to the status bar height places content below it, while left, right
        // and bottom stay 0.
        int statusHeight = KeyValueStore.getStatusBarHeight(requireContext().getApplicationContext());
        stockRoot.setPadding(0, statusHeight, 0, 0);

        // onDestroyView nulls the field, so this builds one helper per fragment view.
        if (webHelper == null) {
            String data = "https://portal.example";
            webHelper = new EmbedWebView(requireActivity(), data, true);
            frameStock.addView(webHelper);
        }
    }

}
