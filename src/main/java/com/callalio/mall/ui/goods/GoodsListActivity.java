/*
 * Hosts the goods list screen. onInitView sends a params request tagged 5000, reads the title,
 * jumpType, shopId and categoryId extras, sets the header text, and adds a GoodsListFragment built
 * from those values into goods_list_frame. Replies come back through handleMsg, which shows any
 * failure message. The back button hides the keyboard and closes the screen.
 */
package com.callalio.mall.ui.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.ui.goods.fragment.GoodsListFragment;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;

    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.goods_list_title)
    TextView goodsListTitle;
    @BindView(R.id.goods_list_frame)
    FrameLayout goodsListFrame;

    /**
     * Filled from the intent extras in onInitView.
     */
    private String title;
    private int jumpType;
    private int categoryId;
    private int shopId;
    private String partnerConsumeMoney;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 5000) {
                    ParamsBean paramsBean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                }
                break;
            case HandlerCode.FAIL:
                // On failure it hides progress and shows the message text when there is one; no
                // tag gets special handling.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    default:
                        break;
                }
                break;

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_list_activity;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // The request runs asynchronously, and its reply reaches handleMsg through the handler.
        getParam();
        title = getIntent().getStringExtra("title");
        jumpType = getIntent().getIntExtra("jumpType", 0);
        shopId = getIntent().getIntExtra("shopId", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // A null or empty title falls back to "商品列表".
        goodsListTitle.setText(StringUtil.isNullOrEmpty(title) ? "商品列表" : title);
        GoodsListFragment goodsListFragment = new GoodsListFragment();

        // The fragment gets an empty string plus the three ids; each id is 0 when its extra is
        // absent.
        goodsListFragment = GoodsListFragment.newInstance("", shopId, jumpType, categoryId);
        // Places the fragment inside the goods_list_frame container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.goods_list_frame, goodsListFragment)
                .commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and connects the back button to onViewClicked.
        ButterKnife.bind(this);
    }

    private void getParam() {
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                hintKbTwo();
                finish();
                break;


            default:
                break;
        }
    }


}
