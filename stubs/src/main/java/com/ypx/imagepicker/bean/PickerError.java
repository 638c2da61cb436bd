// Stand-in for YImagePicker's PickerError (com.ypx.imagepicker.bean, not served by any registry here): why a pick gave nothing.
package com.ypx.imagepicker.bean;

public enum PickerError {
    /** Nothing was taken (the camera is a device this stand-in does not drive). */
    CANCEL,
    /** No matching media could be read from the device. */
    MEDIA_NOT_FOUND,
    /** The picked image could not be cropped. */
    CROP_ERROR
}
