// Stand-in for YImagePicker's BaseSelectConfig (com.ypx.imagepicker.bean.selectconfig, not served by any registry here): what a pick may select.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class BaseSelectConfig implements Serializable {
    private int maxCount = 9;
    private Set<MimeType> mimeTypes = new HashSet<>();
    /** Video limits; 0 means none. */
    public long minVideoDuration;
    public long maxVideoDuration;
    public long maxVideoSize;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
