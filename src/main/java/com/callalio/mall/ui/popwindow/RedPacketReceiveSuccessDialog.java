/*
 * A centred popup that shows the amount of a received red packet and has one button that closes
 * it. The amount text and the click handler are set up once, in onCreate, after the views are
 * found in the popup's layout.
 */
package com.callalio.mall.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.callalio.mall.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.briretia.base.util.StringUtil;

public class RedPacketReceiveSuccessDialog extends CenterPopupView {
    private final Context mContext;
    private final String money;
    private TextView mRedReceiveMoney;
    private TextView mRedPacketCloseBtn;



    private OnOperationConfirmListen mOnOperationConfirmListen;
    private OnOperationCancelListen mOnOperationCancelListen;
    /**
     * money is stored as the amount text and shown as given, with no number formatting.
     */
    public RedPacketReceiveSuccessDialog(Context context, String money) {
        super(context);
        mContext=context;
       this.money=money;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        mRedReceiveMoney=findViewById(R.id.red_receive_money);
        // The view bound to this field is red_receive_btn, and its click handler only dismisses
        // the popup.
        mRedPacketCloseBtn=findViewById(R.id.red_receive_btn);
        // A money value of "8.88" is shown as "￥8.88"; null or "" shows empty text with no
        // currency sign.
        mRedReceiveMoney.setText(!StringUtil.isNullOrEmpty(money)?"￥"+money:"");
        mRedPacketCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is the only thing this button does.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_red_receive;
    }

    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        this.mOnOperationConfirmListen = onOperationConfirmListen;
    }

    public interface OnOperationCancelListen {
        void setOperationCancel();
    }
    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        this.mOnOperationCancelListen = onOperationCancelListen;
    }
}
