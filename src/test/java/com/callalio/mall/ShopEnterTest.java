/*
 * Drives the shop-entry and merchant-details screens under Robolectric against the test mall
 * server, mixing screen steps with direct reads and writes of the server's tables through
 * TestStore. Each test creates its own user by phone number, signs in, fills a form through the
 * helpers, submits, then checks both the next screen and the stored row. The review result is then
 * written straight into the server with TestStore, and a fresh state screen is built and checked
 * for the refused and the passed case. fill, details and pickRegion share the click and type
 * helpers of SignInTest and wait on asynchronous work with TestMall.await.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.callalio.mall.ui.login.RegisterInputActivity;
import com.callalio.mall.ui.store.ShopEnterDataActivity;
import com.callalio.mall.ui.store.ShopEnterMainActivity;
import com.callalio.mall.ui.store.ShopEnterSuccessActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mallserver.TestStore;

/** Opening a shop (entry screen, application form, the application's state) and the merchant's real-name details. */
public class ShopEnterTest extends MallTestCase {

    @Test
    public void aShopApplicationIsSentFromTheEntryScreenAndItsStateFollowsTheMallsReview() throws Exception {
        // The user id is kept because the shop table is later queried by userId, not by anything
        // the screen shows.
        int userId = TestStore.addUser(TestMall.server(), "13900001801", "abc123");
        TestMall.signIn("13900001801", "abc123");
        // setup() takes the activity through create, start and resume, so the entry screen's views
        // are in the window before visibleTexts reads them.
        Activity entry = Robolectric.buildActivity(ShopEnterMainActivity.class).setup().get();
        assertTrue(TestMall.visibleTexts(entry.getWindow().getDecorView()).contains("线下店铺入驻"));
        // The second entry button leads to the form in its offline variant, which the name label
        // and the shown offline section below confirm.
        click(entry, R.id.shop_enter_two_btn);
        Activity form = TestMall.next(entry);
        assertTrue(form instanceof ShopEnterDataActivity);
        assertEquals("线下店铺名", text(form, R.id.shop_enter_data_name_type));
        assertTrue(form.findViewById(R.id.shop_enter_data_offline_view).isShown());

        fill(form, "社区面包房");
        click(form, R.id.shop_enter_update_btn);
        // The submit uploads and posts asynchronously, so the next screen is taken with
        // SecurityTest.await on the form instead of reading it at once.
        Activity result = SecurityTest.await(form);
        assertTrue(result instanceof ShopEnterSuccessActivity);
        // The description is filled after the screen loads, so it is awaited, while the title is
        // read once it is there.
        assertTrue(TestMall.await(() -> "入驻申请已提交，等待审核....".equals(text(result, R.id.balance_success_desc))));
        assertEquals("提交成功!", text(result, R.id.balance_success_title));
        List<JsonObject> shops = TestStore.rows(TestMall.server(), "shops", "userId", userId);
        assertEquals(1, shops.size());
        JsonObject shop = shops.get(0);
        // The values from fill come back in the stored row: status 1 right after submitting, type
        // 2 for the offline entry, the industry picked from the list, and the address as the
        // picked region joined to the typed street.
        assertEquals(1, shop.get("status").getAsInt());
        assertEquals(2, shop.get("type").getAsInt());
        assertEquals("生鲜农产品", shop.get("tradeName").getAsString());
        assertEquals("广东省广州市天河区体育西路2号", shop.get("address").getAsString());
        // The licence photo is stored as a server upload path, showing the gallery image was
        // uploaded before the application was sent.
        assertTrue(shop.get("businessLicenseImage").getAsString().contains("/kitchenHelp/upload/"));
        // Kept as a string because state passes it as a string extra.
        String shopId = shop.get("id").getAsString();

        // The refusal is written into the server, and a new state screen is built because it reads
        // the state when it opens.
        TestStore.reviewShop(TestMall.server(), shop.get("id").getAsInt(), false, "执照不清晰。");
        Activity refused = state(shopId);
        assertTrue(TestMall.await(() -> "审核失败!".equals(text(refused, R.id.balance_success_title))));
        // The reason given to reviewShop sits between the fixed prefix and suffix of the
        // description.
        assertEquals("失败原因：执照不清晰。您可以选择重新认证提交申请。", text(refused, R.id.balance_success_desc));
        assertEquals("重新认证", text(refused, R.id.balance_success_btn));
        // The re-certify button on a refused application leads back to the application form.
        click(refused, R.id.balance_success_btn);
        assertTrue(TestMall.next(refused) instanceof ShopEnterDataActivity);

        // The same row is approved; the passed title ends in a space and is matched exactly.
        TestStore.reviewShop(TestMall.server(), shop.get("id").getAsInt(), true, null);
        Activity open = state(shopId);
        assertTrue(TestMall.await(() -> "审核通过! ".equals(text(open, R.id.balance_success_title))));
    }

    @Test
    public void theFormRefusesAMissingFieldAndTheServerASecondApplication() throws Exception {
        TestStore.addUser(TestMall.server(), "13900001802", "abc123");
        TestMall.signIn("13900001802", "abc123");
        // The form is opened directly, not from the entry screen, so it starts with nothing
        // filled.
        Activity form = Robolectric.buildActivity(ShopEnterDataActivity.class).setup().get();
        // Each submit shows one toast for the first check that fails, so the checks are met one at
        // a time: avatar, name, then agreement.
        click(form, R.id.shop_enter_update_btn);
        assertEquals("请上传店铺头像！", ShadowToast.getTextOfLatestToast());
        // With an empty name fill leaves the agreement unticked, so after the name is typed the
        // agreement check is still there to be hit.
        fill(form, "");
        click(form, R.id.shop_enter_update_btn);
        assertEquals("请输入线上店铺名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.shop_enter_data_name, "街角花店");
        click(form, R.id.shop_enter_update_btn);
        assertEquals("请阅读并同意《商家入驻协议》！", ShadowToast.getTextOfLatestToast());
        click(form, R.id.shop_enter_agreement_btn);
        click(form, R.id.shop_enter_update_btn);
        // Waiting for the next screen makes sure the first application is stored before the second
        // is tried.
        SecurityTest.await(form);

        // A second application by the same user is refused by the server while the first is
        // pending, so only one row with that name remains.
        Activity again = Robolectric.buildActivity(ShopEnterDataActivity.class).setup().get();
        fill(again, "街角花店");
        click(again, R.id.shop_enter_update_btn);
        assertTrue(TestMall.await(() -> "入驻申请审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, TestStore.rows(TestMall.server(), "shops", "name", "街角花店").size());
    }

    @Test
    public void merchantDetailsAreSentForReviewAndTheResultFollowsTheUsersStatus() throws Exception {
        int userId = TestStore.addUser(TestMall.server(), "13900001803", "abc123");
        // realStatus is set to 1 in the store before signing in, as the sign-in reads it.
        TestStore.setUser(TestMall.server(), userId, "realStatus", 1);
        TestMall.signIn("13900001803", "abc123");
        Activity form = Robolectric.buildActivity(RegisterInputActivity.class).setup().get();
        // the sign-in sent the unverified user to this form; taken off the started list, the submit's start is read next
        assertEquals(RegisterInputActivity.class.getName(), org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // details also uploads both photos, so this submit has every field it needs.
        details(form, "13912341234");
        click(form, R.id.tv_btn);
        Activity result = SecurityTest.await(form);
        // This is the ui.login success class, not the ui.store one of the same name that shows a
        // shop application's state.
        assertTrue(result instanceof com.callalio.mall.ui.login.ShopEnterSuccessActivity);
        assertTrue(TestMall.await(() -> "入驻申请已提交，等待审核....".equals(text(result, R.id.balance_success_desc))));
        JsonObject user = TestStore.row(TestMall.server(), "users", userId);
        // Submitting moves realStatus from 1 to 2; areaName is the area taken by pickRegion's
        // first choices.
        assertEquals(2, user.get("realStatus").getAsInt());
        assertEquals("13912341234", user.get("contactPhone").getAsString());
        assertEquals("天河区", user.get("areaName").getAsString());
        assertTrue(user.get("doorPhoto").getAsString().contains("/kitchenHelp/upload/"));

        TestStore.reviewCertification(TestMall.server(), userId, false, "门头照片不清晰。");
        // Built without extras: this screen reads the state of the signed-in user.
        Activity refused = Robolectric.buildActivity(com.callalio.mall.ui.login.ShopEnterSuccessActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "审核失败!".equals(text(refused, R.id.balance_success_title))));
        assertEquals("失败原因：门头照片不清晰。您可以选择重新认证提交申请。", text(refused, R.id.balance_success_desc));
        click(refused, R.id.balance_success_btn);
        assertTrue(TestMall.next(refused) instanceof RegisterInputActivity);

        TestStore.reviewCertification(TestMall.server(), userId, true, null);
        Activity passed = Robolectric.buildActivity(com.callalio.mall.ui.login.ShopEnterSuccessActivity.class).setup().get();
        // Only the fixed start of the passed description is checked.
        assertTrue(TestMall.await(() -> text(passed, R.id.balance_success_desc).startsWith("您提交的认证已通过平台审核")));
    }

    @Test
    public void theDetailsFormRefusesMissingOrWrongValuesAndTheServerABadPhone() throws Exception {
        int userId = TestStore.addUser(TestMall.server(), "13900001804", "abc123");
        TestStore.setUser(TestMall.server(), userId, "realStatus", 1);
        TestMall.signIn("13900001804", "abc123");
        Activity form = Robolectric.buildActivity(RegisterInputActivity.class).setup().get();
        // On an empty form the shop name is the first check to fail.
        click(form, R.id.tv_btn);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "社区五金店");
        // A 7-digit number is refused on the screen before any request, so the toast is read
        // without waiting.
        type(form, R.id.et_phone, "1391234");
        click(form, R.id.tv_btn);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone, "13912341234");
        type(form, R.id.et_phone_name, "王五");
        click(form, R.id.tv_btn);
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());
        // The number has 11 digits and passes the screen's length check, so the request is sent.
        details(form, "23912341234");
        click(form, R.id.tv_btn);
        // This refusal comes back from the server, hence the wait; realStatus stays 1, so nothing
        // was stored.
        assertTrue(TestMall.await(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, TestStore.row(TestMall.server(), "users", userId).get("realStatus").getAsInt());
    }

    /** The shop application's state screen, opened with the shop's id as the Mine page opens it. */
    private static Activity state(String shopId) {
        // The shop id goes in as the "itemId" string extra; the screen loads that shop's state
        // when it starts.
        return Robolectric.buildActivity(ShopEnterSuccessActivity.class,
                new Intent().putExtra("itemId", shopId)).setup().get();
    }

    /** Fills the shop application as a person would; the agreement is agreed to only with a name. */
    private static void fill(Activity form, String name) throws Exception {
        // The gallery image is prepared before the button is clicked so the picker returns it.
        AccountTest.imageInGallery(form);
        click(form, R.id.shop_enter_data_icon_btn);
        // The logo view is shown only once the picked image has been handled, so it is awaited.
        assertTrue(TestMall.await(() -> form.findViewById(R.id.shop_enter_data_icon_logo).isShown()));
        type(form, R.id.shop_enter_data_name, name);
        type(form, R.id.shop_enter_data_company_name, "面包食品有限公司");
        type(form, R.id.shop_enter_data_legal_person, "陈一");
        // Both ID card buttons and the licence button below reuse the gallery image prepared
        // above.
        click(form, R.id.add_card_one_icon_btn);
        click(form, R.id.add_card_two_icon_btn);
        type(form, R.id.shop_enter_business_license, "91440101MA5ABCDE12");
        click(form, R.id.add_card_business_icense_icon_btn);
        // The industry choices come in asynchronously, so the wait lasts until the item is on
        // screen.
        click(form, R.id.shop_enter_data_industry_btn);
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(form.getWindow().getDecorView()).contains("生鲜农产品")));
        AccountTest.clickText(form, "生鲜农产品");
        assertEquals("生鲜农产品", text(form, R.id.shop_enter_data_industry_tv));
        // pickRegion takes the first province, city and area, which gives the region text asserted
        // next.
        pickRegion(form, R.id.shop_enter_data_city_btn);
        assertEquals("广东省广州市天河区", text(form, R.id.shop_enter_data_city_tv));
        type(form, R.id.shop_enter_data_address, "体育西路2号");
        // Skipping the agreement for an empty name lets the other test see the name toast first
        // and the agreement toast after typing a name.
        if (!name.isEmpty()) {
            click(form, R.id.shop_enter_agreement_btn);
        }
    }

    /** Fills the merchant details (region and both photos uploaded) with the contact phone. */
    private static void details(Activity form, String phone) throws Exception {
        // The text fields are filled first so the submit at the end of this group passes them and
        // stops at the missing licence.
        type(form, R.id.et_name, "社区五金店");
        type(form, R.id.et_phone, phone);
        type(form, R.id.et_phone_name, "王五");
        pickRegion(form, R.id.ll_province);
        assertEquals("广州市", text(form, R.id.tv_city));
        type(form, R.id.et_addr, "体育西路2号");
        click(form, R.id.tv_btn);
        // The licence check is done on the screen, so the toast is read without waiting.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        AccountTest.imageInGallery(form);
        // The licence and door photos both take the image prepared in the gallery.
        click(form, R.id.ll_business_license);
        assertTrue(TestMall.await(() -> form.findViewById(R.id.iv_business_license).isShown()));
        click(form, R.id.ll_door_photo);
        assertTrue(TestMall.await(() -> form.findViewById(R.id.iv_door_photo).isShown()));
    }

    /** Opens the region picker from the row and takes its first province, city and area. */
    private static void pickRegion(Activity form, int row) {
        // The picker is added to the form's own window, so its finish button is searched in the
        // form's decor view.
        click(form, row);
        // A one-element array lets the lambda keep the view it finds, since a lambda can't assign
        // a local variable.
        View[] finish = new View[1];
        // The button must exist and be shown, because the picker appears after the click's work
        // has run.
        assertTrue(TestMall.await(() -> (finish[0] = form.getWindow().getDecorView().findViewById(R.id.tv_finish)) != null
                && finish[0].isShown()));
        // Finishing without scrolling keeps the first entry of each column.
        finish[0].performClick();
        // Idling the main looper runs the work posted by the finish click, so the chosen region is
        // in the text views when asserted.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
