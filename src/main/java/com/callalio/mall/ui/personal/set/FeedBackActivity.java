/*
 * Feedback screen where the user types text, attaches up to nine pictures and submits. Picked
 * images accumulate in listOnlyTrue, and imagesData rebuilds the grid's list from them, adding a
 * trailing add tile while fewer than nine are shown. Submitting with images first compresses them
 * with Luban on an IO thread and uploads the files. Once the upload answers, the returned URLs
 * fill uploadedImages and setFeedBack posts the form. Without images setFeedBack posts at once,
 * and a SUCCESS message tagged 5168 closes the screen.
 */
package com.callalio.mall.ui.personal.set;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.ImageBean;
import com.callalio.mall.model.ImageUrl;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.auxiliary.adapter.ImageViewGridViewAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 描述：意见反馈
 */

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_current_num)
    TextView tvCurrentNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.recly_view)
    RecyclerView reclyView;

    @BindView(R.id.list_view_tv)
    TextView listViewTv;
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_image_number)
    TextView tvImageNumber;


    /**
     * Backing list of the grid adapter. After each imagesData call it holds listOnlyTrue's items
     * in the same order plus at most one trailing add tile, so a grid position below
     * listOnlyTrue.size() indexes the same image in both lists.
     */
    private ImageViewGridViewAdapter adapter;
    private List<ImageBean> list = new ArrayList<>();
    /**
     * Images the user has picked, as local paths; the count label, the grid and the upload are all
     * derived from it.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    public CustomImgPickerPresenter presenter;
    /**
     * How many more images the picker may return; it is recomputed before each pick.
     */
    private int count = 9;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Keeps the counter equal to the current character count. Both callbacks write the same
        // value, and empty input shows 0.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtil.isNullOrEmpty(s.toString())) {
                    tvCurrentNum.setText(s.length() + "");
                } else {
                    tvCurrentNum.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isNullOrEmpty(s.toString())) {
                    tvCurrentNum.setText(s.length() + "");
                } else {
                    tvCurrentNum.setText("0");
                }
            }
        });

        topTitle.setTitle("意见反馈");
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(3, this);


        // Cell width for the four-column grid is the screen width minus 50 dp, split four ways. On
        // a 1080 px screen where 50 dp is 150 px, that gives (1080 - 150) / 4 = 232 px per cell.
        displayWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 50)) / 4;

        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        reclyView.setLayoutManager(mLayoutManager);
        adapter = new ImageViewGridViewAdapter(mContext, list, displayWidth, 1);
        reclyView.setAdapter(adapter);
        // Only the add tile and the delete icon are registered as clickable children, so the
        // listener below sees only those two ids.
        adapter.addChildClickViewIds(R.id.iv_image_add, R.id.iv_del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image_add:
                        // The picker presenter is created on first use and reused for later picks.
                        if (presenter == null)
                            presenter = new CustomImgPickerPresenter();
                        // Caps the pick at the free slots: with 3 images already chosen, the
                        // picker may return at most 6.
                        count = 9 - listOnlyTrue.size();
                        PictureUtil.chooseImage(presenter, count, 1, 1, true, (BaseActivity)mContext,new OnImagePickCompleteListener2() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> list) {
                                if (list != null && list.size() > 0) {
                                    if (list != null && list.size() > 0) {
                                        for (int i = 0; i < list.size(); i++) {
                                            // Entries without a path are skipped. Each kept image
                                            // gets location false, unlike the add tile, which uses
                                            // true.
                                            if (!StringUtil.isNullOrEmpty(list.get(i).path)) {
                                                ImageBean imageBean = new ImageBean();
                                                imageBean.setLocation(false);
                                                imageBean.setPath(list.get(i).path);
                                                listOnlyTrue.add(imageBean);
                                            }
                                        }
                                        imagesData();
                                    }
                                }
                            }

                            @Override
                            public void onPickFailed(PickerError error) {

                            }
                        },null);
                        break;
                    case R.id.iv_del:
                        // This is valid because list begins with listOnlyTrue's items, so the
                        // delete icon's grid position is the same index in listOnlyTrue.
                        listOnlyTrue.remove(position);
                        imagesData();
                        break;
                }
            }
        });
        // The first build shows the counter at 0/9 and a lone add tile.
        imagesData();
    }

    /**
     * 整合多图的显示
     */
    private void imagesData() {
        // Rebuilds list from scratch so it mirrors listOnlyTrue. The label is reset, then set to
        // the real count; four images show 4/9 with a fifth add cell.
        list.clear();
        tvImageNumber.setText("上传图片(" + "0/9)");
        if (list == null) return;
        if (listOnlyTrue == null || listOnlyTrue.size() <= 0) {
        } else {
            list.addAll(listOnlyTrue);
        }
        tvImageNumber.setText("上传图片(" + listOnlyTrue.size() + "/9)");
        // The add tile appears only while fewer than nine images are shown. With nine picked, no
        // more can be added until one is deleted.
        if (list.size() < 9) {
            ImageBean imageBean = new ImageBean();
            imageBean.setLocation(true);
            imageBean.setDrawable(R.drawable.add_image_icon);
            list.add(imageBean);
        }
        // Uses a full refresh because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.account_activity_set_feed_back;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Results of the feedback post and the file upload both arrive here. The upload-success
        // path keeps the progress showing while setFeedBack runs; every other path hides it.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                hideProgress();
                // 5168 is the tag setFeedBack passes to postMethod, so only a successful feedback
                // post closes the screen.
                if (msg.arg1 == 5168) {
                    ToastUtil.show("提交成功！", mContext);
                    finish();
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                // The upload reply text is parsed as ImageUrl. A blank reply, a failed parse or an
                // empty URL list all end with the same failure message.
                ImageUrl imageUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (imageUrl == null) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                List<String> url = imageUrl.getUrl();
                if (url != null && url.size() > 0) {
                    // Replaces URLs from any earlier attempt, so a retried submission sends only
                    // this upload's results.
                    uploadedImages.clear();
                    for (int i = 0; i < url.size(); i++) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setLocation(false);
                        imageBean.setPath(url.get(i));
                        uploadedImages.add(imageBean);
                    }
                    setFeedBack();//提交反馈
                } else {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }
                break;
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    @OnClick(R.id.list_view_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.list_view_tv:
                // Empty or whitespace-only text stops the submission before any upload starts.
                if (!checkInput()) return;
                hintKbTwo();
                showProgress("");
                if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
                    // photos is rebuilt from the picked paths on each submit, so repeated taps do
                    // not accumulate old paths.
                    photos.clear();
                    for (int i = 0; i < listOnlyTrue.size(); i++) {
                        photos.add(listOnlyTrue.get(i).getPath());
                    }
                    // Compression runs on an IO thread, while the upload call and the failure
                    // message run on the main thread. The map reads the photos field, which is the
                    // same list passed to just.
                    compressDisposable = Flowable.just(photos)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<List<String>, List<File>>() {
                                @Override
                                public List<File> apply(List<String> list) throws Exception {
                                    return Luban.with(mContext).load(photos).setFocusAlpha(true).get();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> files) {
                                    // The compressed files are sent with the user id as a query
                                    // parameter. The handler is passed along, and handleMsg's
                                    // upload cases turn the returned URLs into the submission.
                                    String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                    UserApi.uploadFile(mContext, url, files, handler, (BaseActivity) mContext);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // Any compression error ends the attempt and hides the
                                    // progress shown at submit.
                                    hideProgress();
                                    showMessage("上传失败");
                                }
                            });
                }else{
                    setFeedBack();//提交反馈
                }
                break;
        }
    }

    private void setFeedBack() {
        // The post carries userId, the trimmed content and, when images were picked, bak. Its tag
        // 5168 is what handleMsg matches to finish the screen.
        HashMap params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        params.put("content", etContent.getText().toString().trim());
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            // bak is built by ImagesToString from the uploaded images. It is sent only when at least
            // one image was picked.
            params.put("bak", ImagesToString(uploadedImages));
        }
        UserApi.postMethod(handler, mContext, 5168, 5168, params, Urls.FEEDBACK, this);
    }

    private boolean checkInput() {
        // Whitespace-only text counts as empty, matching the trim applied when the content is
        // posted.
        if (StringUtil.isNullOrEmpty(etContent.getText().toString().trim())) {
            ToastUtil.show("请输入要反馈的意见内容", mContext);
            return false;
        }
        return true;
    }

    List<String> photos = new ArrayList<>();

    /**
     * URLs returned by the latest successful upload; handleMsg fills them before setFeedBack reads
     * them.
     */
    private List<ImageBean> uploadedImages = new ArrayList<>();

    /**
     * Handle for the compress-then-upload chain, kept so onDestroy can cancel it.
     */
    private Disposable compressDisposable;

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late compression result from starting an upload
        // or touching the views of a finished screen.
        if (compressDisposable != null) {
            compressDisposable.dispose();
        }
        super.onDestroy();
    }

}
