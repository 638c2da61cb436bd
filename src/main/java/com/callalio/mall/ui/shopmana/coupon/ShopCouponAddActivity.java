/*
 * Form for creating or editing a shop full-reduction coupon. When the intent carries an itemBean
 * extra, the fields are prefilled from it and its id is sent, so the server receives an edit. The
 * end time comes from a time picker, and the claim limit from plus and minus buttons or an input
 * dialog. Both values are kept in fields rather than read back from views. Submitting validates
 * the form, disables the button and posts under request code 5101. handleMsg then either
 * broadcasts OperatorEvent(5101) and closes, or re-enables the button and shows the error.
 */
package com.callalio.mall.ui.shopmana.coupon;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.shopmana.pop.CouponInputDialog;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.TimePicker;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增店铺优惠券 页面
 */
public class ShopCouponAddActivity extends BaseActivity {
    @BindView(R.id.top_title) MyTitleView topTitle;
    @BindView(R.id.shop_coupon_add_limit_money_et) EditText shopCouponAddLimitMoneyEt;
    @BindView(R.id.shop_coupon_add_cut_money_et) EditText shopCouponAddCutMoneyEt;
    @BindView(R.id.shop_coupon_add_desc) EditText shopCouponAddDesc;
    @BindView(R.id.shop_coupon_add_end_time) TextView shopCouponAddEndTime;
    @BindView(R.id.shop_coupon_add_end_time_btn) LinearLayout shopCouponAddEndTimeBtn;
    @BindView(R.id.shop_coupon_add_receive_cut_btn) RelativeLayout shopCouponAddReceiveCutBtn;
    @BindView(R.id.shop_coupon_add_receive_size_et) TextView shopCouponAddReceiveSizeEt;
    @BindView(R.id.shop_coupon_add_receive_add_btn) RelativeLayout shopCouponAddReceiveAddBtn;
    @BindView(R.id.shop_coupon_add_push_btn) TextView shopCouponAddPushBtn;

    /**
     * Claim limit sent as limitNum. The minus button stops at 1, but prefill and the dialog can
     * set any value.
     */
    private int receiveSize = 1;
    /**
     * Empty means no expiry has been picked, and submit refuses in that case.
     */
    private String endTime = "";
    /**
     * Null in add mode. When set, it supplies the prefill values and the id sent with the request.
     */
    private ShopCouponBean mUserCouponBean;

    @Override protected int getLayoutResource() {
        return R.layout.shop_coupon_add_activity;
    }
    @Override protected void onInitView() {
        super.onInitView();
        // The coupon to edit arrives under the key itemBean. If it is absent, the screen stays in
        // add mode.
        mUserCouponBean = (ShopCouponBean) getIntent().getSerializableExtra("itemBean");

        topTitle.setTitle("店铺满减券");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        setCouponView();
    }

    private void setCouponView() {
        // Add mode keeps the empty fields and the default count of 1.
        if(mUserCouponBean==null)
            return;
        shopCouponAddLimitMoneyEt.setText(""+mUserCouponBean.getLimitMoney());
        shopCouponAddCutMoneyEt.setText(""+mUserCouponBean.getCutMoney());
        shopCouponAddDesc.setText(!StringUtil.isNullOrEmpty(mUserCouponBean.getDescr())?mUserCouponBean.getDescr():"");
        // The field must be set along with the label, because submit checks endTime and not the
        // text view.
        endTime = !StringUtil.isNullOrEmpty(mUserCouponBean.getExpireTime())?mUserCouponBean.getExpireTime():"";
        shopCouponAddEndTime.setText(endTime);
        // Seeding receiveSize from the coupon makes later plus and minus taps continue from the
        // stored limit. For example, a limit of 5 becomes 6 after one plus.
        receiveSize = mUserCouponBean.getLimitNum();
        shopCouponAddReceiveSizeEt.setText(""+receiveSize);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.shop_coupon_add_end_time_btn, R.id.shop_coupon_add_receive_size_et, R.id.shop_coupon_add_receive_add_btn, R.id.shop_coupon_add_push_btn, R.id.shop_coupon_add_receive_cut_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_coupon_add_end_time_btn:     // 选择 截止时间
                hintKbTwo();
                // The current endTime is passed in, so the picker can open at the value already
                // chosen.
                TimePicker.initCustomTimePicker(mContext, "", endTime, 2, new TimePicker.OnPickerTimeClickListener() {
                    @Override
                    public void onPickerTimeSelect(String currentTime) {
                        // The field and the label are updated together so that the submit check
                        // and the screen agree.
                        endTime = currentTime;
                        shopCouponAddEndTime.setText(currentTime);
                    }
                });
                break;
            case R.id.shop_coupon_add_receive_cut_btn:  // 领取数量 减号
                // The lower bound is 1. At 1 the tap returns early, so 2 goes to 1 and then stays
                // there.
                if(receiveSize==1) return;
                receiveSize-=1;
                shopCouponAddReceiveSizeEt.setText(""+receiveSize+"");
                break;
            case R.id.shop_coupon_add_receive_add_btn:  // 领取数量 加号
                // Incrementing has no upper limit in this code.
                receiveSize+=1;
                shopCouponAddReceiveSizeEt.setText(""+receiveSize+"");
                break;
            case R.id.shop_coupon_add_receive_size_et:  // 领取数量 输入
                hintKbTwo();
                setInputDialog();
                break;
            case R.id.shop_coupon_add_push_btn:
                // The checks run in this order. The first empty field shows its own hint as the
                // message and stops the submit.
                if( StringUtil.isNullOrEmpty(shopCouponAddLimitMoneyEt.getText().toString().trim()) ) {
                    showMessage(shopCouponAddLimitMoneyEt.getHint().toString());
                    return;
                }
                if( StringUtil.isNullOrEmpty(shopCouponAddCutMoneyEt.getText().toString().trim()) ) {
                    showMessage(shopCouponAddCutMoneyEt.getHint().toString());
                    return;
                }
                if( StringUtil.isNullOrEmpty(shopCouponAddDesc.getText().toString().trim()) ) {
                    showMessage(shopCouponAddDesc.getHint().toString());
                    return;
                }
                if( StringUtil.isNullOrEmpty(endTime) ) {
                    showMessage("请选择过期时间！");
                    return;
                }
                showProgress("");
                // The button stays disabled while the request runs. On failure handleMsg
                // re-enables it, and on success the screen finishes.
                shopCouponAddPushBtn.setClickable(false);
                setShopCouponUpdate();
                break;
            default: break;
        }
    }


    /**
     * 领取数量 输入框 弹窗
     */
    private void setInputDialog(){
        // The dialog starts from the count currently shown. Its callback hands back the chosen
        // number as Type, and that number replaces receiveSize.
        CouponInputDialog dialog = new CouponInputDialog(mContext,shopCouponAddReceiveSizeEt.getText().toString().trim());
        dialog.setOnOperationConfirmListen(new CouponInputDialog.OnOperationConfirmListen() {
            @Override
            public void setOperationConfirm(int Type) {
                receiveSize = Type;
                shopCouponAddReceiveSizeEt.setText( "" + receiveSize );
            }
        });
        // 输入框 不被顶起
        new XPopup.Builder(mContext).moveUpToKeyboard(false).autoFocusEditText(true).autoOpenSoftInput(true).asCustom(dialog).show();
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // arg1 carries the request code. 5101 is the value setShopCouponUpdate passes, so only
            // the save result is handled here.
            case HandlerCode.SUCCESS:
                switch (msg.arg1) {
                    case 5101:
                        // Other screens learn of the save through this event before the form
                        // closes.
                        EventBus.getDefault().post(new OperatorEvent(5101));
                        ToastUtil.show("保存成功！",mContext);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            // Every failure restores the form, whatever the request code. The server message is
            // shown when one is present.
            case HandlerCode.FAIL:
                hideProgress();
                shopCouponAddPushBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 0:
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 新增/修改优惠券 接口
     */
    private void setShopCouponUpdate() {
        Map<String, Object> params = new HashMap<>();
        // The id is included only when editing, so an add request carries no id.
        if (mUserCouponBean!=null) {
            params.put("id", mUserCouponBean.getId());
        }
        // The amounts and the description are sent as the raw field text, not trimmed like the
        // values in the validation.
        params.put("limitMoney", shopCouponAddLimitMoneyEt.getText().toString());
        params.put("cutMoney", shopCouponAddCutMoneyEt.getText().toString());
        params.put("expireTime", endTime);
        params.put("descr", shopCouponAddDesc.getText().toString());
        // limitNum goes out as an int, while the money fields go out as strings.
        params.put("limitNum", receiveSize);
        params.put("shopId", UserUtil.getShopId() );
        // Both code arguments are 5101, which matches the arg1 case in handleMsg.
        UserApi.postMethod(handler, mContext, 5101, 5101, params, Urls.SHOPCOUPONUPDATE,(BaseActivity)mContext);
    }

}
