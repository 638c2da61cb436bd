/*
 * Exercises the merchant side of the mall app under Robolectric: finance figures, money flow and
 * points records, bank cards, withdrawals, the deposit, coupons and shop messages. Each test makes
 * a fresh merchant with merchant(), which also signs in and stores the shop id in
 * PreferencesManager where the shop screens read it. Screens are then driven with the SignInTest
 * helpers, and the rows the server stored are checked through TestStore. switchUser changes the
 * signed-in user within a test, and rows and tabRows lay out a RecyclerView at a fixed size so its
 * children can be read; the coupon and message screens keep their lists in ViewPager tabs.
 */
package com.callalio.mall;

import static com.callalio.mall.TestMall.popup;
import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callalio.mall.ui.personal.balance.BalanceSuccessActivity;
import com.callalio.mall.ui.shopmana.ShopBalanceWithdrawsActivity;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.shopmana.bank.ShopBankCardActivity;
import com.callalio.mall.ui.shopmana.coupon.ShopCouponActivity;
import com.callalio.mall.ui.shopmana.withdraw.ShopZfbAccountActivity;
import com.callalio.mall.ui.shopmana.message.ShopMessageListActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderDetailsActivity;
import com.callalio.mall.ui.store.fragment.ShopCouponListFragment;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.shopmana.finance.DepositActivity;
import com.callalio.mall.ui.shopmana.finance.ShopFinanceActivity;
import com.callalio.mall.ui.shopmana.finance.ShopFinanceStreamActivity;
import com.callalio.mall.ui.shopmana.finance.ShopIntegralDetailsActivity;
import com.callalio.mall.ui.shopmana.finance.ShopIntegralListActivity;
import com.callalio.mall.utils.PreferencesManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mallserver.MallServer;
import mallserver.TestStore;

/** Running a shop: finance, bank cards, withdrawals, coupons and messages. */
public class ShopFinanceTest extends MallTestCase {

    @Test
    public void theFinanceScreenShowsTheBalanceTheMoneyFlowAndThePointsRecords() {
        MallServer server = TestMall.server();
        // The balance 88.5 is the figure the finance screen must show.
        int shop = merchant("13900021001", 88.5);
        int buyer = TestStore.addUser(server, "13900021051", WalletTest.PASSWORD);
        // Both the plain and the points order get status 5, and the points order carries 30
        // deducted points; the third order gets status 1.
        int paid = shopOrder(server, buyer, shop, 5, 0);
        int withPoints = shopOrder(server, buyer, shop, 5, 30);
        shopOrder(server, buyer, shop, 1, 0); // unpaid: no money has flowed

        ShopFinanceActivity finance = Robolectric.buildActivity(ShopFinanceActivity.class).setup().get();
        // Both figures arrive with the screen's request, so the wait lasts until both are shown.
        assertTrue(TestMall.await(() -> "88.5".equals(text(finance, R.id.shop_finance_money))
                && "今日收入￥59.8".equals(text(finance, R.id.shop_finance_today_money))));
        click(finance, R.id.shop_finance_one_btn);
        Activity stream = TestMall.next(finance);
        assertTrue(stream instanceof ShopFinanceStreamActivity);
        String code = TestStore.row(server, "orders", paid).get("code").getAsString();
        String pointsCode = TestStore.row(server, "orders", withPoints).get("code").getAsString();
        // The flow lists two rows, the two status-5 orders.
        assertTrue(TestMall.await(() -> rows(stream).size() == 2));
        // Row 1 holds the plain paid order, identified by its code.
        assertTrue(TestMall.visibleTexts(rows(stream).get(1)).contains("订单编号：" + code));
        // Deleting asks for confirmation in a popup, whose right button confirms.
        rows(stream).get(1).findViewById(R.id.shop_offline_order_item_del_btn).performClick();
        WalletTest.tap(popup(stream), R.id.btn_right);
        assertTrue(TestMall.await(() -> rows(stream).size() == 1));
        // What remains is the order that carried the points.
        assertTrue(TestMall.visibleTexts(rows(stream).get(0)).contains("订单编号：" + pointsCode));

        // the points records are reached by the title's right button, which the screen keeps hidden
        Activity points = Robolectric.buildActivity(ShopIntegralListActivity.class).setup().get();
        // Only one of the three orders deducted points, so the points list has one row.
        assertTrue(TestMall.await(() -> rows(points).size() == 1));
        rows(points).get(0).performClick();
        Activity details = TestMall.next(points);
        assertTrue(details instanceof ShopIntegralDetailsActivity);
        // The details show the 30 points and, somewhere in their texts, the order's code.
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(details.getWindow().getDecorView()).contains("30")));
        assertTrue(TestMall.visibleTexts(details.getWindow().getDecorView()).toString().contains(pointsCode));
    }

    @Test
    public void aBankCardIsAddedShownAndDeleted() {
        MallServer server = TestMall.server();
        merchant("13900021002", 0);
        ShopBankCardActivity cards = Robolectric.buildActivity(ShopBankCardActivity.class).setup().get();
        // The empty-state layout is shown while the shop has no card.
        assertTrue(TestMall.await(() -> cards.findViewById(R.id.list_no_data_lay).isShown()));
        click(cards, R.id.list_view_btn);
        Activity add = TestMall.next(cards);
        click(add, R.id.shop_add_bank_btn);
        // The missing-bank check is done on the screen, so the toast is read at once.
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        type(add, R.id.shop_add_bank_name_et, "工商银行");
        type(add, R.id.shop_add_bank_user_name_et, "张三");
        type(add, R.id.shop_add_bank_code_et, "1234");
        type(add, R.id.shop_add_bank_branch_name_et, "天河支行");
        click(add, R.id.shop_add_bank_btn);
        // The short number 1234 is refused after an asynchronous step, so the toast is awaited.
        assertTrue(TestMall.await(() -> "请输入正确的银行卡号".equals(ShadowToast.getTextOfLatestToast())));
        type(add, R.id.shop_add_bank_code_et, "6222000000000001");
        click(add, R.id.shop_add_bank_btn);
        // The add screen finishes on success, and the card list then shows the new card.
        assertTrue(TestMall.await(add::isFinishing));

        assertTrue(TestMall.await(() -> rows(cards).size() == 1));
        // The card number is shown masked but for its last four digits: 6222000000000001 shows as
        // 0001.
        assertEquals(List.of("工商银行", "天河支行", "****  ****  ****  0001", "编辑", "删除"),
                TestMall.visibleTexts(rows(cards).get(0)));
        rows(cards).get(0).findViewById(R.id.shop_bank_card_item_del_btn).performClick();
        WalletTest.tap(popup(cards), R.id.btn_right);
        assertTrue(TestMall.await(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestMall.await(() -> rows(cards).isEmpty()));
        // The card is gone from the store, counted by the holder name typed above.
        assertEquals(0, TestStore.rows(server, "bankCards", "name", "张三").size());
    }

    @Test
    public void theShopWithdrawsItsBalanceToAlipayWithTheSmsCodeAndThePayPassword() {
        MallServer server = TestMall.server();
        int shop = merchant("13900021003", 100);
        // The shop has no account bound yet, so the bind button is shown.
        ShopBalanceWithdrawsActivity unbound = withdraw();
        assertTrue(unbound.findViewById(R.id.shop_withdraws_account_bind_btn_zfb).isShown());
        click(unbound, R.id.shop_withdraws_account_bind_btn_zfb);
        Activity alipay = TestMall.next(unbound);
        assertTrue(alipay instanceof ShopZfbAccountActivity);
        WalletTest.settle(); // the screen shows the shop's (empty) account first
        click(alipay, R.id.tv_confirm);
        // The empty-account check is done on the screen, so the toast is read at once.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.et_account, "13900021003@alipay");
        type(alipay, R.id.et_name, "张店长");
        click(alipay, R.id.tv_confirm);
        // The account screen finishes once the account is saved.
        assertTrue(TestMall.await(alipay::isFinishing));

        ShopBalanceWithdrawsActivity screen = withdraw(); // the screen shows the account again when it comes back
        assertEquals("张店长", text(screen, R.id.shop_withdraws_account_bind_title_zfb));
        assertTrue(screen.findViewById(R.id.shop_withdraws_account_alter_btn_zfb).isShown());
        // 30 is within the balance of 100.
        type(screen, R.id.shop_withdraws_input_ed, "30");
        click(screen, R.id.shop_withdraws_code_btn);
        // The button's countdown text, ending in "s", shows the code request went out.
        assertTrue(TestMall.await(() -> text(screen, R.id.shop_withdraws_code_btn).endsWith("s")));
        // smsCode reads the code the server issued for this phone.
        type(screen, R.id.shop_withdraws_input_code_ed, TestStore.smsCode(server, "13900021003", 8));
        click(screen, R.id.shop_withdraws_update_btn);
        // The submit asks for the pay password, which merchant() set with setWallet.
        WalletTest.payPassword(screen, WalletTest.PAY_PWD);

        assertTrue(TestMall.await(screen::isFinishing));
        assertTrue(TestMall.next(screen) instanceof BalanceSuccessActivity);
        // 100 less the 30 withdrawn leaves 70.
        assertEquals(70.0, TestStore.row(server, "shops", shop).get("balance").getAsDouble(), 0.001);
        JsonObject w = TestStore.rows(server, "withdrawals", "shopId", shop).get(0);
        // Four stored fields are joined to compare them in one assert: money 30.0, fee 0.3 (one
        // hundredth of 30), accountType 1 and status 1.
        assertEquals("30.0|0.3|1|1", w.get("money") + "|" + w.get("fee") + "|" + w.get("accountType") + "|" + w.get("status"));
    }

    @Test
    public void moreThanTheBalanceIsRefusedOnTheScreenAndByTheServer() {
        MallServer server = TestMall.server();
        int shop = merchant("13900021004", 100);
        // The account is bound directly in the store, so the screen opens with it and no bind step
        // is needed.
        TestStore.setField(server, "shops", shop, "zfbCode", "13900021004@alipay");
        TestStore.setField(server, "shops", shop, "zfbRealName", "李店长");
        ShopBalanceWithdrawsActivity screen = withdraw();
        // Submitting with no amount is refused on the screen.
        click(screen, R.id.shop_withdraws_update_btn);
        assertEquals("请先输入提现金额！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.shop_withdraws_input_ed, "150");
        // 150 is above the balance of 100, and the screen replaces it with the whole balance,
        // 100.0.
        assertEquals("100.0", text(screen, R.id.shop_withdraws_input_ed));

        // The screen still holds 100, so only the server can refuse the amount now.
        TestStore.setField(server, "shops", shop, "balance", 20.0); // a refund took money meanwhile
        click(screen, R.id.shop_withdraws_code_btn);
        // The code request is asynchronous, so the wait lasts until the server has stored a code.
        assertTrue(TestMall.await(() -> TestStore.smsCode(server, "13900021004", 8) != null));
        type(screen, R.id.shop_withdraws_input_code_ed, TestStore.smsCode(server, "13900021004", 8));
        click(screen, R.id.shop_withdraws_update_btn);
        WalletTest.payPassword(screen, WalletTest.PAY_PWD);
        // The server refuses the withdrawal, and the balance stays at 20.
        assertTrue(TestMall.await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(20.0, TestStore.row(server, "shops", shop).get("balance").getAsDouble(), 0.001);
    }

    /** The withdrawal screen for the shop's balance to Alipay, as the finance screen's dialog opens it, once it shows the balance. */
    private static ShopBalanceWithdrawsActivity withdraw() {
        // withdrawsType 1 brings up the _zfb views used by these tests, while 2 brings up the _wx
        // views used by the WeChat test.
        Intent intent = new Intent().putExtra("jumpType", 1).putExtra("withdrawsType", 1);
        ShopBalanceWithdrawsActivity screen = Robolectric.buildActivity(ShopBalanceWithdrawsActivity.class, intent).setup().get();
        // The helper waits for a balance of exactly 100.0, so it only suits shops made with that
        // balance.
        assertTrue(TestMall.await(() -> "可提现余额：￥100.0".equals(text(screen, R.id.shop_withdraws_sure_money))));
        return screen;
    }

    @Test
    public void aShopCouponIsCreatedTakenByABuyerThenVoidedAndDeleted() {
        MallServer server = TestMall.server();
        int shop = merchant("13900021005", 0);
        ShopCouponActivity coupons = Robolectric.buildActivity(ShopCouponActivity.class).setup().get();
        // The empty-list message is shown while the shop has no coupon.
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(coupons.getWindow().getDecorView()).contains("暂时还没有优惠券，快去创建吧~")));
        click(coupons, R.id.list_view_bottom_btn);
        Activity add = TestMall.next(coupons);
        click(add, R.id.shop_coupon_add_push_btn);
        // Each submit shows the first failing check, so the fields are filled one at a time.
        assertEquals("请输入满减金额", ShadowToast.getTextOfLatestToast());
        type(add, R.id.shop_coupon_add_limit_money_et, "100");
        type(add, R.id.shop_coupon_add_cut_money_et, "10");
        type(add, R.id.shop_coupon_add_desc, "满100减10");
        click(add, R.id.shop_coupon_add_push_btn);
        assertEquals("请选择过期时间！", ShadowToast.getTextOfLatestToast());
        click(add, R.id.shop_coupon_add_end_time_btn);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View year = picker.findViewById(R.id.year);
        // Pressing at y 400 and moving to y 0 drags the year column up by 400 pixels.
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 0, 0)); // a later year
        WalletTest.tap(picker, R.id.tv_finish);
        // The end time is compared as text: the fixed-width yyyy-MM-dd HH:mm:ss pattern sorts in
        // time order, so greater means later than now.
        assertTrue(text(add, R.id.shop_coupon_add_end_time).compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())) > 0);
        click(add, R.id.shop_coupon_add_receive_size_et);
        // The receive count is entered in a popup, not typed into the row.
        View input = popup(add);
        ((EditText) input.findViewById(R.id.coupon_input_et)).setText("50");
        WalletTest.tap(input, R.id.btn_right);
        assertEquals("50", text(add, R.id.shop_coupon_add_receive_size_et));
        // A cut of 100 equal to the limit of 100 is refused; the cut must be smaller.
        type(add, R.id.shop_coupon_add_cut_money_et, "100");
        click(add, R.id.shop_coupon_add_push_btn);
        assertTrue(TestMall.await(() -> "减免金额需小于满减金额".equals(ShadowToast.getTextOfLatestToast())));
        type(add, R.id.shop_coupon_add_cut_money_et, "10");
        click(add, R.id.shop_coupon_add_push_btn);
        assertTrue(TestMall.await(add::isFinishing));

        // Tab 0 holds the coupons on offer.
        assertTrue(TestMall.await(() -> couponRows(coupons, 0).size() == 1));
        // The row shows the cut of 10, the limit and the description typed above.
        assertTrue(TestMall.visibleTexts(couponRows(coupons, 0).get(0)).containsAll(List.of("10", "满100元可用", "· 满100减10")));
        int id = TestStore.rows(server, "coupons", "shopId", shop).get(0).get("id").getAsInt();

        // a buyer takes it in the shop's home page
        switchUser("13800000001", "123456");
        // A bare BaseActivity hosts the shop page's coupon fragment; commitNow attaches it at once
        // so its list can be polled.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShopCouponListFragment.newInstance(shop)).commitNow();
        assertTrue(TestMall.await(() -> rows(host).size() == 1));
        rows(host).get(0).findViewById(R.id.coupon_item_btn).performClick();
        // The button's text changes once the coupon is taken, and the store counts one take.
        assertTrue(TestMall.await(() -> "已领取".equals(((TextView) rows(host).get(0).findViewById(R.id.coupon_item_btn)).getText().toString())));
        assertEquals(1, TestStore.row(server, "coupons", id).get("takeNum").getAsInt());

        switchUser("13900021005", WalletTest.PASSWORD);
        // The shop id is stored again after switching back so the coupon screen loads this shop's
        // coupons.
        PreferencesManager.getInstance().putInt("shopId", shop);
        ShopCouponActivity again = Robolectric.buildActivity(ShopCouponActivity.class).setup().get();
        assertTrue(TestMall.await(() -> couponRows(again, 0).size() == 1));
        couponRows(again, 0).get(0).findViewById(R.id.shop_coupon_item_more_btn).performClick();
        // Opening the row's details shows 49, the 50 issued less the one taken, and 1 for the
        // take.
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(couponRows(again, 0).get(0)).containsAll(List.of("49", "1", "0", "￥0.0"))));
        couponRows(again, 0).get(0).findViewById(R.id.shop_coupon_item_discard_btn).performClick();
        WalletTest.tap(popup(again), R.id.btn_right);
        assertTrue(TestMall.await(() -> "优惠券已作废！".equals(ShadowToast.getTextOfLatestToast())));
        // Voiding moves the coupon from tab 0 to tab 1.
        assertTrue(TestMall.await(() -> couponRows(again, 0).isEmpty() && couponRows(again, 1).size() == 1));
        couponRows(again, 1).get(0).findViewById(R.id.shop_coupon_item_del_btn).performClick();
        WalletTest.tap(popup(again), R.id.btn_right);
        assertTrue(TestMall.await(() -> couponRows(again, 1).isEmpty()));
        // Deleting sets isDelete to 1; the row stays in the store and can still be read by id.
        assertEquals(1, TestStore.row(server, "coupons", id).get("isDelete").getAsInt());
    }

    @Test
    public void aPaidOrderMessagesTheShopAndOpensItAndTheMallsNoticeShowsItsGoods() {
        MallServer server = TestMall.server();
        int buyer = TestStore.addUser(server, "13900021056", WalletTest.PASSWORD);
        TestStore.setWallet(server, buyer, 100, WalletTest.PAY_PWD);
        int shop = merchant("13900021006", 0);
        int apples = TestStore.addGoodsWithSpecs(server, 101, 100, 50); // the seed's goods keep their sales
        int order = TestStore.addOrder(server, buyer, 1, 10, apples);
        TestStore.setField(server, "orders", order, "shopId", shop);
        TestStore.setField(server, "goods", apples, "onShelf", 0); // and other tests' goods lists stay as seeded
        String code = TestStore.row(server, "orders", order).get("code").getAsString();
        switchUser("13900021056", WalletTest.PASSWORD);
        // The pay screen is opened for the order's own payMoney and code.
        PayActivity pay = CartPayTest.payScreen(TestStore.row(server, "orders", order).get("payMoney").getAsDouble(), code);
        click(pay, R.id.pay_good_unionpay_btn);
        CartPayTest.enterPayPassword(pay, WalletTest.PAY_PWD);
        assertTrue(TestMall.await(pay::isFinishing));

        switchUser("13900021006", WalletTest.PASSWORD);
        PreferencesManager.getInstance().putInt("shopId", shop);
        ShopMessageListActivity screen = Robolectric.buildActivity(ShopMessageListActivity.class).setup().get();
        // Paying left one message for the shop in tab 0.
        assertTrue(TestMall.await(() -> tabRows(screen, 0).size() == 1));
        int message = TestStore.rows(server, "messages", "shopId", shop).get(0).get("id").getAsInt();
        // The message row shows its status text, the order code, the quantity, the buyer's phone
        // and the goods name.
        assertTrue(TestMall.visibleTexts(tabRows(screen, 0).get(0)).containsAll(List.of("买家已付款", code, "1件", "13900021056", "红富士苹果")));
        tabRows(screen, 0).get(0).performClick();
        Activity details = TestMall.next(screen);
        assertTrue(details instanceof ShopOrderDetailsActivity);
        // The order details are opened with the order id as the int extra "itemId".
        assertEquals(order, details.getIntent().getIntExtra("itemId", 0));
        // Opening the message marks it read on the server.
        assertTrue(TestMall.await(() -> TestStore.row(server, "messages", message).get("isRead").getAsInt() == 1));

        switchUser("13800000001", "123456");
        // The seeded user's shop has id 1; its tab 1 holds a notice from the mall.
        PreferencesManager.getInstance().putInt("shopId", 1);
        ShopMessageListActivity seeded = Robolectric.buildActivity(ShopMessageListActivity.class).setup().get();
        assertTrue(TestMall.await(() -> tabRows(seeded, 1).size() == 1));
        assertTrue(TestMall.visibleTexts(tabRows(seeded, 1).get(0)).containsAll(List.of("商品审核通过", "红富士苹果")));
    }

    @Test
    public void partOfTheDepositIsWithdrawnAndTheShortfallGoesToPayment() {
        MallServer server = TestMall.server();
        int shop = merchant("13900021007", 0);
        TestStore.setField(server, "shops", shop, "zfbCode", "13900021007@alipay");
        TestStore.setField(server, "shops", shop, "zfbRealName", "王店长");
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        // The deposit is shown with two decimals, and the pay button is hidden at first.
        assertTrue(TestMall.await(() -> "1000.00".equals(text(deposit, R.id.tv_money))));
        assertTrue(!deposit.findViewById(R.id.tv_pay).isShown());
        click(deposit, R.id.tv_withdraw);
        // The withdraw dialog is found by its "withdraws" tag, and its Alipay button opens the
        // withdraw screen.
        WalletTest.tap(WalletTest.dialog(deposit, "withdraws"), R.id.withdraws_ali_btn);
        Activity screen = TestMall.next(deposit);
        // The withdraw screen offers the deposit as its available amount.
        assertTrue(TestMall.await(() -> "可提现余额：￥1000.0".equals(text(screen, R.id.shop_withdraws_sure_money))));
        click(screen, R.id.shop_withdraws_sure_all_btn);
        // The all button fills in the whole deposit before a smaller amount replaces it.
        assertEquals("all of the deposit", "1000.0", text(screen, R.id.shop_withdraws_input_ed));
        type(screen, R.id.shop_withdraws_input_ed, "300");
        click(screen, R.id.shop_withdraws_code_btn);
        assertTrue(TestMall.await(() -> TestStore.smsCode(server, "13900021007", 8) != null));
        type(screen, R.id.shop_withdraws_input_code_ed, TestStore.smsCode(server, "13900021007", 8));
        click(screen, R.id.shop_withdraws_update_btn);
        // The screen is held as an Activity here, so it is cast for payPassword.
        WalletTest.payPassword((FragmentActivity) screen, WalletTest.PAY_PWD);
        assertTrue(TestMall.await(screen::isFinishing));
        assertTrue(TestMall.next(screen) instanceof BalanceSuccessActivity);

        DepositActivity after = Robolectric.buildActivity(DepositActivity.class).setup().get();
        // 1000 less the 300 withdrawn leaves 700.00, with one record for the withdrawal.
        assertTrue(TestMall.await(() -> "700.00".equals(text(after, R.id.tv_money)) && rows(after).size() == 1));
        // The record is marked as under review, with -300.0.
        assertTrue(TestMall.visibleTexts(rows(after).get(0)).containsAll(List.of("保证金提现（审核中）", "-300.0")));
        // The pay button now shows, and it asks to pay the 300 shortfall.
        click(after, R.id.tv_pay);
        // The pay screen starts only after a response, so the wait lasts until an intent has been
        // started.
        assertTrue(TestMall.await(() -> shadowOf(after).peekNextStartedActivity() != null));
        Activity pay = TestMall.next(after);
        assertTrue(pay instanceof PayActivity);
        assertEquals("￥300.00", text(pay, R.id.pay_dialog_money));
        // The deposit order stored for the shop has status 1.
        assertEquals(1, TestStore.rows(server, "depositOrders", "shopId", shop).get(0).get("status").getAsInt());
    }

    @Test
    public void theWeChatPayeeIsSavedWithItsUploadedPaymentCode() throws Exception {
        MallServer server = TestMall.server();
        int shop = merchant("13900021008", 0);
        TestStore.setField(server, "shops", shop, "wxRealName", "赵店长"); // named before, without a payment code
        Intent intent = new Intent().putExtra("jumpType", 1).putExtra("withdrawsType", 2);
        Activity withdraw = Robolectric.buildActivity(ShopBalanceWithdrawsActivity.class, intent).setup().get();
        // With a payee name stored, the alter button is shown instead of the bind button.
        assertTrue(TestMall.await(() -> withdraw.findViewById(R.id.shop_withdraws_account_alter_btn_wx).isShown()));
        click(withdraw, R.id.shop_withdraws_account_alter_btn_wx);
        Activity wechat = TestMall.next(withdraw);
        // The name field is filled from the stored payee name.
        assertTrue(TestMall.await(() -> "赵店长".equals(text(wechat, R.id.et_name))));
        type(wechat, R.id.et_name, "赵小店");
        click(wechat, R.id.tv_confirm);
        // Confirming without a payment code asks for one to be uploaded.
        assertEquals("上传收款码", ShadowToast.getTextOfLatestToast());
        AccountTest.imageInGallery(wechat);
        click(wechat, R.id.iv_icon);
        // The image chooser is answered with its gallery option.
        AccountTest.clickText(wechat, "相册");
        // TestMall.field reads the screen's icon field, which holds the upload path once the
        // upload has finished.
        assertTrue(TestMall.await(() -> String.valueOf(TestMall.field(wechat, "icon")).contains("/kitchenHelp/upload/")));
        click(wechat, R.id.tv_confirm);
        assertTrue(TestMall.await(wechat::isFinishing));
        JsonObject row = TestStore.row(server, "shops", shop);
        assertEquals("赵小店", row.get("wxRealName").getAsString());
        assertTrue(row.get("wxImage").getAsString().contains("/kitchenHelp/upload/"));
    }

    /** A new merchant of this class, signed in, whose open shop has the balance and is the app's shop; returns the shop's id. */
    static int merchant(String phone, double balance) {
        MallServer server = TestMall.server();
        int id = TestStore.addUser(server, phone, WalletTest.PASSWORD);
        // A wallet of 0 with the pay password lets later steps confirm with PAY_PWD.
        TestStore.setWallet(server, id, 0, WalletTest.PAY_PWD);
        // openShopOf opens the shop with the given balance and returns its id.
        int shop = TestStore.openShopOf(server, id, balance);
        TestMall.signIn(phone, WalletTest.PASSWORD);
        PreferencesManager.getInstance().putInt("shopId", shop); // as the Mine page keeps the user's shop
        return shop;
    }

    /** An order of the buyer in the shop in the status, in which the buyer paid the points; returns its id. */
    static int shopOrder(MallServer server, int buyer, int shop, int status, double credits) {
        // Every order here is made with the same 10 and goods 101; only the status varies.
        int id = TestStore.addOrder(server, buyer, status, 10, 101);
        // The shop and points are written onto the row afterwards.
        TestStore.setField(server, "orders", id, "shopId", shop);
        TestStore.setField(server, "orders", id, "deductionCredit", credits);
        return id;
    }

    /** Signs in as another user, as a person does after signing out. */
    private static void switchUser(String phone, String password) {
        // The sign-in flag is cleared first so the next sign-in starts from a signed-out state.
        PreferencesManager.getInstance().putBoolean("isLogin", false);
        TestMall.signIn(phone, password);
    }

    /** The rows of the coupon tab (0 on offer, 1 voided or expired), laid out. */
    private static List<View> couponRows(ShopCouponActivity screen, int tab) {
        // Tab 0 holds coupons on offer and tab 1 voided or expired ones.
        return tabRows(screen, tab);
    }

    /** The rows of the screen's tab page, laid out. */
    private static List<View> tabRows(FragmentActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The page is taken from the pager's adapter by tab index.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // A page with no view yet yields an empty list, so a wait on its size keeps polling until
        // the page is built.
        return page.getView() == null ? List.of() : rows((RecyclerView) page.getView().findViewById(R.id.recycler_view));
    }

    /** The rows the screen's list shows, laid out. */
    static List<View> rows(Activity screen) {
        return rows((RecyclerView) screen.findViewById(R.id.recycler_view));
    }

    static List<View> rows(RecyclerView list) {
        // An exact width of 1080 and at most 1920 in height make the list lay out and create its
        // child views, so only rows that fit in 1920 are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new java.util.ArrayList<>();
        // Children are read in layout order, top row first.
        for (int k = 0; k < list.getChildCount(); k++) {
            out.add(list.getChildAt(k));
        }
        return out;
    }
}
