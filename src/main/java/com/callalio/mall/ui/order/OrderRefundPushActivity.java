/*
 * Runs the screen for submitting a refund on an order, using the order id, jump mode, order type,
 * amount and goods list from the launching intent. The user picks a refund type, picks a reason
 * from a list fetched from the server, writes an explanation and may attach up to nine images.
 * Requests go through UserApi.postMethod with request codes, and handleMsg gets every reply,
 * choosing first on msg.what and then on msg.arg1. When images are attached, submitting is two
 * steps: the files upload first, and the upload reply passes the joined URLs on to setOrderRefund.
 */
package com.callalio.mall.ui.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.callalio.mall.model.NewsBean;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.ui.popwindow.ConfirmFragmentDialog;
import com.callalio.mall.ui.popwindow.OperationDialog;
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
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderRefundPushActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.order_refund_much_lay)
    LinearLayout orderRefundMuchLay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.push_refund_order_type)
    TextView pushRefundOrderType;
    @BindView(R.id.push_refund_order_type_btn)
    LinearLayout pushRefundOrderTypeBtn;
    @BindView(R.id.push_refund_order_reason)
    TextView pushRefundOrderReason;
    @BindView(R.id.push_refund_order_reason_btn)
    LinearLayout pushRefundOrderReasonBtn;
  @BindView(R.id.push_refund_order_explain)
  EditText pushRefundOrderExplain;
    @BindView(R.id.image_recycler_view)
    NinePhotoChoiceView imageRecyclerView;
  @BindView(R.id.push_refund_order_money_explain)
  TextView pushRefundOrderMoneyExplain;
  @BindView(R.id.push_refund_order_btn)
  RelativeLayout pushRefundOrderBtn;
  @BindView(R.id.push_refund_order_type_lay)
  LinearLayout pushRefundOrderTypeLay;
    private GoodsOrderAdapter mGoodAdapter;
    /**
     * Goods from the intent extra goodBean. In jumpType 1 its first entry is the item being
     * refunded.
     */
    private final List<OrderGoodsBean> mList = new ArrayList<>();
    /**
     * mReason and listPicture run in parallel: entry i of listPicture is the name of
     * mReason.get(i), so a position picked in the reason dialog indexes mReason.
     */
    private final List<NewsBean> mReason = new ArrayList<>();
    /**
     * Set only in jumpType 1 and only when the goods list is not empty. It supplies goodId and
     * standardId to the refund request.
     */
    private OrderGoodsBean goodBean;
    /**
     * Stays null until a reason is picked, and submitting stops with a toast while it is null.
     */
    private NewsBean reasonBean;

    private int jumpType;
    private int orderId;
    private int orderType;
    private String refundMoney;
    /**
     * Images attached to the request. Its size limits further picks to 9 minus the count, and each
     * change is pushed to the grid with setDataList.
     */
    private final List<ImageBean> iList = new ArrayList<>();
    private final List<String> listPicture = new ArrayList<>();
    private CustomImgPickerPresenter presenter;
    /**
     * Sent as the request's type field. It is 1 for the first option of the type dialog and 2 for
     * the second, and it starts at 1, so a request sent without a choice carries 1.
     */
    private int mType=1;
    /**
     * True only while a tap on the reason button waits for the reason list. The 5062 reply then
     * opens the picker.
     */
    private boolean isShow = false;

    @Override
    protected void onInitView() {
        super.onInitView();
        // This progress is hidden by handleMsg when the reason-list reply or a failure arrives.
        showProgress("");
        getReasonList();
        mList.clear();
        jumpType = getIntent().getIntExtra("jumpType", 0);
        orderId = getIntent().getIntExtra("itemId", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        refundMoney = getIntent().getStringExtra("money");
        // Unchecked cast of the serialized extra. A missing or empty extra leaves mList empty.
        List<OrderGoodsBean> goodBeans = (List<OrderGoodsBean>) getIntent().getSerializableExtra("goodBean");
        if (goodBeans != null && goodBeans.size() > 0) {
            mList.addAll(goodBeans);
        }
	    if(jumpType==0){
	      mType=1;
	    }

        topTitle.setTitle("申请退款");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodAdapter = new GoodsOrderAdapter(mContext, mList);
        mRecyclerView.setAdapter(mGoodAdapter);

        imageRecyclerView.setDataList(iList);
        imageRecyclerView.setOnRecyclerViewClickListener(new NinePhotoChoiceView.OnRecyclerViewClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Paths are gathered in grid order, so position points at the same image in the
                // preview.
                List<String> listImgs = new ArrayList<>();
                for (int i = 0; i < iList.size(); i++) {
                    listImgs.add(iList.get(i).getPath());
                }
                PictureShowUtil.imageShow(mContext, position, listImgs);
            }

            @Override
            public void onItemAddClickListener(int position) {
                hintKbTwo();
                // For position -1, iList is replaced with the grid's current data instead of
                // opening the picker.
                if (position == -1) {
                    iList.clear();
                    iList.addAll(imageRecyclerView.getData());
                } else {
                    setChooseImages();
                }
            }

            @Override
            public void onItemDeleteClickListener(View v, final int position) {
                OperationDialog dialog = new OperationDialog(mContext, "删除图片", "", "取消", "确定",0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Removes the entry at the position captured when the delete icon was
                        // tapped, then refreshes the grid.
                        iList.remove(position);
                        imageRecyclerView.setDataList(iList);
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
            }
        });
      setOrderView();
    }

    private void getOrderData() {
        Map<String, Object> params = new HashMap();
        params.put("id", orderId);
        UserApi.postMethod(handler, mContext, 5059, 5059, params, Urls.ORDERLOOK, (BaseActivity) mContext);
    }

    OnImagePickCompleteListener2 imagePickListener = new OnImagePickCompleteListener2() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            // Picked items with empty paths are skipped. Each kept item becomes an ImageBean with
            // location false and is added after the images already chosen.
            if (items != null && items.size() > 0) {
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        if (!StringUtil.isNullOrEmpty(items.get(i).path)) {
                            ImageBean bean = new ImageBean();
                            bean.setLocation(false);
                            bean.setPath(items.get(i).path);
                            iList.add(bean);
                        }
                    }
                    imageRecyclerView.setDataList(iList);
                }
            }
        }

        @Override
        public void onPickFailed(PickerError error) {
        }
    };

    private void setChooseImages() {
        // The presenter is made on first use and reused for later picks.
        if (presenter == null) {
            presenter = new CustomImgPickerPresenter();
        }
        int sImgs = 9;
        if (iList != null && iList.size() > 0) {
            // The pick limit is what is left of nine. For example, 3 images already chosen gives a
            // limit of 6, and none chosen gives 9.
            sImgs = 9 - iList.size();
        }
        PictureUtil.chooseImage(presenter, sImgs, 1, 1, true, (BaseActivity) mContext, imagePickListener, null);
    }


    private void setOrderView() {
      // For orderType 2 the refund type row shows only in jumpType 1. For other order types this
      // step leaves the row as it is.
      if(orderType==2){
	      pushRefundOrderTypeLay.setVisibility(jumpType==1?View.VISIBLE:View.GONE);
      }
        // String concatenation turns a null amount into the text "null" rather than passing null
        // to setText.
        pushRefundOrderMoneyExplain.setText(refundMoney+"");

	    if(jumpType==1){
	      if(mList !=null && mList.size()>0){
		      goodBean = mList.get(0);
	      }
	    }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.order_refund_push_activity;
    }

    @Override
    protected void onResume() {
	    super.onResume();
    }

    private void showReasonDialog() {
      // Clears isShow so a later reason-list reply does not open the picker a second time.
      isShow=false;
      ConfirmFragmentDialog dialog= new ConfirmFragmentDialog(mContext,listPicture);
      dialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
        @Override
        public void setConfirm(int position, String name) {
          // The dialog lists listPicture, and since it runs in parallel with mReason, position
          // indexes the matching reason.
          reasonBean = mReason.get(position);
          if(reasonBean !=null){
            pushRefundOrderReason.setText(StringUtil.isNullOrEmpty(reasonBean.getName())?"":reasonBean.getName());
          }
        }
      });
      new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
	        // A failure for any request hides the progress and shows the server message when there
	        // is one.
	        case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                // Each reply body is read from data.getData() and parsed according to the request
                // code in arg1.
                NewsResponse data = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5059:
	                    OrderBean response = GsonUtil.getObject(data.getData(), OrderBean.class);
	                    // Order type 1 hides the refund type row, and any other order type shows
	                    // it.
	                    if(response.getOrderType()==1){
	                      pushRefundOrderTypeLay.setVisibility(View.GONE);
		                    }else{
	                      pushRefundOrderTypeLay.setVisibility(View.VISIBLE);
		                    }
                        break;
                    case 5062://退款原因列表
                        List<NewsBean> reason = GsonUtil.GsonToList(data.getData(), NewsBean.class);
                        // Both lists are cleared before they are refilled, so fetching again does
                        // not duplicate reasons.
                        mReason.clear();
                        listPicture.clear();
                        if (reason != null && reason.size() > 0) {
                            mReason.addAll(reason);
                            for (int i = 0; i < mReason.size(); i++) {
                                listPicture.add(mReason.get(i).getName());
                            }
                        }
						// Opens the picker only when the fetch was started by a tap on the reason
						// button.
						if(isShow){
                          showReasonDialog();
						}
                        break;
                    case 5063:
                        // Posts an OperatorEvent with code 5034 and value 8 for jumpType 1 or 7
                        // otherwise, then shows the toast and closes the screen.
                        EventBus.getDefault().post(new OperatorEvent(5034,(jumpType == 1 ? 8 : 7)));
                        ToastUtil.show("退款申请已提交，等待商家审核", mContext);
                        if (!StringUtil.isNullOrEmpty(data.getData())) {
                            // Double quotes are stripped from the returned id before
                            // Integer.valueOf. A non-numeric value would throw
                            // NumberFormatException there.
                            String oId = data.getData().replace("\"", "");
                            if(!StringUtil.isNullOrEmpty(oId)){
                                Map<String, Object> reqData = new HashMap<>();
                                reqData.put("itemId", Integer.valueOf(oId));
                            }
                        }
                        finish();
                        break;
                }
                break;
            case HandlerCode.UPLOAD_FILE_SUCCESS:
                // An empty reply, a reply that does not parse, an empty URL list or a first URL
                // that does not start with http each end the submit with a failure message and no
                // refund request.
                if (StringUtil.isNullOrEmpty(msg.obj.toString())) {
	                hideProgress();
	                showMessage("上传失败");
                } else {
                    ImageUrl imageUrl = GsonUtil.getObject(msg.obj.toString(), ImageUrl.class);
                    if (imageUrl != null) {
                        List<String> headPathList = imageUrl.getUrl();
                        if (headPathList != null && headPathList.size() > 0 && headPathList.get(0).startsWith("http")) {
                            // The uploaded URLs are joined with commas and become the images
                            // field.
                            String path = ListToString(headPathList);
                            setOrderRefund(path);
                        } else {
	                        hideProgress();
	                        showMessage("上传失败");
                        }
                    } else {
                        hideProgress();
                        showMessage("上传失败");
                    }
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

  @OnClick({R.id.push_refund_order_type_btn, R.id.push_refund_order_reason_btn, R.id.push_refund_order_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.push_refund_order_type_btn:
	      List<String> typeList = new ArrayList<>();
	      typeList.add("仅退款");
	      typeList.add("退货退款");
	      ConfirmFragmentDialog dialog = new ConfirmFragmentDialog(mContext, typeList);
	      dialog.setOnConfirmDataListen(new ConfirmFragmentDialog.OnConfirmDataListen() {
		      @Override
		      public void setConfirm(int position, String name) {
			      // Position 0 sets mType to 1 and position 1 sets it to 2. The row then shows the
			      // picked label, or blank if the label is empty.
			      switch (position) {
				      case 0:
					      mType = 1;
					      break;
				      case 1:
					      mType = 2;
					      break;
			      }
			      pushRefundOrderType.setText(StringUtil.isNullOrEmpty(name) ? "" : name);
		      }
	      });
	      new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
        break;
      case R.id.push_refund_order_reason_btn:
        // With no reasons loaded yet, a new fetch starts and isShow tells handleMsg to open the
        // picker when the list arrives.
        if (mReason == null || mReason.size() == 0) {
          showProgress("");
          isShow=true;
          getReasonList();
        } else {
          showReasonDialog();
        }
        break;
      case R.id.push_refund_order_btn:
	      // Checks run in order: type (only in jumpType 1), then reason, then a non-blank
	      // explanation. The first failure shows a toast and stops the submit.
	      if(jumpType==1){
	        if(mType==0){
						ToastUtil.show("请选择退款类型！",mContext);
	          return;
		        }
		      }
				if (reasonBean==null) {
					ToastUtil.show("请选择退款原因！",mContext);
					return;
				}
      	if(StringUtil.isNullOrEmpty(pushRefundOrderExplain.getText().toString().trim())){
		      ToastUtil.show("请输入退款说明！",mContext);
      		return;
		    }
        showProgress("");
        // With images, the files upload first and setOrderRefund waits for UPLOAD_FILE_SUCCESS.
        // Without images, the request is sent at once with an empty string, so no images field is
        // added.
        if (iList != null && iList.size() > 0) {
          ArrayList<File> it = new ArrayList<>();
          for (int i = 0; i < iList.size(); i++) {
            File file = new File(iList.get(i).getPath());
            it.add(file);
          }
          // The upload URL carries the current user id as a query parameter.
          String url = Urls.SAVE_IMG + "?userId=" + UserUtil.getUserId();
          UserApi.uploadFile(mContext, url, it, handler, (BaseActivity) mContext);
        } else {
          setOrderRefund("");
        }
        break;
    }
  }

    /**
     * Builds the refund request. goodId and standardId are sent only in jumpType 1, descr only
     * when the trimmed text is non-blank (it is sent untrimmed), and images only when data is
     * non-empty. The reply comes back to handleMsg with arg1 5063.
     */
    private void setOrderRefund(String data) {
        Map<String, Object> reqData = new HashMap<>();
        reqData.put("userId", UserUtil.getUserId());
        reqData.put("orderId", orderId);
        reqData.put("returnReason", reasonBean.getName());
        reqData.put("type", mType);
        if (jumpType == 1) {
            reqData.put("goodId", goodBean.getGoodId());
            reqData.put("standardId", goodBean.getStandardId());
        }
		  if(!StringUtil.isNullOrEmpty(pushRefundOrderExplain.getText().toString().trim())){
			  reqData.put("descr",pushRefundOrderExplain.getText().toString());
		  }
        if (!StringUtil.isNullOrEmpty(data)) {
			reqData.put("images",data);
		  }
        UserApi.postMethod(handler, mContext, 5063, 5063, reqData, Urls.ORDERRETURN, (BaseActivity) mContext);
    }

    private void getReasonList() {
        UserApi.postMethod(handler, mContext, 5062, 5062, null, Urls.REASONLIST, (BaseActivity) mContext);
    }

    /**
     * Joins entries with commas and puts no separator before the first. For example, a, b, c gives
     * "a,b,c", and an empty list gives the empty string.
     */
    private String ListToString(List<String> headPathList) {
        String result = "";
        for (int i = 0; i < headPathList.size(); i++) {
            if (i == 0) {
                result += headPathList.get(i);
            } else {
                result += "," + headPathList.get(i);
            }
        }
        return result;
    }

}
