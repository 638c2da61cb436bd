/*
 * Drives the merchant's shop screens under Robolectric against the in-process test server, and
 * checks each result both on screen and in the server's store rows. Each test first calls merchant
 * to sign in with a fresh shop. It seeds orders or refunds straight into the store through order
 * and refund, opens a screen with Robolectric.buildActivity, and waits with TestMall.await because
 * lists and details fill in after the server answers. The tab, row and takeCode helpers find views
 * inside fragments, lists and dialogs, and tap runs the main looper after each click so posted
 * work is done before the next assertion.
 */
package com.callalio.mall;

import static com.callalio.mall.TestMall.popup;
import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.utils.PreferencesManager;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.goods.GoodsPayActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderDetailsActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderListActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.shopmana.ShopOfflineOrderDetailsActivity;
import com.callalio.mall.ui.shopmana.ShopOfflineOrderListActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderRefundListActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderSearchSuccessActivity;
import com.callalio.mall.ui.shopmana.order.ShopReturnOrderDetailsActivity;
import com.callalio.mall.ui.shopmana.order.logistics.ShopOrderLogisticsActivity;
import com.callalio.mall.ui.shopmana.order.logistics.ShopOrderSendActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mallserver.MallServer;
import mallserver.TestStore;

/** Running a shop: its orders by state and search, shipping and take codes, refunds, in-shop bills. */
public class ShopOrdersTest extends MallTestCase {

    /** A merchant (139000020nn) signed in with an open shop of their own, as the Mine page leaves it; returns the shop's id. */
    private static int merchant(String phone) {
        // The shop is opened for a newly added user before signing in, so the session and the shop
        // belong to the same account.
        MallServer server = TestMall.server();
        int shopId = TestStore.openShopOf(server, TestStore.addUser(server, phone, "abc123"), 0);
        TestMall.signIn(phone, "abc123");
        // Stored under the preference key shopId so that screens opened afterwards work on the
        // shop the server just created.
        PreferencesManager.getInstance().putInt("shopId", shopId);
        return shopId;
    }

    /** An order of a new buyer in the shop, in the status; returns its id. */
    private static int order(int shopId, String buyerPhone, int status) {
        MallServer server = TestMall.server();
        // Each call adds a new buyer account, so a test needs one distinct buyer phone per order.
        // addOrder is given no shop, so the order is moved into the merchant's shop by rewriting
        // its shopId column.
        int id = TestStore.addOrder(server, TestStore.addUser(server, buyerPhone, "abc123"), status, 1, 101);
        TestStore.setField(server, "orders", id, "shopId", shopId);
        return id;
    }

    private static String code(int orderId) {
        // Reads the order's code column from the store. Gson's get returns null for a missing
        // member, so an order without a code fails here with a NullPointerException.
        return TestStore.row(TestMall.server(), "orders", orderId).get("code").getAsString();
    }

    /** The list of the order tab (or screen) showing the status' orders. */
    private static RecyclerView tab(Activity screen, int status) {
        // Matches on the fragment's status argument, with -1 as the default, so a fragment without
        // arguments or without a status never matches a real status. The first match wins, and its
        // view must already be created or getView returns null.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("status", -1) == status) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab of status " + status);
    }

    /** Taps the view, then lets the main looper run. */
    private static void tap(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, such as starting an activity or
        // showing a dialog, before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list showing the text (the list laid out first). */
    private static View row(RecyclerView list, String text) {
        // The list creates its row children during layout, so it is measured 1080 pixels wide and
        // at most 4000 tall and then laid out before the search. Rows that would sit below that
        // height are not created and cannot be found, and null means no laid-out row shows the
        // text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int k = 0; k < list.getChildCount(); k++) {
            if (TestMall.visibleTexts(list.getChildAt(k)).contains(text)) {
                return list.getChildAt(k);
            }
        }
        return null;
    }

    /** Types the take code into the code dialog the screen opens with the button, and confirms it. */
    private static void takeCode(Activity screen, int button, String code) {
        click(screen, button);
        // The dialog fragment tagged superior is looked up after the click. The root view of its
        // input field is the dialog's window, so both the field and the confirm button are
        // searched within the dialog, not the activity.
        View dialog = ((androidx.fragment.app.DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("superior")).getDialog().findViewById(R.id.bind_email_et).getRootView();
        ((android.widget.EditText) dialog.findViewById(R.id.bind_email_et)).setText(code);
        tap(dialog.findViewById(R.id.bind_email_btn));
    }

    /** The buyer of the order asks for a refund of it (type 1 refund only, 2 return and refund), as the buyer's app would; returns its id. */
    private static int refund(int orderId, int type) throws Exception {
        MallServer server = TestMall.server();
        int buyer = TestStore.row(server, "orders", orderId).get("userId").getAsInt();
        // Posted with the buyer's id because the refund request belongs to the order's buyer. Type
        // is sent as a string like every other form field.
        TestStore.requestAs(server, buyer, "/app/orderreturn/update/json", "orderId", "" + orderId,
                "returnReason", "不想要了", "type", "" + type);
        // Reads back the first refund row stored for the order, so each order should get only one
        // refund request.
        return TestStore.rows(server, "refunds", "orderId", orderId).get(0).get("id").getAsInt();
    }

    private static double balance(int orderId) {
        MallServer server = TestMall.server();
        JsonObject buyer = TestStore.row(server, "users", TestStore.row(server, "orders", orderId).get("userId").getAsInt());
        // A buyer who was never credited has no balance member, which counts as 0. The refund
        // tests compare this value against the order's payMoney.
        return buyer.has("balance") ? buyer.get("balance").getAsDouble() : 0;
    }

    private static List<String> rows(RecyclerView list) {
        return TestMall.visibleTexts(list);
    }

    /**
     * Two orders with different buyers, one in status 2 and one in status 1. Opened at tab index
     * 1, the list's status-2 tab shows only the first order and the status-0 tab holds both.
     * Tapping the row opens its details, and searching by the second order's code finds exactly
     * that order.
     */
    @Test
    public void theShopsOrdersAreListedByStateAndFoundByCodeAndOpenTheirDetails() {
        int shopId = merchant("13900002001");
        int toShip = order(shopId, "13900002051", 2);
        int unpaid = order(shopId, "13900002052", 1);
        Activity screen = Robolectric.buildActivity(ShopOrderListActivity.class,
                new Intent().putExtra("currentTabIndex", 1)).setup().get();
        RecyclerView toShipTab = tab(screen, 2);
        // Waits because the tab fills in once the server answers. The row of a status-2 order
        // carries the to-ship label and a ship button, and the status-1 order must be absent from
        // this tab.
        assertTrue(TestMall.await(() -> rows(toShipTab).contains("订单编号：" + code(toShip))));
        assertTrue(rows(toShipTab).contains("待发货"));
        assertTrue(rows(toShipTab).contains("发货"));
        assertFalse(rows(toShipTab).contains("订单编号：" + code(unpaid)));
        RecyclerView all = tab(screen, 0);
        // The status-0 tab lists every order of the shop, here the two seeded.
        assertTrue(TestMall.await(() -> all.getAdapter().getItemCount() == 2));

        // Position 0 is the only order in this tab, the one to ship.
        toShipTab.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = TestMall.next(screen);
        assertTrue(details instanceof ShopOrderDetailsActivity);
        assertTrue(TestMall.await(() -> "等待发货".equals(text(details, R.id.shop_order_details_status))));
        assertEquals(code(toShip), text(details, R.id.shop_order_details_code_tv));
        assertEquals("13900002051", text(details, R.id.shop_order_details_pay_user_name));
        // The details of an order waiting to ship show its code, the buyer's phone in the payer
        // field, and a visible ship button.
        assertTrue(details.findViewById(R.id.shop_order_details_send_btn).isShown());

        click(screen, R.id.shop_order_search_btn);
        Activity search = TestMall.next(screen);
        SignInTest.type(search, R.id.search_et, code(unpaid));
        click(search, R.id.search_btn);
        Activity found = TestMall.next(search);
        assertTrue(found instanceof ShopOrderSearchSuccessActivity);
        RecyclerView results = found.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> rows(results).contains("待支付")));
        // The search matches only the unpaid order's code, which gives one result shown with its
        // to-pay label.
        assertEquals(1, results.getAdapter().getItemCount());
        assertTrue(rows(results).contains("订单编号：" + code(unpaid)));
    }

    @Test
    public void anOrderIsShippedWithItsLogisticsAndAPickUpOrderIsClosedWithItsTakeCode() {
        int shopId = merchant("13900002002");
        int toShip = order(shopId, "13900002053", 2);
        // The search results screen is opened directly, with the order code as its title extra,
        // skipping the search form.
        Activity found = Robolectric.buildActivity(ShopOrderSearchSuccessActivity.class,
                new Intent().putExtra("title", code(toShip))).setup().get();
        RecyclerView results = found.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(results, "发货") != null));
        tap(row(results, "发货").findViewById(R.id.shop_order_item_send_btn));
        Activity send = TestMall.next(found);
        assertTrue(send instanceof ShopOrderSendActivity);
        assertTrue(TestMall.await(() -> text(send, R.id.shop_order_send_user_address_name).contains("13900002053")));
        // Pushing before the form is filled in is stopped on the client with a toast, first for
        // the missing tracking number and then for the missing courier, so these checks need no
        // await.
        click(send, R.id.shop_order_send_push_btn);
        assertEquals("请输入或扫描物流单号", ShadowToast.getTextOfLatestToast());
        SignInTest.type(send, R.id.shop_order_send_scan_code_et, "SF2000000201");
        click(send, R.id.shop_order_send_push_btn);
        assertEquals("请选择物流公司!", ShadowToast.getTextOfLatestToast());
        click(send, R.id.shop_order_send_company_btn);
        // The courier button opens a popup whose list is filled from the server, hence the wait
        // before tapping the courier's row.
        RecyclerView companies = popup(send).findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(companies, "顺丰速运") != null));
        tap(row(companies, "顺丰速运"));
        assertEquals("顺丰速运", text(send, R.id.shop_order_send_company_name));
        click(send, R.id.shop_order_send_push_btn);
        // Confirming in the popup sends the shipment, and the screen finishes once the server has
        // accepted it.
        tap(popup(send).findViewById(R.id.btn_right));
        assertTrue(TestMall.await(send::isFinishing));
        assertEquals("发货成功，等待买家确认收货！", ShadowToast.getTextOfLatestToast());

        // A fresh details screen reloads the order from the server. It now shows the order waiting
        // for the buyer, and the courier name and tracking number separated by one space.
        Activity details = Robolectric.buildActivity(ShopOrderDetailsActivity.class,
                new Intent().putExtra("itemId", toShip)).setup().get();
        assertTrue(TestMall.await(() -> "等待用户收货".equals(text(details, R.id.shop_order_details_status))));
        assertEquals("顺丰速运 SF2000000201", text(details, R.id.shop_order_details_logistics_title));
        click(details, R.id.shop_order_details_logistics_look_btn);
        Activity moves = TestMall.next(details);
        assertTrue(moves instanceof ShopOrderLogisticsActivity);
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(moves.findViewById(R.id.recycler_view)).stream()
                .anyMatch(t -> t.contains("商家已发货，顺丰速运已揽收"))));

        // The store must hold a message about this order with pushType 10 whose content includes
        // the tracking number.
        assertTrue("the buyer is told", TestStore.rows(TestMall.server(), "messages", "itemId", toShip).stream()
                .anyMatch(m -> m.get("pushType").getAsInt() == 10 && m.get("content").getAsString().contains("SF2000000201")));

        // A pick-up order: bought and paid in the shop, which now offers pick-up only; shipped from the list,
        // its buyer gets the take code, which closes it.
        MallServer server = TestMall.server();
        // Setting isExpress to 0 makes the shop pick-up only, so the next purchase is expected to
        // store pickupType 1.
        TestStore.setField(server, "shops", shopId, "isExpress", 0);
        int greens = TestStore.addGoodsWithSpecs(server, 103, 50);
        TestStore.setField(server, "goods", greens, "shopId", shopId);
        int buyerId = TestStore.addUser(server, "13900002054", "abc123");
        // The buyer is prepared with pay password 123456, the one entered later at the pay screen.
        // The buyer then signs in and checks out one unit of the new goods' first spec through
        // CartPayTest.
        TestStore.readyToBuy(server, buyerId, 100, "123456");
        TestMall.signIn("13900002054", "abc123");
        GoodsPayActivity checkout = CartPayTest.checkout(shopId,
                TestStore.rows(server, "goodStandDetails", "goodId", greens).get(0).get("id").getAsInt(), 1);
        assertTrue(TestMall.await(() -> !text(checkout, R.id.good_pay_total_money).isEmpty()));
        click(checkout, R.id.good_pay_btn);
        // The pay button starts the pay screen only after the server answers, so the test waits
        // for a started activity before taking it.
        assertTrue(TestMall.await(() -> shadowOf(checkout).peekNextStartedActivity() != null));
        PayActivity pay = (PayActivity) TestMall.next(checkout);
        click(pay, R.id.pay_good_unionpay_btn);
        CartPayTest.enterPayPassword(pay, "123456");
        assertTrue(TestMall.await(pay::isFinishing));
        TestStore.setField(server, "goods", greens, "onShelf", 0); // other tests' goods lists stay as seeded
        // This buyer is new, so the first order row stored for them is the one just paid.
        int pickUp = TestStore.rows(server, "orders", "userId", buyerId).get(0).get("id").getAsInt();
        assertEquals(1, TestStore.row(server, "orders", pickUp).get("pickupType").getAsInt());
        // Signs back in as the merchant so the list loads the shop's orders with the merchant's
        // session.
        TestMall.signIn("13900002002", "abc123");
        Activity list = Robolectric.buildActivity(ShopOrderListActivity.class,
                new Intent().putExtra("currentTabIndex", 1)).setup().get();
        RecyclerView toShipTab = tab(list, 2);
        assertTrue(TestMall.await(() -> row(toShipTab, "订单编号：" + code(pickUp)) != null));
        // For a pick-up order, the list's ship button opens no logistics screen; a success toast
        // is expected directly.
        tap(row(toShipTab, "订单编号：" + code(pickUp)).findViewById(R.id.shop_order_item_send_btn));
        assertTrue(TestMall.await(() -> "发货成功！".equals(ShadowToast.getTextOfLatestToast())));
        // The pick-up buyer is new, so the first message stored for them is the one sent when the
        // order was shipped.
        JsonObject message = TestStore.rows(TestMall.server(), "messages", "userId",
                TestStore.row(TestMall.server(), "orders", pickUp).get("userId").getAsInt()).get(0);
        // Keeps the six digits after the take-code label: a content of ...取货码 123456... gives
        // 123456. A content with no match, or with a line break that . cannot cross, comes back
        // unchanged.
        String take = message.get("content").getAsString().replaceAll(".*取货码 (\\d{6}).*", "$1");
        Activity ready = Robolectric.buildActivity(ShopOrderDetailsActivity.class,
                new Intent().putExtra("itemId", pickUp)).setup().get();
        assertTrue(TestMall.await(() -> "等待用户自提".equals(text(ready, R.id.shop_order_details_status))));
        // The wrong code always differs from the real one: 000000, or 111111 when the real code is
        // 000000. The server refuses it with a toast.
        takeCode(ready, R.id.shop_order_details_take_code_btn, take.equals("000000") ? "111111" : "000000");
        assertTrue(TestMall.await(() -> "取货码错误".equals(ShadowToast.getTextOfLatestToast())));
        takeCode(ready, R.id.shop_order_details_take_code_btn, take);
        assertTrue(TestMall.await(() -> "交易成功".equals(text(ready, R.id.shop_order_details_status))));
        // After the right code the screen shows the deal as done, and the stored order reaches
        // status 4.
        assertEquals(4, TestStore.row(TestMall.server(), "orders", pickUp).get("status").getAsInt());

        // The first order's buyer then sees it as shipped, with the same courier and tracking text
        // the shop saw.
        TestMall.signIn("13900002053", "abc123");
        Activity buyer = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("itemId", toShip)).setup().get();
        assertTrue(TestMall.await(() -> "已发货，等待收货".equals(text(buyer, R.id.order_details_status_tv))));
        assertEquals("顺丰速运 SF2000000201", text(buyer, R.id.order_logistics_tv));
    }

    /**
     * Three orders each get one refund request: two refund-only requests on status-2 orders and a
     * return on a status-4 order. From the list the shop agrees to one and refuses another with a
     * reason. The return is agreed, sent back by the buyer and refunded on receipt in its details
     * screen.
     */
    @Test
    public void theShopAgreesToARefundOrAReturnAndRefusesOneWithAReason() throws Exception {
        int shopId = merchant("13900002003");
        int refundOnly = order(shopId, "13900002055", 2), goodsBack = order(shopId, "13900002056", 4),
                refused = order(shopId, "13900002057", 2);
        int refundOnlyId = refund(refundOnly, 1), goodsBackId = refund(goodsBack, 2), refusedId = refund(refused, 1);
        // The amount paid is read before agreeing, so the buyer's balance can be compared with it
        // afterwards.
        double paid = TestStore.row(TestMall.server(), "orders", refundOnly).get("payMoney").getAsDouble();
        Activity screen = Robolectric.buildActivity(ShopOrderRefundListActivity.class).setup().get();
        // Status 1 is the tab of requests waiting for the shop. Both refund-only requests must
        // appear there before their buttons are tapped.
        RecyclerView waiting = tab(screen, 1);
        String refusedCode = "售后编号：" + TestStore.row(TestMall.server(), "refunds", refusedId).get("code").getAsString();
        String refundOnlyCode = "售后编号：" + TestStore.row(TestMall.server(), "refunds", refundOnlyId).get("code").getAsString();
        assertTrue(TestMall.await(() -> row(waiting, refusedCode) != null && row(waiting, refundOnlyCode) != null));
        assertTrue(rows(waiting).contains("待商家受理"));

        // The row's second button agrees. Its popup says the money goes back to the buyer's paying
        // account, and btn_right_tv confirms.
        tap(row(waiting, refundOnlyCode).findViewById(R.id.shop_return_order_item_two_btn));
        assertEquals("同意退款后，退款金额将直接退入买家支付账户。",
                ((android.widget.TextView) popup(screen).findViewById(R.id.refund_agree_dialog_title)).getText().toString());
        tap(popup(screen).findViewById(R.id.btn_right_tv));
        assertTrue(TestMall.await(() -> "已同意退款！".equals(ShadowToast.getTextOfLatestToast())));
        // Agreeing pays the whole payMoney into the buyer's balance at once. The store then shows
        // refund status 4 and order status 6.
        assertEquals(paid, balance(refundOnly), 0.001);
        assertEquals(4, TestStore.row(TestMall.server(), "refunds", refundOnlyId).get("status").getAsInt());
        assertEquals(6, TestStore.row(TestMall.server(), "orders", refundOnly).get("status").getAsInt());

        // The first button refuses. Confirming with an empty reason is stopped with a toast before
        // any request; confirming with a typed reason stores it with refund status 5.
        tap(row(waiting, refusedCode).findViewById(R.id.shop_return_order_item_one_btn));
        tap(popup(screen).findViewById(R.id.return_refuse_dialog_confirm_btn));
        assertEquals("请输入拒绝退款的原因", ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) popup(screen).findViewById(R.id.return_refuse_dialog_input_et)).setText("商品已签收且无质量问题");
        tap(popup(screen).findViewById(R.id.return_refuse_dialog_confirm_btn));
        assertTrue(TestMall.await(() -> "已拒绝退款！".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject refusedRow = TestStore.row(TestMall.server(), "refunds", refusedId);
        assertEquals(5, refusedRow.get("status").getAsInt());
        assertEquals("商品已签收且无质量问题", refusedRow.get("refuseReason").getAsString());

        // A return: agreed in its details, the buyer sends the goods back, the shop refunds on receipt.
        Activity details = Robolectric.buildActivity(ShopReturnOrderDetailsActivity.class,
                new Intent().putExtra("itemId", goodsBackId)).setup().get();
        // The return's details open as waiting for the shop and typed as return and refund.
        // Agreeing through the second button and btn_right_tv only changes its status, so the
        // balance stays 0.
        assertTrue(TestMall.await(() -> "等待商家受理".equals(text(details, R.id.shop_return_order_details_status))));
        assertEquals("退货退款", text(details, R.id.shop_return_order_details_type));
        click(details, R.id.shop_return_order_details_two_btn);
        tap(popup(details).findViewById(R.id.btn_right_tv));
        assertTrue(TestMall.await(() -> "商家已同意退款".equals(text(details, R.id.shop_return_order_details_status))));
        assertEquals(0, balance(goodsBack), 0.001);
        // The buyer reports the return shipment with operationType 3 and a tracking number, as the
        // buyer's app would.
        TestStore.requestAs(TestMall.server(), TestStore.row(TestMall.server(), "orders", goodsBack).get("userId").getAsInt(),
                "/app/orderreturn/orderreturnOper/json", "id", "" + goodsBackId, "operationType", "3",
                "logisticsCompany", "顺丰速运", "logisticsCode", "SF2000000301");
        Activity back = Robolectric.buildActivity(ShopReturnOrderDetailsActivity.class,
                new Intent().putExtra("itemId", goodsBackId)).setup().get();
        assertTrue(TestMall.await(() -> "等待商家收货".equals(text(back, R.id.shop_return_order_details_status))));
        // The reopened screen waits for the shop to receive the goods. Its logistics title puts
        // two spaces between courier and number, unlike the single space in the order details.
        assertEquals("顺丰速运  SF2000000301", text(back, R.id.shop_return_order_details_logistics_title));
        click(back, R.id.shop_return_order_details_two_btn);
        // At this stage the confirm popup's button is btn_right, not btn_right_tv. Confirming
        // receipt refunds the full payMoney.
        tap(popup(back).findViewById(R.id.btn_right));
        assertTrue(TestMall.await(() -> "退款成功".equals(text(back, R.id.shop_return_order_details_status))));
        assertEquals(TestStore.row(TestMall.server(), "orders", goodsBack).get("payMoney").getAsDouble(), balance(goodsBack), 0.001);

        // Each of the three requests sends the shop a pushType 19 message. Each buyer gets only
        // the pushTypes listed: one for the paid-back refund, one for the refused one, and two for
        // the return.
        assertEquals("the shop is told of each request", 3, TestStore.rows(TestMall.server(), "messages", "shopId", shopId).stream()
                .filter(m -> m.get("pushType").getAsInt() == 19).count());
        assertEquals("paid back", List.of(14), buyerMessages(refundOnly));
        assertEquals("refused", List.of(13), buyerMessages(refused));
        assertEquals("agreed, then paid back", List.of(12, 14), buyerMessages(goodsBack));
    }

    /** The pushTypes of the messages the order's buyer got, oldest first. */
    private static List<Integer> buyerMessages(int orderId) {
        // Reads every message of the order's buyer, so the list describes one order only because
        // each order here has its own buyer.
        int buyer = TestStore.row(TestMall.server(), "orders", orderId).get("userId").getAsInt();
        return TestStore.rows(TestMall.server(), "messages", "userId", buyer).stream()
                .map(m -> m.get("pushType").getAsInt()).collect(java.util.stream.Collectors.toList());
    }

    /**
     * One buyer submits two in-shop bills, of 50 and 30, and pays only the first from the wallet.
     * The shop's list shows just the paid bill. Deleting it from its details marks it deleted for
     * the shop and leaves the list empty.
     */
    @Test
    public void theShopsInShopBillsAreListedAndOneIsDeletedFromItsDetails() throws Exception {
        MallServer server = TestMall.server();
        int shopId = merchant("13900002004");
        int buyer = TestStore.addUser(server, "13900002059", "abc123");
        TestStore.setWallet(server, buyer, 100, "123456");
        TestStore.requestAs(server, buyer, "/app/order/offLineSubmit/json", "shopId", "" + shopId, "sum", "50");
        TestStore.requestAs(server, buyer, "/app/order/offLineSubmit/json", "shopId", "" + shopId, "sum", "30");
        List<JsonObject> bills = TestStore.rows(server, "orders", "userId", buyer);
        // The bills are taken in the order the store returns them, first the 50 and then the 30;
        // the later check of ￥50.0 on the paid bill bears this out.
        String paid = bills.get(0).get("code").getAsString(), unpaid = bills.get(1).get("code").getAsString();
        TestStore.requestAs(server, buyer, "/app/balancePay/pay/json", "code", paid, "payPwd", "123456");

        Activity screen = Robolectric.buildActivity(ShopOfflineOrderListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(list, "订单编号：" + paid) != null));
        assertTrue(TestMall.visibleTexts(row(list, "订单编号：" + paid)).containsAll(List.of("13900002059", "交易完成", "余额", "￥50.0")));
        // The unpaid bill is not listed, so the list holds exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(row(list, "订单编号：" + unpaid) == null);

        tap(row(list, "订单编号：" + paid));
        Activity details = TestMall.next(screen);
        assertTrue(details instanceof ShopOfflineOrderDetailsActivity);
        assertEquals("订单编号：" + paid, text(details, R.id.shop_offline_order_item_code));
        assertEquals("￥50.0", text(details, R.id.shop_offline_order_item_pay_money));
        click(details, R.id.shop_offline_order_item_del_btn);
        // Confirming the delete finishes the details screen. The bill stays in the store with
        // shopDelete set to 1 instead of being removed, and a fresh list shows its empty view.
        tap(popup(details).findViewById(R.id.btn_right));
        assertTrue(TestMall.await(details::isFinishing));
        assertEquals(1, TestStore.rows(server, "orders", "code", paid).get(0).get("shopDelete").getAsInt());
        Activity again = Robolectric.buildActivity(ShopOfflineOrderListActivity.class).setup().get();
        assertTrue(TestMall.await(() -> again.findViewById(R.id.list_no_data_lay).isShown()));
    }

    /**
     * Both actions are refused because the store moves on after the screens have loaded. The order
     * is set to status 3 behind the loaded list, and the buyer acts on the refund with
     * operationType 1 before the shop agrees.
     */
    @Test
    public void theServerRefusesToShipAnOrderOrAnswerARefundThatMovedOnMeanwhile() throws Exception {
        MallServer server = TestMall.server();
        int shopId = merchant("13900002005");
        int order = order(shopId, "13900002060", 2), asked = order(shopId, "13900002061", 2);
        int refundId = refund(asked, 1);
        Activity orders = Robolectric.buildActivity(ShopOrderListActivity.class,
                new Intent().putExtra("currentTabIndex", 1)).setup().get();
        RecyclerView toShip = tab(orders, 2);
        assertTrue(TestMall.await(() -> row(toShip, "订单编号：" + code(order)) != null));
        // The row still shows the ship button from the earlier load; only the server knows the
        // order has left status 2, and it answers with an error toast.
        TestStore.orderStatus(server, order, 3);
        tap(row(toShip, "订单编号：" + code(order)).findViewById(R.id.shop_order_item_send_btn));
        assertTrue(TestMall.await(() -> "该订单不在待发货状态".equals(ShadowToast.getTextOfLatestToast())));

        Activity refunds = Robolectric.buildActivity(ShopOrderRefundListActivity.class).setup().get();
        RecyclerView waiting = tab(refunds, 1);
        String code = "售后编号：" + TestStore.row(server, "refunds", refundId).get("code").getAsString();
        assertTrue(TestMall.await(() -> row(waiting, code) != null));
        TestStore.requestAs(server, TestStore.row(server, "orders", asked).get("userId").getAsInt(),
                "/app/orderreturn/orderreturnOper/json", "id", "" + refundId, "operationType", "1");
        tap(row(waiting, code).findViewById(R.id.shop_return_order_item_two_btn));
        tap(popup(refunds).findViewById(R.id.btn_right_tv));
        // The shop's agreement is refused, the refund keeps status 8 from the buyer's action, and
        // no money reaches the buyer's balance.
        assertTrue(TestMall.await(() -> "该售后单已处理".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(8, TestStore.row(server, "refunds", refundId).get("status").getAsInt());
        assertEquals(0, balance(asked), 0.001);
    }
}
