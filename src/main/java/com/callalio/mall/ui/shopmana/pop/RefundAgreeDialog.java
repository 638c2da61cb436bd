/*
 * Shows a centered confirmation popup for agreeing to a refund, with an amount line and a title
 * chosen from the constructor's type and returnType. onCreate binds the annotated views through
 * ButterKnife and fills them. Clicks go to onClick, which the binding wires to both buttons.
 * Agreeing notifies the optional listener with an amount string and closes the popup, and the left
 * button only closes it.
 */
package com.callalio.mall.ui.shopmana.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;

//同意退款对话框
public class RefundAgreeDialog extends CenterPopupView {

    @BindView(R.id.refund_agree_dialog_title)
    TextView refundAgreeDialogTitle;
    @BindView(R.id.refund_agree_dialog_input_et)
    TextView refundAgreeDialogInputEt;
    @BindView(R.id.refund_agree_dialog_input_view)
    LinearLayout refundAgreeDialogInputView;
    @BindView(R.id.btn_left_tv)
    TextView btnLeftTv;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.btn_right_tv)
    TextView btnRightTv;
    //同意退款确认监听
    private OnRefundRefuseConfirmListen mOnRefundRefuseConfirmListen;

    private final Context mContext;
    private final String mMoney ;
    private final int mType ;
    private final int returnType ;//1 退钱   其他 退货退款


    /**
     * type 2 hides the amount field. Only type 1 has its field text checked and returned. returnType
     * picks the title when type is not 2.
     */
    public RefundAgreeDialog(Context context, String money,int type,int returnType) {
        super(context);
        mContext = context;
        mMoney =  money;
        mType = type;
        this.returnType = returnType;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // A null or empty amount is shown as "0", but mMoney itself keeps the original value.
        refundAgreeDialogInputEt.setText(!StringUtil.isNullOrEmpty(mMoney)?mMoney:"0");
        refundAgreeDialogInputView.setVisibility(mType==2?View.GONE:View.VISIBLE);
        // Type 2 wins over returnType: with type 2 the title is the inspection text whatever
        // returnType holds.
        refundAgreeDialogTitle.setText(mType==2
                ?"同意退款则表示货品验收无误，系统将执行退款"
                :returnType==1?"同意退款后，退款金额将直接退入买家支付账户。"
                :"同意退货退款后，等待用户寄回，寄回后acmemall货品无误，系统讲执行退款");
        btnRightTv.setText("同意");
    }

    @OnClick({R.id.btn_left_tv, R.id.btn_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left_tv:
                dismiss();
                break;
            case R.id.btn_right_tv:
                // Only the exact trimmed text "0" is refused, so "0.00" passes. Other types skip
                // the check, since their field text is never read.
                if(mType == 1 && "0".equals(refundAgreeDialogInputEt.getText().toString().trim())){
                    ToastUtil.show("退款金额不可为0",mContext);
                    return ;
                }
                if (null != mOnRefundRefuseConfirmListen) {
                    // Type 1 sends the field's untrimmed text. Any other type sends mMoney as
                    // constructed, which may be null or empty even though "0" was displayed.
                    mOnRefundRefuseConfirmListen.setRefundRefuseConfirm(mType==1?refundAgreeDialogInputEt.getText().toString():mMoney);
                }
                dismiss();
                break;
        }
    }

    //同意退款确认
    public void setOnRefundRefuseConfirmListen(OnRefundRefuseConfirmListen onRefundRefuseConfirmListen){
        mOnRefundRefuseConfirmListen = onRefundRefuseConfirmListen;
    }

    //同意退款确认监听
    public interface OnRefundRefuseConfirmListen {
        //退款金额
        void setRefundRefuseConfirm(String content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_agree;
    }
}
