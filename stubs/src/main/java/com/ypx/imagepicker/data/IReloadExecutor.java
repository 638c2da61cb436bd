// Stand-in for YImagePicker's IReloadExecutor (com.ypx.imagepicker.data, not served by any registry here): handed to
// IPickerPresenter.interceptItemClick; the code calls none of its members.
package com.ypx.imagepicker.data;

public interface IReloadExecutor {
}
