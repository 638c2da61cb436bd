/*
 * Shows a shop's code image and name, and lets the user share the shop or save the code panel as a
 * picture. The shop comes from the "itemBean" intent extra, or from a 5013 request when that extra
 * is absent. Share settings come from a 5000 request sent on every start. Both replies return
 * through handleMsg, which fills shopBean and the share fields. The show button needs shopBean and
 * a share URL before opening ShareDialogFragment; the down button asks for storage permission,
 * then renders shopCollectionCodeView to a bitmap and saves it.
 */
package com.callalio.mall.ui.shopmana;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.ui.popwindow.ShareDialogFragment;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.FileUtils;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.HashMap;

/**
 * 功能作用：门店收款码
 */
public class ShopCollectionCodeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_collection_code_icon)
    ImageView shopCollectionCodeIcon;
    @BindView(R.id.shop_collection_code_down_btn)
    TextView shopCollectionCodeDownBtn;
    @BindView(R.id.shop_collection_code_show_btn)
    TextView shopCollectionCodeShowBtn;
    @BindView(R.id.shop_collection_code_name)
    TextView shopCollectionCodeName;
    /**
     * The panel that setDownLoad turns into a bitmap when the user saves the code.
     */
    @BindView(R.id.shop_collection_code_view)
    LinearLayout shopCollectionCodeView;
    /**
     * Set alongside shopCollectionCodeName and shopCollectionCodeIcon with the same data in
     * setShopView.
     */
    @BindView(R.id.shop_collection_code_down_name)
    TextView shopCollectionCodeDownName;
    @BindView(R.id.shop_collection_code_down_icon)
    ImageView shopCollectionCodeDownIcon;

    /**
     * Comes from the intent or the 5013 reply. While it is null, sharing is refused.
     */
    private ShopBean shopBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_collection_code_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates ShopCollectionCodeActivity_ViewBinding for this activity. Until it runs, the
        // @BindView fields are unset and no click reaches onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        // Null when the caller passed no "itemBean" extra; that case is handled below by fetching
        // the shop.
        shopBean = (ShopBean) getIntent().getSerializableExtra("itemBean");
        // Sent before the shop is shown, so the share fields can be filled before the show button
        // is tapped. Until the reply arrives, that button reports that no share link was found.
        getParam();
        topTitle.setTitle("收款码");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Makes the code image a square 80dp narrower than the screen. On a 1080px-wide screen
        // where dp2px turns 80dp into 240px, the icon becomes 840 by 840.
        int shopWidth = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 80);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(shopWidth, shopWidth);
        shopCollectionCodeIcon.setLayoutParams(layoutParams);

        // With an extra, the shop is drawn at once; otherwise drawing waits for the 5013 reply,
        // which calls setShopView from handleMsg.
        if (shopBean != null) {
            setShopView();
        } else {
            getShopData();
        }
    }

    /**
     * The shop's getEwm value, or "" when that is empty. It is loaded into both code images.
     */
    private String codeImage;
    private void setShopView() {
        // Reached with null when the 5013 reply parses to nothing. The progress started in
        // onInitView still has to be hidden.
        if (shopBean == null) {
            hideProgress();
            return;
        }
        shopCollectionCodeDownName.setText(StringUtil.isNullOrEmpty(shopBean.getName()) ? "" : shopBean.getName());
        shopCollectionCodeName.setText(StringUtil.isNullOrEmpty(shopBean.getName()) ? "" : shopBean.getName());
        codeImage = StringUtil.isNullOrEmpty(shopBean.getEwm()) ? "" : shopBean.getEwm();
        // The same image goes to the on-screen icon and to the copy set beside it. default_1_1 is
        // passed as the placeholder.
        Glides.getInstance().load(mContext, codeImage, shopCollectionCodeIcon, R.drawable.default_1_1);
        Glides.getInstance().load(mContext, codeImage, shopCollectionCodeDownIcon, R.drawable.default_1_1);
        hideProgress();
    }

    /**
     * 各种方法的回调
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what carries the outcome. On success, msg.arg1 carries the request code given to
        // UserApi.postMethod, either 5000 or 5013.
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                // Runs on whichever reply arrives first, so the spinner can disappear before the
                // shop is drawn if the 5000 reply comes back first.
                hideProgress();
                switch (msg.arg1) {
                    case 5000:
                        ParamsBean paramsBean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        // If parsing yields null, the share fields keep their previous values. An
                        // empty shareTargetUrl then blocks sharing in onClick.
                        if (paramsBean != null) {
                            shareImage = StringUtil.isNullOrEmpty(paramsBean.getApkImg()) ? "" : paramsBean.getApkImg();
                            shareTargetUrl = StringUtil.isNullOrEmpty(paramsBean.getApkUrl()) ? "" : paramsBean.getApkUrl();
                            shareTargetContent = StringUtil.isNullOrEmpty(paramsBean.getApkContent()) ? "" : paramsBean.getApkContent();
                        }
                        break;
                    case 5013:
                        // Replaces any earlier shopBean, and setShopView redraws both name and
                        // image pairs.
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setShopView();
                        break;
                }
                break;
            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.DOWNLOAD_FILE_SUCCESS:
                hideProgress();
                // A null file still hides the progress but skips the gallery scan and the toast.
                if (msg.obj == null) {
                    return;
                }
                File file = (File) msg.obj;
                // The media-scan broadcast asks the system to index the saved file so gallery apps
                // can show it.
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file));
                mContext.sendBroadcast(localIntent);
                ToastUtil.show("下载完成，已保存至系统相册！", mContext);
                break;

            case HandlerCode.UPLOAD_FILE_SUCCESS:
                hideProgress();
                showMessage("图片已保存至相册！");
                break;
            case HandlerCode.DOWNLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    @OnClick({R.id.shop_collection_code_down_btn, R.id.shop_collection_code_show_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_collection_code_show_btn:{
                // Both checks return early with a toast, so the dialog only opens with a shop and
                // a non-empty share URL.
                if (shopBean == null) {
                    ToastUtil.show("未获取到店铺信息！", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(shareTargetUrl)) {
                    ToastUtil.show("未获取到分享链接！", mContext);
                    return;
                }
                Bundle arguments = new Bundle();
                arguments.putString("title", getString(R.string.app_name));
                // Prefers the shop's own icon and falls back to the shareImage from the 5000
                // reply.
                arguments.putString("pic", StringUtil.isNullOrEmpty(shopBean.getIcon()) ? shareImage : shopBean.getIcon());
                // For a logged-in user with invite K and share URL U, the shared link becomes
                // U?inviteCode=K&inviteName=K; when logged out it is U unchanged.
                arguments.putString("url", UserUtil.isLogin() ?
                        shareTargetUrl + "?inviteCode=" + UserUtil.getUserInvite() + "&inviteName=" + UserUtil.getUserInvite() : shareTargetUrl);
                arguments.putString("content", StringUtil.isNullOrEmpty(shopBean.getName()) ? shareTargetContent : shopBean.getName());

                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                shareDialogFragment.setArguments(arguments);
                shareDialogFragment.show(getSupportFragmentManager(), "share");
                break;
            }
            case R.id.shop_collection_code_down_btn:{
                // Saving starts only after the permission result; nothing is written from here
                // directly.
                applyPermissionCheck();
                break;
            }
        }
    }

    private void applyPermissionCheck() {
        // Requests both storage permissions at runtime. Exactly one of the granted or denied
        // callbacks then runs.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(permissions -> {
                    // Makes sure FileUtils.sdCardDir exists before the save begins.
                    File mFile = new File(FileUtils.sdCardDir);
                    if (!mFile.exists()) {
                        mFile.mkdirs();
                    }
                    showProgress("");
                    setDownLoad();
                })
                .onDenied(permissions -> {
                    hideProgress();
                    showMessage("请开启相关手机储存权限！");
                })
                .start();
    }

    private void setDownLoad() {
        // FileUtils.createViewBitmap turns the panel into a bitmap, which is handed to
        // saveBitmapFile together with handler, so any result message arrives in handleMsg.
        FileUtils.saveBitmapFile(FileUtils.createViewBitmap(shopCollectionCodeView), mContext, handler);
    }

    private void getShopData() {
        HashMap<String, Object> params = new HashMap<>();
        // userId is added only when logged in, so the request carries just the shop id otherwise.
        params.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK,
                (BaseActivity) mContext);
    }

    /**
     * Filled by the 5000 reply and null before it. They are only fallbacks when the shop lacks an
     * icon or a name.
     */
    private String shareTargetContent,shareImage;
    private void getParam() {
        // Sends no parameters; the reply is routed back with code 5000.
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls
                .APPPARAM, (BaseActivity)mContext);
    }
}
