// Stand-in for lzy ImagePicker's CropImageView: only its crop frame style (imported as CropImageView.d) is used.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum d { RECTANGLE, CIRCLE }
}
