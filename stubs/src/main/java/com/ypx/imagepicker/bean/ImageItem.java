// Stand-in for YImagePicker's ImageItem (com.ypx.imagepicker.bean, not served by any registry here): a picked image or video.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public String mimeType;
    /** Last modified, ms. */
    public long time;
    private String uriPath;
    private String cropUrl;
    private String imageFilterPath;
    private int selectIndex = -1;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uriPath == null ? null : Uri.parse(uriPath);
    }

    public void setUri(Uri uri) {
        uriPath = uri == null ? null : uri.toString();
    }

    /** The cropped copy, set after a crop. */
    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    /** An edited copy; none is made here, so it stays null. */
    public String getImageFilterPath() {
        return imageFilterPath;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
