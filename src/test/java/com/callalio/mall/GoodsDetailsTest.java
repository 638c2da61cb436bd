/*
 * Drives the goods details screen and the screens it leads to against the test mall server.
 * TestStore both seeds users, carts, goods and credits and reads back the rows the app writes.
 * Most tests sign in a new user with signInAs, then open a goods with open, which requires the
 * title to load first. Stock, sold and evaluation counts are read from the server before they are
 * compared. The specification dialog is fetched by standDialog and driven with property and tap;
 * tap idles the main looper after each click, so dialog state is settled before it is read.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briretia.base.event.OperatorEvent;
import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.ui.fragment.OffBuyGoodFragment;
import com.callalio.mall.ui.goods.GoodsCouponActivity;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.GoodsEvaluateActivity;
import com.callalio.mall.ui.goods.GoodsPayActivity;
import com.callalio.mall.ui.goods.ShopDetailActivity;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsEvaluateBean;
import com.callalio.mall.ui.goods.dialog.GoodsStandDialgoFragment;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.coupon.CouponListActivity;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mallserver.TestStore;

/**
 * Goods details (GoodsDetailsActivity): the goods, its shop and evaluations; choosing a specification and
 * adding it to the cart or buying it now (GoodsStandDialgoFragment); collecting it; its evaluations list
 * and shop; exchanging points for a coupon goods, and choosing the coupon for an order (GoodsCouponActivity).
 */
public class GoodsDetailsTest extends MallTestCase {

    @Test
    public void showsTheGoodsWithItsBannerPriceStockShopAndEvaluations() {
        int userId = signInAs("13900011001");
        // The cart badge is later expected to read 2, which is what this seeded cart line gives.
        TestStore.addToCart(TestMall.server(), userId, 1, 2);
        int stock = 0; // other tests' orders change the seeded goods: read what the server holds
        // The stock shown is the sum of store over every specification row of goods 101.
        for (JsonObject spec : TestStore.rows(TestMall.server(), "goodStandDetails", "goodId", 101)) {
            stock += spec.get("store").getAsInt();
        }
        int sold = TestStore.row(TestMall.server(), "goods", 101).get("sold").getAsInt();
        int evaluations = TestStore.rows(TestMall.server(), "evaluations", "goodId", 101).size();
        GoodsDetailsActivity screen = open(101);

        assertEquals("红富士苹果", text(screen, R.id.good_details_title));
        // The price is split across two views, the whole part and the fraction with its point.
        assertEquals("29", text(screen, R.id.good_details_front_money));
        assertEquals(".90", text(screen, R.id.good_details_after_money));
        assertEquals("已售" + sold + "件 (库存 " + stock + ")", text(screen, R.id.good_details_stock_num));
        // The banner counter's total part is expected as /2.
        assertEquals("/2", text(screen, R.id.banner_total_num_tv));
        // Shop name, evaluation count and cart badge are awaited together, so all three must agree
        // at one moment.
        assertTrue(TestMall.await(() -> "鲜果小铺".equals(text(screen, R.id.good_details_shop_name))
                && ("评价（" + evaluations + "）").equals(text(screen, R.id.tv_commend)) && "2".equals(text(screen, R.id.tv_cart))));
        assertEquals("the page shows two evaluations", 2, count(screen, R.id.recly_view_commend));
        // Opening the details while signed in writes one visitors row for this user.
        assertEquals("the visit is recorded for the shop", 1, TestStore.rows(TestMall.server(), "visitors", "userId", userId).size());

        click(screen, R.id.ll_commend_more);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsEvaluateActivity.class.getName(), next.getComponent().getClassName());
        // The more link opens the full evaluation list and passes the goods id as itemId.
        assertEquals(101, next.getIntExtra("itemId", 0));
    }

    @Test
    public void aGuestSeesNoPriceAndIsSentToSignInToCollectAndMissingGoodsAreRefused() {
        // No user is signed in by this test, so the price block is hidden and a sign-in prompt is
        // shown.
        GoodsDetailsActivity screen = open(102);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_login_none).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_price).getVisibility());
        click(screen, R.id.good_details_collect_btn);
        // Collecting here opens LoginTrueActivity instead of writing a focus row.
        assertEquals(LoginTrueActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // No goods has id 999 on the server. The built screen is not kept; showedToast matches any
        // toast shown so far, not just the latest.
        Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("itemId", 999)).setup();
        assertTrue(TestMall.await(() -> ShadowToast.showedToast("商品不存在或已下架")));
    }

    @Test
    public void theChosenSpecificationSetsPriceAndStockAndGoesToTheCartOrToCheckout() {
        int userId = TestStore.addUser(TestMall.server(), "13900011002", "abc123");
        TestStore.readyToBuy(TestMall.server(), userId, 0, "");
        TestMall.signIn("13900011002", "abc123");
        // The stocks asserted below match these counts: 100 for the plain box, 20 for the plain
        // gift box, and 0 for the chocolate gift box.
        int biscuits = TestStore.addGoodsWithSpecs(TestMall.server(), 203, 100, 20, 100, 0); // plain/chocolate x box/gift box
        GoodsDetailsActivity screen = open(biscuits);
        // This pay button opens the specification dialog, whose cart and pay buttons are both used
        // below.
        click(screen, R.id.good_details_pay_one_btn);
        GoodsStandDialgoFragment dialog = standDialog(screen);
        View view = dialog.getView();
        // The plain box, the first combination in stock, shows stock 100 and price 15.80.
        assertTrue("the first combination in stock is chosen", TestMall.await(() -> "库存：100件".equals(text(view, R.id.good_stand_stock_num))));
        assertEquals("15.80", text(view, R.id.good_stand_money));

        // Choosing chocolate with the box kept gives 17.80. Gift box is then refused because that
        // combination has stock 0, so the price does not move.
        tap(property(view, "巧克力"));
        assertEquals("17.80", text(view, R.id.good_stand_money));
        tap(property(view, "礼盒"));
        assertEquals("chocolate in a gift box is sold out: it can't be chosen", "17.80", text(view, R.id.good_stand_money));
        // Going back to plain makes gift box selectable, giving 39.00 with stock 20.
        tap(property(view, "原味"));
        tap(property(view, "礼盒"));
        assertEquals("39.00", text(view, R.id.good_stand_money));
        assertEquals("库存：20件", text(view, R.id.good_stand_stock_num));

        tap(view.findViewById(R.id.good_stand_num));
        // The quantity editor that opens is found among the activity's views, not the dialog's.
        EditText count = screen.findViewById(R.id.et_number);
        // 21 is one above the stock of 20, so confirming is refused with a toast.
        count.setText("21");
        tap(screen.findViewById(R.id.tv_confirm));
        assertEquals("不能超出商品库存！", ShadowToast.getTextOfLatestToast());
        tap(view.findViewById(R.id.good_stand_num));
        ((EditText) screen.findViewById(R.id.et_number)).setText("20");
        tap(screen.findViewById(R.id.tv_confirm));
        tap(view.findViewById(R.id.good_stand_add_btn));
        assertEquals("不能超出商品库存！", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(view, R.id.good_stand_num));

        // Adding 20 to the cart uses all the stock, and the details screen's badge follows.
        tap(view.findViewById(R.id.good_stand_cart_btn));
        assertTrue(TestMall.await(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(20, cartNum(userId, "原味,礼盒"));
        assertTrue(TestMall.await(() -> "20".equals(text(screen, R.id.tv_cart))));
        // A second add of 20 would put 40 in the cart against stock 20. The server refuses, and
        // the cart line stays at 20.
        tap(view.findViewById(R.id.good_stand_cart_btn));
        assertTrue("the cart can't hold more than the stock",
                TestMall.await(() -> "所选商品库存不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(20, cartNum(userId, "原味,礼盒"));
        // Tapping the chosen gift box again clears it, so no full specification is chosen. The
        // stock then reads 0, and both cart and pay refuse.
        tap(property(view, "礼盒"));
        assertEquals("库存：0件", text(view, R.id.good_stand_stock_num));
        tap(view.findViewById(R.id.good_stand_cart_btn));
        assertTrue("a specification must be chosen",
                TestMall.await(() -> "请选择商品规格".equals(ShadowToast.getTextOfLatestToast())));
        tap(view.findViewById(R.id.good_stand_pay_btn));
        // The reset means the awaited toast can only come from the checkout screen built next from
        // the started intent.
        ShadowToast.reset();
        Robolectric.buildActivity(GoodsPayActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        assertTrue("checkout refuses it too", TestMall.await(() -> "请选择商品规格".equals(ShadowToast.getTextOfLatestToast())));

        // The second pay button opens the dialog again. One tap on gift box is enough for 39.00,
        // because plain is still selected.
        click(screen, R.id.good_details_pay_two_btn);
        View buy = standDialog(screen).getView();
        ArrayList<View> rows = new ArrayList<>();
        // findViewsWithText appends to rows on every poll. Only non-emptiness is checked, so
        // repeated matches do no harm.
        assertTrue(TestMall.await(() -> { buy.findViewsWithText(rows, "礼盒", View.FIND_VIEWS_WITH_TEXT); return !rows.isEmpty(); }));
        tap(property(buy, "礼盒"));
        assertTrue("the choice is kept", TestMall.await(() -> "39.00".equals(text(buy, R.id.good_stand_money))));
        tap(buy.findViewById(R.id.good_stand_pay_btn));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsPayActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("goodsBean"));
    }

    @Test
    public void collectingShowsTheGoodsInTheFrequentlyBoughtTabAndUncollectingRemovesIt() {
        int userId = signInAs("13900011003");
        GoodsDetailsActivity screen = open(102);
        // Goods 102 starts uncollected for this user. One tap writes one focus row and flips the
        // label.
        assertEquals("加入常买", text(screen, R.id.good_details_collect_tv));
        click(screen, R.id.good_details_collect_btn);
        assertTrue(TestMall.await(() -> "取消常买".equals(text(screen, R.id.good_details_collect_tv))));
        assertEquals(1, TestStore.rows(TestMall.server(), "focus", "userId", userId).size());

        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        // The third tab's OffBuyGoodFragment is found among the manager's fragments, and its list
        // must hold exactly the collected goods.
        click(tabs, R.id.rb_three_btn);
        RecyclerView list = null;
        for (Fragment tab : tabs.getSupportFragmentManager().getFragments()) {
            if (tab instanceof OffBuyGoodFragment) {
                list = tab.getView().findViewById(R.id.recycler_view);
            }
        }
        // A final copy of list, for use in the lambdas.
        RecyclerView shown = list;
        assertTrue(TestMall.await(() -> shown.getAdapter().getItemCount() == 1));
        assertEquals("赣南脐橙", ((GoodsBean) ((BaseQuickAdapter<?, ?>) shown.getAdapter()).getData().get(0)).getTitle());

        // Tapping again on the still open details screen deletes the focus row.
        click(screen, R.id.good_details_collect_btn);
        assertTrue(TestMall.await(() -> "加入常买".equals(text(screen, R.id.good_details_collect_tv))));
        assertEquals(0, TestStore.rows(TestMall.server(), "focus", "userId", userId).size());
    }

    @Test
    public void listsAllEvaluationsAndOpensTheGoodsShopWithItsCategoriesAndGoods() {
        int written = TestStore.rows(TestMall.server(), "evaluations", "goodId", 101).size();
        GoodsEvaluateActivity evaluations = Robolectric.buildActivity(GoodsEvaluateActivity.class,
                new Intent().putExtra("itemId", 101)).setup().get();
        assertTrue(TestMall.await(() -> count(evaluations, R.id.recycler_view) == written));
        assertEquals("the first one written is listed last", "很新鲜，个头均匀。", ((GoodsEvaluateBean) ((BaseQuickAdapter<?, ?>)
                ((RecyclerView) evaluations.findViewById(R.id.recycler_view)).getAdapter()).getData().get(written - 1)).getContent());
        // The shop's expected goods count covers shop 1's rows with status 2 and onShelf 1; a
        // goods failing either check is left out.
        int onSale = 0;
        for (JsonObject g : TestStore.rows(TestMall.server(), "goods", "shopId", 1)) {
            onSale += g.get("status").getAsInt() == 2 && g.get("onShelf").getAsInt() == 1 ? 1 : 0;
        }
        // Copied to an effectively final local for the lambdas.
        int shopGoods = onSale;

        GoodsDetailsActivity goods = open(101);
        // The shop block becomes visible only after the shop data loads, so the shop button is
        // tapped after that.
        assertTrue(TestMall.await(() -> goods.findViewById(R.id.good_details_shop_lay).getVisibility() == View.VISIBLE));
        click(goods, R.id.good_details_shop_btn);
        Activity shop = TestMall.next(goods);
        assertTrue(shop instanceof ShopDetailActivity);
        assertTrue(TestMall.await(() -> "鲜果小铺".equals(text(shop, R.id.tv_shop_name)) && count(shop, R.id.recycler_view) == shopGoods));
        assertEquals("商品数量 " + shopGoods, text(shop, R.id.tv_good_num));
        // The category row holds the all entry plus at least one category.
        assertTrue("全部, then the shop's categories", count(shop, R.id.recly_view_cate_two) > 1);
        ((EditText) shop.findViewById(R.id.search_et)).setText("苹果");
        assertTrue(TestMall.await(() -> count(shop, R.id.recycler_view) == 1));
        ((EditText) shop.findViewById(R.id.search_et)).setText("西瓜");
        assertTrue("nothing found shows the empty view",
                TestMall.await(() -> shop.findViewById(R.id.list_no_data_scorll).getVisibility() == View.VISIBLE));
    }

    @Test
    public void exchangesPointsForACouponWithThePayPasswordOnceTheServerSeesEnoughPoints() {
        int userId = signInAs("13900011004");
        TestStore.readyToBuy(TestMall.server(), userId, 0, "123456");
        GoodsDetailsActivity screen = open(301);
        // Goods 301 is a coupon goods: the exchange block shows the coupon title and a price of 30
        // points.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_to_coupon).getVisibility());
        assertEquals("平台通用券  面额满50减5", text(screen, R.id.good_details_title_integral));
        assertEquals("30", text(screen, R.id.tv_integral));

        // The first exchange runs before any credits are set and is refused for points.
        exchange(screen, "123456");
        assertTrue(TestMall.await(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast())));
        // 100 points is enough, so the next refusal comes from the wrong password alone.
        TestStore.setCredits(TestMall.server(), userId, 100);
        exchange(screen, "654321");
        assertTrue(TestMall.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        exchange(screen, "123456");
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity then
        // reads the same one.
        assertTrue(TestMall.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(CouponListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> coupons = TestStore.rows(TestMall.server(), "userCoupons", "userId", userId);
        assertEquals(1, coupons.size());
        // The user gets one coupon, couponId 3, and credits drop from 100 to 70, which is the
        // 30-point price.
        assertEquals(3, coupons.get(0).get("couponId").getAsInt());
        assertEquals(70, TestStore.row(TestMall.server(), "users", userId).get("credits").getAsDouble(), 0.001);
    }

    @Test
    public void theCouponPickerHandsBackTheChosenCouponOrNone() {
        ArrayList<ShopCouponBean> coupons = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            // The JSON builds id 1 as 5 off 50 and id 2 as 10 off 100, both from shop 2.
            coupons.add(new Gson().fromJson("{id:" + id + ",shopId:2,shopName:'粮油便利店',cutMoney:" + id * 5
                    + ",limitMoney:" + id * 50 + "}", ShopCouponBean.class));
        }
        List<OperatorEvent> events = new ArrayList<>();
        Events subscriber = new Events(events);
        // The subscriber is removed in finally, so it stops collecting from the shared default bus
        // even when an assertion fails.
        EventBus.getDefault().register(subscriber);
        try {
            // The same extras build both pickers below.
            Intent extras = new Intent().putExtra("userCoupons", coupons).putExtra("index", 0).putExtra("couponId", 2);
            GoodsCouponActivity picker = Robolectric.buildActivity(GoodsCouponActivity.class, extras).setup().get();
            RecyclerView list = picker.findViewById(R.id.recly_view);
            // Measuring and laying out the list at a phone-sized frame makes its rows exist as
            // children before they are read and tapped.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            // Only coupon id 2, with limit 100, carries this threshold text.
            assertTrue(TestMall.visibleTexts(list).contains("满100元可用"));
            // Tapping the second row finishes the picker and posts event 5033 carrying coupon id
            // 2.
            tap(list.getChildAt(1));
            assertTrue(picker.isFinishing());
            assertEquals(2, ((ShopCouponBean) events.get(0).getData()).getId());

            GoodsCouponActivity none = Robolectric.buildActivity(GoodsCouponActivity.class, extras).setup().get();
            // The no-coupon button posts a second 5033 event whose data is null.
            click(none, R.id.good_coupon_nol_btn);
            assertEquals(5033, events.get(1).getType());
            assertNull("no coupon", events.get(1).getData());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Keeps the coupon choices (event 5033) the picker posts. */
    public static class Events {
        private final List<OperatorEvent> events;

        Events(List<OperatorEvent> events) {
            this.events = events;
        }

        @Subscribe
        public void onEvent(OperatorEvent e) {
            // Only type 5033 is kept, so indexes 0 and 1 in the list are the picker's two choices
            // in order.
            if (e.getType() == 5033) {
                events.add(e);
            }
        }
    }

    /** Taps the exchange button and enters the pay password in the dialog it leads to. */
    private static void exchange(GoodsDetailsActivity screen, String payPwd) {
        click(screen, R.id.good_to_coupon);
        // The fragment and its view must both exist before the password grid is read.
        assertTrue(TestMall.await(() -> screen.getSupportFragmentManager().findFragmentByTag("PayPasswordDialogFragment") != null
                && screen.getSupportFragmentManager().findFragmentByTag("PayPasswordDialogFragment").getView() != null));
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("PayPasswordDialogFragment").getView();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // a person takes a moment
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.gridPasswordView)).getChildAt(0)).setText(payPwd);
        // The result of this wait is not asserted. Callers check the outcome through toasts or
        // started activities.
        TestMall.await(() -> screen.getSupportFragmentManager().findFragmentByTag("PayPasswordDialogFragment") == null);
    }

    // ---- helpers

    private static int signInAs(String phone) {
        // Every user made here has the password abc123. The new id is returned for row lookups.
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        return userId;
    }

    /** Opens the goods as a list does and waits until it is shown. */
    private static GoodsDetailsActivity open(int goodsId) {
        GoodsDetailsActivity screen = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("itemId", goodsId)).setup().get();
        // An empty title means the goods has not loaded, and a goods that never loads fails here.
        assertTrue(TestMall.await(() -> !SignInTest.text(screen, R.id.good_details_title).isEmpty()));
        return screen;
    }

    private static GoodsStandDialgoFragment standDialog(GoodsDetailsActivity screen) {
        // The dialog is found by its tag stand, and its view must exist before it is returned.
        assertTrue(TestMall.await(() -> screen.getSupportFragmentManager().findFragmentByTag("stand") != null
                && screen.getSupportFragmentManager().findFragmentByTag("stand").getView() != null));
        return (GoodsStandDialgoFragment) screen.getSupportFragmentManager().findFragmentByTag("stand");
    }

    /** The property button with this name in the dialog's specification rows. */
    private static View property(View dialog, String name) {
        List<View> found = new java.util.ArrayList<>();
        // Only views with the item id count, so other views showing the same text are skipped. The
        // first match is returned, and no match fails the test.
        dialog.findViewsWithText((java.util.ArrayList<View>) found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.getId() == R.id.item_good_stand_tv) {
                return v;
            }
        }
        throw new AssertionError("no property " + name);
    }

    private static String text(Activity screen, int id) {
        return SignInTest.text(screen, id);
    }

    private static String text(View view, int id) {
        // Searches inside a given view, such as a dialog's root, rather than the activity.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int count(Activity screen, int id) {
        // Counts adapter items, not laid-out children, so rows off screen count too.
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    /** The count of the user's cart lines of the specification with these property names. */
    private static int cartNum(int userId, String propertyNames) {
        int num = 0;
        for (JsonObject c : TestStore.rows(TestMall.server(), "carts", "userId", userId)) {
            // Cart rows hold only a specification id, so each is joined to its goodStandDetails
            // row and matched on the comma-joined names, for example 原味,礼盒. Matching lines of any
            // goods are summed.
            JsonObject spec = TestStore.row(TestMall.server(), "goodStandDetails", c.get("standardDetailId").getAsInt());
            if (propertyNames.equals(spec.get("propertyNames").getAsString())) {
                num += c.get("num").getAsInt();
            }
        }
        return num;
    }

    /** Taps the view and lets the main looper run. */
    private static void tap(View view) {
        view.performClick();
        // Idling runs the work the click posted, so the next read sees the updated views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
