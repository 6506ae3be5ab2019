// Stand-in for lzy ImagePicker's ImageGridActivity: picks images through the system gallery (or takes one with the camera when "TAKE" is set), crops as ImagePicker says, and returns the files as ImagePicker.EXTRA_RESULT_ITEMS with ImagePicker.RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's own activity, which lists the device's images in its own grid, this stub
 * hands picking to the system gallery or camera app.
 */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_TAKE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent;
        int request;
        if (getIntent().getBooleanExtra("TAKE", false)) {
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the
            // "data" extra, whereas the library has the camera write a full-size photo to a file.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            request = REQUEST_TAKE;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().multiMode);
            request = REQUEST_PICK;
        }
        try {
            startActivityForResult(intent, request);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        try {
            if (requestCode == REQUEST_TAKE) {
                Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (photo != null) items.add(save(photo));
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int k = 0; k < clip.getItemCount(); k++) uris.add(clip.getItemAt(k).getUri());
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    items.add(ImagePicker.getInstance().crop && uris.size() == 1 ? save(decode(uri)) : copy(uri));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!items.isEmpty()) {
            Intent result = new Intent();
            result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
            setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        }
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("not an image: " + uri);
            return bitmap;
        } finally {
            if (in != null) in.close();
        }
    }

    /** Crops the middle of the bitmap to the crop frame's ratio, scales it to the output size and saves it. */
    private ImageItem save(Bitmap source) throws IOException {
        Bitmap out = source;
        ImagePicker picker = ImagePicker.getInstance();
        // The stub crops the centred part of the image to the frame's ratio and ignores style,
        // where the library opens a crop screen in which the user places the frame.
        if (picker.crop && picker.focusWidth > 0 && picker.focusHeight > 0) {
            int w = source.getWidth(), h = source.getHeight();
            float ratio = picker.focusWidth / (float) picker.focusHeight;
            int cw = Math.min(w, Math.round(h * ratio));
            int ch = Math.min(h, Math.round(cw / ratio));
            Bitmap cropped = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
            out = Bitmap.createScaledBitmap(cropped, picker.outPutX, picker.outPutY, true);
        }
        File file = newFile();
        OutputStream os = new FileOutputStream(file);
        try {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
        return item(file, "image/jpeg");
    }

    private ImageItem copy(Uri uri) throws IOException {
        File file = newFile();
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream os = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) != -1) os.write(buf, 0, n);
        } finally {
            os.close();
            if (in != null) in.close();
        }
        return item(file, getContentResolver().getType(uri));
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    private static ImageItem item(File file, String mimeType) {
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.mimeType = mimeType;
        return item;
    }
}
