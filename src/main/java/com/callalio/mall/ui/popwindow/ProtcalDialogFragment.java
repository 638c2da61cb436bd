/*
 * A dialog fragment that asks the user to accept the user agreement and the privacy policy before
 * the app is used. onInitView limits the scroll area to a quarter of the screen height and builds
 * the prompt text with two tappable, coloured ranges that open the agreement screen and the
 * privacy screen. The left and right buttons call the cancel and confirm listeners and then
 * dismiss. An int "type" argument is read in onCreate and changes how the back key behaves. Views
 * are bound in onCreateView and released in onDestroyView.
 */
package com.callalio.mall.ui.popwindow;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseDialogFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.auxiliary.AgreementActivity;
import com.callalio.mall.ui.auxiliary.PrivacyActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.widget.MaxHeightScrollView;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.manager.UiManager;

import java.util.HashMap;

public class ProtcalDialogFragment extends BaseDialogFragment {

    @BindView(R.id.scroll_view)
    MaxHeightScrollView scrollView;
    @BindView(R.id.tv_protcal_title)
    TextView tvProtcalTitle;
    @BindView(R.id.protcal_dialog_content)
    TextView protcalDialogContent;
    @BindView(R.id.btn_protcal_left)
    TextView btnProtcalLeft;
    @BindView(R.id.btn_protcal_right)
    TextView btnProtcalRight;
    private Unbinder unbinder;

    private OnOperationConfirmListen mOnOperationConfirmListen;
    private OnOperationCancelListen mOnOperationCancelListen;
    //为1时按返回键同时关闭所在页面
    private int jumpType= -1;
    private String registerContent;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_protcal;
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            // On failure the progress indicator is hidden, and the text of msg.obj is shown only
            // when msg.obj is not null.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;

            case HandlerCode.SUCCESS:

                NewsResponse data = (NewsResponse) msg.obj;
                int softCode = msg.arg1;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent, so a Bundle without "type" sets jumpType to
            // 0; only a missing Bundle keeps the initial -1.
            jumpType = arguments.getInt("type");
        }
    }

    @Override
    protected void onInitView() {
        // Integer division caps the height: on a 2400 px screen the scroll view grows to at most
        // 600 px.
        scrollView.setMaxHeight(ScreenUtil.getScreenHeight(getActivity()) / 4);

//        实现一段文字里面某些字体的显示效果
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        // The span offsets below are counted in characters of this exact sentence, so any change
        // to the wording means recounting them.
        spannableStringBuilder.append("请您在使用之前点击阅读《用户协议》与《隐私政策》,如果同意，请点击下方“同意”按钮开启应用服务。");
        // Characters 11 to 16, with 17 excluded, are the bracketed title 《用户协议》, brackets
        // included.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page title travels in the map to UiManager.switcher together with the target
                // activity class.
                HashMap<String, Object> map= new HashMap<>();
                map.put("title", "用户协议");
                UiManager.switcher(mContext, map, AgreementActivity.class);
            }
        }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour is applied over the same 11 to 17 range as the clickable span above.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#80CCCC"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Characters 18 to 23, with 24 excluded, are the bracketed title 《隐私政策》.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HashMap<String, Object> map= new HashMap<>();
                map.put("title", "隐私政策");
                UiManager.switcher(mContext, map, PrivacyActivity.class);
            }
        }, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#80CCCC")), 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the clickable spans are drawn but ignore taps.
        protcalDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        protcalDialogContent.setText(spannableStringBuilder);


        // getDialog() is dereferenced here, so this relies on onInitView running while the dialog
        // exists.
        if (jumpType==1){
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                    }
                    // Returning false does not consume the key event, so the dialog still
                    // processes back as usual after the host activity is asked to finish.
                    return false;
                }
            });
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows inflation by the base class, so the @BindView fields are null before
        // this line.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * Each button calls its listener, when one is set, before dismissing, so the callback runs
     * while the dialog is still attached.
     */
    @OnClick({R.id.btn_protcal_left, R.id.btn_protcal_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_protcal_left:
                if (mOnOperationCancelListen != null) {
                    mOnOperationCancelListen.setOperationCancel();
                }
                dismiss();
                break;
            case R.id.btn_protcal_right:
                if (mOnOperationConfirmListen != null) {
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
                break;

        }
    }

    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    /**
     * Replaces any earlier listener; passing null leaves the right button only dismissing the
     * dialog.
     */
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
