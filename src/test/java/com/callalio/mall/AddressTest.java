/*
 * Robolectric tests for the address list, the add-and-edit screen, the map picker and checkout's
 * default address, checked against rows in the test mall server. Each test seeds a user through
 * TestStore and signs in through TestMall; screens that the code starts are built through
 * TestMall.next. The system property amap.location feeds the map a fixed position, and noFix
 * clears it after every test. row and rowText lay a list out only when the wanted row has no bound
 * holder yet.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.ui.goods.GoodsPayActivity;
import com.callalio.mall.ui.goods.bean.SubmitInfosBean;
import com.callalio.mall.ui.personal.address.AddressAddActivity;
import com.callalio.mall.ui.personal.address.AddressListActivity;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mallserver.TestStore;
import searchdemo.MapMainActivity;

/** The address list (default, edit, delete), adding an address picked on the map, and the map screen's search. */
public class AddressTest extends MallTestCase {

    @After
    public void noFix() {
        // Clearing the fixed position keeps later tests from inheriting a location they did not
        // set.
        System.clearProperty("amap.location");
    }

    @Test
    public void theListSetsTheDefaultEditsAndDeletes() {
        int userId = TestStore.addUser(TestMall.server(), "13900015001", "abc123");
        // The last argument marks the default address, as the isDef checks below confirm; the
        // default one is listed first.
        int home = TestStore.addAddress(TestMall.server(), userId, "张三", "体育西路2号", 1);
        int work = TestStore.addAddress(TestMall.server(), userId, "李四", "天河路385号", 0);
        TestMall.signIn("13900015001", "abc123");
        Activity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> rows.getAdapter().getItemCount() == 2));
        // The phone is not passed to addAddress, so the store supplies it, and the row joins the
        // name and phone with two spaces.
        assertEquals("张三  13912345678", rowText(rows, 0, R.id.address_item_user_data));

        // Making the second row the default moves it to the top and clears the old default's tag.
        row(rows, 1).findViewById(R.id.address_item_def_btn).performClick();
        assertTrue(TestMall.await(() -> "李四  13912345678".equals(rowText(rows, 0, R.id.address_item_user_data))));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.address_item_tag).getVisibility());
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.address_item_tag).getVisibility());
        assertEquals(1, TestStore.row(TestMall.server(), "addresses", work).get("isDef").getAsInt());
        assertEquals(0, TestStore.row(TestMall.server(), "addresses", home).get("isDef").getAsInt());

        // After the reorder, row 1 is the first address, so the edit screen opens filled with its
        // description.
        row(rows, 1).findViewById(R.id.address_item_alter_btn).performClick();
        Activity edit = TestMall.next(list);
        assertTrue(edit instanceof AddressAddActivity);
        assertEquals("体育西路2号", text(edit, R.id.address_add_desr_et));
        type(edit, R.id.address_add_desr_et, "体育西路8号");
        click(edit, R.id.address_add_btn);
        // The list reloads after the edit, showing the new description in the same position.
        assertTrue(TestMall.await(() -> "体育西路8号".equals(rowText(rows, 1, R.id.address_item_desr))));
        assertTrue(edit.isFinishing());
        // The edit sends only the description change, and the stored city name stays as it was.
        assertEquals("广州市", TestStore.row(TestMall.server(), "addresses", home).get("cityName").getAsString());

        // Delete asks for confirmation; btn_right confirms it, and the server row is then gone.
        row(rows, 1).findViewById(R.id.address_item_del_btn).performClick();
        click(list, R.id.btn_right);
        assertTrue(TestMall.await(() -> rows.getAdapter().getItemCount() == 1));
        assertNull(TestStore.row(TestMall.server(), "addresses", home));
    }

    @Test
    public void addsAPlacePickedOnTheMapAndCheckoutOffersIt() {
        int userId = TestStore.addUser(TestMall.server(), "13900015002", "abc123");
        TestMall.signIn("13900015002", "abc123");
        // The position is given as latitude,longitude, and it is expected to lead to the nearby
        // places listed below.
        System.setProperty("amap.location", "23.1322,113.3229");
        // With the location permissions granted in advance, the map opens without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        Activity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // An empty list shows the no-data layout, whose button opens the add screen.
        assertTrue(TestMall.await(() -> list.findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE));
        click(list, R.id.list_no_data_btn);
        Activity add = TestMall.next(list);

        click(add, R.id.address_add_site_btn);
        Activity map = TestMall.next(add);
        assertTrue(map instanceof MapMainActivity);
        RecyclerView places = map.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> places.getAdapter().getItemCount() > 0));
        assertEquals("天河城", rowText(places, 0, R.id.text_title));
        assertEquals("广东省广州市天河区天河路208号", rowText(places, 0, R.id.text_title_sub));
        // Picking a place closes the map and fills the province and city field and the
        // area-plus-name field on the add screen.
        row(places, 0).performClick();
        assertTrue(map.isFinishing());
        assertEquals("广东省广州市", text(add, R.id.address_add_site_tv));
        assertEquals("天河区天河城", text(add, R.id.address_add_desr_et));

        type(add, R.id.address_add_name_et, "王五");
        type(add, R.id.address_add_phone_et, "13900015002");
        click(add, R.id.address_add_btn);
        assertTrue(TestMall.await(add::isFinishing));
        JsonObject saved = TestStore.rows(TestMall.server(), "addresses", "userId", userId).get(0);
        // The area is stored in its own column, apart from the description.
        assertEquals("天河区", saved.get("areaName").getAsString());
        assertTrue(TestMall.await(() -> ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1));

        SubmitInfosBean shop = new SubmitInfosBean();
        shop.setShopId(1);
        List<SubmitInfosBean> goods = new ArrayList<>();
        goods.add(shop);
        // The intent extra must be Serializable, so the list is cast to pass it as goodsBean.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsPayActivity.class).putExtra("goodsBean", (java.io.Serializable) goods);
        Activity checkout = Robolectric.buildActivity(GoodsPayActivity.class, intent).setup().get();
        // Checkout fetches the user's addresses, and the only saved one is shown without being
        // chosen.
        assertTrue(TestMall.await(() -> "王五  13900015002".equals(text(checkout, R.id.good_pay_user_data_tv))));
        assertEquals("广东省广州市天河区天河城", text(checkout, R.id.good_pay_user_address_title));
    }

    @Test
    public void refusesAnEmptyNameOrPhoneAndWithoutLocationPermissionSearchesByKeyword() {
        TestStore.addUser(TestMall.server(), "13900015003", "abc123");
        TestMall.signIn("13900015003", "abc123");
        Activity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        // Checks run in order: the name first, then whether a phone is given, then its format, so
        // the seven-digit number is refused only at the third step.
        click(add, R.id.address_add_btn);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.address_add_name_et, "赵六");
        click(add, R.id.address_add_btn);
        assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.address_add_phone_et, "1390001");
        click(add, R.id.address_add_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // The permission request goes through AndPermission's bridge service and activity, as the system would run them.
        Application app = RuntimeEnvironment.getApplication();
        // Binding the bridge service's class now yields the real service's binder, so the
        // permission library's bind succeeds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class),
                Robolectric.setupService(BridgeService.class).onBind(null));
        click(add, R.id.address_add_site_btn);
        // The explanation dialog is shown while the bridge activity is started, so both are
        // checked once an intent appears.
        assertTrue(TestMall.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        assertTrue(TestMall.visibleTexts(add.getWindow().getDecorView()).contains("位置权限使用说明"));
        Activity system = Robolectric.buildActivity(BridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(system).getLastRequestedPermission();
        // Denying both permissions makes the add screen toast and still open the map, without a
        // location.
        system.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(TestMall.await(() -> shadowOf(add).peekNextStartedActivity() != null));
        assertEquals("请开启定位权限！", ShadowToast.getTextOfLatestToast());

        Activity map = TestMall.next(add);
        // Without a position, the map asks for a search as soon as it opens.
        assertTrue(TestMall.await(() -> "定位失败，请输入地址搜索".equals(ShadowToast.getTextOfLatestToast())));
        click(map, R.id.map_search_btn);
        // An empty keyword is refused before any search runs.
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        type(map, R.id.map_search_et, "火星");
        click(map, R.id.map_search_btn);
        // A keyword with no matches ends in a toast and leaves the list as it was.
        assertTrue(TestMall.await(() -> "未找到相关地址".equals(ShadowToast.getTextOfLatestToast())));
        type(map, R.id.map_search_et, "越秀");
        click(map, R.id.map_search_btn);
        RecyclerView places = map.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> places.getAdapter().getItemCount() == 2));
        assertEquals("北京路步行街", rowText(places, 0, R.id.text_title));
        assertEquals("距您0m", rowText(places, 0, R.id.tv_distance));
    }

    /** The row at the position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // The list is laid out only when the row is not bound yet; rows that already exist are
        // returned without a new layout pass.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        // Casts the found view to TextView, so the id must belong to a text view in that row.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
