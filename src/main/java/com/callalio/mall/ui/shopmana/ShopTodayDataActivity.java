/*
 * Shows today's figures for the current shop: the date, an amount of money and several counts.
 * Each time the screen resumes it posts one request with the shop id, and handleMsg fills the text
 * views from the parsed reply. onInitView only sets up the title and shows the spinner, which the
 * reply or a failure then hides. Blank string fields in the reply are shown as 0.
 */
package com.callalio.mall.ui.shopmana;

import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsBean;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class ShopTodayDataActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_today_data_time)
    TextView shopTodayDataTime;

    @BindView(R.id.shop_today_data_money)
    TextView shopTodayDataMoney;
    @BindView(R.id.shop_today_data_pay_number)
    TextView shopTodayDataPayNumber;
    @BindView(R.id.shop_today_data_visitor_number)
    TextView shopTodayDataVisitorNumber;
    @BindView(R.id.shop_today_data_order_number)
    TextView shopTodayDataOrderNumber;
    @BindView(R.id.shop_today_data_total_visitor_number)
    TextView shopTodayDataTotalVisitorNumber;


    /**
     * A failure only hides the spinner and shows the message; no request code gets extra handling.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                }
                break;
            case HandlerCode.SUCCESS:
                final NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 0x13f3://查看我的今日数据
                        // If parsing gives null, the previous values stay on screen but the
                        // spinner is still hidden.
                        NewsBean newsBean = GsonUtil.getObject(newsResponse.getData(), NewsBean.class);
                        if (newsBean!=null){
                            // Each string field falls back to "0" when it is null or empty; for
                            // example, a reply with no payMoney shows 0 as the amount.
                            shopTodayDataMoney.setText(!StringUtil.isNullOrEmpty(newsBean.getPayMoney())?newsBean.getPayMoney():"0");
                            // The order count has no fallback and is shown as getOrderNum returns
                            // it.
                            shopTodayDataOrderNumber.setText(newsBean.getOrderNum()+"");
                            shopTodayDataVisitorNumber.setText(!StringUtil.isNullOrEmpty(newsBean.getVisitorNum())?newsBean.getVisitorNum():"0");
                            shopTodayDataPayNumber.setText(!StringUtil.isNullOrEmpty(newsBean.getBuyersNum())?newsBean.getBuyersNum():"0");
                            shopTodayDataTotalVisitorNumber.setText(!StringUtil.isNullOrEmpty(newsBean.getVisitorAmount())?newsBean.getVisitorAmount():"0");
                        }
                        hideProgress();
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_today_data_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The spinner shown here is closed by the first reply or failure.
        showProgress("");
        topTitle.setTitle("店铺数据");
        topTitle.setBgColor(7, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Fetches again on every resume, so coming back to the screen shows fresh figures, and
        // sets the date label to today.
        super.onResume();
        getShopStatistics();
        shopTodayDataTime.setText(DateUtil.getTodayTime());
    }

    //查看我的今天数据
    private void getShopStatistics() {
        Map<String, Object> commendMap = new HashMap<>();
        commendMap.put("shopId", UserUtil.getShopId());
        UserApi.postMethod(handler, mContext, 0x13f3, 0x13f3, commendMap, Urls.SHOPSTATISTICS, (BaseActivity) mContext);
    }
}
