// Stand-in for lzy ImagePicker's settings singleton (com.lzy.imagepicker.ImagePicker): multi mode, crop, crop style, crop frame and output sizes.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    /** Pick several images. */
    public boolean multiMode = true;
    /** Crop the picked image (single mode only). */
    public boolean crop = true;
    /** Output width and height of a cropped image, in px. */
    public int outPutX = 800;
    public int outPutY = 800;
    /** Crop frame width and height, in px; their ratio is the cropped image's. */
    public int focusWidth = 280;
    public int focusHeight = 280;
    public CropImageView.Style style = CropImageView.Style.RECTANGLE;

    public static ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }
}
