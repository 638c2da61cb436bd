/*
 * Shows integral rule text in a centered XPopup dialog. The dialog is 75% of the app width, and
 * its background block is sized to a fixed 780:1080 width-to-height ratio. The confirm image
 * closes it. The text is set once, when the popup content is initialized.
 */
package com.callalio.mall.ui.integral;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalio.mall.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class IntegralRulePop extends CenterPopupView {
    private LinearLayout llBg;
    private ImageView ivConfirm;
    private TextView tvIntegralRule;

    private Context mContext;
    private String content;

    public IntegralRulePop(Context context, String content) {
        super(context);
        mContext = context;
        this.content = content;
    }

    @Override
    protected int getMaxWidth() {
        // The popup is capped at 75% of the app width. For example, a width of 1080 gives a
        // maximum of 810.
        return (int) (XPopupUtils.getAppWidth(mContext) * .75f);
    }

    @Override
    protected void initPopupContent() {
        // The parent class inflates the layout first, so initView can then find the child views.
        // llBg must be found before its layout params are read.
        super.initPopupContent();
        initView();
        ViewGroup.LayoutParams layoutParams = llBg.getLayoutParams();
        // The height is derived from the 75% width scaled by 1080/780. For example, an app width
        // of 1080 gives 810 × 1080 / 780 = 1121.5, which truncates to 1121.
        layoutParams.height = (int) ((XPopupUtils.getAppWidth(mContext) * .75f * 1080) / 780);
        llBg.setLayoutParams(layoutParams);
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A null content string is shown as empty text.
        tvIntegralRule.setText(content == null ? "" : content);
    }

    private void initView() {
        llBg = (LinearLayout) findViewById(R.id.ll_bg);
        tvIntegralRule = (TextView) findViewById(R.id.tv_integral_rule);
        ivConfirm = (ImageView) findViewById(R.id.iv_confirm);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.integral_rule_pop;
    }
}
