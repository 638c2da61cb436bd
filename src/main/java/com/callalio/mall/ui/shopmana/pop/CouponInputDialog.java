/*
 * Shows a centered popup that asks for a coupon count, prefilled with the text passed to the
 * constructor. onCreate first looks up the views and wires both buttons in initView, then writes
 * the initial text, then attaches a watcher that cuts a leading zero back to a lone "0". The right
 * button accepts the text only if it is non-empty, not "0" and parses as an int. Otherwise it
 * shows a toast and the popup stays open. An accepted count goes to the optional listener before
 * the popup closes, and the left button only closes it.
 */
package com.callalio.mall.ui.shopmana.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.callalio.mall.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;

//优惠券张数输入 弹窗
public class CouponInputDialog extends CenterPopupView {

    private EditText couponInputEt;
    private LinearLayout  btnLeft;
    private LinearLayout btnRight;
    private OnOperationConfirmListen mOnOperationConfirmListen;

    private final Context mContext;
    private final String mContent ;
    private int  jumpType;

    public CouponInputDialog(Context context, String content) {
        super(context);
        mContext = context;
        mContent = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // The initial text is set before the watcher is attached, so a prefilled value such as
        // "05" is shown as given rather than cut to "0".
        couponInputEt.setText(mContent);
        couponInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //首位是“0”且第二位不是小数点时，只保留“0”
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().startsWith(".",1)) {
                        // Example: typing "07" gives "0", while "0.5" is kept because its second
                        // character is a dot. Setting the text fires this callback again, but "0"
                        // has length 1, so the second pass changes nothing. The cursor is then put
                        // after the zero.
                        couponInputEt.setText(s.subSequence(0, 1));
                        couponInputEt.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView(){
        couponInputEt = findViewById(R.id.coupon_input_et);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isNullOrEmpty(couponInputEt.getText().toString().trim())){
                    ToastUtil.show("请先设置张数",mContext);
                    return ;
                }
                // Only the exact trimmed text "0" is caught here; longer runs of zeros cannot
                // reach this point because the watcher reduces them to "0".
                if("0".equals(couponInputEt.getText().toString().trim())){
                    ToastUtil.show("设置张数不可为0",mContext);
                    return ;
                }
                int couponNumber;
                try {
                    // Text that is not a whole int, such as "0.5" or a value above
                    // Integer.MAX_VALUE, throws here and shows the retry toast.
                    couponNumber = Integer.valueOf(couponInputEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtil.show("请输入正确的张数",mContext);
                    return ;
                }
                // Without a listener the popup still closes and the count is dropped.
                if(mOnOperationConfirmListen != null){
                    mOnOperationConfirmListen.setOperationConfirm(couponNumber);
                }
                dismiss();
            }
        });

    }

    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen){
         mOnOperationConfirmListen = onOperationConfirmListen;
    }

    //张数确认监听
    public interface OnOperationConfirmListen{
        void setOperationConfirm(int couponNumber);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_coupon_input;
    }


}
