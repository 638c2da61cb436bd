// Stand-in for YImagePicker's ProgressSceneEnum (com.ypx.imagepicker.data, not served by any registry here): what a progress dialog is shown for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    crop
}
