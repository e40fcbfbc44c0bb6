// Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view): only the crop box style
// our screens name; they turn cropping off.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
