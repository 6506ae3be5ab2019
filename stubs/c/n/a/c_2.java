// Stand-in for lzy ImagePicker's settings singleton (obfuscated c.n.a.c): multi mode, crop, crop style, crop frame and output sizes.
package c.n.a;

import com.lzy.imagepicker.view.CropImageView;

public class c_2 {
    private static c_2 instance;

    /** Pick several images. */
    public boolean b_3 = true;
    /** Crop the picked image (single mode only). */
    public boolean d_3 = true;
    /** Output width and height of a cropped image, in px. */
    public int g = 800;
    public int h = 800;
    /** Crop frame width and height, in px; their ratio is the cropped image's. */
    public int i = 280;
    public int j = 280;
    public CropImageView.d l = CropImageView.d.RECTANGLE;

    public static c_2 d() {
        if (instance == null) instance = new c_2();
        return instance;
    }
}
