/*
 * Shows a dialog with one text field for a code and hands the entered text to an OnConfirmListen
 * callback. The prompt it shows depends on jumpType. jumpType comes from the two-argument
 * constructor or, when arguments are set, from the "jumpType" argument read in onCreate.
 * onInitView and the confirm click both branch on it. Butter Knife binds the fields and routes
 * both buttons to onViewClicked: confirm validates, notifies and dismisses, while the other button
 * only dismisses.
 */
package com.callalio.mall.ui.popwindow;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseDialogFragment;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;

public class BindDataFragmentDialog extends BaseDialogFragment {
    @BindView(R.id.bind_data_title)
    TextView bindDataTitle;
    @BindView(R.id.bind_email_et)
    EditText bindEmailEt;
    @BindView(R.id.bind_email_btn)
    TextView bindEmailBtn;
    @BindView(R.id.dialog_diss_btn)
    LinearLayout dialogDissBtn;
    private OnConfirmListen mOnConfirmListen;
    /**
     * 1 selects the gift redemption code prompt; any other value, including the default 0, selects
     * the invitation code prompt.
     */
    private int                  jumpType;

    public BindDataFragmentDialog() {
    }

    public BindDataFragmentDialog(Context context, int isJumpType) {
        this.mContext = context;
        jumpType = isJumpType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // When arguments exist this overwrites the constructor value, and a bundle without the key
        // yields 0. For example, new BindDataFragmentDialog(ctx, 1) given an empty bundle ends up
        // showing the invitation prompt.
        if (arguments != null) {
            jumpType = arguments.getInt("jumpType");
        }
    }

    @Override
    protected void onInitView() {
        if (jumpType == 1) {
            bindDataTitle.setHint("请输入您的礼品兑换码");
        } else {
            bindDataTitle.setHint("请输入您的上级邀请码");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_bind_data;
    }


    @OnClick({R.id.bind_email_btn, R.id.dialog_diss_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_email_btn:
                // Emptiness is judged on trimmed text, so input of only spaces shows the matching
                // toast and keeps the dialog open.
                if (StringUtil.isNullOrEmpty(bindEmailEt.getText().toString().trim())) {
                    if (jumpType == 1) {
                        ToastUtil.show("请输入您的礼品兑换码", mContext);
                    } else {
                        ToastUtil.show("请输入您的上级邀请码", mContext);
                    }
                    return;
                }
                if (mOnConfirmListen != null) {
                    // The listener receives the untrimmed text, so leading or trailing spaces
                    // typed by the user reach the caller.
                    mOnConfirmListen.setConfirm(bindEmailEt.getText().toString());
                }
                dismiss();
                break;
            case R.id.dialog_diss_btn:
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    protected void handleMsg(Message msg) {

    }


    public void setOnConfirmListen(OnConfirmListen onConfirmListen) {
        mOnConfirmListen = onConfirmListen;
    }

    public interface OnConfirmListen {
        void setConfirm(String email);
    }
}
