/*
 * Exercises the buyer's order and refund screens against the test mall server. Each test seeds
 * users, orders and refunds through TestStore, signs in, starts screens with start(), and follows
 * the app from screen to screen with next(), because Robolectric only records the intents an
 * activity sends. Server replies arrive asynchronously, so the checks wait with TestMall.await and
 * find list rows by the text they show through row(). Several checks then read the stored rows
 * back to see what reached the server. Every screen started is kept in opened and destroyed after
 * the test.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.ui.goods.GoodsEvaluateActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.order.OrderEvaluateActivity;
import com.callalio.mall.ui.order.OrderListActivity;
import com.callalio.mall.ui.order.OrderLogisticsActivity;
import com.callalio.mall.ui.order.OrderRefundDetailsActivity;
import com.callalio.mall.ui.order.OrderRefundListActivity;
import com.callalio.mall.ui.order.OrderRefundLogisticsActivity;
import com.callalio.mall.ui.order.OrderRefundPushActivity;
import com.callalio.mall.ui.order.fragment.OrderListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mallserver.TestStore;

/**
 * The buyer's orders (OrderListActivity by state, OrderDetailsActivity), logistics (OrderLogisticsActivity),
 * evaluations (OrderEvaluateActivity) and refunds (OrderRefundPushActivity, OrderRefundListActivity,
 * OrderRefundDetailsActivity, OrderRefundLogisticsActivity with LogisticsDialogFragment).
 */
@Config(qualifiers = "h1200dp") // a tall phone: a list shows a few orders at once
public class OrdersTest extends MallTestCase {
    /**
     * Holds the controllers of every screen that start() built, so that closeScreens can take each
     * one down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy(); // they follow no later test's order events
        }
    }

    @Test
    public void theListCancelsAnUnpaidOrderAndConfirmsAShippedOneAndTheDetailsDeleteAFinishedOne() {
        // The three orders differ in their first number, which the checks below show as 待支付, 待收货
        // and a finished order; rows are told apart by the goods name each one shows.
        int userId = signInAs("13900013001");
        TestStore.addOrder(TestMall.server(), userId, 1, 1, 201);
        TestStore.addOrder(TestMall.server(), userId, 3, 60, 102);
        int done = TestStore.addOrder(TestMall.server(), userId, 5, 120, 203);
        OrderListActivity screen = start(OrderListActivity.class, new Intent());
        View all = tab(screen, 0);
        assertTrue(TestMall.await(() -> row(all, "东北大米") != null && row(all, "赣南脐橙") != null && row(all, "黄油饼干") != null));
        assertEquals("待支付", text(row(all, "东北大米"), R.id.order_item_status_tv));
        assertEquals("待收货", text(row(all, "赣南脐橙"), R.id.order_item_status_tv));
        // Tab 2 is the 待发货 list, and the shipped order must not appear there.
        assertNull("the shipped order is not in the 待发货 tab", row(tab(screen, 2), "赣南脐橙"));

        // btn_right is looked up from the screen, so it is the confirm button of the dialog the
        // row button opened; the same pair of taps confirms receipt below.
        tap(row(all, "东北大米").findViewById(R.id.order_item_two_btn));
        click(screen, R.id.btn_right);
        assertTrue(TestMall.await(() -> "订单已取消".equals(text(row(all, "东北大米"), R.id.order_item_status_tv))));
        tap(row(all, "赣南脐橙").findViewById(R.id.order_item_eight_btn));
        click(screen, R.id.btn_right);
        assertTrue(TestMall.await(() -> "待评价".equals(text(row(all, "赣南脐橙"), R.id.order_item_status_tv))));
        // The wait looks the tab up again on each try until the confirmed order also appears in
        // tab 4.
        assertTrue("it moves to the 待评价 tab", TestMall.await(() -> row(tab(screen, 4), "赣南脐橙") != null));

        // Tapping a row only records an intent; next() starts the details screen from it.
        tap(row(all, "黄油饼干"));
        Activity details = next(screen);
        assertTrue(details instanceof OrderDetailsActivity);
        assertTrue(TestMall.await(() -> "交易成功".equals(text(details, R.id.order_details_status_tv))));
        assertEquals("粮油便利店", text(details, R.id.order_details_shop_name));
        click(details, R.id.order_details_one_btn);
        click(details, R.id.btn_right);
        // Deleting from the details closes them and takes the row out of the list, while the
        // stored order stays with isDelete set to 1.
        assertTrue(TestMall.await(details::isFinishing));
        assertTrue(TestMall.await(() -> row(all, "黄油饼干") == null));
        assertEquals(1, TestStore.row(TestMall.server(), "orders", done).get("isDelete").getAsInt());
    }

    @Test
    public void anUnpaidOrderLapsesAfterThirtyMinutesAndAnOrderChangedElsewhereIsNotCancelled() {
        int userId = signInAs("13900013002");
        // Both orders are unpaid; the first is added with 31 and the second with 5, and only the
        // first opens as 订单已取消, the lapse the test's name describes.
        int lapsed = TestStore.addOrder(TestMall.server(), userId, 1, 31, 201);
        int unpaid = TestStore.addOrder(TestMall.server(), userId, 1, 5, 202);
        Activity old = details(lapsed, "订单已取消");
        // A lapsed order still shows order_details_one_btn, the button the first test uses to
        // delete a finished order.
        assertEquals(View.VISIBLE, old.findViewById(R.id.order_details_one_btn).getVisibility());

        Activity screen = details(unpaid, "等待付款");
        // The store moves the order to status 2 behind the open screen, so the screen still offers
        // cancel but the server refuses it: a toast appears and the stored status stays 2.
        TestStore.orderStatus(TestMall.server(), unpaid, 2);
        click(screen, R.id.order_details_two_btn);
        click(screen, R.id.btn_right);
        assertTrue(TestMall.await(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, TestStore.row(TestMall.server(), "orders", unpaid).get("status").getAsInt());

        // A fresh unpaid order, whose cancellation goes through.
        Activity cancelled = details(TestStore.addOrder(TestMall.server(), userId, 1, 5, 203), "等待付款");
        click(cancelled, R.id.order_details_two_btn);
        click(cancelled, R.id.btn_right);
        assertTrue(TestMall.await(() -> "订单已取消".equals(text(cancelled, R.id.order_details_status_tv))));
        // Advancing the main looper by two seconds would let a running pay countdown rewrite the
        // description; it must still read 欢迎下次光临~.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("the pay countdown stops", "欢迎下次光临~", text(cancelled, R.id.order_details_status_desr_tv));
    }

    @Test
    public void showsTheMovesTheServerHoldsForAShippedOrderNewestFirst() {
        // No sign-in is needed here; the screen takes the company and the number from the intent
        // and shows both in one label.
        Activity screen = start(OrderLogisticsActivity.class, new Intent()
                .putExtra("logisticsCode", "SF1234567890").putExtra("logisticsCompany", "顺丰速运"));
        assertEquals("顺丰速运：SF1234567890", text(screen, R.id.order_logistics_code));
        View list = screen.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(list, "快递员正在派送") != null));
        // The server holds three moves for this number; the first child shows 08:10 on 01-07,
        // which is how the newest-first order is checked.
        assertEquals(3, ((RecyclerView) list).getAdapter().getItemCount());
        assertEquals("08:10", text(((ViewGroup) list).getChildAt(0), R.id.order_logistics_hours));
        assertEquals("01-07", text(((ViewGroup) list).getChildAt(0), R.id.order_logistics_month));

        // A number the server holds no moves for, sent without a company.
        Activity unknown = start(OrderLogisticsActivity.class, new Intent().putExtra("logisticsCode", "SF0000000000"));
        assertTrue("a number without moves shows the empty view",
                TestMall.await(() -> unknown.findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE));
    }

    @Test
    public void evaluatesAReceivedOrderWithTextAndAPictureAndTheGoodsShowsIt() throws Exception {
        int userId = signInAs("13900013003");
        // The order is added with 103 as its last argument, the same itemId the goods evaluation
        // screen is opened with at the end.
        int order = TestStore.addOrder(TestMall.server(), userId, 4, 60, 103);
        Activity details = details(order, "等待用户评价");
        click(details, R.id.order_details_nine_btn);
        Activity screen = next(details);
        assertTrue(screen instanceof OrderEvaluateActivity);
        // The picture must be in the MediaStore before iv_image_add is tapped, because the picker
        // takes it from there.
        offerPicture(screen);
        View list = screen.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(list, "本地菜心") != null));
        ((EditText) row(list, "本地菜心").findViewById(R.id.order_item_evaluate_content)).setText("菜心很嫩，下次还买");
        // Tapping add goes through the picker and an upload; iv_del appears on the row only once
        // the picture is shown, so the test waits for it.
        tap(row(list, "本地菜心").findViewById(R.id.iv_image_add));
        assertTrue("the picture is uploaded and shown", TestMall.await(() -> shown(row(list, "本地菜心"), R.id.iv_del)));

        // list_view_btn submits the evaluation; on success the screen finishes and shows a toast.
        click(screen, R.id.list_view_btn);
        assertTrue(TestMall.await(screen::isFinishing));
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
        JsonObject evaluation = TestStore.rows(TestMall.server(), "evaluations", "orderId", order).get(0);
        // The stored evaluation keeps the uploaded picture as a URL, not as a local path.
        assertTrue(evaluation.get("images").getAsString().startsWith("http"));
        // The details screen stays open behind the form and must update its status by itself.
        assertTrue("the order is done", TestMall.await(() -> "交易成功".equals(text(details, R.id.order_details_status_tv))));

        // The goods' evaluation list reads the evaluation from the server and must show the typed
        // text.
        Activity goods = start(GoodsEvaluateActivity.class, new Intent().putExtra("itemId", 103));
        View evaluations = goods.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(evaluations, "菜心很嫩，下次还买") != null));
    }

    @Test
    public void appliesForARefundOfAPaidOrderFollowsItAndCancelsIt() {
        int userId = signInAs("13900013004");
        // Added with 2 as its first number, the order opens as 待发货, a paid order that can still be
        // refunded.
        int order = TestStore.addOrder(TestMall.server(), userId, 2, 30, 101);
        Activity push = refundForm(details(order, "待发货"));
        // The form shows the amount that can be refunded, here 29.9.
        assertEquals("29.9", text(push, R.id.push_refund_order_money_explain));
        chooseReason(push, "不想要了");
        type(push, R.id.push_refund_order_explain, "买多了");
        click(push, R.id.push_refund_order_btn);
        assertTrue(TestMall.await(push::isFinishing));
        assertEquals("退款申请已提交，等待商家审核", ShadowToast.getTextOfLatestToast());

        OrderListActivity orders = start(OrderListActivity.class, new Intent());
        // iv_right on the order list leads to the refund list.
        click(orders, R.id.iv_right);
        Activity refunds = next(orders);
        assertTrue(refunds instanceof OrderRefundListActivity);
        View list = refunds.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(list, "红富士苹果") != null));
        assertEquals("待商家同意", text(row(list, "红富士苹果"), R.id.order_item_status_tv));
        // order_refund_item_three_btn asks to cancel the refund, and btn_right confirms.
        tap(row(list, "红富士苹果").findViewById(R.id.order_refund_item_three_btn));
        click(refunds, R.id.btn_right);
        assertTrue(TestMall.await(() -> "退款已取消".equals(text(row(list, "红富士苹果"), R.id.order_item_status_tv))));
        assertEquals("订单已取消！", ShadowToast.getTextOfLatestToast());

        // The cancelled refund keeps the reason and explanation typed above, and shows 仅退款 because
        // the refund type was never changed on the form.
        tap(row(list, "红富士苹果"));
        Activity refund = next(refunds);
        assertTrue(refund instanceof OrderRefundDetailsActivity);
        assertTrue(TestMall.await(() -> "售后申请已取消".equals(text(refund, R.id.order_refund_status))));
        assertEquals("不想要了", text(refund, R.id.return_refund_order_reason));
        assertEquals("买多了", text(refund, R.id.tv_beizhu));
        assertEquals("仅退款", text(refund, R.id.return_type));
    }

    @Test
    public void aRefundWantsAReasonAndAnExplanationAndAGoodsLineHasOneRefundAtATime() {
        int userId = signInAs("13900013005");
        int order = TestStore.addOrder(TestMall.server(), userId, 2, 30, 203);
        Activity push = refundForm(details(order, "待发货"));
        // Each check in this block runs before any request is sent: the toast is read right after
        // the click, without waiting.
        click(push, R.id.push_refund_order_btn);
        assertEquals("请选择退款原因！", ShadowToast.getTextOfLatestToast());
        chooseReason(push, "发错货");
        click(push, R.id.push_refund_order_btn);
        assertEquals("请输入退款说明！", ShadowToast.getTextOfLatestToast());
        type(push, R.id.push_refund_order_explain, "口味不对");
        click(push, R.id.push_refund_order_btn);
        assertTrue(TestMall.await(push::isFinishing));

        // A second refund for the same order: the server refuses it, the app shows 退款申请已提交！ and
        // keeps the form open, and the store still holds one refund.
        Activity again = refundForm(details(order, "待发货"));
        chooseReason(again, "发错货");
        type(again, R.id.push_refund_order_explain, "再申请一次");
        click(again, R.id.push_refund_order_btn);
        assertTrue(TestMall.await(() -> "退款申请已提交！".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
        assertEquals(1, TestStore.rows(TestMall.server(), "refunds", "orderId", order).size());
    }

    @Test
    public void sendsTheGoodsBackWithACompanyAndANumberOnceTheShopAgrees() {
        int userId = signInAs("13900013006");
        int order = TestStore.addOrder(TestMall.server(), userId, 3, 60, 202);
        Activity details = details(order, "已发货，等待收货");
        View goods = details.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(goods, "压榨花生油") != null));
        // This refund starts from the goods line in the details rather than from the order's
        // refund button, and its type is switched to 退货退款.
        tap(row(goods, "压榨花生油").findViewById(R.id.order_good_item_refund_btn));
        click(details, R.id.btn_right);
        Activity push = next(details);
        click(push, R.id.push_refund_order_type_btn);
        tap(row(popupList(push), "退货退款"));
        chooseReason(push, "商品质量问题");
        type(push, R.id.push_refund_order_explain, "瓶子漏油");
        click(push, R.id.push_refund_order_btn);
        assertTrue(TestMall.await(push::isFinishing));
        // After submitting, the goods line in the details, which are still open, changes its
        // button text to 退款中.
        assertTrue("the goods line shows its refund",
                TestMall.await(() -> "退款中".equals(text(row(goods, "压榨花生油"), R.id.order_good_item_refund_btn))));

        // The store moves the refund to status 2, which the list shows as 商家已同意退款 and which offers
        // the send-back button.
        TestStore.refundStatus(TestMall.server(), order, 2);
        Activity refunds = start(OrderRefundListActivity.class, new Intent());
        View list = refunds.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> row(list, "压榨花生油") != null));
        assertEquals("商家已同意退款", text(row(list, "压榨花生油"), R.id.order_item_status_tv));
        tap(row(list, "压榨花生油").findViewById(R.id.order_refund_item_four_btn));
        Activity screen = next(refunds);
        assertTrue(screen instanceof OrderRefundLogisticsActivity);
        // The shop's contact and address come from the server.
        assertEquals("李店长  13900000002", text(screen, R.id.order_refund_shop_phone));
        assertEquals("广东省广州市越秀区中山路8号", text(screen, R.id.order_refund_shop_address));
        // Submitting is refused first without a company and, below, without a number; neither
        // check needs a reply.
        click(screen, R.id.push_refund_order_btn);
        assertEquals("请选择物流公司！", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.order_refund_logistics_name_btn);
        // The company dialog is a fragment tagged logistics; logisticsDialog returns null until
        // that fragment has a view.
        assertTrue(TestMall.await(() -> logisticsDialog(screen) != null));
        View dialog = logisticsDialog(screen).getView();
        RecyclerView letters = dialog.findViewById(R.id.recycler_view_left);
        // Only rows that are laid out can be found, and row() also needs them shown, so the letter
        // list is scrolled to position 18 and the looper idled before the test looks for S.
        letters.scrollToPosition(18);
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(letters, "S"));
        View companies = dialog.findViewById(R.id.recycler_view_right);
        // Tapping a letter fills the companies list, which the test waits for.
        assertTrue(TestMall.await(() -> row(companies, "顺丰速运") != null));
        tap(row(companies, "顺丰速运"));
        tap(dialog.findViewById(R.id.logistics_dialog_select_btn));
        assertEquals("顺丰速运", text(screen, R.id.order_refund_logistics_name));
        click(screen, R.id.push_refund_order_btn);
        assertEquals("请输入物流编号！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.order_refund_logistics_code, "SF9988776655");
        click(screen, R.id.push_refund_order_btn);
        assertTrue(TestMall.await(screen::isFinishing));
        // The refund list, still open, must reflect the goods that were sent back.
        assertTrue(TestMall.await(() -> "退款退货-待商家确认收货".equals(text(row(list, "压榨花生油"), R.id.order_item_status_tv))));
        JsonObject refund = TestStore.rows(TestMall.server(), "refunds", "orderId", order).get(0);
        assertEquals("SF9988776655", refund.get("logisticsCode").getAsString());
        // The stored refund carries the typed number and type 2 for 退货退款.
        assertEquals(2, refund.get("type").getAsInt());
    }

    // ---- helpers

    private static int signInAs(String phone) {
        // Every user gets the same password, which signIn must repeat.
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        return userId;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start, resume and visible before it is
        // returned; the controller is kept for closeScreens.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Starts, as the system would, the activity that the given one asked for last. */
    private Activity next(Activity from) {
        // Robolectric records started intents instead of opening screens; a null intent means the
        // screen asked for nothing, and the assertion fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        try {
            // The class comes from the intent's component name, so only explicit intents can be
            // followed; the intent itself is passed on so that its extras reach the new screen.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the order's details as a list row does and waits for the status. */
    private Activity details(int orderId, String status) {
        Activity screen = start(OrderDetailsActivity.class, new Intent().putExtra("itemId", orderId));
        // Waiting for the status text is how the helper knows the order's reply has been shown.
        assertTrue(TestMall.await(() -> status.equals(text(screen, R.id.order_details_status_tv))));
        return screen;
    }

    /** 申请退款 on the details of a paid order, confirmed: the refund form. */
    private Activity refundForm(Activity details) {
        click(details, R.id.order_details_five_btn);
        click(details, R.id.btn_right);
        // next() starts the form from the recorded intent, and the check makes sure it is the
        // refund form.
        Activity push = next(details);
        assertTrue(push instanceof OrderRefundPushActivity);
        return push;
    }

    private static void chooseReason(Activity push, String reason) {
        click(push, R.id.push_refund_order_reason_btn);
        // The helper waits for the reason's row in the popup before tapping it, then checks that
        // the form's label took the reason.
        assertTrue(TestMall.await(() -> row(popupList(push), reason) != null));
        tap(row(popupList(push), reason));
        assertEquals(reason, text(push, R.id.push_refund_order_reason));
    }

    /** The list of the popup shown last over the screen. */
    private static View popupList(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The popup is taken to be the last child of the content view, and its recycler_view is
        // the list.
        return content.getChildAt(content.getChildCount() - 1).findViewById(R.id.recycler_view);
    }

    private static Fragment logisticsDialog(Activity screen) {
        Fragment f = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("logistics");
        // A fragment without a view counts as not shown yet, so waiting for a non-null result
        // waits for the dialog to be laid out.
        return f != null && f.getView() != null ? f : null;
    }

    /** The list of the orders tab (0 all ... 4 to evaluate). */
    private static View tab(OrderListActivity screen, int status) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their status argument; a tab without a view is skipped, and
            // AssertionError follows if none matches.
            if (f instanceof OrderListFragment && f.getArguments().getInt("status") == status && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no tab " + status);
    }

    /** The row of the list that shows the text, or null. */
    private static View row(View list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects the views whose text contains the given text, ignoring case,
        // so a longer text that holds it also matches.
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            View child = v;
            // Climbs from the match to the list's direct child, stopping at a parent that is not a
            // View, such as the view root.
            while (child.getParent() != list && child.getParent() instanceof View) {
                child = (View) child.getParent();
            }
            // A match outside the list, or a hidden one, is skipped; the first shown row is
            // returned.
            if (child.getParent() == list && v.isShown()) {
                return child;
            }
        }
        // Returning null lets await loops poll until a row appears or disappears.
        return null;
    }

    private static String text(Activity screen, int id) {
        return SignInTest.text(screen, id);
    }

    private static String text(View view, int id) {
        // A null row gives null instead of throwing, so await lambdas can run before the row
        // exists; the id must name a TextView.
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean shown(View view, int id) {
        View v = view == null ? null : view.findViewById(id);
        return v != null && v.isShown();
    }

    /** Taps the view and lets the main looper run. */
    private static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a picture in the device's MediaStore (Robolectric's), where the image picker takes it from. */
    private static void offerPicture(Activity screen) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "picture.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // The insert gives the entry a file path, which the query on the DATA column reads back.
        Uri uri = screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor c = screen.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        // The path's folders may not exist yet; writing a 16 by 16 PNG there makes the entry a
        // real image file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
