/*
 * Wraps the ypx ImagePicker builder in fixed presets: multi-select with or without a file-size
 * cap, single-image crop, single-video pick limited by duration or by size, single-image pick, and
 * direct camera capture. The getMimeTypes helpers build the type sets that each preset passes to
 * the builder. Each method configures a fresh builder and launches the picker immediately, and
 * results reach the caller only through the listener passed in.
 */
package com.callalio.mall.utils.customimagepicker;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PictureUtil {

    /**
     * Returns a new set on every call, so a caller can change it without affecting later calls.
     */
    public static Set<MimeType> getMimeTypesImage() {
        Set<MimeType> mimeTypeSet = new HashSet<>();
        mimeTypeSet.add(MimeType.JPEG);
        mimeTypeSet.add(MimeType.PNG);
        return mimeTypeSet;
    }

    public static Set<MimeType> getMimeTypesVideo() {
        Set<MimeType> mimeTypeSet = new HashSet<>();
        mimeTypeSet.add(MimeType.MP4);
        return mimeTypeSet;
    }

    /**
     * Maps the flag to a type set: 1 gives JPEG and PNG, 2 gives MP4, and 0 or any other value
     * gives all three.
     */
    public static Set<MimeType> getMimeTypes(int onlyShowImages) {
        Set<MimeType> mimeTypes = new HashSet<>();
        switch (onlyShowImages) {
            case 1:
                mimeTypes.addAll(getMimeTypesImage());
                break;
            case 2:
                mimeTypes.addAll(getMimeTypesVideo());
                break;
            default:
                mimeTypes.addAll(getMimeTypesImage());
                mimeTypes.addAll(getMimeTypesVideo());
                break;
        }
        return mimeTypes;
    }

    /**
     * 选择图片
     * maxCount 能选的最大数量
     * onlyShowImages 展示图片类型：0：全部，1：图片,2:视频
     * selectMode 单选/多选
     * showCamera 是否显示拍摄入口
     * lastImageList 上次已经选择的图片列表
     */
    public static void chooseImage(IPickerPresenter presenter, int maxCount, int onlyShowImages, int selectMode,
                                   boolean showCamera, Activity activity,
                                   OnImagePickCompleteListener2 listener, ArrayList<ImageItem> lastImageList) {
        // The column count is fixed at three and the original-image option is off. lastImageList
        // is passed both as the preselected list and as the shield list.
        ImagePicker.withMulti(presenter)
                .setMaxCount(maxCount) //设置最大选择数量
                .setColumnCount(3)//设置一行Item个数
                .setOriginal(false)//原图按钮是否显示，true:显示 false:不显示
                .mimeTypes(getMimeTypes(onlyShowImages))//设置选择的文件类型
                .setSelectMode(selectMode)//单选/多选
                .setDefaultOriginal(false)//不默认选择原图
                .showCamera(showCamera)//设置显示拍摄入口，true：显示，false：不显示
                .setPreview(true)//是否允许预览，true:显示 false:不显示
                .setSinglePickWithAutoComplete(false)//单选的时候是否需要选择完成后点击“完成”
                .setSinglePickImageOrVideoType(false)//单选的时候，是否需要选择框只出现图片或者视频
                .setMaxVideoDuration(150000)//设置视频最大选择时长
                .setMinVideoDuration(1000)//设置视频最小选择时长
                .setLastImageList(lastImageList)//设置已经选择的列表
                .setShieldList(lastImageList)//设置屏蔽列表
                .pick(activity, listener);//直接开始Activity
    }

    /**
     * 选择图片，并限制最大文件大小
     */
    public static void chooseChatImage(IPickerPresenter presenter, int maxCount, int onlyShowImages, int selectMode,
                                   boolean showCamera, Activity activity,
                                   OnImagePickCompleteListener2 listener, ArrayList<ImageItem> lastImageList) {
        // This matches chooseImage except that it also caps the video file size.
        ImagePicker.withMulti(presenter)
                .setMaxCount(maxCount) //设置最大选择数量
                .setColumnCount(3)//设置一行Item个数
                .setOriginal(false)//原图按钮是否显示，true:显示 false:不显示
                .mimeTypes(getMimeTypes(onlyShowImages))//设置选择的文件类型
                .setSelectMode(selectMode)//单选/多选
                .setDefaultOriginal(false)//不默认选择原图
                .showCamera(showCamera)//设置显示拍摄入口，true：显示，false：不显示
                .setPreview(true)//是否允许预览，true:显示 false:不显示
                .setSinglePickWithAutoComplete(false)//单选的时候是否需要选择完成后点击“完成”
                .setSinglePickImageOrVideoType(false)//单选的时候，是否需要选择框只出现图片或者视频
                .setMaxVideoDuration(150000)//设置视频最大选择时长
                .setMinVideoDuration(1000)//设置视频最小选择时长
                .setMaxVideoSize(10485760)//设置最大文件大小字节数
                .setLastImageList(lastImageList)//设置已经选择的列表
                .setShieldList(lastImageList)//设置屏蔽列表
                .pick(activity, listener);//直接开始Activity
    }

    /**
     * 选择单张图并裁剪，头像选择器
     */
    public static void pickAndCrop(IPickerPresenter presenter, boolean showCamera, int cropRatioX, int cropRatioY,
                                   boolean isCircle, Activity activity,
                                   OnImagePickCompleteListener listener) {
        // No max count is set here, and the preset ends with crop rather than pick, so the chosen
        // image goes through the cropper at the given ratio.
        MultiPickerBuilder builder = ImagePicker.withMulti(presenter)
                .setColumnCount(3)
                .mimeTypes(getMimeTypesImage())//设置选择的文件类型
                .showCamera(showCamera)//设置显示拍摄入口
                .cropSaveInDCIM(false)//裁剪的图片是否持久显示在DCIM文件夹，true：显示，false：不显示
                .cropRectMinMargin(0)
                .cropStyle(1)//裁剪的样式
                .cropGapBackgroundColor(0x00000000)
                .setCropRatio(cropRatioX, cropRatioY);//裁剪的比例

        // The circle option has to be applied before builder.crop, because that call launches the
        // picker with the settings the builder has at that moment.
        if(isCircle){//是否切成圆形
            builder.cropAsCircle();
        }

        builder.crop(activity, listener);//直接开始Activity
    }


    /**
     * 选择单个视频
     */
    public static void pickVideo(IPickerPresenter presenter, boolean showCamera, long maxDuration, Activity activity,
                                 OnImagePickCompleteListener listener) {
        // The max count of 1 with select mode 0 limits this preset to one video. The length is
        // bounded by maxDuration above and by 1000 below.
        ImagePicker.withMulti(presenter)
                .setColumnCount(3)
                .mimeTypes(getMimeTypesVideo())//设置选择的文件类型
                .showCamera(showCamera)//设置显示拍摄入口
                .cropSaveInDCIM(false)//裁剪的图片是否持久显示在DCIM文件夹，true：显示，false：不显示
                .setMaxCount(1)
                .setSelectMode(0)
                .setMaxVideoDuration(maxDuration)//设置视频的最大时间
                .setMinVideoDuration(1000)//设置视频最小时间
                .cropRectMinMargin(0)
                .cropStyle(1)//裁剪的样式
                .cropGapBackgroundColor(0x00000000)
                .pick(activity, listener);
    }

    /**
     * 选择单张图片
     */
    public static void pickOne(IPickerPresenter presenter, boolean showCamera, int cropRatioX, int cropRatioY,
                               boolean isCircle, Activity activity,
                               OnImagePickCompleteListener listener) {
        // Uses the same builder setup as pickAndCrop with a single-item limit, but finishes with
        // pick instead of crop.
        MultiPickerBuilder builder = ImagePicker.withMulti(presenter)
                .setColumnCount(3)
                .mimeTypes(getMimeTypesImage())//设置选择的文件类型
                .showCamera(showCamera)//设置显示拍摄入口
                .cropSaveInDCIM(false)//裁剪的图片是否持久显示在DCIM文件夹，true：显示，false：不显示
                .setMaxCount(1)
                .setSelectMode(0)
                .cropRectMinMargin(0)
                .cropStyle(1)//裁剪的样式
                .cropGapBackgroundColor(0x00000000)
                .setCropRatio(cropRatioX, cropRatioY);

        // As in pickAndCrop, the circle flag must be applied before builder.pick launches.
        if(isCircle){
            builder.cropAsCircle();
        }
        builder.pick(activity, listener);//直接开始Activity
    }

    /**
     * 选择单个大小最大视频
     */
    public static void pickMaxSizeVideo(IPickerPresenter presenter, boolean showCamera, long maxSize, Activity activity,
                                        OnImagePickCompleteListener listener) {
        // Limits the single video by maxSize instead of by duration, and no minimum duration is
        // set.
        ImagePicker.withMulti(presenter)
                .setColumnCount(3)
                .mimeTypes(getMimeTypesVideo())//设置选择的文件类型
                .showCamera(showCamera)//设置显示拍摄入口
                .cropSaveInDCIM(false)//裁剪的图片是否持久显示在DCIM文件夹，true：显示，false：不显示
                .setMaxCount(1)
                .setSelectMode(0)
                .setMaxVideoSize(maxSize)//设置视频的最大尺寸
                .cropRectMinMargin(0)
                .cropStyle(1)//裁剪的样式
                .cropGapBackgroundColor(0x00000000)
                .pick(activity, listener);
    }

    /**
     * 拍一张照片
     */
    public static void pickOneCamera(Activity activity,
                               OnImagePickCompleteListener listener) {
        // Goes straight to camera capture without opening the gallery grid, and the captured
        // result is delivered to the listener.
        ImagePicker.takePhoto(activity, null, false, listener);//直接开始Activity
    }
}
