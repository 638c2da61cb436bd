// Stand-in for YImagePicker's MultiPickerBuilder (com.ypx.imagepicker.builder, not served by any registry here). There is no picker
// screen: pick() hands back the newest matching media from MediaStore (after any last-picked items), up to the
// max count (one in single mode); crop() does the same for one image and crops its centre to the ratio
// (circle: an oval mask, saved as PNG). Options that only shape the picker screen are accepted and unused.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final BaseSelectConfig selectConfig = new BaseSelectConfig();
    private final CropConfig cropConfig = new CropConfig();
    private int selectMode = 1;
    private ArrayList<ImageItem> lastImageList;
    private ArrayList<ImageItem> shieldList;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
        Set<MimeType> all = new HashSet<>();
        for (MimeType type : MimeType.values()) {
            all.add(type);
        }
        selectConfig.setMimeTypes(all);
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        selectConfig.setMaxCount(maxCount);
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        selectConfig.setMimeTypes(mimeTypes);
        return this;
    }

    /** 0 picks a single item, otherwise up to the max count. */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long ms) {
        selectConfig.maxVideoDuration = ms;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long ms) {
        selectConfig.minVideoDuration = ms;
        return this;
    }

    public MultiPickerBuilder setMaxVideoSize(long bytes) {
        selectConfig.maxVideoSize = bytes;
        return this;
    }

    /** Items picked before; they lead the result and count against the max. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        lastImageList = list;
        return this;
    }

    /** Items that are not offered again. */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> list) {
        shieldList = list;
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        cropConfig.saveInDCIM = saveInDCIM;
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        cropConfig.setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder cropAsCircle() {
        cropConfig.setCircle(true);
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        cropConfig.setCropStyle(style);
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        cropConfig.setCropGapBackgroundColor(color);
        return this;
    }

    // Picker screen options (no picker screen here).

    public MultiPickerBuilder setColumnCount(int count) {
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean showOriginal) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    /**
     * Banner-free note: the library opens a picker screen where the user chooses and asks for
     * storage permission; here nothing is shown and nothing is asked, so a MediaStore read refused
     * with a SecurityException makes select return null and ends as MEDIA_NOT_FOUND.
     */
    public void pick(final Activity activity, final OnImagePickCompleteListener listener) {
        final int max = selectMode == 0 ? 1 : selectConfig.getMaxCount();
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<ImageItem> items = select(activity, max);
            if (items == null || items.isEmpty()) {
                failed(listener, PickerError.MEDIA_NOT_FOUND);
            } else {
                complete(activity, items, listener);
            }
        });
    }

    /**
     * The library shows the picker and then a crop screen; here the choice is fixed to one image,
     * and this builder's config is changed for good (video types removed, last-picked list
     * dropped), so a later pick on the same builder also sees only images.
     */
    public void crop(final Activity activity, final OnImagePickCompleteListener listener) {
        Set<MimeType> images = new HashSet<>();
        for (MimeType type : selectConfig.getMimeTypes()) {
            if (!type.isVideo()) {
                images.add(type);
            }
        }
        selectConfig.setMimeTypes(images);
        lastImageList = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            ArrayList<ImageItem> items = select(activity, 1);
            if (items == null || items.isEmpty()) {
                failed(listener, PickerError.MEDIA_NOT_FOUND);
                return;
            }
            String cropped = cropToFile(activity, items.get(0).path, cropConfig);
            if (cropped == null) {
                failed(listener, PickerError.CROP_ERROR);
                return;
            }
            items.get(0).setCropUrl(cropped);
            complete(activity, items, listener);
        });
    }

    private void complete(Activity activity, ArrayList<ImageItem> items, OnImagePickCompleteListener listener) {
        if (activity.isFinishing()
                || presenter != null && presenter.interceptPickerCompleteClick(activity, items, selectConfig)) {
            return;
        }
        listener.onImagePickComplete(items);
    }

    private static void failed(OnImagePickCompleteListener listener, PickerError error) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        }
    }

    /** The last-picked items, then the newest media not yet picked or shielded; null if MediaStore refuses. */
    private ArrayList<ImageItem> select(Context context, int max) {
        ArrayList<ImageItem> result = new ArrayList<>();
        Set<String> skip = new HashSet<>();
        if (lastImageList != null) {
            for (ImageItem item : lastImageList) {
                if (result.size() < max) {
                    result.add(item);
                }
                skip.add(item.path);
            }
        }
        if (shieldList != null) {
            for (ImageItem item : shieldList) {
                skip.add(item.path);
            }
        }
        int want = max - result.size();
        if (want <= 0) {
            return result;
        }
        List<ImageItem> found = new ArrayList<>();
        try {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, want, skip, found);
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, want, skip, found);
        } catch (SecurityException e) {
            return null;
        }
        found.sort((a, b) -> Long.compare(b.time, a.time));
        result.addAll(found.subList(0, Math.min(want, found.size())));
        return result;
    }

    private void query(Context context, Uri uri, boolean video, int want, Set<String> skip, List<ImageItem> out) {
        List<String> types = new ArrayList<>();
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE + " IN (");
        for (MimeType type : selectConfig.getMimeTypes()) {
            if (type.isVideo() == video) {
                selection.append(types.isEmpty() ? "?" : ",?");
                types.add(type.getMimeTypeName());
            }
        }
        if (types.isEmpty()) {
            return;
        }
        selection.append(")");
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.SIZE, video ? MediaStore.Video.VideoColumns.DURATION : MediaStore.MediaColumns.SIZE};
        int taken = 0;
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection.toString(),
                types.toArray(new String[0]), MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && taken < want && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null || skip.contains(path) || !new File(path).exists()) {
                    continue;
                }
                if (video) {
                    long size = cursor.getLong(4);
                    long duration = cursor.getLong(5);
                    if (selectConfig.maxVideoSize > 0 && size > selectConfig.maxVideoSize
                            || selectConfig.minVideoDuration > 0 && duration < selectConfig.minVideoDuration
                            || selectConfig.maxVideoDuration > 0 && duration > selectConfig.maxVideoDuration) {
                        continue;
                    }
                }
                ImageItem item = new ImageItem();
                item.path = path;
                item.mimeType = cursor.getString(2);
                item.time = cursor.getLong(3) * 1000;
                item.setUri(ContentUris.withAppendedId(uri, cursor.getLong(0)));
                out.add(item);
                taken++;
            }
        }
    }

    /** Crops the centre of the image to the ratio and saves it; returns the saved path or null. */
    private static String cropToFile(Context context, String path, CropConfig config) {
        // The library lets the user move and scale the crop box; here the box is fixed at the
        // centre. The image is first decoded at the largest power-of-two sample that keeps both
        // sides at least 1080 px: for 4000×3000, a sample of 2 gives 2000×1500, and 4 would give
        // 1000 px, so the loop stops at 2.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (bounds.outWidth / (decode.inSampleSize * 2) >= 1080 && bounds.outHeight / (decode.inSampleSize * 2) >= 1080) {
            decode.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, decode);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (config.cropRatioX > 0 && config.cropRatioY > 0) {
            cropHeight = width * config.cropRatioY / config.cropRatioX;
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = height * config.cropRatioX / config.cropRatioY;
            }
        }
        Bitmap out = Bitmap.createBitmap(Math.max(1, cropWidth), Math.max(1, cropHeight), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (config.circle) {
            Path oval = new Path();
            oval.addOval(new RectF(0, 0, cropWidth, cropHeight), Path.Direction.CW);
            canvas.clipPath(oval);
        }
        canvas.drawBitmap(source, -(width - cropWidth) / 2f, -(height - cropHeight) / 2f, null);
        File dir = config.saveInDCIM
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "crop")
                : new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "crop");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "crop_" + System.currentTimeMillis() + (config.circle ? ".png" : ".jpg"));
        try (OutputStream stream = new FileOutputStream(file)) {
            out.compress(config.circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
