/*
 * Menu screen for saved items with two entries, one opening CollectGoodActivity and the other
 * CollectShopActivity. onCreate binds the views with ButterKnife. onInitView shows both entries
 * and sets up a title bar whose back button closes the screen, and onViewClicked routes taps by
 * view id.
 */
package com.callalio.mall.ui.personal.collect;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.briretia.base.manager.UiManager;
import com.briretia.base.widget.MyTitleView;

public class CollectMainActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;

    @BindView(R.id.collect_type_one_icon)
    ImageView collectTypeOneIcon;

    @BindView(R.id.collect_type_one_tv)
    TextView collectTypeOneTv;

    @BindView(R.id.collect_type_one_btn)
    LinearLayout collectTypeOneBtn;

    @BindView(R.id.collect_type_two_icon)
    ImageView collectTypeTwoIcon;

    @BindView(R.id.collect_type_two_tv)
    TextView collectTypeTwoTv;

    @BindView(R.id.collect_type_two_btn)
    LinearLayout collectTypeTwoBtn;

    protected int getLayoutResource() {
        return R.layout.collect_main_activity;
    }

    /**
     * Handles no messages of its own and passes every message to BaseActivity.
     */
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click hooks from the window's views, so they are null
        // before this line.
        ButterKnife.bind(this);
    }
    @Override
    protected void onInitView() {
        super.onInitView();
        // Both entries are made visible here whatever visibility the layout gives them.
        collectTypeOneBtn.setVisibility(View.VISIBLE);
        collectTypeTwoBtn.setVisibility(View.VISIBLE);

        topTitle.setTitle("我的收藏");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // hintKbTwo runs before finish, as it does in CollectMainNewActivity's back
                // button.
                hintKbTwo();
                finish();
            }
        });
    }

    @OnClick({R.id.collect_type_one_btn, R.id.collect_type_two_btn})
    public void onViewClicked(View view) {
        // Routes by view id. Any other id does nothing.
        switch (view.getId()) {
            case R.id.collect_type_one_btn:
                UiManager.switcher(mContext, CollectGoodActivity.class);
                break;
            case R.id.collect_type_two_btn:
                UiManager.switcher(mContext, CollectShopActivity.class);
                break;
        }
    }
}
