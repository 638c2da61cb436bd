/*
 * Lets a user write a review of a shop, optionally with photos, and submit it. onInitView reads
 * the shop and order ids from the intent, sets up the title bar and a photo grid backed by iList,
 * and requests the shop's icon and name. On submit, any picked photos are uploaded first, and the
 * review is then sent with the returned URLs joined by commas; with no photos it is sent at once.
 * Server replies come back through handleMsg, which picks the success case by msg.arg1 and the
 * upload and failure cases by msg.what.
 */
package com.callalio.mall.ui.store;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.ImageBean;
import com.callalio.mall.model.ImageUrl;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.PictureShowUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.callalio.mall.widget.imageGrid.NinePhotoChoiceView;
import com.lxj.xpopup.XPopup;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.base.control.Glides;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
  店铺评价页面
*/
public class StoreEvaluateActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.store_evaluate_shop_icon)
    CustomRoundAngleImageView storeEvaluateShopIcon;
    @BindView(R.id.store_evaluate_shop_name)
    TextView storeEvaluateShopName;
    @BindView(R.id.store_evaluate_content)
    EditText storeEvaluateContent;
    @BindView(R.id.image_recycler_view)
    NinePhotoChoiceView imageRecyclerView;
    @BindView(R.id.store_evaluate_push_btn)
    TextView storeEvaluatePushBtn;
    /**
     * Both are read from the intent in onInitView and default to 0 when the extra is absent;
     * itemId is sent to the server as orderId.
     */
    private int shopId, itemId; // 店铺ID、订单ID
    /**
     * Picked images in grid order; the preview path list and the upload file list are both built
     * from it.
     */
    private final List<ImageBean> iList = new ArrayList<>();
    /**
     * Created on first use in setChooseImages and reused for every later pick.
     */
    private CustomImgPickerPresenter presenter;  // 自定义照片选择器
    @Override
    protected int getLayoutResource() {
        return R.layout.store_evaluate_activity;
    }
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5013: {
                        // A reply that does not parse leaves the icon and name as they were.
                        ShopBean data = GsonUtil.getObject(result.getData(), ShopBean.class);
                        if (data != null) {
                            Glides.getInstance().load(mContext, data.getIcon(), storeEvaluateShopIcon, R.drawable.default_1_1);
                            // Falls back to empty text when the name is null or empty.
                            storeEvaluateShopName.setText(StringUtil.isNullOrEmpty(data.getName()) ? "" : data.getName());
                        }
                        break;
                    }
                    case 5083: {
                        // The review is saved, so the page closes after the toast.
                        ToastUtil.show("评价成功！", mContext);
                        finish();
                        break;
                    }
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:  // 图片上传成功
                // Each failed check below hides the progress shown at submit and shows the same
                // failure message, leaving the user on the page to try again.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                ImageUrl iUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (iUrl == null) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                List<String> iurl = iUrl.getUrl();
                // Only the first URL is checked for the http prefix. If it passes, every URL is
                // joined and the review is sent, and the progress stays up until that reply
                // arrives.
                if (iurl != null && iurl.size() > 0 && iurl.get(0).startsWith("http")) {
                    setOrderEvaluate(ListToString(iurl));
                }else {
                    hideProgress();
                    showMessage("上传失败");
                }
                break;
            // Request failures and upload failures share one path: the progress is hidden and the
            // message carried in msg.obj, if any, is shown.
            case HandlerCode.FAIL:
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }
    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        // Missing extras give 0, and that 0 is later sent as the shop id and order id.
        shopId = getIntent().getIntExtra("shopId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        topTitle.setTitle("店铺评价");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The grid starts from iList; each later add or delete below passes iList back with
        // setDataList so the grid redraws.
        imageRecyclerView.setDataList(iList);
        imageRecyclerView.setOnRecyclerViewClickListener(new NinePhotoChoiceView.OnRecyclerViewClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                //预览
                List<String> str = new ArrayList<>();
                // Paths are collected in iList order, so pos points at the same image in the
                // preview as in the grid.
                for (int i = 0; i < iList.size(); i++) {
                    str.add(iList.get(i).getPath());
                }
                PictureShowUtil.imageShow(mContext, pos, str);
            }

            @Override
            public void onItemAddClickListener(int pos) {
                hintKbTwo();
                // A pos of -1 opens no picker; it copies the grid's current data back into iList,
                // so later previews, deletes and uploads follow the grid's order. Any other pos
                // opens the picker.
                if (pos == -1) {
                    iList.clear();
                    iList.addAll(imageRecyclerView.getData());
                } else {
                    setChooseImages();
                }
            }

            @Override
            public void onItemDeleteClickListener(View view, int position) {
                final OperationDialog dialog = new OperationDialog(mContext,
                        "删除图片", "", "取消",
                        "确定", 0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Runs only after the user confirms, and removes the entry at the position
                        // tapped when the dialog opened.
                        iList.remove(position);
                        imageRecyclerView.setDataList(iList);
                    }
                });
                // moveUpToKeyboard(false) keeps the dialog from shifting up when the keyboard is
                // open.
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
            }
        });
        getShopDetails();
    }
    /**
     * @Dec 打开相机相册
     */
    private void setChooseImages() {
        if (presenter == null) {
            presenter = new CustomImgPickerPresenter();
        }
        // Caps the total at 9 by allowing only the free slots: with 3 images already picked, size
        // is 9 - 3 = 6.
        int size = 9;
        if (iList != null && iList.size() > 0) {
            size = 9 - iList.size();
        }
        PictureUtil.chooseImage(presenter, size, 1, 1, true, (BaseActivity) mContext, imagePickListener, null);
    }
    /**
     * 图片选择回调
     */
    OnImagePickCompleteListener2 imagePickListener = new OnImagePickCompleteListener2() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            // Items with an empty path are skipped; every other item is appended after the images
            // already in iList, then the whole list is handed to the grid.
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (!StringUtil.isNullOrEmpty(items.get(i).path)) {
                            ImageBean iBean = new ImageBean();
                            iBean.setLocation(false);
                            iBean.setPath(items.get(i).path);
                            iList.add(iBean);
                        }
                    }
                    imageRecyclerView.setDataList(iList);
                }
            }
        }
        @Override
        public void onPickFailed(PickerError error) {}
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks store_evaluate_push_btn to onViewClicked; code that
        // uses those fields must run after this call.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.store_evaluate_push_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_evaluate_push_btn: // 提交评价
                // Text made only of whitespace counts as empty, and the field's hint is reused as
                // the warning message.
                if (StringUtil.isNullOrEmpty(storeEvaluateContent.getText().toString().trim())) {
                    ToastUtil.show(storeEvaluateContent.getHint().toString(), mContext);
                    return;
                }
                showProgress("");
                // With photos, the review waits for the upload reply in handleMsg; without them it
                // is sent at once with no images.
                if (iList != null && iList.size() > 0) {
                    ArrayList<File> files = new ArrayList<>();
                    for (int i = 0; i < iList.size(); i++) {
                        // Each path is opened as a local file, so every entry of iList must point
                        // to a file on the device.
                        files.add(new File(iList.get(i).getPath()));
                    }
                    // The upload URL carries the user id as a query parameter.
                    String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                    UserApi.uploadFile(mContext, url, files, handler, (BaseActivity) mContext);
                } else {
                    setOrderEvaluate("");
                }
                break;
        }
    }
    /**
     * 获取店铺详情
     */
    private void getShopDetails() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", shopId);
        // userId is added only for a logged-in user; otherwise only the shop id is sent.
        if (UserUtil.isLogin()) {
            map.put("userId", UserUtil.getUserId());
        }
        // 5013 fills both request-code arguments and is the arg1 case that handleMsg matches for
        // this reply.
        UserApi.postMethod(handler, mContext, 5013, 5013, map, Urls.SHOPLOOK, (BaseActivity) mContext);
    }
    /**
     * 提交店铺评价
     */
    private void setOrderEvaluate(String imgList) {
        // imgList is the comma-joined URL list from the upload, or empty when there are no photos;
        // when empty, images is left out of the request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("orderId", itemId);
        // The content is sent untrimmed; only the empty check in onViewClicked trims it.
        map.put("content", storeEvaluateContent.getText().toString());
        if (!StringUtil.isNullOrEmpty(imgList)) {
            map.put("images", imgList);
        }
        if (UserUtil.isLogin()) {
            map.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5083, 5083, map, Urls.SHOPCOMMENT, (BaseActivity) mContext);
    }
    /**
     * Joins the entries with commas and no spaces: entries a, b and c give "a,b,c", and an empty
     * list gives an empty string.
     */
    private String ListToString(List<String> list) {
        String imgList = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                imgList += list.get(i);
            } else {
                imgList += "," + list.get(i);
            }
        }
        return imgList;
    }
}
