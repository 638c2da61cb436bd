/*
 * Customizes the ypx image picker for goods photos by implementing IPickerPresenter. Glide loads
 * thumbnails and previews, and getUiConfig builds a white-themed UI with a custom title bar, grid
 * item, preview view and crop view. Dialogs report the selection limit and progress. getUiConfig
 * also stores the screen width in the width field, which displayImage later reads to size GIF
 * thumbnails, so the UI config must be requested before GIFs are drawn. Every intercept hook
 * returns false, leaving camera, item click, cancel and completion to the picker's default
 * handling.
 */
package com.callalio.mall.utils.customimagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.callalio.mall.R;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXFolderItemView;
import com.briretia.base.control.ScreenUtil;

import java.util.ArrayList;

public class CustomGoodsImgPickerPresenter implements IPickerPresenter {
    /**
     * Screen width in pixels, written by getUiConfig and read by displayImage; it stays 0 until
     * getUiConfig runs.
     */
    private int width;

    /**
     * The body is empty, so tip messages from the picker are not displayed.
     */
    @Override
    public void tip(Context context, String msg) {

    }

    /**
     * GIF items load at a fixed square one sixth of the screen width, e.g. 1080 px wide gives 180
     * by 180, cache the decoded resource on disk, and prefer the filtered path, then the uri, then
     * the raw path. Other items use default options and try the uri before the path, with no
     * override size.
     */
    @Override
    public void displayImage(View view, ImageItem imageItem, int type, boolean isGif) {
        // These default options are used as they are for non-GIF items; the GIF branch replaces
        // them.
        RequestOptions options = new RequestOptions();
        if (isGif) {
            options = new RequestOptions().override(width /6, width /6).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (imageItem.getImageFilterPath() != null) {
                // Inside this branch isGif is true, so the format ternary always picks RGB_565; in
                // the non-GIF branch below it always picks ARGB_8888.
                Glide.with(view.getContext())
                        .load(imageItem.getImageFilterPath())
                        .apply(options
                                .format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                        )
                        .into((ImageView) view);
            } else if (imageItem.getUri() != null) {
                // For uri and path sources, a thumbnail at 0.1 of the target size is requested so
                // a low-resolution version can show while the full load finishes.
                Glide.with(view.getContext())
                        .load(imageItem.getUri())
                        .apply(options
                                .format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                        )
                        .thumbnail(0.1f)
                        .into((ImageView) view);

            }else {
                Glide.with(view.getContext())
                        .load(imageItem.path)
                        .apply(options
                                .format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                        )
                        .thumbnail(0.1f)
                        .into((ImageView) view);

            }
        }else{
            if (imageItem.getUri() != null) {
                Glide.with(view.getContext())
                        .load(imageItem.getUri())
                        .apply(options
                                .format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                        )
                        .into((ImageView) view);
            }else {
                Glide.with(view.getContext())
                        .load(imageItem.path)
                        .apply(options
                                .format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                        )
                        .into((ImageView) view);
            }
        }
    }

    @Override
    public PickerUiConfig getUiConfig(Context context) {
        PickerUiConfig uiConfig = new PickerUiConfig();
        uiConfig.setShowStatusBar(true);
        uiConfig.setStatusBarColor(Color.parseColor("#ffffff"));
        uiConfig.setPickerBackgroundColor(0xffffffff);
        uiConfig.setFolderListOpenDirection(1);
        uiConfig.setFolderListOpenMaxMargin(0);
        // Captured here so displayImage can size GIF thumbnails relative to the screen.
        width = ScreenUtil.getScreenWidth(context);
        // Overrides the provider so the picker uses GoodsImagesTitleBar, CustomPickerItem,
        // CustomPreviewControllerView and CustomCropControllerView, and supplies no bottom bar.
        uiConfig.setPickerUiProvider(new PickerUiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                //修改标题样式
                GoodsImagesTitleBar defTitleBar = new GoodsImagesTitleBar(context);
                // The complete button reads "下一步" and gets no background drawable; the title is
                // centered, shows the folder arrow, and has folder-list toggling enabled.
                defTitleBar.setCompleteText("下一步");
                defTitleBar.setCompleteBackground(null, null);
                defTitleBar.setBackgroundColor(Color.parseColor("#ffffff"));
                defTitleBar.setCompleteTextColor(Color.parseColor("#FF99A8"), Color.parseColor("#999999"));
                defTitleBar.centerTitle();
                defTitleBar.setShowArrow(true);
                defTitleBar.setCanToggleFolderList(true);
                defTitleBar.setBackIconID(R.mipmap.picker_icon_close_black);
                return defTitleBar;
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return null;
            }

            @Override
            public PickerItemView getItemView(Context context) {
                //修改item样式
                return new CustomPickerItem(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                //自定义预览布局
                return new CustomPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                //裁剪编辑区布局
                return new CustomCropControllerView(context);
            }

            // Starts from the default folder item and only changes its indicator color; the cast
            // throws ClassCastException if the default provider returns anything other than a
            // WXFolderItemView.
            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                //修改文件夹列表的样式
                WXFolderItemView v = (WXFolderItemView) super.getFolderItemView(context);
                v.setIndicatorColor(Color.parseColor("#859D7B"));
                return v;
            }

        });
        return uiConfig;
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        //超过最大选择张数的提示，自定义弹窗
        if (context == null) {
            // With a null context no dialog can be built, so the method returns without any
            // notice.
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        // For maxCount 9 the message reads "最多选择9个文件"; the single positive button only dismisses
        // the dialog.
        dialog.setMessage("最多选择" + maxCount + "个文件");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog ad = dialog.create();
        ad.show();
    }

    @Override
    public DialogInterface showProgressDialog(Activity context, ProgressSceneEnum senceType) {
        //显示进度框，可自定义，处理完成关闭进度框即可
        String content = senceType == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...";
        // Only the crop scene gets the cropping text; every other ProgressSceneEnum value shows
        // the loading text.
        return ProgressDialog.show(context, null, content);
    }

    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor executor) {
        //启动相机之前，拦截实现自定义相机
        return false;
    }

    @Override
    public boolean interceptItemClick(Activity activity, ImageItem item, ArrayList<ImageItem> list, ArrayList<ImageItem> selectItems, BaseSelectConfig selectConfig, PickerItemAdapter adapter, boolean isCheck, IReloadExecutor executor) {
        //拦截item预览回调，可自定义预览图片界面
        return false;
    }

    @Override
    public boolean interceptPickerCancel(Activity context, ArrayList<ImageItem> result) {
        //返回键取消关闭是否拦截，如果需要拦截处理回传代码return true
        return false;
    }

    /**
     * Like the other intercept hooks, returning false lets the picker finish with its default
     * handling and deliver the result itself.
     */
    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> result, BaseSelectConfig selectConfig) {
        return false;
    }
}
