// Stand-in for YImagePicker's PreviewControllerView (com.ypx.imagepicker.views.base, not served by any registry here): the overlay of the
// preview screen; inflates getLayoutId() into itself and hands it to initView().
package com.ypx.imagepicker.views.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;

import java.util.ArrayList;

public abstract class PreviewControllerView extends LinearLayout {

    public PreviewControllerView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView(view);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract void setStatusBar();

    public abstract void initData(BaseSelectConfig selectConfig, IPickerPresenter presenter, PickerUiConfig uiConfig,
                                  ArrayList<ImageItem> selectedList);

    public abstract View getCompleteView();

    public abstract void singleTap();

    public abstract void onPageSelected(int position, ImageItem imageItem, int totalPreviewCount);

    protected final float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Leaves the preview as the back key would. */
    protected void onBackPressed() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }
}
