/*
 * Covers the cart tab, the cart screen, checkout, payment and the bought-again tab against data
 * seeded through TestStore. Each test seeds users, carts, addresses, coupons, orders or
 * favourites, signs in through TestMall, builds the screen, acts through taps and popups, and then
 * checks both the screen and the rows the server keeps. The helpers build checkout and pay screens
 * straight from intents, enter the pay password, and read quantities and drawables. Several steps
 * wait with TestMall.await because prices and lists come from asynchronous server replies.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.ui.fragment.OffBuyGoodFragment;
import com.callalio.mall.ui.fragment.ShoppingCartFragment;
import com.callalio.mall.ui.goods.GoodsPayActivity;
import com.callalio.mall.ui.goods.GoodsPaySuccessActivity;
import com.callalio.mall.ui.goods.ShopCartFrgActivity;
import com.callalio.mall.ui.goods.bean.SubmitGoodsBean;
import com.callalio.mall.ui.goods.bean.SubmitInfosBean;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer;
import mallserver.TestStore;

/**
 * The cart (cart tab, ShopCartFrgActivity), checkout (GoodsPayActivity), payment (PayActivity with the
 * balance, WeChat or Alipay) and the bought-again tab, against the mall server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CartPayTest extends MallTestCase {

    @Test
    public void theCartTabChangesQuantitiesSelectsAndDeletesAndTheServerKeepsIt() {
        MallServer server = TestMall.server();
        // An empty pay password means the buyer has none; the checkout and cart tests do not use
        // the balance.
        int userId = buyer("13900012001", 0, "");
        int apple = TestStore.addToCart(server, userId, 1, 2);   // 29.90, shop 1
        int rice = TestStore.addToCart(server, userId, 6, 1);    // 59.00, shop 2
        TestMall.signIn("13900012001", "abc123");
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        // The fourth bottom button switches TabsActivity to the cart tab.
        click(tabs, R.id.rb_four_btn);
        View cart = fragment(tabs, ShoppingCartFragment.class).getView();
        RecyclerView shops = cart.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> shops.getAdapter().getItemCount() == 2));
        assertTrue(TestMall.visibleTexts(laidOut(shops)).containsAll(List.of("鲜果小铺", "红富士苹果", "规格：5斤装", "粮油便利店", "东北大米")));

        // Each quantity change goes to the server, so the check reads the cart row's num there,
        // not the screen.
        tap(goods(shops, 0, 0), R.id.cart_item_add_btn);
        assertTrue("+ is kept", TestMall.await(() -> cartNum(apple) == 3));
        tap(goods(shops, 0, 0), R.id.cart_item_num);
        // Tapping the number opens a popup whose field starts at the current quantity, 3.
        EditText number = popup(tabs).findViewById(R.id.et_number);
        assertEquals("3", number.getText().toString());
        number.setText("4");
        tap(popup(tabs), R.id.tv_confirm);
        assertTrue("a typed quantity is kept", TestMall.await(() -> cartNum(apple) == 4));
        assertTrue(TestMall.await(() -> "4".equals(((TextView) goods(shops, 0, 0).findViewById(R.id.cart_item_num)).getText().toString())));

        tap(goods(shops, 0, 0), R.id.good_cart_select_btn);
        // Worked total: only the apple line is chosen, 29.90 x 4 = 119.60, and the item count
        // reports the quantity 4, not the number of lines.
        assertEquals("119.60", ((TextView) cart.findViewById(R.id.goods_cart_total_money)).getText().toString());
        assertEquals("共4件商品", ((TextView) cart.findViewById(R.id.goods_cart_check_number)).getText().toString());
        tap(laidOut(shops).getChildAt(1), R.id.shop_all_select_btn);
        // Choosing the second shop adds the rice, 119.60 + 59.00 = 178.60. With every shop chosen,
        // the select-all image switches to the selected icon.
        assertEquals("178.60", ((TextView) cart.findViewById(R.id.goods_cart_total_money)).getText().toString());
        assertEquals("every shop chosen ticks 全选", R.drawable.cart_sel_icon, imageOf(cart.findViewById(R.id.btn_cart)));
        tap(goods(shops, 0, 0), R.id.good_cart_select_btn);
        // Unticking the apple leaves only the rice, 59.00, and clears the select-all image.
        assertEquals("59.00", ((TextView) cart.findViewById(R.id.goods_cart_total_money)).getText().toString());
        assertEquals(R.drawable.cart_nol_icon, imageOf(cart.findViewById(R.id.btn_cart)));

        ((TextView) cart.findViewById(R.id.iv_right)).performClick();
        // The iv_right tap above puts the cart into edit mode, where the delete button acts on the
        // chosen lines, here only the rice.
        tap(cart, R.id.goods_cart_del_btn);
        assertEquals("确定删除勾选商品吗？", ((TextView) popup(tabs).findViewById(R.id.tv_title)).getText().toString());
        tap(popup(tabs), R.id.btn_right);
        // The rice row must be gone from the store and its shop group from the list; the unchosen
        // apple keeps its quantity 4.
        assertTrue(TestMall.await(() -> TestStore.row(server, "carts", rice) == null && shops.getAdapter().getItemCount() == 1));
        assertEquals(4, cartNum(apple));
    }

    @Test
    public void checkoutShowsTheServersPreviewAndSubmitsAnUnpaidOrder() {
        MallServer server = TestMall.server();
        int userId = buyer("13900012002", 0, "");
        TestStore.addAddress(server, userId, "收货人", "体育西路2号", 1);
        // Seeds two of goods 8 at 15.80 each in shop 2, a subtotal below that shop's free-shipping
        // threshold of 59.
        TestStore.addToCart(server, userId, 8, 2);   // 15.80 x 2 in shop 2, below its free-shipping 59
        int coupon = TestStore.giveCoupon(server, userId, 2, 3, "2030-12-31 23:59:59", 1);   // 满30减3
        TestMall.signIn("13900012002", "abc123");
        ShopCartFrgActivity cartScreen = Robolectric.buildActivity(ShopCartFrgActivity.class).setup().get();
        RecyclerView shops = cartScreen.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> shops.getAdapter().getItemCount() == 1));
        // Selects everything in the cart screen, then presses pay; the checkout opens only after a
        // server reply, hence the wait.
        click(cartScreen, R.id.layout_all_cart_btn);
        click(cartScreen, R.id.goods_cart_pay_btn);
        assertTrue(TestMall.await(() -> shadowOf(cartScreen).peekNextStartedActivity() != null));
        Activity checkout = TestMall.next(cartScreen);
        assertTrue(checkout instanceof GoodsPayActivity);

        // Worked total: 15.80 x 2 = 31.60 for goods plus 8.00 freight = 39.60.
        awaitText(checkout, R.id.good_pay_total_money, "39.60");
        assertEquals("to pay: goods 31.60 and the shop's 8.00 freight", "31.60", text(checkout, R.id.good_pay_money));
        assertEquals("2", text(checkout, R.id.good_pay_num));
        assertEquals("共1种", text(checkout, R.id.tv_good_num));
        assertEquals("收货人  13912345678", text(checkout, R.id.good_pay_user_data_tv));
        assertEquals("广东省广州市天河区体育西路2号", text(checkout, R.id.good_pay_user_address_title));
        awaitText(checkout, R.id.tv_time, "09:00-18:00"); // the user's data comes apart from the preview
        assertEquals("1张", text(checkout, R.id.good_pay_coupon_name));
        click(checkout, R.id.good_pay_coupon_btn);
        Activity coupons = TestMall.next(checkout);
        laidOut(coupons.findViewById(R.id.recly_view)).getChildAt(0).performClick();
        // Choosing the first coupon triggers a second preview, 39.60 - 3.00 = 36.60.
        awaitText(checkout, R.id.good_pay_total_money, "36.60");
        assertEquals("-￥3.00", text(checkout, R.id.good_pay_coupon_name_none));
        assertEquals("counted once after the second preview", "共1种", text(checkout, R.id.tv_good_num));

        click(checkout, R.id.ll_time);
        // The time picker is a popup with two wheels. Items 10 and 12 are set directly, and
        // finishing writes the range into tv_time.
        View picker = popup(checkout);
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(10);
        ((WheelView) picker.findViewById(R.id.options2)).setCurrentItem(12);
        tap(picker, R.id.tv_finish);
        assertEquals("10:00-12:00", text(checkout, R.id.tv_time));
        // Keeps the current user object so the resume below can be shown to fetch a new one; the
        // check compares references, not contents.
        Object user = TestMall.field(checkout, "userBean");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(checkout); // back from another screen
        assertTrue(TestMall.await(() -> TestMall.field(checkout, "userBean") != user));
        // Reloading the user on resume must not overwrite a time the user has already picked.
        assertEquals("the picked time stays", "10:00-12:00", text(checkout, R.id.tv_time));
        type(checkout, R.id.good_pay_item_remark, "放门口");
        click(checkout, R.id.good_pay_btn);
        assertTrue(TestMall.await(() -> shadowOf(checkout).peekNextStartedActivity() != null));
        Activity pay = TestMall.next(checkout);
        assertTrue(pay instanceof PayActivity);
        assertEquals("￥36.60", text(pay, R.id.pay_dialog_money));

        // The submitted order must be unpaid (status 1), priced 36.60 with 3.00 off, and keep the
        // picked time, the remark and a copy of the address. Submitting also marks the coupon used
        // and empties the cart.
        JsonObject order = TestStore.rows(server, "orders", "userId", userId).get(0);
        assertEquals("unpaid", 1, order.get("status").getAsInt());
        assertEquals(36.6, order.get("payMoney").getAsDouble(), 0.001);
        assertEquals(3, order.get("couponMoney").getAsDouble(), 0.001);
        assertEquals("the coupon is used", 2, TestStore.row(server, "userCoupons", coupon).get("status").getAsInt());
        assertEquals("10:00-12:00", order.get("userReceiveTime").getAsString());
        assertEquals("放门口", order.get("remark").getAsString());
        assertEquals("体育西路2号", order.getAsJsonObject("orderAddressInfo").get("detailAddress").getAsString());
        assertTrue("the cart is emptied", TestStore.rows(server, "carts", "userId", userId).isEmpty());
    }

    @Test
    public void checkoutIsRefusedWithNothingChosenGoodsOutOfStockOrNoAddress() {
        MallServer server = TestMall.server();
        int userId = buyer("13900012003", 0, "");
        // Goods 11 has no stock, so checkout stops at the stock check once the line is chosen.
        TestStore.addToCart(server, userId, 11, 1);   // 巧克力,礼盒: none in stock
        TestMall.signIn("13900012003", "abc123");
        ShopCartFrgActivity cartScreen = Robolectric.buildActivity(ShopCartFrgActivity.class).setup().get();
        RecyclerView shops = cartScreen.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> shops.getAdapter().getItemCount() == 1));
        // With nothing chosen the refusal is immediate, so the toast is read without waiting.
        click(cartScreen, R.id.goods_cart_pay_btn);
        assertEquals("请先选择购买的商品！", ShadowToast.getTextOfLatestToast());
        click(cartScreen, R.id.layout_all_cart_btn);
        click(cartScreen, R.id.goods_cart_pay_btn);
        assertTrue(TestMall.await(() -> "黄油饼干库存不足".equals(ShadowToast.getTextOfLatestToast())));
        // Neither refusal starts an activity, so no intent is queued.
        assertNull(shadowOf(cartScreen).getNextStartedActivity());

        // The user has no address: checkout shows the add-address row and does not submit.
        GoodsPayActivity checkout = checkout(1, 5, 1);
        // Waits for any total to show, meaning the preview reply has arrived, before checking
        // which address layout is visible.
        assertTrue(TestMall.await(() -> !text(checkout, R.id.good_pay_total_money).isEmpty()));
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.good_pay_no_address_lay).getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.good_pay_yes_address_lay).getVisibility());
        click(checkout, R.id.good_pay_btn);
        assertEquals("请先选择收货地址！", ShadowToast.getTextOfLatestToast());
        // No order row may exist after the refused submit.
        assertTrue(TestStore.rows(server, "orders", "userId", userId).isEmpty());
    }

    @Test
    public void theBalancePaysTheOrderWithTheRightPayPasswordThenShowsSuccess() {
        MallServer server = TestMall.server();
        int userId = buyer("13900012004", 100, "123456");
        TestStore.addAddress(server, userId, "收货人", "体育西路2号", 1);
        TestMall.signIn("13900012004", "abc123");
        // Worked total: 6.50 for the goods plus shop 1's 10.00 freight = 16.50.
        GoodsPayActivity checkout = checkout(1, 5, 1);   // 本地菜心 6.50 + shop 1's freight 10.00
        awaitText(checkout, R.id.good_pay_total_money, "16.50");
        // Waits for the user's data too, since pressing pay before it arrives would act on an
        // incomplete screen.
        awaitText(checkout, R.id.tv_time, "09:00-18:00");   // the user's data is in
        click(checkout, R.id.good_pay_btn);
        assertTrue(TestMall.await(() -> shadowOf(checkout).peekNextStartedActivity() != null));
        PayActivity pay = (PayActivity) TestMall.next(checkout);
        int orderId = TestStore.rows(server, "orders", "userId", userId).get(0).get("id").getAsInt();

        // This button selects the balance method; its tick image switches to the selected icon.
        click(pay, R.id.pay_good_unionpay_btn);
        assertEquals(R.drawable.login_icon_sel, imageOf(pay.findViewById(R.id.pay_good_unionpay_img)));
        // A wrong password shows a toast and leaves the order unpaid, status 1.
        enterPayPassword(pay, "654321");
        assertTrue(TestMall.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, TestStore.row(server, "orders", orderId).get("status").getAsInt());

        enterPayPassword(pay, "123456");
        // A correct password finishes the pay screen once the server confirms.
        assertTrue(TestMall.await(pay::isFinishing));
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        JsonObject order = TestStore.row(server, "orders", orderId);
        assertEquals("paid, to ship", 2, order.get("status").getAsInt());
        assertEquals("by balance", 1, order.get("payType").getAsInt());
        // Worked balance: 100 - 16.50 = 83.50.
        assertEquals(83.5, TestStore.row(server, "users", userId).get("balance").getAsDouble(), 0.001);
        // After payment the success screen follows, and the checkout screen finishes as well.
        Activity success = TestMall.next(checkout);
        assertTrue(success instanceof GoodsPaySuccessActivity);
        assertEquals("订单支付成功! ", text(success, R.id.pay_success_title));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void balancePayAsksForAPayPasswordFirstAndRefusesTooLittleBalance() {
        buyer("13900012005", 100, "");
        TestMall.signIn("13900012005", "abc123");
        PayActivity pay = payScreen(10, "none");
        click(pay, R.id.pay_good_unionpay_btn);
        click(pay, R.id.pay_dialog_btn);
        // With no pay password set, pressing pay opens the dialog tagged "pay" instead of the
        // password dialog.
        DialogFragment ask = awaitDialog(pay, "pay");
        assertEquals("您还没有设置支付密码,请前往设置", ((TextView) ask.getView().findViewById(R.id.tv_title)).getText().toString());
        ask.getView().findViewById(R.id.btn_right).performClick();
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        // The right button leads to the verification screen with type 3.
        assertEquals("the pay password is set by an SMS code", 3, next.getIntExtra("type", 0));

        buyer("13900012006", 5, "123456");
        TestMall.signIn("13900012006", "abc123");
        PayActivity poor = payScreen(10, "none");
        click(poor, R.id.pay_good_unionpay_btn);
        click(poor, R.id.pay_dialog_btn);
        // A balance of 5 against 10 to pay is refused with a toast, before any password dialog is
        // added.
        assertTrue(TestMall.await(() -> "当前账户余额不足！".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(poor.getSupportFragmentManager().findFragmentByTag("PayPasswordDialogFragment"));
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaidAndSaySo() {
        MallServer server = TestMall.server();
        int userId = buyer("13900012007", 0, "");
        // The order code read from the store is passed to the pay screen, so both payment attempts
        // refer to a real unpaid order.
        int orderId = TestStore.addOrder(server, userId, 1, 0, 101);
        String code = TestStore.row(server, "orders", orderId).get("code").getAsString();
        TestMall.signIn("13900012007", "abc123");
        PayActivity pay = payScreen(29.9, code);

        click(pay, R.id.pay_wechat_btn);
        assertEquals(R.drawable.login_icon_sel, imageOf(pay.findViewById(R.id.pay_wechat_img)));
        click(pay, R.id.pay_dialog_btn);
        // The WeChat branch shows its toast at once, so it is read without waiting.
        assertEquals("no WeChat app here", "当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端", ShadowToast.getTextOfLatestToast());

        click(pay, R.id.pay_ali_btn);
        click(pay, R.id.pay_dialog_btn);
        // The Alipay branch ends with a cancelled-payment toast; the order stays at status 1 and
        // the pay screen stays open.
        assertTrue(TestMall.await(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("still unpaid", 1, TestStore.row(server, "orders", orderId).get("status").getAsInt());
        assertTrue("the pay screen stays for another try", !pay.isFinishing());
    }

    @Test
    public void theBoughtAgainTabListsFavouritesDeletesThemAndOffersTheCart() {
        MallServer server = TestMall.server();
        int userId = buyer("13900012008", 0, "");
        // Two favourites are seeded, so the tab starts with two rows.
        TestStore.addFocus(server, userId, 2, 102);
        TestStore.addFocus(server, userId, 2, 203);
        TestMall.signIn("13900012008", "abc123");
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        click(tabs, R.id.rb_three_btn);
        Fragment tab = fragment(tabs, OffBuyGoodFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(TestMall.visibleTexts(laidOut(list)).containsAll(List.of("黄油饼干", "赣南脐橙")));

        tap(laidOut(list).getChildAt(0), R.id.iv_add_card);
        // The add-to-cart icon opens a dialog tagged "stand" in the tab fragment's child manager.
        // It is dismissed and the looper idled, so it does not cover later taps.
        assertNotNull("the specification dialog opens", tab.getChildFragmentManager().findFragmentByTag("stand"));
        ((DialogFragment) tab.getChildFragmentManager().findFragmentByTag("stand")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        tap(laidOut(list).getChildAt(0), R.id.iv_cancel);
        // A single delete asks for confirmation first; after confirming, one row is left both in
        // the list and in the store.
        assertEquals("确定删除该常买商品吗？", ((TextView) popup(tabs).findViewById(R.id.tv_title)).getText().toString());
        tap(popup(tabs), R.id.btn_right);
        assertTrue(TestMall.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(1, TestStore.rows(server, "focus", "userId", userId).size());

        ((TextView) tab.getView().findViewById(R.id.iv_right)).performClick();
        // iv_right puts the tab into edit mode, and select-all marks the one remaining row, so the
        // delete button reads 删除(1).
        tap(tab.getView(), R.id.layout_all_cart_btn);
        assertEquals("删除(1)", ((TextView) tab.getView().findViewById(R.id.goods_cart_del_btn)).getText().toString());
        tap(tab.getView(), R.id.goods_cart_del_btn);
        tap(popup(tabs), R.id.btn_right);
        // Deleting the last favourite shows the empty-data layout and leaves no focus rows.
        assertTrue(TestMall.await(() -> tab.getView().findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE));
        assertTrue(TestStore.rows(server, "focus", "userId", userId).isEmpty());
    }

    // ---- helpers

    /** A verified buyer of this class, with the balance and pay password ("" for none). */
    private static int buyer(String phone, double balance, String payPwd) {
        // Every buyer signs in with the password "abc123"; the wallet sets the balance and the pay
        // password.
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestStore.setWallet(TestMall.server(), userId, balance, payPwd);
        return userId;
    }

    /** The checkout screen as the goods' specification dialog hands it one line: shop, spec, number. */
    static GoodsPayActivity checkout(int shopId, int standardId, int num) {
        // The intent carries one SubmitInfosBean holding one SubmitGoodsBean, in the shape the
        // specification dialog would pass. The standard id is stored as a string.
        SubmitGoodsBean line = new SubmitGoodsBean();
        line.setNum(num);
        line.setStandardId("" + standardId);
        SubmitInfosBean info = new SubmitInfosBean();
        info.setShopId(shopId);
        info.setGoods(new ArrayList<>(List.of(line)));
        // Both lists are wrapped in new ArrayLists for the "goodsBean" extra.
        Intent intent = new Intent().putExtra("goodsBean", new ArrayList<>(List.of(info)));
        return Robolectric.buildActivity(GoodsPayActivity.class, intent).setup().get();
    }

    /** The pay screen as checkout opens it for a goods order. */
    static PayActivity payScreen(double money, String code) {
        // jumpType 1 and itemId 0 mark a goods order; payMoney and payCode are what the screen
        // pays.
        Intent intent = new Intent().putExtra("payMoney", money).putExtra("payCode", code).putExtra("jumpType", 1)
                .putExtra("itemId", 0);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // Waits until the balance line shows a currency sign, meaning the balance has loaded. The
        // wait's result is ignored, so the screen is returned even if it never loads.
        TestMall.await(() -> ((TextView) pay.findViewById(R.id.give_balance_pay_tv)).getText().toString().contains("￥"));
        return pay;
    }

    /** Presses pay and types the password into the pay-password dialog (the sixth digit confirms). */
    static void enterPayPassword(PayActivity pay, String password) {
        click(pay, R.id.pay_dialog_btn);
        DialogFragment dialog = awaitDialog(pay, "PayPasswordDialogFragment");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));   // the keyboard opens first
        // All six digits are written into the grid's first field at once.
        ViewGroup grid = dialog.getView().findViewById(R.id.gridPasswordView);
        ((EditText) grid.getChildAt(0)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the view shows the text; a failure tells what it shows and the last toast. */
    private static void awaitText(Activity screen, int id, String expected) {
        // On timeout, assertEquals fails with the text actually shown and the last toast in its
        // message.
        if (!TestMall.await(() -> expected.equals(text(screen, id)))) {
            assertEquals("last toast: " + ShadowToast.getTextOfLatestToast(), expected, text(screen, id));
        }
    }

    /** The row of the goods in the cart's shop group. */
    private static View goods(RecyclerView shops, int shop, int goods) {
        // Both indexes count attached child views, not adapter positions, so they refer to rows
        // already laid out.
        RecyclerView inner = laidOut(shops).getChildAt(shop).findViewById(R.id.recycler_view);
        return laidOut(inner).getChildAt(goods);
    }

    private static void tap(View root, int id) {
        // Clicks any view under the root, including popups and rows, then idles so the click's
        // posted work has run.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageOf(View image) {
        // Returns the resource id the drawable was created from, so a tick state can be compared
        // with an R.drawable constant.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static int cartNum(int cartId) {
        JsonObject c = TestStore.row(TestMall.server(), "carts", cartId);
        // A deleted cart row reads as 0, so a missing row is not an error here.
        return c == null ? 0 : c.get("num").getAsInt();
    }
}
