/*
 * Robolectric tests for running a shop, each against the in-process MallServer that
 * TestMall.server() returns, seeded through TestStore. Each test drives real activities by
 * clicking and typing, then checks the screens, toasts and stored rows. They cover the dashboard
 * counts, the deposit gate, adding goods through images, category, specifications, review and
 * stock, moving goods between shelves, the shop's data screens, and the messages shown when a
 * change is refused. Replies come back asynchronously, so any value the server supplies is polled
 * with TestMall.await before plain assertions read the rest.
 */
package com.callalio.mall;

import static com.callalio.mall.TestMall.popup;
import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.shopmana.data.ShopDataMainActivity;
import com.callalio.mall.ui.shopmana.data.ShopDataPhoneActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsAddActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsAddStandardsActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsAddStandardsStockActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsClassifyActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsListActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsSearchSuccessActivity;
import com.callalio.mall.ui.shopmana.goods.fragment.ShopGoodsListFragment;
import com.callalio.mall.ui.shopmana.ShopCollectionCodeActivity;
import com.callalio.mall.ui.shopmana.ShopFreightActivity;
import com.callalio.mall.ui.shopmana.ShopMainActivity;
import com.callalio.mall.ui.shopmana.ShopTodayDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.callalio.mall.utils.FileUtils;
import com.google.gson.JsonObject;

import mallserver.MallServer;
import mallserver.TestStore;

/** Running a shop: the dashboard, goods with specifications and stock, shop data. */
public class ShopGoodsTest extends MallTestCase {

    /**
     * Seeds one on-sale and one off-shelf goods and two orders, then checks that the dashboard and
     * the today-data screen count only what their labels name.
     */
    @Test
    public void theDashboardAndTodaysDataCountTheShopsOrdersAndGoods() {
        MallServer server = TestMall.server();
        int shop = ShopFinanceTest.merchant("13900019001", 0);
        goods(server, shop, 101);
        // The second goods is taken off the shelf right after it is made, so the dashboard should
        // count one on sale, none waiting and one off the shelf.
        TestStore.setField(server, "goods", goods(server, shop, 102), "onShelf", 0);
        int buyer = TestStore.addUser(server, "13900019051", WalletTest.PASSWORD);
        ShopFinanceTest.shopOrder(server, buyer, shop, 2, 0); // paid today, to ship
        ShopFinanceTest.shopOrder(server, buyer, shop, 1, 0); // not paid yet

        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        // Waiting on the shop name and on an order count, as well as the money, means the other
        // fields are filled before the plain assertions below read them.
        assertTrue(TestMall.await(() -> "￥29.9".equals(text(main, R.id.shop_main_today_money)) // its four replies come apart
                && name(shop).equals(text(main, R.id.shop_main_name))
                && "1".equals(text(main, R.id.shop_main_order_two_number)) && "1".equals(text(main, R.id.shop_main_goods_sale))));
        // Only the paid order counts as today's order, and each open order status holds one of the
        // two orders.
        assertEquals("1", text(main, R.id.shop_main_today_order_number));
        assertEquals("1", text(main, R.id.shop_main_order_one_number));
        assertEquals("1", text(main, R.id.shop_main_order_two_number));
        assertEquals("0", text(main, R.id.shop_main_order_three_number));
        assertEquals("1", text(main, R.id.shop_main_goods_sale));
        assertEquals("0", text(main, R.id.shop_main_goods_up_shelf));
        assertEquals("1", text(main, R.id.shop_main_goods_down_shelf));

        click(main, R.id.shop_main_today_data_btn);
        Activity today = TestMall.next(main);
        assertTrue(today instanceof ShopTodayDataActivity);
        // Today-data shows the same amount without the currency sign. The dashboard showed it with
        // the sign.
        assertTrue(TestMall.await(() -> "29.9".equals(text(today, R.id.shop_today_data_money))));
        assertEquals("1", text(today, R.id.shop_today_data_pay_number));
        assertEquals("1", text(today, R.id.shop_today_data_order_number));
    }

    /**
     * With isPayDeposit cleared, adding goods opens a warning dialog instead of the add screen.
     * Confirming it leads to the deposit payment.
     */
    @Test
    public void aShopWithoutItsDepositIsSentToPayItFirst() {
        MallServer server = TestMall.server();
        int shop = ShopFinanceTest.merchant("13900019002", 0);
        TestStore.setField(server, "shops", shop, "isPayDeposit", 0);
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        assertTrue(TestMall.await(() -> name(shop).equals(text(main, R.id.shop_main_name))));
        click(main, R.id.shop_main_add_goods_btn);
        View dialog = popup(main);
        // The warning text is read through label because it sits in the dialog's view, not in the
        // activity.
        assertEquals("您的保障金未足额缴纳，部分功能使用受限，请前往缴纳！", label(dialog, R.id.tv_content));
        dialog.findViewById(R.id.btn_right).performClick();
        // The payment screen starts only after the server answers, so its start is polled for
        // before TestMall.next reads it.
        assertTrue(TestMall.await(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null));
        Activity pay = TestMall.next(main);
        assertTrue(pay instanceof PayActivity);
        // jumpType 4 is the value the payment screen receives for this deposit flow. The deposit
        // order row shows the server recorded it.
        assertEquals(4, pay.getIntent().getIntExtra("jumpType", 0));
        assertEquals(1, TestStore.rows(server, "depositOrders", "shopId", shop).size());
    }

    /**
     * Walks one goods item from creation to sale. It is created pending review, approved in the
     * store, given stock and a specification price, then opened as a buyer would see it.
     */
    @Test
    public void goodsAddedWithImagesCategoryAndSpecificationsGoToReviewThenGetStockAndSell() throws Exception {
        MallServer server = TestMall.server();
        int shop = ShopFinanceTest.merchant("13900019003", 0);
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        assertTrue(TestMall.await(() -> name(shop).equals(text(main, R.id.shop_main_name))));
        click(main, R.id.shop_main_add_goods_btn);
        Activity add = TestMall.next(main);
        assertTrue(add instanceof ShopGoodsAddActivity);
        // Publishing before any image is chosen must stop at the icon check, which is the first
        // validation hit.
        click(add, R.id.shop_goods_add_push_btn);
        assertEquals("请添加商品图标", ShadowToast.getTextOfLatestToast());

        // The gallery is primed once. Each pick below then goes through the same "相册" chooser:
        // first the icon, then two detail images.
        AccountTest.imageInGallery(add);
        click(add, R.id.shop_goods_add_icon);
        AccountTest.clickText(add, "相册");
        add.findViewById(R.id.image_recycler_view).findViewById(R.id.iv_image_add).performClick();
        AccountTest.clickText(add, "相册");
        RecyclerView details = add.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> details.getChildCount() > 0));
        // Tapping the first detail image and picking again adds a second one. The adapter count of
        // 2 confirms both are held.
        details.getChildAt(0).performClick();
        AccountTest.clickText(add, "相册");
        assertTrue(TestMall.await(() -> details.getAdapter().getItemCount() == 2));
        type(add, R.id.shop_goods_add_title, "海南香蕉");
        type(add, R.id.shop_goods_add_now_price, "12.5");
        type(add, R.id.shop_goods_add_old_price, "15");
        type(add, R.id.shop_goods_unit_price, "3斤装");

        click(add, R.id.shop_goods_add_classify_btn);
        Activity classify = TestMall.next(add);
        assertTrue(classify instanceof ShopGoodsClassifyActivity);
        RecyclerView second = classify.findViewById(R.id.right_recycler_view);
        assertTrue(TestMall.await(() -> second.getChildCount() > 0));
        // Choosing the first second-level category fills the name as "first/second". The stored
        // secondCategoryId is checked against 11 further down.
        second.getChildAt(0).performClick();
        assertTrue(TestMall.await(() -> "生鲜水果/水果".equals(text(add, R.id.shop_goods_add_classify_name))));

        click(add, R.id.shop_goods_add_stand_add_btn);
        Activity stands = TestMall.next(add);
        assertTrue(stands instanceof ShopGoodsAddStandardsActivity);
        // Leaving the specification screen with the first group still unnamed is refused with the
        // attribute prompt.
        click(stands, R.id.shop_goods_add_stand_next_btn);
        assertEquals("请输入规格属性，比如颜色", ShadowToast.getTextOfLatestToast());
        RecyclerView groups = stands.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> groups.getChildCount() == 1));
        ((EditText) groups.getChildAt(0).findViewById(R.id.shop_goods_add_standards_item_name)).setText("重量");
        // The group starts with one value row. The add button makes it two, one for each weight
        // value typed next.
        groups.getChildAt(0).findViewById(R.id.shop_goods_add_standards_item_add_btn).performClick();
        RecyclerView values = groups.getChildAt(0).findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> values.getChildCount() == 2));
        ((EditText) values.getChildAt(0).findViewById(R.id.shop_goods_add_standards_parameter_item_name)).setText("3斤");
        ((EditText) values.getChildAt(1).findViewById(R.id.shop_goods_add_standards_parameter_item_name)).setText("5斤");
        click(stands, R.id.shop_goods_add_stand_next_btn);
        // Valid specifications close the screen, which hands them back to the add screen.
        assertTrue(stands.isFinishing());

        // A lone "." is rejected as a price before anything is sent. The valid price is then
        // restored so that publishing goes through.
        type(add, R.id.shop_goods_add_now_price, ".");
        click(add, R.id.shop_goods_add_push_btn);
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        type(add, R.id.shop_goods_add_now_price, "12.5");
        click(add, R.id.shop_goods_add_push_btn);
        // Publishing finishes the add screen and opens the shop's goods list, so the saved row can
        // be read from the store.
        assertTrue(TestMall.await(add::isFinishing));
        assertEquals("保存成功，等待系统审核！", ShadowToast.getTextOfLatestToast());
        Activity list = TestMall.next(add);
        assertTrue(list instanceof ShopGoodsListActivity);
        JsonObject goods = TestStore.rows(server, "goods", "shopId", shop).get(0);
        int id = goods.get("id").getAsInt();
        assertEquals("海南香蕉", goods.get("title").getAsString());
        // Status 1 matches the pending-review toast. The icon and content fields hold the upload
        // paths of the chosen images.
        assertEquals(1, goods.get("status").getAsInt());
        assertTrue(goods.get("icon").getAsString().contains("/kitchenHelp/upload/"));
        assertTrue(goods.get("content").getAsString().contains("/kitchenHelp/upload/"));
        assertEquals(11, goods.get("secondCategoryId").getAsInt());
        List<JsonObject> specs = TestStore.rows(server, "goodStandDetails", "goodId", id);
        // One specification detail row is stored per value, in the order typed, so the second row
        // is "5斤".
        assertEquals(2, specs.size());
        assertEquals("5斤", specs.get(1).get("propertyNames").getAsString());

        // Approving the goods directly in the store takes the place of a reviewer before stock is
        // set.
        TestStore.reviewGoods(server, id, true, null);
        Intent intent = new Intent().putExtra("itemId", id).putExtra("itemIcon", goods.get("icon").getAsString());
        Activity stock = Robolectric.buildActivity(ShopGoodsAddStandardsStockActivity.class, intent.setClass(add, ShopGoodsAddStandardsStockActivity.class)).setup().get();
        RecyclerView rows = stock.findViewById(R.id.recycler_view);
        // The stock screen lists one row per specification detail. Each row's stock and price
        // fields are written back to the matching detail row.
        assertTrue(TestMall.await(() -> rows.getChildCount() == 2));
        ((EditText) rows.getChildAt(0).findViewById(R.id.shop_goods_add_standards_stock_item_size)).setText("20");
        ((EditText) rows.getChildAt(1).findViewById(R.id.shop_goods_add_standards_stock_item_size)).setText("8");
        ((EditText) rows.getChildAt(1).findViewById(R.id.shop_goods_add_standards_stock_item_money)).setText("19.9");
        click(stock, R.id.shop_goods_add_stand_push_btn);
        assertTrue(TestMall.await(stock::isFinishing));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        specs = TestStore.rows(server, "goodStandDetails", "goodId", id);
        // The first row keeps its stock of 20, and the second row's price edit shows up as 19.9 in
        // its own detail row.
        assertEquals(20, specs.get(0).get("store").getAsInt());
        assertEquals(19.9, specs.get(1).get("price").getAsDouble(), 0.001);

        Intent look = new Intent().putExtra("itemId", id);
        GoodsDetailsActivity buyer = Robolectric.buildActivity(GoodsDetailsActivity.class, look.setClass(add, GoodsDetailsActivity.class)).setup().get();
        // Opening the details screen as a buyer proves the approved goods can be viewed by its
        // title.
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(buyer.getWindow().getDecorView()).contains("海南香蕉")));
    }

    /**
     * Starts with one goods item in each tab, then moves goods off the shelf and back, and deletes
     * one, checking the tab counts and the stored flags after each step.
     */
    @Test
    public void goodsComeOffAndGoBackOnTheShelfAndAreDeletedFromTheList() {
        MallServer server = TestMall.server();
        int shop = ShopFinanceTest.merchant("13900019004", 0);
        int apples = goods(server, shop, 101);
        int oranges = goods(server, shop, 102);
        TestStore.setField(server, "goods", oranges, "onShelf", 0);
        int waiting = goods(server, shop, 103);
        // Status 1 puts this goods item in the waiting tab. Status does not change the onShelf
        // flag.
        TestStore.setField(server, "goods", waiting, "status", 1);
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "1".equals(text(main, R.id.shop_main_goods_sale))));
        click(main, R.id.shop_main_goods_sale_btn);
        Activity list = TestMall.next(main);
        assertTrue(list instanceof ShopGoodsListActivity);
        ViewPager pager = list.findViewById(R.id.view_pager);
        // Each tab title carries its count, so the titles show the three seeded goods split one
        // per tab.
        assertTrue(TestMall.await(() -> "商家销售1".equals(String.valueOf(pager.getAdapter().getPageTitle(0)))));
        assertEquals("待上架1", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("已下架1", pager.getAdapter().getPageTitle(2).toString());

        // rows takes tab types 1, 2 and 3, while the pager's titles are read by page index 0, 1
        // and 2.
        RecyclerView onSale = rows(list, 1);
        assertTrue(TestMall.await(() -> onSale.getAdapter().getItemCount() == 1));
        assertEquals("商品编号：" + apples, label(row(onSale, 0), R.id.shop_goods_item_code));
        // The first action button takes the goods off the shelf once the dialog is confirmed. The
        // off-shelf title then rises to 2.
        row(onSale, 0).findViewById(R.id.shop_goods_item_one_btn).performClick();
        confirm(list);
        assertTrue(TestMall.await(() -> "商品已下架！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestMall.await(() -> "已下架2".equals(String.valueOf(pager.getAdapter().getPageTitle(2)))));
        assertEquals(0, TestStore.row(server, "goods", apples).get("onShelf").getAsInt());

        RecyclerView off = rows(list, 3);
        // Both lists reload, so the test waits until the off-shelf list holds two rows and the
        // on-sale list none.
        assertTrue(TestMall.await(() -> off.getAdapter().getItemCount() == 2 && onSale.getAdapter().getItemCount() == 0));
        // Row 0 of the off-shelf list is the oranges here, as the onShelf check below shows.
        // Putting them back leaves one row per list.
        row(off, 0).findViewById(R.id.shop_goods_item_five_btn).performClick();
        confirm(list);
        assertTrue(TestMall.await(() -> "商品已上架！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestMall.await(() -> onSale.getAdapter().getItemCount() == 1 && off.getAdapter().getItemCount() == 1));
        assertEquals(1, TestStore.row(server, "goods", oranges).get("onShelf").getAsInt());
        // The delete button on the remaining off-shelf row removes the apples. They stay in the
        // store with isDelete set, and the on-sale title is back to 1 because the oranges now
        // sell.
        row(off, 0).findViewById(R.id.shop_goods_item_two_btn).performClick();
        confirm(list);
        assertTrue(TestMall.await(() -> "商品已删除！".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(TestMall.await(() -> off.getAdapter().getItemCount() == 0));
        assertEquals(1, TestStore.row(server, "goods", apples).get("isDelete").getAsInt());
        assertTrue(TestMall.await(() -> "已下架0".equals(String.valueOf(pager.getAdapter().getPageTitle(2)))));
        assertEquals("商家销售1", pager.getAdapter().getPageTitle(0).toString());
    }

    /**
     * Toggles delivery and points options on the shop data screen, then sets the service phone,
     * the freight and the collection-code download, checking the stored shop after each change.
     */
    @Test
    public void theShopsServicePhoneDeliveryPointsAndFreightAreSetFromItsDataScreens() {
        MallServer server = TestMall.server();
        int shop = ShopFinanceTest.merchant("13900019005", 0);
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        assertTrue(TestMall.await(() -> name(shop).equals(text(main, R.id.shop_main_name))));
        click(main, R.id.shop_main_look_btn);
        Activity data = TestMall.next(main);
        assertTrue(data instanceof ShopDataMainActivity);
        // The first delivery option starts open. The icon helper compares drawable resource ids,
        // not the images.
        assertTrue(TestMall.await(() -> icon(data, R.id.shop_data_pickup_one_icon) == R.drawable.goods_pay_open_icon));
        click(data, R.id.shop_data_integral_btn);
        assertTrue(TestMall.await(() -> icon(data, R.id.shop_data_integral_icon) == R.drawable.goods_pay_open_icon));
        assertEquals(1, TestStore.row(server, "shops", shop).get("isIntegralDeduction").getAsInt());
        // Closing the first delivery option clears isExpress. The second option's button is then
        // refused with the toast, because it would leave no delivery method.
        click(data, R.id.shop_data_pickup_one_btn);
        assertTrue(TestMall.await(() -> icon(data, R.id.shop_data_pickup_one_icon) == R.drawable.goods_pay_close_icon));
        assertEquals(0, TestStore.row(server, "shops", shop).get("isExpress").getAsInt());
        click(data, R.id.shop_data_pickup_two_btn);
        assertEquals("需至少支持一种配送方式", ShadowToast.getTextOfLatestToast());

        click(data, R.id.shop_data_phone_btn);
        Activity phone = TestMall.next(data);
        assertTrue(phone instanceof ShopDataPhoneActivity);
        // The phone screen is pre-filled with the stored service number before it is replaced.
        assertTrue(TestMall.await(() -> "02000000001".equals(text(phone, R.id.shop_phone_et))));
        type(phone, R.id.shop_phone_et, "4000000000");
        click(phone, R.id.shop_freight_btn);
        assertTrue(TestMall.await(phone::isFinishing));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("4000000000", TestStore.row(server, "shops", shop).get("customerServicePhone").getAsString());

        // The dashboard is still live after the data and phone screens, so its freight button is
        // clicked straight away. The freight starts at 10.
        click(main, R.id.shop_main_freight_btn);
        Activity freight = TestMall.next(main);
        assertTrue(freight instanceof ShopFreightActivity);
        assertEquals("10", text(freight, R.id.shop_freight_et));
        type(freight, R.id.shop_freight_et, "8");
        click(freight, R.id.shop_freight_btn);
        assertTrue(TestMall.await(freight::isFinishing));
        assertEquals(8, TestStore.row(server, "shops", shop).get("freight").getAsInt());

        // the collection code, reached by the dashboard's code button (which the dashboard keeps hidden)
        org.robolectric.Shadows.shadowOf(main.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Storage permissions are granted first so the download can write the image. The screen is
        // built directly because its dashboard button stays hidden.
        Activity code = Robolectric.buildActivity(ShopCollectionCodeActivity.class).setup().get();
        assertTrue(TestMall.await(() -> name(shop).equals(text(code, R.id.shop_collection_code_name))));
        click(code, R.id.shop_collection_code_down_btn);
        assertTrue(TestMall.await(() -> "下载完成，已保存至系统相册！".equals(ShadowToast.getTextOfLatestToast())));
        // At least one file in FileUtils.sdCardDir shows the code image was written to disk, not
        // only announced.
        String[] saved = new java.io.File(FileUtils.sdCardDir).list();
        assertTrue(saved != null && saved.length > 0);
    }

    /**
     * Checks search results and the reasons given when a change is refused: goods already on sale,
     * a specification without a price, and a fractional freight.
     */
    @Test
    public void searchFindsTheShopsGoodsAndRefusedChangesSayWhy() {
        MallServer server = TestMall.server();
        int shop = ShopFinanceTest.merchant("13900019006", 0);
        int apples = goods(server, shop, 101);
        TestStore.setField(server, "goods", apples, "onShelf", 0);
        goods(server, shop, 102);

        // The search screen is started with the title in its Intent, the same way a search would
        // start it. Only the off-shelf copy of goods 101 is expected among this shop's two goods.
        Intent search = new Intent().putExtra("title", "苹果");
        Activity found = Robolectric.buildActivity(ShopGoodsSearchSuccessActivity.class,
                search.setClassName("com.callalio.mall", ShopGoodsSearchSuccessActivity.class.getName())).setup().get();
        RecyclerView rows = found.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> rows.getAdapter().getItemCount() == 1));
        assertEquals("商品编号：" + apples, label(row(rows, 0), R.id.shop_goods_item_code));
        TestStore.setField(server, "goods", apples, "onShelf", 1); // put on sale meanwhile on another device
        // The server already has the goods on shelf, so the reply is the refusal text without the
        // "！" that a successful change shows.
        row(rows, 0).findViewById(R.id.shop_goods_item_five_btn).performClick();
        confirm(found);
        assertTrue(TestMall.await(() -> "商品已上架".equals(ShadowToast.getTextOfLatestToast())));

        Intent specs = new Intent().putExtra("itemId", apples);
        Activity stock = Robolectric.buildActivity(ShopGoodsAddStandardsStockActivity.class,
                specs.setClassName("com.callalio.mall", ShopGoodsAddStandardsStockActivity.class.getName())).setup().get();
        RecyclerView lines = stock.findViewById(R.id.recycler_view);
        // The seeded goods comes with two specification rows. Clearing the second row's price must
        // be refused by name before anything is sent.
        assertTrue(TestMall.await(() -> lines.getAdapter().getItemCount() == 2));
        ((EditText) row(lines, 1).findViewById(R.id.shop_goods_add_standards_stock_item_money)).setText("");
        click(stock, R.id.shop_goods_add_stand_push_btn);
        assertEquals("请设置10斤装的价格！", ShadowToast.getTextOfLatestToast());

        Activity freight = Robolectric.buildActivity(ShopFreightActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "10".equals(text(freight, R.id.shop_freight_et))));
        // 8.5 is refused as not a whole number of yuan, and the stored freight stays 10.
        type(freight, R.id.shop_freight_et, "8.5");
        click(freight, R.id.shop_freight_btn);
        assertTrue(TestMall.await(() -> "运费请输入0或整数元".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(10, TestStore.row(server, "shops", shop).get("freight").getAsInt());
    }

    /** The shop's name. */
    private static String name(int shop) {
        // Reads the name from the store, so the assertions follow whatever name the merchant
        // helper gave the shop.
        return TestStore.row(TestMall.server(), "shops", shop).get("name").getAsString();
    }

    /** A copy of the seeded goods, on sale in the shop with stock; returns its id. */
    private static int goods(MallServer server, int shop, int likeId) {
        // Copies seeded goods likeId with its specifications, then moves the copy into the shop by
        // setting shopId. The copy is on the shelf unless a test changes that.
        int id = TestStore.addGoodsWithSpecs(server, likeId, 10, 10);
        TestStore.setField(server, "goods", id, "shopId", shop);
        return id;
    }

    /** The rows of the goods list's tab of the type (1 on sale, 2 waiting, 3 off the shelf). */
    private static RecyclerView rows(Activity list, int type) {
        // Looks through the list activity's fragments for the one whose status argument matches
        // the type. Its view must already exist, or getView would be null.
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopGoodsListFragment && f.getArguments().getInt("status") == type) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        // No matching tab fails the test with the type asked for, not with a null pointer further
        // on.
        throw new AssertionError("no tab " + type);
    }

    /** The list's row at the position, once the list is laid out. */
    private static View row(RecyclerView list, int position) {
        // The test views are not laid out on their own, so the list is measured 1080 wide and up
        // to 1920 high. Positions outside that height have no view holder and would throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Confirms the dialog shown over the screen. */
    private static void confirm(Activity screen) {
        popup(screen).findViewById(R.id.btn_right).performClick();
        // Idling the main looper runs the work the confirm click posted, so the request has been
        // sent before the caller starts waiting on a toast.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The drawable resource the screen's image view shows. */
    private static int icon(Activity screen, int id) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) screen.findViewById(id)).getDrawable();
        // A view with no drawable gives 0, which matches no resource id and makes the await keep
        // waiting.
        return d == null ? 0 : org.robolectric.Shadows.shadowOf(d).getCreatedFromResId();
    }

    /**
     * Reads a TextView under any root view, such as a dialog or a list row, where SignInTest.text
     * takes an activity.
     */
    private static String label(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }
}
