/*
 * Save-button handler for a PictorialPopupWindow. If storage permission is granted, it fetches the
 * popup's imageUrl as a bitmap through Glide and delivers it to an ImageSaveTarget for that popup.
 * Otherwise it shows a notice dialog whose callback is a StoragePermissionCallback for the same
 * popup.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;

// 保存图片按钮监听
public final class SaveImageClickListener implements View.OnClickListener {
   public final PictorialPopupWindow popup;
   public SaveImageClickListener(PictorialPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public final void onClick(View view) {
      PictorialPopupWindow popupWindow = this.popup;
      if (AppApplication.hasStoragePermission(popupWindow.activity)) {
         String imageUrl = popupWindow.imageUrl;
         ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(AppApplication.appContext).asBitmap().load(imageUrl).skipMemoryCache(true))
                 .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                 .signature(new com.bumptech.glide.signature.ObjectKey(System.currentTimeMillis()))).into(new ImageSaveTarget(popupWindow));
      } else {
         Activity activity = popupWindow.activity;
         DialogUtils.showConfirmDialog(activity, activity.getResources().getString(R.string.permission_save), "", "我知道了",
                 new StoragePermissionCallback(popupWindow));
      }
   }
}
