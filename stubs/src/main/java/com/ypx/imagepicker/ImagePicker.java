// Stand-in for YImagePicker's ImagePicker (com.ypx.imagepicker, not served by any registry here): entry points. Picking reads the device's
// media through MediaStore (see MultiPickerBuilder); a camera is a device this stand-in does not drive, so taking a
// photo ends as cancelled (OnImagePickCompleteListener2 gets onPickFailed(CANCEL)).
package com.ypx.imagepicker;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        cancelled(listener);
    }

    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig,
                                        OnImagePickCompleteListener listener) {
        cancelled(listener);
    }

    private static void cancelled(final OnImagePickCompleteListener listener) {
        if (listener instanceof OnImagePickCompleteListener2) {
            new Handler(Looper.getMainLooper()).post(() ->
                    ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL));
        }
    }
}
