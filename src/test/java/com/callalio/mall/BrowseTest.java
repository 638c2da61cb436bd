/*
 * Checks browsing on the home tab, the category tab, search, the goods list and the web and
 * explain pages against data seeded into TestStore. Each test builds one screen with Robolectric,
 * clicks or types through helpers shared from SignInTest, and waits with TestMall.await for server
 * replies before asserting on visible texts or started intents. Expected counts are often computed
 * from the store's rows, so the assertions follow the seeded data. Tests that build TabsActivity
 * through a controller end by pausing, stopping and destroying it.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.ui.auxiliary.SearchActivity;
import com.callalio.mall.ui.auxiliary.WebsiteActivity;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.GoodsListActivity;
import com.callalio.mall.ui.goods.ShopDetailActivity;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mallserver.TestStore;

/**
 * Browsing: the home tab (categories, recommended goods, a category's goods page by page, the unread badge, the
 * service number), the category tab, search (SearchActivity with GoodsListFragment, and GoodsListActivity), and
 * the web and explain pages.
 */
public class BrowseTest extends MallTestCase {

    @Test
    public void homeShowsCategoriesGoodsAndUnreadCountPagesACategoryOpensAGoodsAndDialsTheService() {
        // Two messages for this user make the unread badge read "2". The twenty goods numbered 01
        // to 20 make the chosen category span more than one page.
        int userId = TestStore.addUser(TestMall.server(), "13900010001", "123456");
        TestStore.addMessage(TestMall.server(), userId, 1, "系统通知");
        TestStore.addMessage(TestMall.server(), userId, 2, "订单已发货");
        for (int n = 1; n <= 20; n++) {
            TestStore.addGoods(TestMall.server(), 203, String.format("整箱零食%02d", n), 10 + n, 0, n);
        }
        TestMall.signIn("13900010001", "123456");
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        RecyclerView cateOne = tabs.findViewById(R.id.recly_view_cate_one);
        RecyclerView cateTwo = tabs.findViewById(R.id.recly_view_cate_two);
        RecyclerView goods = tabs.findViewById(R.id.recycler_view);

        // Waits for both the badge count and the first goods rows, since each comes from its own
        // server reply.
        assertTrue(TestMall.await(() -> "2".equals(text(tabs, R.id.tv_right_jiaobiao)) && goods.getChildCount() > 0));
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.tv_right_jiaobiao).getVisibility());
        assertEquals(list("生鲜水果", "粮油副食", "休闲零食", "全部分类"), TestMall.visibleTexts(cateOne));
        assertEquals(list("精选", "水果", "蔬菜"), TestMall.visibleTexts(cateTwo).subList(0, 3));
        assertTrue(TestMall.visibleTexts(goods).containsAll(list("红富士苹果", "29", ".90", "已售120件", "赣南脐橙")));
        // The home list should hold exactly the rows with isTop 1 that onSale counts as on sale.
        assertEquals("the recommended goods", onSale(TestStore.rows(TestMall.server(), "goods", "isTop", 1)),
                goods.getAdapter().getItemCount());

        clickItem(cateTwo, 5); // 饼干糕点
        int inCategory = onSale(TestStore.rows(TestMall.server(), "goods", "secondCategoryId", 31));
        // The first page holds 20 rows; the rest of the category arrives only after a load-more
        // pull.
        assertTrue(TestMall.await(() -> goods.getAdapter().getItemCount() == 20));
        assertEquals("黄油饼干", TestMall.visibleTexts(goods).get(0));
        goods.scrollToPosition(19);
        // Scrolls to the last loaded row, then pulls upward (direction -1) so the refresh layout
        // asks for the next page.
        pull(tabs.findViewById(R.id.refreshLayout), -1);
        // inCategory counts every on-sale row with secondCategoryId 31. Reaching it shows that the
        // second page was appended after the first, not swapped in.
        assertTrue("the next page is appended", TestMall.await(() -> goods.getAdapter().getItemCount() == inCategory));

        goods.scrollToPosition(0);
        clickItem(goods, 0);
        // getNextStartedActivity consumes the intent, so the later dial check sees only intents
        // started after this one.
        Intent details = shadowOf(tabs).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(203, details.getIntExtra("itemId", 0));

        shadowOf(tabs.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(tabs, R.id.home_kf);
        ViewGroup content = tabs.findViewById(android.R.id.content);
        // The confirm dialog is added as the last child of the content frame, so it is taken from
        // there rather than from a dialog window.
        View dialog = content.getChildAt(content.getChildCount() - 1);
        assertEquals("是否要拨打电话联系官方客服？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.btn_right).performClick();
        assertTrue("dials the mall's service number", TestMall.await(() -> {
            // peek leaves the intent in place, so each poll can look at it again until the dial
            // intent appears.
            Intent dial = shadowOf(tabs).peekNextStartedActivity();
            return dial != null && Intent.ACTION_DIAL.equals(dial.getAction()) && "tel:4000000000".equals(dial.getDataString());
        }));
        // Takes the activity through the rest of its lifecycle so it is torn down before the next
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aHomeCategoryOpensItInTheCategoryTabWhoseListsFollowTheChoice() {
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        RecyclerView cateOne = tabs.findViewById(R.id.recly_view_cate_one);
        // Four rows are expected in the first category strip before one is chosen: the three
        // category names plus the all-categories entry.
        assertTrue(TestMall.await(() -> cateOne.getChildCount() == 4));
        clickItem(cateOne, 1); // 粮油副食
        RecyclerView top = tabs.findViewById(R.id.recly_view_cate);
        RecyclerView left = tabs.findViewById(R.id.left_recycler_view);
        RecyclerView right = tabs.findViewById(R.id.right_recycler_view);
        // the tab loads its first category's lists before the choice comes 200 ms later (else their replies race)
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(right).contains("红富士苹果")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(right).contains("东北大米")));
        assertEquals(View.VISIBLE, top.getVisibility());
        assertTrue(TestMall.visibleTexts(top).containsAll(list("生鲜水果", "粮油副食", "休闲零食")));
        // The highlight moves with the choice: row 1 shows its highlighted name and row 0 does
        // not.
        assertTrue("the chosen category is highlighted", chosen(top, 1) && !chosen(top, 0));
        assertEquals(list("大米面粉", "食用油"), TestMall.visibleTexts(left));
        // Lists every text in the one visible right-hand row, including the shop entry. The price
        // text appears in place of a price because the user has not signed in here.
        assertEquals(list("东北大米", "包邮 ", "登录后查看价格", "粮油便利店", "进店 >"), TestMall.visibleTexts(right));

        clickItem(left, 1);
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(right).contains("压榨花生油")));
        clickItem(top, 0);
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(left).equals(list("水果", "蔬菜"))
                && TestMall.visibleTexts(right).containsAll(list("红富士苹果", "赣南脐橙"))));
        assertTrue(chosen(top, 0) && !chosen(top, 1));

        // The shop entry inside the right-hand list's second row opens the shop screen; its itemId
        // extra is expected to be 1.
        right.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_shop).performClick();
        Intent shop = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("itemId", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void searchFromHomeRefusesAnEmptyKeywordAndListsTheMatchingGoods() {
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        click(tabs, R.id.home_search_btn);
        Activity search = TestMall.next(tabs);
        assertTrue(search instanceof SearchActivity);

        // A keyword of only spaces counts as empty: a toast appears and the results frame stays
        // hidden.
        type(search, R.id.search_et, "  ");
        click(search, R.id.search_btn);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.search_goods_frame).getVisibility());

        type(search, R.id.search_et, "苹果");
        click(search, R.id.search_btn);
        assertTrue(TestMall.await(() -> titles(search).equals(list("红富士苹果"))));
        // From the home search the sort bar and the history block are hidden once results show.
        assertEquals(View.GONE, search.findViewById(R.id.goods_sort_lay_view).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_history_lay).getVisibility());

        type(search, R.id.search_et, "没有的东西");
        click(search, R.id.search_btn);
        // With no match, the empty-data layout becomes visible instead of rows.
        assertTrue(TestMall.await(() -> search.findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE));
        controller.pause().stop().destroy();
    }

    @Test
    public void thePointsSearchSortsBySalesAndPriceBothWaysAndRefreshesFromTheServer() {
        // Three goods are seeded with different fourth and fifth addGoods numbers (30, 10, 20 and
        // 5, 9, 1), so each sort gives a distinct order.
        TestStore.addGoods(TestMall.server(), 901, "兑换好礼A", 0, 30, 5);
        TestStore.addGoods(TestMall.server(), 901, "兑换好礼B", 0, 10, 9);
        TestStore.addGoods(TestMall.server(), 901, "兑换好礼C", 0, 20, 1);
        // jumpType 2 opens the search with the sort bar shown, unlike the home search.
        Activity search = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("jumpType", 2)).setup().get();
        type(search, R.id.search_et, "兑换好礼");
        click(search, R.id.search_btn);
        assertTrue(TestMall.await(() -> titles(search).equals(list("兑换好礼A", "兑换好礼B", "兑换好礼C"))));
        assertEquals(View.VISIBLE, search.findViewById(R.id.goods_sort_lay_view).getVisibility());

        // Expected orders after each click, traced from the seeded numbers. The first click orders
        // C, A, B by the fifth number rising (1, 5, 9), and the second reverses it. The third
        // orders B, C, A by the fourth number rising (10, 20, 30), and the fourth reverses it.
        String[][] orders = {{"C", "A", "B"}, {"B", "A", "C"}, {"B", "C", "A"}, {"A", "C", "B"}};
        int[] buttons = {R.id.goods_sort_two_btn, R.id.goods_sort_two_btn, R.id.goods_sort_three_btn, R.id.goods_sort_three_btn};
        for (int k = 0; k < orders.length; k++) {
            click(search, buttons[k]);
            List<String> want = list("兑换好礼" + orders[k][0], "兑换好礼" + orders[k][1], "兑换好礼" + orders[k][2]);
            assertTrue("order " + k + ": " + titles(search), TestMall.await(() -> titles(search).equals(want)));
        }

        // D is added only in the store, so it can show up only through a pull-down refresh. With
        // the fourth number 40 it heads the last, descending order.
        TestStore.addGoods(TestMall.server(), 901, "兑换好礼D", 0, 40, 0);
        pull(search.findViewById(R.id.refreshLayout), 1);
        RecyclerView goods = search.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> goods.getAdapter().getItemCount() == 4 && titles(search).get(0).equals("兑换好礼D")));
    }

    @Test
    public void theGoodsListShowsTheGoodsOfTheCategoryItIsOpenedWith() {
        // The categoryId and title extras pick the category and the header text. Without them, as
        // in the second screen, the title defaults and all app goods are listed.
        Activity screen = Robolectric.buildActivity(GoodsListActivity.class, new Intent()
                .putExtra("categoryId", 111).putExtra("title", "苹果")).setup().get();
        assertEquals("苹果", text(screen, R.id.goods_list_title));
        assertTrue(TestMall.await(() -> titles(screen).equals(list("红富士苹果"))));

        Activity all = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        assertEquals("商品列表", text(all, R.id.goods_list_title));
        assertTrue(TestMall.await(() -> titles(all).size() >= 2 && titles(all).subList(0, 2).equals(list("红富士苹果", "赣南脐橙"))));
        RecyclerView goods = all.findViewById(R.id.recycler_view);
        // Expects at least 6 rows in the unfiltered list.
        assertTrue("every app goods, no points goods", goods.getAdapter().getItemCount() >= 6);
        click(all, R.id.back_btn);
        assertTrue(all.isFinishing());
    }

    @Test
    public void theWebAndExplainPagesShowTheirTitleAndTheirPageOrText() {
        // The address is built from the running server's base URL, so the page loads from the same
        // server the test controls.
        String url = TestMall.server().getBaseUrl() + "/kitchenHelp/img/notice.png";
        Activity web = Robolectric.buildActivity(WebsiteActivity.class, new Intent()
                .putExtra("titleName", "活动公告").putExtra("h5Url", url)).setup().get();
        assertTrue(TestMall.visibleTexts(web.findViewById(R.id.top_title)).contains("活动公告"));
        assertEquals(url, webShadow(web).getLastLoadedUrl());

        // Without an h5Url extra the page only shows a toast.
        Robolectric.buildActivity(WebsiteActivity.class, new Intent().putExtra("titleName", "空链接")).setup();
        assertEquals("链接地址为空", ShadowToast.getTextOfLatestToast());

        Activity explain = Robolectric.buildActivity(ExplainActivity.class, new Intent()
                .putExtra("title", "售后规则").putExtra("content", "<p>签收后7天内可申请退货退款。</p>")).setup().get();
        assertTrue(TestMall.visibleTexts(explain.findViewById(R.id.top_title)).contains("售后规则"));
        // The content is loaded with loadDataWithBaseURL and may be prefixed, so only the end of
        // the data is compared.
        assertTrue(webShadow(explain).getLastLoadDataWithBaseURL().data.endsWith("<p>签收后7天内可申请退货退款。</p>"));
        explain.findViewById(R.id.relative).performClick();
        assertTrue(explain.isFinishing());
    }

    /**
     * The screen's web_view is an X5 WebView. Its getView() result is cast to the platform WebView
     * so that Robolectric's ShadowWebView can report what was loaded.
     */
    private static ShadowWebView webShadow(Activity screen) {
        WebView x5 = screen.findViewById(R.id.web_view);
        return shadowOf((android.webkit.WebView) x5.getView());
    }

    /** The goods titles the search or list screen shows, in order. */
    private static List<String> titles(Activity screen) {
        // Only attached rows are read, so the list holds what is laid out, not every adapter item.
        // It is empty when the screen has no recycler_view.
        List<String> out = new ArrayList<>();
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        if (rv == null) {
            return out;
        }
        for (int p = 0; p < rv.getChildCount(); p++) {
            out.add(((TextView) rv.getChildAt(p).findViewById(R.id.good_grid_item_title)).getText().toString());
        }
        return out;
    }

    /**
     * A goods row counts as on sale only when its status is 2 and onShelf is 1. Any other
     * combination is left out of expected counts.
     */
    private static int onSale(List<JsonObject> goods) {
        int n = 0;
        for (JsonObject g : goods) {
            if (g.get("status").getAsInt() == 2 && g.get("onShelf").getAsInt() == 1) {
                n++;
            }
        }
        return n;
    }

    /** Whether the category tab's top row at the position shows its highlighted name. */
    private static boolean chosen(RecyclerView top, int position) {
        // isShown is true only if the marker view and all of its ancestors are visible. The holder
        // must already be laid out, otherwise the lookup returns null.
        return top.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_choose_done).isShown();
    }

    /** Taps the row at the position, brought into view first. */
    static void clickItem(RecyclerView list, int position) {
        // Scrolling, then idling, lets layout create the holder at that position; without it,
        // findViewHolderForAdapterPosition may return null for off-screen rows.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work posted by the click, such as starting an activity or loading a list,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger over the refresh layout: down (direction 1) to refresh, up (-1) to load more. */
    static void pull(View layout, int direction) {
        // Idles first so the layout has a size and the touch point is its centre.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of 60 px, 10 ms apart, drag the finger 600 px in total. The up event
            // repeats that final offset, y + direction * 600, so the gesture ends where the moves
            // stopped.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y + direction * step * 60, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + direction * 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SafeVarargs
    private static <T> List<T> list(T... items) {
        // Copies into an ArrayList, so the result can be resized and compares with other lists by
        // element order.
        return new ArrayList<>(java.util.Arrays.asList(items));
    }
}
