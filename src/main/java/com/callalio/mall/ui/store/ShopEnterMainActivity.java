/*
 * Shows a start screen with a title bar that closes the screen, an image set from message data,
 * and two buttons. Each button opens ShopEnterDataActivity and then finishes this screen. Views
 * are bound in onCreate, and both buttons reach the onClick method below. Results arrive in
 * handleMsg as messages; a success tagged 5000 is parsed into ParamsBean, and its
 * getShopEnterImage() value is loaded into shopEnterMainIcon.
 */
package com.callalio.mall.ui.store;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.utils.HandlerCode;
import com.briretia.base.control.Glides;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

public class ShopEnterMainActivity extends BaseActivity {

    @BindView(R.id.shop_enter_one_btn)
    TextView shopEnterOneBtn;
    @BindView(R.id.shop_enter_two_btn)
    TextView shopEnterTwoBtn;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_enter_main_icon)
    ImageView shopEnterMainIcon;


    @Override
    protected int getLayoutResource() {
        return R.layout.shop_enter_main_activity;
    }

    /**
     * Runs the base handling first, then reacts to FAIL and SUCCESS; any other what code is left
     * to the base class.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // A failure without an object only hides the progress indicator; otherwise its
                // text is shown as well.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse gsonblock = (NewsResponse) msg.obj;
                hideProgress();
                // Only a success carrying arg1 5000 is parsed; any other success just hides the
                // progress indicator.
                if (msg.arg1 == 5000) {
                    ParamsBean paramsBean = GsonUtil.getObject(gsonblock.getData(), ParamsBean.class);
                    // Loading is skipped when parsing gives null, so the icon stays as it is.
                    if (paramsBean != null) {
                        Glides.getInstance().load(mContext,paramsBean.getShopEnterImage(),
                                shopEnterMainIcon,R.drawable.store_enter_icon);
                    }

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after whatever sets the content view, because every lookup is required
        // and throws when an id is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("商家入驻");
        topTitle.setBgColor(3, ShopEnterMainActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
    }

    /**
     * Both buttons open the same data screen and finish this one, so going back from there does
     * not return here. The second button passes jumpType 2 through the map; the first passes no
     * extras.
     */
    @OnClick({R.id.shop_enter_one_btn, R.id.shop_enter_two_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_enter_one_btn:
                UiManager.switcher(mContext, ShopEnterDataActivity.class);
                finish();
                break;
            case R.id.shop_enter_two_btn:
                HashMap<String, Object> map = new HashMap<>();
                map.put("jumpType", 2);
                UiManager.switcher(mContext, map, ShopEnterDataActivity.class);
                finish();
                break;
        }
    }
}
