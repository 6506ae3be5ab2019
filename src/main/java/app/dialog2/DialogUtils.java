/*
 * Builds and shows the app's custom dialogs: a logout prompt, a generic confirm prompt, a loading
 * dialog and an update prompt, plus an overlay-permission check and a browser launcher. The logout
 * and confirm prompts store their dialog in the static currentDialog, and their confirm listeners
 * dismiss whatever that field holds when clicked, so a newer prompt replaces the one those
 * listeners close. The update prompt instead passes its own dialog to its listeners. Each custom
 * prompt gets a transparent window background and, after show(), a width of 305 dp with height
 * following content.
 */
package app.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.stock.optional.ActionCallback;
import app.util.AppConfig;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;

public class DialogUtils {

    public static final String TAG = "b0";

    /**
     * Last dialog created by showLogoutDialog or showConfirmDialog; RetryClickListener and
     * ConfirmCallbackListener dismiss it on click. Null until one of those two has run.
     */
    public static AlertDialog currentDialog;

    //退出登录提示
    public static void showLogoutDialog(Context context, String mTitle, ActionCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = View.inflate(context, R.layout.login_out_dialog, null);
        builder.setView(view);
        // Back key and outside touches cannot close this dialog; only its buttons do.
        builder.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_dialog_confirm);

        tvTitle.setText(mTitle);

        currentDialog = builder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible
        // instead of the default dialog frame.
        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        currentDialog.show();
        currentDialog.getWindow().setLayout(CommonUtils.dp2px(context, 305), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel uses the shared DismissClickListener2 instance; confirm runs onBegin and then
        // dismisses currentDialog through RetryClickListener.
        tvCancel.setOnClickListener(DismissClickListener2.INSTANCE);
        tvConfirm.setOnClickListener(new RetryClickListener(callback));
    }

    //检查浮窗
    public static void checkOverlayPermission(Activity activity) {
        // Does nothing unless AppApplication reports a first start for this activity.
        if (!AppApplication.isFirstStart(activity)) {
            return;
        }
        // Prompts only when overlays are not yet allowed, the player is playing or has a voice
        // URL, and the alert_window cache entry is empty; OverlayPermissionCallback writes "0"
        // there, which stops later prompts.
        if (!Settings.canDrawOverlays(activity)) {
            // PlayerProvider.controller must be a MusicPlayerController or the cast throws.
            MusicPlayerController player = (MusicPlayerController) PlayerProvider.controller;
            if (player.isPlaying() || player.hasVoiceUrl()) {
                if (CommonUtils.isEmptyStr(AppConfig.cache.decodeString("alert_window", ""))) {
                    showConfirmDialog(activity, "为了更好的服务体验，需授权悬浮权限", "取消", "去设置", new OverlayPermissionCallback(activity));
                }
            }
        }
    }

    /**
     * 自定义确定提示框
     *
     * @param context
     * @param mTitle  提示文字内容
     */
    public static void showConfirmDialog(Context context, String mTitle, String mLCancelTitle, String mRConfirmTitle, ActionCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = View.inflate(context, R.layout.login_out_dialog, null);
        builder.setView(view);
        builder.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView TvConfirm = view.findViewById(R.id.tv_dialog_confirm);

        // A cancel title that isEmptyStr judges empty hides the cancel button, leaving a
        // single-button dialog.
        if (CommonUtils.isEmptyStr(mLCancelTitle)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(mLCancelTitle);
        }
        TvConfirm.setText(mRConfirmTitle);
        tvTitle.setText(mTitle);

        currentDialog = builder.create();
        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        currentDialog.show();
        currentDialog.getWindow().setLayout(CommonUtils.dp2px(context, 305), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both buttons share one callback; confirm runs onBegin and then dismisses currentDialog,
        // while cancel is handled by ConfirmDismissListener2.
        tvCancel.setOnClickListener(new ConfirmDismissListener2(callback));
        TvConfirm.setOnClickListener(new ConfirmCallbackListener(callback));
    }

    /**
     * 显示加载 Dialog
     *
     * @param context 上下文
     * @return Dialog
     */
    public static AlertDialog showLoadingDialog(Activity context) {
        // A null activity yields null without showing anything, so callers must check the result.
        if (context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LoadDialogStyle);
        builder.setView(View.inflate(context, R.layout.dialog_loading, null));
        AlertDialog loadingDialog = builder.create();
        loadingDialog.show();
        // The returned dialog is already showing and the caller must dismiss it; outside touches
        // do not close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /**
     * Opens the link in the Huawei browser if it is installed, otherwise in the default browser.
     */
    public static void openInBrowser(Context activity, String action) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
        boolean flag = false;
        // Tries each listed package in order, and the first installed one that accepts the intent
        // ends the loop.
        String[] packages = new String[]{"com.huawei.browser"};
        for (String packageName : packages) {
            intent.setPackage(packageName);
            boolean installed = false;
            PackageManager packageManager = activity.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // leaves installed false.
                packageManager.getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (installed) {
                try {
                    // A launch failure is swallowed so the loop and the fallback below can still
                    // run.
                    activity.startActivity(intent);
                    flag = true;
                    break;
                } catch (Exception e) {
                }
            }
        }
        if (!flag) {
            // Clearing the package lets the system pick any handler; if none can open the link, a
            // toast is shown instead of an exception.
            intent.setPackage(null);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(activity, "无法打开浏览器", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //版本更新
    public static void showUpdateDialog(Context context, String mUpdateStatus, String mUpdateFree, ActionCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View view = View.inflate(context, R.layout.updateapp_dialog, null);
        builder.setView(view);
        builder.setCancelable(false);

        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        TextView TvConfirm = view.findViewById(R.id.tv_dialog_confirm);

        tvTitle.setText(mUpdateFree);
        // Lets long text scroll inside the title view.
        tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        // With status "1" the cancel button is hidden and, since the dialog is not cancelable,
        // confirm is the only way out; any other value, null included, shows cancel.
        if ("1".equals(mUpdateStatus)) {//强制更新
            tvCancel.setVisibility(View.GONE);
            TvConfirm.setBackgroundResource(R.drawable.dialog_update_rlbg);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            TvConfirm.setBackgroundResource(R.drawable.dialog_update_rlbg2);
        }

        // This dialog stays local and never enters currentDialog; cancel only dismisses it, and
        // confirm runs onBegin and then dismisses it.
        AlertDialog mDialog = builder.create();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        mDialog.show();
        mDialog.getWindow().setLayout(CommonUtils.dp2px(context, 305), ViewGroup.LayoutParams.WRAP_CONTENT);
        tvCancel.setOnClickListener(new DismissClickListener(mDialog));
        TvConfirm.setOnClickListener(new ConfirmClickListener(callback, mDialog));
    }
}
