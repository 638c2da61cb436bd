/*
 * Presents a share sheet that sends a web link, with a title, a description and a thumbnail, to
 * WeChat, WeChat Moments, QQ or QZone through the Umeng share SDK. onCreate reads the share data
 * from the fragment arguments and starts an asynchronous Glide load of the thumbnail URL into a
 * bitmap field. A tap on a platform button shares only when the URL, title, content and bitmap are
 * all present, and it then dismisses the dialog. The share callbacks report the outcome as an
 * FX_RESULT message to the base class handler. When the type argument is 2, handleMsg republishes
 * that result on EventBus.
 */
package com.callalio.mall.ui.popwindow;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callalio.mall.R;
import com.callalio.mall.base.BaseDialogFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.utils.HandlerCode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShareDialogFragment extends BaseDialogFragment {
    @BindView(R.id.btn_wechat)
    LinearLayout btnWechat;
    @BindView(R.id.btn_circle)
    LinearLayout btnCircle;
    @BindView(R.id.btn_qq)
    LinearLayout btnQq;
    @BindView(R.id.share_diss_btn)
    TextView shareDissBtn;
    @BindView(R.id.fragmet_share)
    LinearLayout fragmetShare;


    /**
     * Set in onCreateView and released in onDestroyView; the binding it holds can be unbound only
     * once.
     */
    Unbinder unbinder;

    private String mShareContent;
    private String mShareTitle;
    /**
     * Image URL taken from the "pic" argument; Glide loads it into sharaBitmap.
     */
    private String sharaImg;
    private String shareTargetUrl;
    /**
     * Stays null until the Glide load completes, and a failed load leaves it null. While it is
     * null, every platform button skips sharing.
     */
    private Bitmap sharaBitmap;
    /**
     * Read from the "type" argument and 0 when absent. Only the value 2 makes a share result post
     * an EventBus event and close the dialog.
     */
    private int type;
    private String id;


    /**
     * True only when the fragment is added, has a view, and that view is attached to a window, as
     * shown by a non-null window token.
     */
    private boolean isViewAttached() {
        return !(!isAdded() || getView() == null || getView().getWindowToken() == null);
    }

    /**
     * Each outcome hides the progress indicator and sends FX_RESULT to the handler with a status
     * text in obj. arg1 is 1 for success and 0 for error or cancel. The same text is also shown as
     * a toast.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideProgress();
            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.arg1 = 1;
            msg.obj = "成功分享";
            msg.sendToTarget();
            ToastUtil.show(msg.obj.toString(), mContext);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideProgress();

            platform.getName();
            t.getMessage();
            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.obj = "分享失败啦";
            msg.arg1 = 0;
            msg.sendToTarget();
            ToastUtil.show(msg.obj.toString(), mContext);

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideProgress();
            Message msg = handler.obtainMessage(HandlerCode.FX_RESULT);
            msg.obj = "分享取消了";
            msg.arg1 = 0;
            msg.sendToTarget();
            ToastUtil.show(msg.obj.toString(), mContext);
        }

        @Override
        public void onStart(SHARE_MEDIA media) {

        }
    };


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_share;
    }

    /**
     * Only FAIL and FX_RESULT have an effect. FAIL shows the message text when obj is non-null.
     * For type 2, FX_RESULT broadcasts an OperatorEvent and closes the dialog, allowing state loss
     * so that the dismissal can still run after the state has been saved.
     */
    @Override
    protected void handleMsg(Message msg) {
        Map<String, String> map = new HashMap<>();
        switch (msg.what) {
            case HandlerCode.FAIL:
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                int type1 = msg.arg1;
                NewsResponse obj = (NewsResponse) msg.obj;


                break;
            case HandlerCode.FX_RESULT:
                if (type == 2) {
                    EventBus.getDefault().post(new OperatorEvent(HandlerCode.FX_RESULT));
                    dismissAllowingStateLoss();
                }

                break;

            default:
                break;
        }

    }

    @Override
    protected void onInitView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every share field stays null and type stays 0, so no platform button
        // will share.
        Bundle args = getArguments();
        if (args != null) {
            mShareContent = args.getString("content");
            mShareTitle = args.getString("title");
            sharaImg = args.getString("pic");
            shareTargetUrl = args.getString("url");
            type = args.getInt("type");
            id = args.getString("id");
        }
        // The bitmap arrives asynchronously, so a tap made before the load lands finds sharaBitmap
        // null and shares nothing.
        Glide.with(mContext)
                .asBitmap()
                .load(sharaImg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        sharaBitmap = resource;
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, so the fields stop holding the
        // destroyed view's widgets.
        unbinder.unbind();
    }

    /**
     * Each platform case checks the same four inputs; if any is missing, it shares nothing but
     * still dismisses the dialog. The result of a share arrives later through umShareListener. The
     * close button and the outer fragmet_share layout both only dismiss.
     */
    @OnClick({R.id.share_diss_btn, R.id.btn_wechat, R.id.btn_circle, R.id.btn_qq, R.id.btn_zone, R.id.fragmet_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_diss_btn:
                dismiss();
                break;
            case R.id.btn_wechat:
                if (!StringUtil.isNullOrEmpty(shareTargetUrl) && !StringUtil.isNullOrEmpty(mShareTitle) && !StringUtil.isNullOrEmpty(mShareContent) && sharaBitmap != null)
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(new UMWeb(shareTargetUrl, mShareTitle, mShareContent, new UMImage(getActivity(), sharaBitmap)))
                            .setCallback(umShareListener)
                            .share();
                dismissAllowingStateLoss();
                break;
            case R.id.btn_circle:
                if (!StringUtil.isNullOrEmpty(shareTargetUrl) && !StringUtil.isNullOrEmpty(mShareTitle) && !StringUtil.isNullOrEmpty(mShareContent) && sharaBitmap != null)
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .withMedia(new UMWeb(shareTargetUrl, mShareTitle, mShareContent, new UMImage(getActivity(), sharaBitmap)))
                            .share();
                dismissAllowingStateLoss();
                break;
            // QQ and QZone receive the thumbnail flattened onto white by changeColor, while the
            // two WeChat targets receive the bitmap as loaded.
            case R.id.btn_qq:
                if (!StringUtil.isNullOrEmpty(shareTargetUrl) && !StringUtil.isNullOrEmpty(mShareTitle) && !StringUtil.isNullOrEmpty(mShareContent) && sharaBitmap != null)
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(new UMWeb(shareTargetUrl, mShareTitle, mShareContent, new UMImage(getActivity(), changeColor(sharaBitmap))))
                            .setCallback(umShareListener)
                            .share();
                dismissAllowingStateLoss();

                break;
            case R.id.btn_zone:
                if (!StringUtil.isNullOrEmpty(shareTargetUrl) && !StringUtil.isNullOrEmpty(mShareTitle) && !StringUtil.isNullOrEmpty(mShareContent) && sharaBitmap != null)
                    new ShareAction(getActivity())
                            .setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(new UMWeb(shareTargetUrl, mShareTitle, mShareContent, new UMImage(getActivity(), changeColor(sharaBitmap))))
                            .setCallback(umShareListener)
                            .share();
                dismissAllowingStateLoss();

                break;
            case R.id.fragmet_share:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Binds the annotated fields to the view that the base class inflates; onDestroyView undoes
     * this binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 将图片按透明度与白色背景混合，得到不透明的图片
     *
     * @param bitmap 要改变颜色的bitmap
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        // A null input returns null. Pixels are read with getPixel row by row, so pos walks the
        // array in row-major order, which matches the layout createBitmap expects with the width
        // as the stride. For example, a 3x2 bitmap fills indices 0-2 from row 0 and indices 3-5
        // from row 1.
        Bitmap resultBitmap = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int pix[] = new int[width * height];

            int pos = 0;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    //得到每一点的像素值
                    int pixColor = bitmap.getPixel(j, i);
                    int newColor = getMixtureWhite(pixColor);
                    pix[pos++] = newColor;
                }
            }
            resultBitmap = Bitmap.createBitmap(pix, width, height, Bitmap.Config.ARGB_8888);
        }

        return resultBitmap;
    }

    /**
     * Drops the alpha channel: red, green and blue are each blended with white according to the
     * alpha, and Color.rgb returns a fully opaque color.
     */
    private static int getMixtureWhite(int color) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        return Color.rgb(getSingleMixtureWhite(r, a), getSingleMixtureWhite(g, a),
                getSingleMixtureWhite(b, a));
    }

    private static int getSingleMixtureWhite(int color, int alpha) {
        int newColor = 0;
        // Integer form of color*alpha + 255*(1-alpha) on a 0-255 scale, using truncating division.
        // For example, alpha 100 and color 200 give 20000/255 = 78, plus 155, for 233. Alpha 0
        // gives 255 (white), and alpha 255 returns the color unchanged.
        newColor = alpha * color / 255 + 255 - alpha;
        // Caps the result at 255.
        return newColor <= 255 ? newColor : 255;
    }
}
