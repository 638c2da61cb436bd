/*
 * Shows the outcome of a shop-entry submission by fetching the current user from the server and
 * choosing an icon, title, description and button label from that user's review status. onInitView
 * shows a progress indicator and sends the request. handleMsg receives the reply through the
 * shared handler, hides the progress, stores the user and calls setShopView. The fetched user is
 * kept in userBean, and the bottom button reads it again to decide whether to open
 * RegisterInputActivity before closing.
 */
package com.callalio.mall.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserDaoUtil;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

public class ShopEnterSuccessActivity extends BaseActivity {
  @BindView(R.id.top_title)
  MyTitleView topTitle;
  @BindView(R.id.balance_success_title)
  TextView balanceSuccessTitle;
  @BindView(R.id.balance_success_btn)
  TextView balanceSuccessBtn;
  @BindView(R.id.balance_success_desc)
  TextView balanceSuccessDesc;
  @BindView(R.id.balance_success_logo)
  ImageView balanceSuccessLogo;
  /**
   * Null until a reply parses into a user. setShopView and onViewClicked both treat null as having
   * nothing to show.
   */
  private UserBean userBean;

  @Override
  protected int getLayoutResource() {

    return R.layout.activity_balance_success;
  }

  @Override protected void onInitView() {
    super.onInitView();
    // The indicator stays up until handleMsg receives either FAIL or SUCCESS, and both cases hide
    // it.
    showProgress("");
    topTitle.setTitle("提交结果");
    topTitle.setBgColor(
        3,
        this
    );
    topTitle.setLeftButtonVisibility(View.VISIBLE);
    topTitle.setLeftBackGround(R.drawable.back_black);
    // The back arrow calls hintKbTwo before closing the screen.
    topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
      @Override
      public void onLeftBtnClick() {
        hintKbTwo();
        finish();
      }
    });
    // Default label, which stays if the request fails or the status is not one of those handled in
    // setShopView.
    balanceSuccessBtn.setText("返回");
    getShopData();
  }

  @Override protected void handleMsg(Message msg) {
    super.handleMsg(msg);
    switch (msg.what) {
      case HandlerCode.FAIL:
        hideProgress();
        // A failure with no message object only hides the progress.
        if (msg.obj != null) {
          showMessage(msg.obj.toString());
        }
        break;
      case HandlerCode.SUCCESS:
        NewsResponse response = (NewsResponse) msg.obj;
        hideProgress();
        // Only the reply to getShopData (code 5001) is handled. When a user is parsed, it replaces
        // every stored user with the fetched one, so exactly one user record remains.
        if (msg.arg1 == 5001) {
          userBean = GsonUtil.getObject(response.getData(), UserBean.class);
          if (userBean != null) {
            new UserDaoUtil().deleteAll();
            new UserDaoUtil().insertInTx(userBean);
          }
          setShopView();
        }
        break;
    }
  }

  /**
   * Fills the result views from userBean.getRealStatus(). Any status other than 2, 3 or 4 leaves
   * the views as they were.
   */
  private void setShopView() {
    if (userBean == null) {
      hideProgress();
      return;
    }
    // Status 2 shows the awaiting-review text, 3 shows the approved text, and 4 shows the failure
    // reason with a retry button.
    switch (userBean.getRealStatus()) {
      case 2:
        balanceSuccessLogo.setImageResource(R.mipmap.shop_checking);
        balanceSuccessTitle.setText("");
        balanceSuccessDesc.setText("入驻申请已提交，等待审核....");
        balanceSuccessBtn.setText("返回");
        break;
      case 3:
        balanceSuccessLogo.setImageResource(R.drawable.pay_success_icon);
        balanceSuccessTitle.setText(" ");
        balanceSuccessDesc.setText("您提交的认证已通过平台审核，稍后客服将联系您，请您保持电话畅通！");
        balanceSuccessBtn.setText("返回");
        break;
      case 4:
        // The prefix and reason are coloured red. For example, with a reason of "abc", s is 8
        // characters long, so the span covers indices 0 to 7 and the trailing advice keeps the
        // default colour.
        String s = "失败原因：" + userBean.getFailReason();
        SpannableString ss = new SpannableString(s + "您可以选择重新认证提交申请。");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FA5849")), 0,
            s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        balanceSuccessLogo.setImageResource(R.drawable.shop_enter_two_icon);
        balanceSuccessTitle.setText("审核失败!");
        balanceSuccessDesc.setText(ss);
        balanceSuccessBtn.setText("重新认证");
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @OnClick(R.id.balance_success_btn)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.balance_success_btn:
        // Only a failed review (status 4) opens the registration form again. Every path closes
        // this screen.
        if (userBean != null) {
          if (userBean.getRealStatus() == 4) {
            UiManager.switcher(
                mContext,
                RegisterInputActivity.class
            );
          }
          finish();
        } else {
          finish();
        }
        break;
    }
  }

  private void getShopData() {
    // Posts only the stored user id to Urls.USERINFO, and the result reaches this activity's
    // handler. mContext is cast to BaseActivity, so it must refer to a BaseActivity when this
    // runs.
    HashMap map = new HashMap<>();
    map.put("userId", UserUtil.getUserId());
    UserApi.postMethod(
        handler,
        mContext,
        5001,
        5001,
        map,
        Urls.USERINFO,
        (BaseActivity) mContext
    );
  }
}
