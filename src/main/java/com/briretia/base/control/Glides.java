/*
 * Wraps Glide so a screen can load an image into an ImageView with one call. Each method starts a
 * request bound to the given context's lifecycle and hands the result to the view. All but one
 * overload cache the decoded, transformed image on disk. Most reuse one resource id as both the
 * placeholder and the error image. The overloads differ in the source type (URL string, Uri or
 * resource id), size override, decode type (GIF or bitmap) and shape (circle crop or a
 * GlideCircleCornersTransform). The object holds no state, so the shared instance only saves
 * callers from constructing one.
 */
package com.briretia.base.control;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.briretia.base.widget.glide.GlideCircleCornersTransform;

public class Glides {
    /**
     * Public and non-final, so callers may read or replace it directly as well as through
     * getInstance.
     */
    public static Glides instance = new Glides();

    public static Glides getInstance() {
        return instance;
    }

    public void load(Context mContext, String url, ImageView imageView) {
        // RESOURCE writes the image to disk after decoding and transforming, not the original
        // download. The same URL loaded at two override sizes is therefore cached twice.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    public void load(Context mContext, String url, ImageView imageView, int placeholderId) {
        // Using one id for both the placeholder and the error image means a failed load looks the
        // same as one still in progress.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * override decodes to width by height pixels instead of the view's measured size. For example,
     * 200 by 200 yields a 200 by 200 resource whatever the ImageView's size.
     */
    public void loadGif(Context mContext, String url, ImageView imageView, int placeholderId, int width, int height) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // asGif requests an animated GIF, so a URL that is not a GIF fails and shows the
        // placeholder id.
        Glide.with(mContext).asGif().load(url).apply(requestOptions).into(imageView);
    }

    public void loadBitmap(Context mContext, String url, ImageView imageView, int placeholderId, int width, int height) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // asBitmap decodes a single still frame, so an animated source shows only its first frame.
        Glide.with(mContext).asBitmap().load(url).apply(requestOptions).into(imageView);
    }

    public void load(Context mContext, Uri url, ImageView imageView, int placeholderId) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    public void load(Context mContext, String url, ImageView imageView, int placeholderId, int width, int height) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * centerCrop and the GlideCircleCornersTransform are set in the same options, and borderSize
     * is passed to that transform.
     */
    public void loadCircularBead(Context mContext, String url, ImageView imageView, int borderSize, int placeholderId, int width, int height) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .override(width, height)
                .centerCrop()
                .transform(new GlideCircleCornersTransform(mContext, borderSize))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    public void loadCircularBead(Context mContext, String url, ImageView imageView, int borderSize, int placeholderId) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .transform(new GlideCircleCornersTransform(mContext, borderSize))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * circleCrop crops the image to a circle that fits the override size.
     */
    public void loadCircle(Context mContext, String url, ImageView imageView, int placeholderId, int width, int height) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .override(width, height)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    public void loadCircle(Context mContext, String url, ImageView imageView, int placeholderId) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(url).apply(requestOptions).into(imageView);
    }

    /**
     * Applies no RequestOptions, so Glide's default disk cache strategy is used here instead of
     * RESOURCE, and there is no placeholder.
     */
    public void load(Context mContext, int resourceId, ImageView imageView) {
        Glide.with(mContext).load(resourceId).into(imageView);
    }
    public void loadCircle(Context mContext, int resourceId, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(resourceId).apply(requestOptions).into(imageView);
    }
}
