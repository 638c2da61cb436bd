// Stand-in for YImagePicker's CropConfig (com.ypx.imagepicker.bean.selectconfig, not served by any registry here): how a picked image is cropped.
package com.ypx.imagepicker.bean.selectconfig;

import java.io.Serializable;

public class CropConfig implements Serializable {
    /** 0:0 keeps the whole image. */
    public int cropRatioX;
    public int cropRatioY;
    public boolean circle;
    public boolean saveInDCIM;
    /** Crop screen options (style, gap colour); there is no crop screen here. */
    public int cropStyle;
    public int cropGapBackgroundColor;

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setCropGapBackgroundColor(int color) {
        cropGapBackgroundColor = color;
    }
}
