/*
 * Shows a bottom popup where a reason for refusing a refund is typed. onCreate binds the annotated
 * views with ButterKnife and only then attaches listeners to them. The close button dismisses, the
 * confirm button checks the text, and a watcher keeps a character counter current. A non-empty
 * reason goes to the optional listener before the popup closes.
 */
package com.callalio.mall.ui.shopmana.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;

//拒绝退款原因 底部 输入框
public class RefundRefuseDialog extends BottomPopupView {

    @BindView(R.id.return_refuse_dialog_close_btn)
    RelativeLayout returnRefuseDialogCloseBtn;
    @BindView(R.id.return_refuse_dialog_confirm_btn)
    TextView returnRefuseDialogConfirmBtn;
    @BindView(R.id.return_refuse_dialog_input_et)
    EditText returnRefuseDialogInputEt;
    @BindView(R.id.return_refuse_dialog_input_size)
    TextView returnRefuseDialogInputSize;
    //拒绝退款确认监听
    private OnRefundRefuseConfirmListen mOnRefundRefuseConfirmListen;

    private final Context mContext;
    private final String mContent ;

    public RefundRefuseDialog(Context context, String content) {
        super(context);
        mContext = context;
        mContent =  content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because the listener calls below would otherwise hit null
        // fields.
        ButterKnife.bind(this);
        returnRefuseDialogCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        returnRefuseDialogConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and shows the field's hint as the toast,
                // so the hint text doubles as the error message.
                if(StringUtil.isNullOrEmpty(returnRefuseDialogInputEt.getText().toString().trim())){
                    ToastUtil.show(returnRefuseDialogInputEt.getHint().toString(),mContext);
                    return ;
                }
                if(mOnRefundRefuseConfirmListen != null){
                    // The reason is passed untrimmed, surrounding spaces included.
                    mOnRefundRefuseConfirmListen.setRefundRefuseConfirm(returnRefuseDialogInputEt.getText().toString());
                }
                dismiss();
            }
        });
        returnRefuseDialogInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the raw length with spaces included, so typing "no way" shows
                // "6/120". The 120 is fixed text, and the counter changes only when the text
                // changes.
                returnRefuseDialogInputSize.setText(s.length()+"/120");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //拒绝退款确认
    public void setOnRefundRefuseConfirmListen(OnRefundRefuseConfirmListen onRefundRefuseConfirmListen){
        mOnRefundRefuseConfirmListen = onRefundRefuseConfirmListen;
    }

    //拒绝退款确认监听
    public interface OnRefundRefuseConfirmListen {
        //拒绝退款理由
        void setRefundRefuseConfirm(String content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_refuse_input;
    }


}
