/*
 * Lets the user review each item of one order and submit all reviews in one request. The order
 * passed in the intent becomes one editable row per item, and each row can gain up to nine
 * uploaded photos. Picking images, uploading files and posting the comment run asynchronously, and
 * their results come back through handleMsg. The row and image index chosen in the adapter's add
 * or delete callback are kept in fields, so the later upload result or dialog confirmation acts on
 * that same row. Each row keeps two image lists: the uploaded photos, and the displayed list that
 * imagesData rebuilds from those photos plus a trailing add tile.
 */
package com.callalio.mall.ui.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.ImageBean;
import com.callalio.mall.model.ImageUrl;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.bean.GoodsCommentBean;
import com.callalio.mall.ui.order.adapter.OrderEvaluateAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.order.bean.OrderEvaluateBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.SoftKeyboardFixerForFullscreen;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.utils.customimagepicker.CustomImgPickerPresenter;
import com.callalio.mall.utils.customimagepicker.PictureUtil;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.recycler_view)
    RecyclerView mReclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.list_view_tv)
    TextView listViewTv;
    @BindView(R.id.list_view_btn)
    RelativeLayout listViewBtn;

    /**
     * One entry per order item, in the order of the order's goods. The adapter holds this same
     * list, so changes made here appear only after a notify call.
     */
    private final List<OrderEvaluateBean> mList = new ArrayList<>();
    private OrderEvaluateAdapter mRecyclerAdapter;
    private OrderBean orderBean;

    /**
     * Row and image index from the last add or delete tap. handleMsg and imagesData read them
     * later, after the picker, upload or dialog returns, so they decide which row receives the
     * result.
     */
    private int adapterPosition;
    private int imagePosition;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        // Paging and pull refresh are off because the rows come only from the intent.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        // Without an order there is nothing to review, so the screen closes before any list is
        // built. Returning here also keeps getDataList from reading a null order.
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        if (orderBean==null) {
            ToastUtil.show("未获取到订单信息！", mContext);
            finish();
            return;
        }

        // The shared layout's bottom button becomes the submit button that onViewClicked handles.
        listViewTv.setText("提交");
        listViewBtn.setVisibility(View.VISIBLE);

        topTitle.setTitle("评价");
        topTitle.setBgColor(3, OrderEvaluateActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        mReclyView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new OrderEvaluateAdapter(mContext, mList);
        mReclyView.setAdapter(mRecyclerAdapter);

        mRecyclerAdapter.setOnRecyclerViewItemAddImageListener(new OrderEvaluateAdapter.OnRecyclerViewItemAddImageListener() {
            @Override
            public void onItemAddImageClickListener(int postion, int imgPostion) {
                hintKbTwo();
                adapterPosition = postion;
                imagePosition = imgPostion;
                // A row holds nine photos at most, so the picker limit is what is left. With 3
                // photos already uploaded it allows 6; with none it stays 9.
                int imageSize = 9;
                if (mList.get(adapterPosition).getListOnlyTrue() != null) {
                    imageSize = 9 - mList.get(adapterPosition).getListOnlyTrue().size();
                }
                PictureUtil.chooseImage(new CustomImgPickerPresenter(), imageSize, 1, 1, true, (BaseActivity) mContext, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> arrayList) {
                        // Cancelling or picking nothing sends no upload. The picked local paths go
                        // in one request to the image upload URL with the user id, and the answer
                        // arrives in handleMsg as UPLOAD_FILE_SUCCESS or UPLOAD_FILE_FAIL.
                        if (arrayList != null && arrayList.size() > 0) {
                            if (arrayList != null && arrayList.size() > 0) {
                                hideProgress();
                                showProgress("");
                                ArrayList<File> fileList = new ArrayList<>();
                                for (int i = 0; i < arrayList.size(); i++) {
                                    File formatFile = new File((arrayList.get(i)).path);
                                    fileList.add(formatFile);
                                }
                                String uploadURL = com.callalio.mall.utils.Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
                                UserApi.uploadFile(mContext,uploadURL,
                                        fileList,handler,OrderEvaluateActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                    }
                }, null);
            }
        });

        mRecyclerAdapter.setOnRecyclerViewItemDelImageListener(new OrderEvaluateAdapter.OnRecyclerViewItemDelImageListener() {
            @Override
            public void onItemDelImageClickListener(int postion, int imgPostion) {
                hintKbTwo();
                adapterPosition = postion;
                imagePosition = imgPostion;
                OperationDialog dialog = new OperationDialog(mContext, "确定删除图片？", "", "取消", "确定", 0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Both lists are cut at the same index. The displayed list holds the
                        // uploaded photos first, in the same order, so the tapped image sits at
                        // that index in each. imagesData then rebuilds the displayed list and puts
                        // the add tile back if needed.
                        mList.get(adapterPosition).getListOnlyTrue().remove(imagePosition);
                        mList.get(adapterPosition).getList().remove(imagePosition);
                        imagesData();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
            }
        });

        getDataList();
    }

    /**
     * Rebuilds the displayed list of the saved row: uploaded photos first, then one add tile only
     * while there are fewer than nine entries. With 4 photos the row shows 5 cells; with 9 it
     * shows 9 and no add tile, so the grid offers no way past the limit.
     */
    private void imagesData() {
        mList.get(adapterPosition).getList().clear();
        if (mList.get(adapterPosition).getList()==null) {
            return;
        }
        if (mList.get(adapterPosition).getListOnlyTrue()!=null
                && mList.get(adapterPosition).getListOnlyTrue().size() > 0) {
            mList.get(adapterPosition).getList().addAll(mList.get(adapterPosition).getListOnlyTrue());
        }
        if (mList.get(adapterPosition).getList().size()<9) {
            ImageBean bean = new ImageBean();
            bean.setLocation(true);
            bean.setDrawable(R.drawable.add_image_icon);
            mList.get(adapterPosition).getList().add(bean);
        }
        mRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Creates one review row per item of the order, copying the item's ids, name, picture and
     * property names, plus the order id and the shop name, which is empty when missing. Each row
     * starts with no uploaded photos and a displayed list holding only the add tile. An order
     * without items leaves the list empty.
     */
    private void getDataList() {
        if (orderBean.getOrderGoods()!=null
                && orderBean.getOrderGoods().size() > 0) {
            for (int i = 0; i < orderBean.getOrderGoods().size(); i++) {
                List<ImageBean> imgList = new ArrayList<>();
                OrderEvaluateBean bean = new OrderEvaluateBean();
                bean.setId(orderBean.getId());
                bean.setGoodId(orderBean.getOrderGoods().get(i).getGoodId());
                bean.setGoodName(orderBean.getOrderGoods().get(i).getName());
                bean.setGoodIcon(orderBean.getOrderGoods().get(i).getImgUrl());
                bean.setStandardId(orderBean.getOrderGoods().get(i).getStandardId());
                bean.setpropertyNames(orderBean.getOrderGoods().get(i).getPropertyNames());
                bean.setShopName(orderBean.getShopName()!=null?orderBean.getShopName():"");
                ImageBean imageBean = new ImageBean();
                imageBean.setLocation(true);
                imageBean.setDrawable(R.drawable.add_image_icon);
                imgList.add(imageBean);
                bean.setList(imgList);

                mList.add(bean);
            }
        }
        mRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the submitted comment: user, order and shop ids as strings, then one entry per row in
     * list order. A row with no text gets a fixed default text. Images come only from the uploaded
     * list and are set only when it is non-empty, so add tiles are never sent.
     */
    private GoodsCommentBean getGoodComment() {
        GoodsCommentBean bean = new GoodsCommentBean();
        List<GoodsCommentBean.GoodsComments> goodsList = new ArrayList<>();
        bean.setUserId("" + UserUtil.getUserId());
        bean.setOrderId(""+orderBean.getId());
        bean.setShopId(""+orderBean.getShopId());
        for (int i = 0; i < mList.size(); i++) {
            GoodsCommentBean.GoodsComments commentBean = new GoodsCommentBean.GoodsComments();
            commentBean.setContent(!StringUtil.isNullOrEmpty(mList.get(i).getContent())?mList.get(i).getContent():"默认好评");
            commentBean.setGoodId(""+mList.get(i).getGoodId());
            commentBean.setStandardId(""+mList.get(i).getStandardId());
            commentBean.setpropertyNames(mList.get(i).getPropertyNames());
            if (mList.get(i).getListOnlyTrue()!=null
                    && mList.get(i).getListOnlyTrue().size() > 0) {
                commentBean.setImages(ImagesToString(mList.get(i).getListOnlyTrue()));
            }
            goodsList.add(commentBean);
        }
        bean.setGoodComments(goodsList);
        return bean;
    }

    /**
     * The order check guards a tap when no order was loaded. The progress shown here is hidden in
     * handleMsg on SUCCESS or FAIL.
     */
    @OnClick(R.id.list_view_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.list_view_btn:
                if (orderBean==null) {
                    return;
                }
                hintKbTwo();
                showProgress("");
                setGoodComment();
                break;
            default:
                break;
        }
    }

    /**
     *  提交评论
     */
    private void setGoodComment() {
        // The whole comment goes as JSON in one form field. 5061 is the value that handleMsg
        // matches in arg1 to treat the post as done.
        HashMap params = new HashMap<>();
        params.put("goodComment", new Gson().toJson(getGoodComment()));
        UserApi.postMethod(handler, mContext, 5061, 5061,
                params, Urls.ORDERCOMMENT, OrderEvaluateActivity.this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5061:
                        // After a successful submit an OperatorEvent is posted on the default
                        // EventBus for any subscriber, then the screen closes.
                        EventBus.getDefault().post(new OperatorEvent(5034,6));
                        ToastUtil.show("评价成功！", mContext);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            case HandlerCode.FAIL:
            // Both failure codes hide progress and show the message carried in obj, if there is
            // one.
            case HandlerCode.UPLOAD_FILE_FAIL:
                hideProgress();
                if (msg.obj!=null) {
                    showMessage(msg.obj.toString());
                }
                break;
            // The response body is parsed as ImageUrl. An empty body, a failed parse, an empty URL
            // list or a first URL not starting with "http" each count as failure and add nothing.
            // Otherwise each non-empty URL is added to the saved row's uploaded list (created on
            // first use) and to its displayed list, which imagesData then rebuilds with the add
            // tile at the end.
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                showProgress("");
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
                    hideProgress();
                    showMessage("上传失败");
                    break;
                }
                ImageUrl imagesUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                if (imagesUrl==null) {
                    hideProgress();
                    showMessage("上传失败");
                    break;
                }
                List<String> strImage = imagesUrl.getUrl();
                if (strImage!=null && strImage.size() > 0) {
                    if (strImage.get(0).startsWith("http")) {
                        for (int i = 0; i < strImage.size(); i++) {
                            if (!StringUtil.isNullOrEmpty(strImage.get(i))) {
                                ImageBean addBean = new ImageBean();
                                addBean.setLocation(false);
                                addBean.setPath(strImage.get(i));
                                if (mList.get(adapterPosition).getListOnlyTrue()!=null) {
                                    mList.get(adapterPosition).getListOnlyTrue().add(addBean);
                                }
                                else {
                                    List<ImageBean> imgList = new ArrayList<>();
                                    imgList.add(addBean);
                                    mList.get(adapterPosition).setListOnlyTrue(imgList);
                                }
                                mList.get(adapterPosition).getList().add(addBean);
                            }
                        }
                        imagesData();
                        hideProgress();
                    }
                    else {
                        hideProgress();
                        showMessage("上传失败");
                    }
                }
                else {
                    hideProgress();
                    showMessage("上传失败");
                }
                break;
            default:
                break;
        }
    }
}
