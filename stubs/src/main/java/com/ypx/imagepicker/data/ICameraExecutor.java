// Stand-in for YImagePicker's ICameraExecutor (com.ypx.imagepicker.data, not served by any registry here): handed to
// IPickerPresenter.interceptCameraClick; the code calls none of its members.
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
}
