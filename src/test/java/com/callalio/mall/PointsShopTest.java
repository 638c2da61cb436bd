/*
 * Drives the points mall, the shop screens and the pay-in-shop flow under Robolectric against the
 * test mall server. Each test first seeds the server's store through TestStore with users,
 * credits, wallets or coupons, then signs in. It builds an activity, works its views, dialogs and
 * the screens it starts, and checks both what the screens show and the rows the server keeps in
 * users, orders, focus, userCoupons, evaluations and shops. Screen text that comes from a server
 * reply is read inside TestMall.await conditions. The helpers at the end build the two checkout
 * screens, read server rows and list rows, and tap dialog views.
 */
package com.callalio.mall;

import static com.callalio.mall.TestMall.popup;
import static com.callalio.mall.TestMall.awaitDialog;
import static com.callalio.mall.TestMall.fragment;
import static com.callalio.mall.TestMall.laidOut;
import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.goods.GoodsPaySuccessActivity;
import com.callalio.mall.ui.goods.bean.SubmitGoodsBean;
import com.callalio.mall.ui.goods.bean.SubmitInfosBean;
import com.callalio.mall.ui.integral.GoodsIntegralPayActivity;
import com.callalio.mall.ui.integral.IntegralMainActivity;
import com.callalio.mall.ui.integral.IntegralRankActivity;
import com.callalio.mall.ui.store.ShopClassifyActivity;
import com.callalio.mall.ui.store.ShopHomePageActivity;
import com.callalio.mall.ui.store.StoreEvaluateActivity;
import com.callalio.mall.ui.store.fragment.ShopCouponListFragment;
import com.callalio.mall.ui.store.fragment.ShopListFragment;
import com.callalio.mall.ui.store.pay.StoreOrderListActivity;
import com.callalio.mall.ui.store.pay.StorePayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer;
import mallserver.TestStore;

/**
 * The points mall and its ranking, paying with points, shops (list, home page, collect, coupons,
 * categories), paying in a shop with balance, points or a coupon and evaluating the shop afterwards.
 */
public class PointsShopTest extends MallTestCase {

    /**
     * Four users get 400000 - k * 100000 credits for k = 0 to 3, so 400000, 300000, 200000 and
     * 100000. The signed-in user is the last of them, so the mall header shows 100000. The ranking
     * puts the first three users in its header views and starts its list with the fourth.
     */
    @Test
    public void thePointsMallShowsTheUsersPointsAndPointsGoodsAndTheRankingTodaysGainers() {
        MallServer server = TestMall.server();
        int[] ids = new int[4];
        for (int k = 0; k < 4; k++) {
            // The phone numbers end in 1 to 4, so the number signed in below belongs to k = 3, the
            // user with 100000 credits.
            ids[k] = TestStore.addUser(server, "1390001700" + (k + 1), "abc123");
            TestStore.setUser(server, ids[k], "nickName", "积分达人" + (k + 1));
            TestStore.gainCredits(server, ids[k], 400000 - k * 100000);
        }
        TestMall.signIn("13900017004", "abc123");

        IntegralMainActivity mall = Robolectric.buildActivity(IntegralMainActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "100000".equals(text(mall, R.id.tv_integral))));
        // The category and goods rows are read only after the await on the goods adapter, so both
        // lists have had their replies.
        RecyclerView categories = mall.findViewById(R.id.recly_view_cate_two);
        RecyclerView goods = mall.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> goods.getAdapter().getItemCount() > 0));
        assertEquals("积分好物", rowText(categories, 0, R.id.tv_choose));
        assertEquals("原木抽纸", rowText(goods, 0, R.id.good_grid_item_title));

        IntegralRankActivity rank = Robolectric.buildActivity(IntegralRankActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "积分达人1".equals(text(rank, R.id.tv_nickname_one))));
        assertEquals("400000", text(rank, R.id.tv_credit_one));
        assertEquals("积分达人2", text(rank, R.id.tv_nickname_two));
        assertEquals("积分达人3", text(rank, R.id.tv_nickname_three));
        RecyclerView list = rank.findViewById(R.id.recly_view);
        // Places one to three are shown in the header views, so row 0 of the list is place four.
        assertEquals("the list goes on from the fourth place", "4", rowText(list, 0, R.id.tv_number));
        assertEquals("积分达人4", rowText(list, 0, R.id.tv_nickname));
        assertEquals("100000", rowText(list, 0, R.id.tv_credits));

        // ll_three switches the ranking tab. The podium text is awaited again because the switch
        // reloads it.
        click(rank, R.id.ll_three);
        assertTrue(TestMall.await(() -> rank.findViewById(R.id.tv_three_done).isShown()));
        assertTrue(TestMall.await(() -> "积分达人1".equals(text(rank, R.id.tv_nickname_one))));
        assertTrue(TestMall.await(() -> TestMall.field(rank, "creditsRule") != null)); // the settings reply
        // The rule popup is opened only after the creditsRule field is set, because the popup text
        // comes from that reply.
        click(rank, R.id.iv_right);
        assertTrue(TestMall.visibleTexts(popup(rank)).contains("积分可用于兑换积分商品。"));
    }

    /**
     * The user has 80 credits and the goods cost 50, as shown in tv_integral_bottom. The first
     * order leaves 30 credits. The second checkout is refused both when the screen loads and when
     * pay is pressed, and credits and order count stay as they were.
     */
    @Test
    public void pointsPayForPointsGoodsAndTooFewPointsAreRefused() {
        MallServer server = TestMall.server();
        int userId = TestStore.addUser(server, "13900017011", "abc123");
        TestStore.readyToBuy(server, userId, 0, "123456");
        TestStore.setCredits(server, userId, 80);
        TestMall.signIn("13900017011", "abc123");

        GoodsIntegralPayActivity pay = integralCheckout();
        assertTrue(TestMall.await(() -> "50".equals(text(pay, R.id.tv_integral_bottom))));
        assertTrue(text(pay, R.id.good_pay_user_data_tv).startsWith("收货人"));
        click(pay, R.id.good_pay_btn);
        assertTrue(TestMall.await(pay::isFinishing));
        assertEquals(GoodsPaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // 80 - 50 = 30 credits remain after the points payment.
        assertEquals(30.0, user(userId).get("credits").getAsDouble(), 0.001);
        JsonObject order = TestStore.rows(server, "orders", "userId", userId).get(0);
        // A points order is stored with orderType 2.
        assertEquals(2, order.get("orderType").getAsInt());
        assertEquals("paid with points, it waits to be shipped", 2, order.get("status").getAsInt());

        // The reset clears the toasts raised so far, so the await can only match a toast raised by
        // the new checkout screen.
        ShadowToast.reset();
        GoodsIntegralPayActivity again = integralCheckout();
        assertTrue(TestMall.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        click(again, R.id.good_pay_btn);
        assertTrue(TestMall.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        // No screen is started, so the refused payment never reaches the success screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(30.0, user(userId).get("credits").getAsDouble(), 0.001);
        // The only order is still the one from the first purchase.
        assertEquals(1, TestStore.rows(server, "orders", "userId", userId).size());
    }

    /**
     * The shop list is checked first; then the shop's collect button, its coupon list and its
     * categories on the screens it opens.
     */
    @Test
    public void aShopFromTheListIsCollectedItsCouponTakenAndItsCategoriesShown() {
        MallServer server = TestMall.server();
        int userId = TestStore.addUser(server, "13900017021", "abc123");
        TestMall.signIn("13900017021", "abc123");

        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's recycler view can be looked up
        // on the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ShopListFragment.newInstance("鲜果", 0)).commitNow();
        RecyclerView shops = host.findViewById(R.id.recycler_view);
        // The list keyword passed to newInstance matches exactly one shop.
        assertTrue(TestMall.await(() -> shops.getAdapter().getItemCount() == 1));
        assertEquals("鲜果小铺", rowText(shops, 0, R.id.item_shop_list_name));
        assertTrue(rowText(shops, 0, R.id.item_shop_list_distance).endsWith("km"));
        BrowseTest.clickItem(shops, 0);

        // The home page is the activity the host started when the shop row was clicked.
        ShopHomePageActivity home = (ShopHomePageActivity) TestMall.next(host);
        assertTrue(TestMall.await(() -> "鲜果小铺".equals(text(home, R.id.shop_details_name))));
        assertEquals("收藏", text(home, R.id.shop_collect_tv));
        click(home, R.id.shop_collect_btn);
        assertTrue(TestMall.await(() -> "已收藏".equals(text(home, R.id.shop_collect_tv))));
        // Collecting the shop writes one focus row for the user, with type 3.
        assertEquals(3, TestStore.rows(server, "focus", "userId", userId).get(0).get("type").getAsInt());

        // The coupon list lives in a fragment of the home page, so its recycler view is looked up
        // inside that fragment's view.
        RecyclerView coupons = fragment(home, ShopCouponListFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> coupons.getAdapter().getItemCount() > 0));
        assertEquals("满50减5", rowText(coupons, 0, R.id.coupon_item_desr));
        assertEquals("未领取", rowText(coupons, 0, R.id.coupon_item_btn));
        // The coupon is taken through the row's own button. The row label then changes and a
        // userCoupons row names coupon 1.
        laidOut(coupons).getChildAt(0).findViewById(R.id.coupon_item_btn).performClick();
        assertTrue(TestMall.await(() -> "已领取".equals(rowText(coupons, 0, R.id.coupon_item_btn))));
        assertEquals(1, TestStore.rows(server, "userCoupons", "userId", userId).get(0).get("couponId").getAsInt());

        click(home, R.id.shop_classify_btn);
        Activity classify = TestMall.next(home);
        assertTrue(classify instanceof ShopClassifyActivity);
        RecyclerView left = classify.findViewById(R.id.left_recycler_view);
        RecyclerView right = classify.findViewById(R.id.right_recycler_view);
        // The shop's goods give two entries on the right under a single category on the left.
        assertTrue(TestMall.await(() -> right.getAdapter().getItemCount() == 2));
        assertEquals("only the categories of the shop's goods", 1, left.getAdapter().getItemCount());
        assertEquals("生鲜水果", rowText(left, 0, R.id.shop_classify_left_name));
        assertEquals("水果", rowText(right, 0, R.id.shop_classify_right_name));
    }

    /**
     * The wallet holds 200 with pay password 123456. The amount is keyed on the keypad as 8, 8 and
     * confirm, giving 88. After paying, the user's balance is 200 - 88 = 112 and the shop's
     * balance has grown by 88.
     */
    @Test
    public void paysInAShopWithTheBalanceAndPayPasswordAndSeesTheBill() {
        MallServer server = TestMall.server();
        int userId = TestStore.addUser(server, "13900017031", "abc123");
        TestStore.setWallet(server, userId, 200, "123456");
        // Shop 1's balance is read before paying, so the final check compares against the amount
        // credited rather than a fixed total.
        double shopBalance = TestStore.row(server, "shops", 1).get("balance").getAsDouble();
        TestMall.signIn("13900017031", "abc123");

        StorePayActivity pay = storePay("1");
        // The keypad dialog is found by its tag, which includes the leading space.
        DialogFragment keyboard = awaitDialog(pay, " key");
        tap(keyboard.getView(), R.id.digital_eight_btn);
        tap(keyboard.getView(), R.id.digital_eight_btn);
        tap(keyboard.getView(), R.id.digital_confirm_btn);
        assertEquals("88", text(pay, R.id.store_pay_money_et));
        assertTrue(TestMall.await(() -> "￥88.00".equals(text(pay, R.id.store_pay_money))));
        click(pay, R.id.store_pay_btn);

        DialogFragment methods = awaitDialog(pay, "order");
        // The password dialog is opened by the methods dialog, so it is looked up in that dialog's
        // child fragment manager, not the activity's.
        tap(methods.getView(), R.id.pay_good_unionpay_btn);
        tap(methods.getView(), R.id.pay_dialog_btn);
        assertTrue(TestMall.await(() -> methods.getChildFragmentManager().findFragmentByTag("PayPasswordDialogFragment") != null));
        DialogFragment password = (DialogFragment) methods.getChildFragmentManager().findFragmentByTag("PayPasswordDialogFragment");
        ((EditText) ((ViewGroup) password.getView().findViewById(R.id.gridPasswordView)).getChildAt(0)).setText("123456");
        assertTrue(TestMall.await(pay::isFinishing));

        Activity success = TestMall.next(pay);
        assertTrue(success instanceof GoodsPaySuccessActivity);
        assertEquals("您已成功支付￥88.00", text(success, R.id.pay_success_content));
        assertEquals(112.0, user(userId).get("balance").getAsDouble(), 0.001);
        assertEquals(shopBalance + 88, TestStore.row(server, "shops", 1).get("balance").getAsDouble(), 0.001);

        click(success, R.id.good_success_back_btn);
        Activity bills = TestMall.next(success);
        assertTrue(bills instanceof StoreOrderListActivity);
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("鲜果小铺", rowText(list, 0, R.id.store_order_item_shop_name));
        // The bill list formats money with one decimal place, as "￥88.0", while the pay screens
        // use two.
        assertEquals("收益余额", rowText(list, 0, R.id.store_order_item_pay_type));
        assertEquals("交易完成", rowText(list, 0, R.id.store_order_item_status));
        assertEquals("￥88.0", rowText(list, 0, R.id.store_order_item_pay_money));
    }

    /**
     * The bill is 60 and the coupon takes 5 off, so the total shown becomes 60 - 5 = 55 and the
     * discount line reads "-￥5.00".
     */
    @Test
    public void aCouponChosenForAShopBillShowsItsDiscount() {
        MallServer server = TestMall.server();
        int userId = TestStore.addUser(server, "13900017061", "abc123");
        TestStore.giveCoupon(server, userId, 1, 5, "2030-12-31 23:59:59", 1);   // 满50减5
        TestMall.signIn("13900017061", "abc123");

        StorePayActivity pay = storePay("1");
        // The amount is typed rather than keyed, but the keypad dialog is still confirmed before
        // the total heading shows it.
        type(pay, R.id.store_pay_money_et, "60");
        tap(awaitDialog(pay, " key").getView(), R.id.digital_confirm_btn);
        assertTrue(TestMall.await(() -> "￥60.00".equals(text(pay, R.id.store_pay_money))));
        click(pay, R.id.store_pay_coupon_btn);
        Activity coupons = TestMall.next(pay);
        // Clicking the first row of the started coupon list chooses that coupon for the pay
        // screen.
        laidOut(coupons.findViewById(R.id.recly_view)).getChildAt(0).performClick();
        assertTrue(TestMall.await(() -> "￥55.00".equals(text(pay, R.id.store_pay_money))));
        assertTrue(pay.findViewById(R.id.store_pay_coupon_list_btn).isShown());
        assertEquals("-￥5.00", text(pay, R.id.store_pay_coupon_money));
    }

    /**
     * In shop 2 the user has 100 credits and a bill of 30. The red packet covers all 30, so 0.00
     * is left to pay and credits fall to 70. The success screen then leads to one evaluation of
     * that shop, and a second evaluation of the same order is refused.
     */
    @Test
    public void aBillPaidWithTheRedPacketLeadsToEvaluatingTheShopOnce() {
        MallServer server = TestMall.server();
        int userId = TestStore.addUser(server, "13900017041", "abc123");
        TestStore.setCredits(server, userId, 100);
        TestMall.signIn("13900017041", "abc123");

        StorePayActivity pay = storePay("2");
        type(pay, R.id.store_pay_money_et, "30");
        tap(awaitDialog(pay, " key").getView(), R.id.digital_confirm_btn);
        assertTrue(TestMall.await(() -> "￥30.00".equals(text(pay, R.id.store_pay_money))));
        click(pay, R.id.store_pay_red_btn);
        assertTrue(TestMall.await(() -> "￥0.00".equals(text(pay, R.id.store_pay_money))));
        assertEquals("￥30.00", text(pay, R.id.store_pay_red_money));
        click(pay, R.id.store_pay_btn);
        assertTrue("nothing is left to pay: no pay dialog", TestMall.await(pay::isFinishing));
        assertEquals(70.0, user(userId).get("credits").getAsDouble(), 0.001);

        Activity success = TestMall.next(pay);
        assertEquals("评价商家", text(success, R.id.good_success_order_btn));
        click(success, R.id.good_success_order_btn);
        Activity evaluate = TestMall.next(success);
        assertTrue(evaluate instanceof StoreEvaluateActivity);
        assertTrue(TestMall.await(() -> "粮油便利店".equals(text(evaluate, R.id.store_evaluate_shop_name))));
        click(evaluate, R.id.store_evaluate_push_btn);
        // Pushing with empty content gives its toast without an await, so it is checked straight
        // away.
        assertEquals("请输入您对商家的评价", ShadowToast.getTextOfLatestToast());
        type(evaluate, R.id.store_evaluate_content, "服务热情，米很新鲜");
        click(evaluate, R.id.store_evaluate_push_btn);
        assertTrue(TestMall.await(evaluate::isFinishing));
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        // The evaluation row names shop 2, the shop whose pay screen was opened.
        JsonObject e = TestStore.rows(server, "evaluations", "userId", userId).get(0);
        assertEquals(2, e.get("shopId").getAsInt());
        assertEquals("服务热情，米很新鲜", e.get("content").getAsString());

        // A second evaluation screen is built from the same intent, so it targets the same order.
        // The server refuses it and the screen stays open.
        Activity twice = Robolectric.buildActivity(StoreEvaluateActivity.class, evaluate.getIntent()).setup().get();
        type(twice, R.id.store_evaluate_content, "再评一次");
        click(twice, R.id.store_evaluate_push_btn);
        assertTrue(TestMall.await(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(twice.isFinishing());
    }

    /**
     * In shop 1, pay without an amount is refused with a toast. The red packet does not apply
     * there, so the total stays 20. The bill already exists while the methods dialog is open, and
     * dismissing the dialog cancels it and leaves the 100 credits untouched.
     */
    @Test
    public void inAShopAnAmountIsNeededPointsPayOnlyWhereTakenAndACancelledPayCancelsTheBill() {
        MallServer server = TestMall.server();
        int userId = TestStore.addUser(server, "13900017051", "abc123");
        TestStore.setWallet(server, userId, 0, "123456");
        TestStore.setCredits(server, userId, 100);
        TestMall.signIn("13900017051", "abc123");

        StorePayActivity pay = storePay("1");
        // The keypad dialog is closed without entering an amount, so the amount field stays empty
        // for the pay press.
        tap(awaitDialog(pay, " key").getView(), R.id.dialog_close_btn);
        click(pay, R.id.store_pay_btn);
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());

        type(pay, R.id.store_pay_money_et, "20");
        click(pay, R.id.store_pay_red_btn);
        assertTrue(TestMall.await(() -> "￥20.00".equals(text(pay, R.id.store_pay_money))));
        // The red packet layout stays hidden, because shop 1 takes no points.
        assertFalse(pay.findViewById(R.id.store_pay_red_lay).isShown());

        click(pay, R.id.store_pay_btn);
        DialogFragment methods = awaitDialog(pay, "order");
        // The bill row is read while the methods dialog is still open, because it is already on
        // the server by then.
        JsonObject bill = TestStore.rows(server, "orders", "userId", userId).get(0);
        assertEquals("this shop takes no points", 0.0, bill.get("redPacketMoney").getAsDouble(), 0.001);
        assertEquals(20.0, bill.get("payMoney").getAsDouble(), 0.001);
        int orderId = bill.get("id").getAsInt();
        tap(methods.getView(), R.id.pay_dialog_diss_btn);
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), TestMall.await(pay::isFinishing));
        assertEquals("订单已取消！", ShadowToast.getTextOfLatestToast());
        // The same order row now holds status 6, the cancelled state this test expects.
        assertEquals(6, TestStore.row(server, "orders", orderId).get("status").getAsInt());
        assertEquals(100.0, user(userId).get("credits").getAsDouble(), 0.001);
    }

    // ---- helpers

    /** The points checkout as the specification dialog hands it the points goods (spec 12 of shop 2). */
    private static GoodsIntegralPayActivity integralCheckout() {
        // The order holds one line: goods 901, spec 12, quantity 1, under shop 2. It is wrapped in
        // a one-element list of SubmitInfosBean, passed as the goodsBean extra.
        SubmitGoodsBean line = new SubmitGoodsBean();
        line.setNum(1);
        line.setStandardId("12");
        line.setGoodId("901");
        SubmitInfosBean info = new SubmitInfosBean();
        info.setShopId(2);
        info.setGoods(new ArrayList<>(List.of(line)));
        // Both lists are copied into ArrayList, a Serializable type, so the list can travel as an
        // intent extra.
        Intent intent = new Intent().putExtra("goodsBean", new ArrayList<>(List.of(info)));
        GoodsIntegralPayActivity pay = Robolectric.buildActivity(GoodsIntegralPayActivity.class, intent).setup().get();
        // the pay button asks for the user's info, whose reply may come after the preview's
        assertTrue(TestMall.await(() -> TestMall.field(pay, "userBean") != null));
        return pay;
    }

    /** The pay-in-shop screen as a shop's collection code starts it (itemId: the shop id as text). */
    private static StorePayActivity storePay(String shopId) {
        // The shop id is passed as text; the tests use "1" and "2".
        Intent intent = new Intent().putExtra("itemId", shopId);
        return Robolectric.buildActivity(StorePayActivity.class, intent).setup().get();
    }

    /**
     * The user's row is fetched from the server on each call, so the values reflect every change
     * made before the call.
     */
    private static JsonObject user(int userId) {
        return TestStore.row(TestMall.server(), "users", userId);
    }

    /**
     * position indexes the child views that are laid out, not the adapter. It matches an adapter
     * position only for rows shown from the top; the callers read row 0.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) laidOut(list).getChildAt(position).findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs work the click posted, such as showing a dialog or committing a
     * fragment, before the caller's next step.
     */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
