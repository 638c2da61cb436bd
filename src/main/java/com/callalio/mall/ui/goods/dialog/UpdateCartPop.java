/*
 * Centered popup that lets the user edit a cart quantity with minus and plus buttons or by typing,
 * then reports the chosen number to a listener on confirm. The count lives in number, which the
 * constructor seeds. The text watcher keeps it in step with the edit box, and the buttons change
 * the count and write it back, so the new text passes through the watcher again.
 */
package com.callalio.mall.ui.goods.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callalio.mall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class UpdateCartPop extends CenterPopupView {
    /**
     * Current quantity. It starts at 1, but the constructor overwrites it with the caller's value.
     */
    int number=1;
    private TextView tvDel;
    private EditText etNumber;
    private TextView tvAdd;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ConfirmListner confirmListner;
    public UpdateCartPop(Context context,int number) {
        super(context);
        this.number=number;
    }
    @Override
    protected void initPopupContent() {
        // The views exist only after the content from getImplLayoutId has been inflated, so the
        // lookup runs here and not in the constructor.
        super.initPopupContent();
        initView();

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Integer.valueOf throws on empty or non-numeric text, such as a cleared box. In
                // that case the count falls back to 1 while the box still shows what was typed.
                try {
                    number=Integer.valueOf(editable.toString());
                }catch (Exception e){
                    number=1;
                }
            }
        });
        tvDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 1 and leaves the count unchanged at that point.
                if(number<=1)return;
                number--;
                etNumber.setText(number+"");
            }
        });
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                number++;
                etNumber.setText(number+"");
                etNumber.setSelection(etNumber.getText().length());
            }
        });
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOrHideSoftInput();

                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the confirm button only closes the popup.
                if(confirmListner!=null){
                    confirmListner.confrim(number);
                }
                dismissOrHideSoftInput();

                dismiss();
            }
        });

        // This runs after the watcher is attached, so the initial value also passes through the
        // parser and number matches the displayed text.
        etNumber.setText(number+"");
        etNumber.setSelection(etNumber.getText().length());

    }

    private void initView() {
        tvDel = (TextView) findViewById(R.id.tv_del);
        etNumber = (EditText) findViewById(R.id.et_number);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
    }
    public void setConfirmListner(ConfirmListner confirmListner){
        this.confirmListner=confirmListner;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.update_cart_number;
    }

    public interface ConfirmListner{
        void confrim(int number);
    }
}
