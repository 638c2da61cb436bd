/*
 * Walks the account-security screens against the test mall server: changing the login password,
 * setting and changing the pay password, changing or binding the phone, and resubmitting a failed
 * identity certification. Each test seeds and signs in a user through TestStore and TestMall. It
 * moves to each screen the last one opens, reads SMS codes the server recorded with
 * TestStore.smsCode, and ends by checking the user row on the server. Wrong input is tried before
 * right input, so each screen's error toast is checked on the way.
 */
package com.callalio.mall;

import static com.callalio.mall.AccountTest.opened;
import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.callalio.mall.ui.personal.SetUpActivity;
import com.callalio.mall.ui.personal.certification.UserCertificationActivity;
import com.callalio.mall.ui.personal.certification.UserCertificationSuccessActivity;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.data.PhoneCodeActivity;
import com.callalio.mall.ui.personal.data.SetLoginPasswordActivity;
import com.callalio.mall.ui.personal.data.SetPayPasswordActivity;
import com.callalio.mall.ui.personal.data.UserDataActivity;
import com.callalio.mall.ui.personal.set.PayPwdActivity;
import com.callalio.mall.ui.personal.set.UpdatePwdActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import mallserver.TestStore;

/** Login and pay passwords: changed from the settings and the profile, after the old password or an SMS code. */
public class SecurityTest extends MallTestCase {

    /**
     * The old-password path comes first: a wrong password is refused, the right one accepted, and
     * a mismatched repeat refused. The SMS reset from the profile follows, and the stored password
     * ends as sms789.
     */
    @Test
    public void theLoginPasswordIsChangedAfterTheOldOneIsCheckedOrBySmsCode() {
        String phone = "13900001411";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(settings, R.id.ll_pwd_update);
        Activity code = opened(settings, VerificationCodeActivity.class);
        assertEquals("修改登录密码", ((com.briretia.base.widget.MyTitleView) code.findViewById(R.id.top_title)).tv_title.getText().toString());
        // tv_no_sms takes the old-password path instead of asking for an SMS code.
        click(code, R.id.tv_no_sms);
        Activity check = opened(code, VerificationPwdActivity.class);
        type(check, R.id.et_pwd, "abc124");
        click(check, R.id.btn_confirm);
        assertTrue(TestMall.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(check, R.id.et_pwd, "abc123");
        click(check, R.id.btn_confirm);
        Activity update = opened(check, UpdatePwdActivity.class);
        type(update, R.id.et_pwd, "new456");
        type(update, R.id.et_pwd_again, "new465");
        click(update, R.id.btn_confirm);
        // The mismatch toast is checked without an await, because the two fields are compared
        // before any reply is needed.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_pwd_again, "new456");
        click(update, R.id.btn_confirm);
        assertTrue(TestMall.await(update::isFinishing));
        assertTrue("the verification screens close with it", check.isFinishing() && code.isFinishing());
        assertEquals("new456", password(userId, "password"));

        UserDataActivity profile = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        click(profile, R.id.user_login_pass_btn);
        Activity reset = opened(profile, SetLoginPasswordActivity.class);
        // The phone is shown masked, with only its first three and last four digits.
        assertTrue(TestMall.await(() -> text(reset, R.id.set_password_phone).endsWith("139****1411")));
        click(reset, R.id.set_pass_code_btn);
        assertTrue(TestMall.await(() -> TestStore.smsCode(TestMall.server(), phone, 3) != null));
        // The code typed is the one the server recorded for this phone after the send button was
        // pressed.
        type(reset, R.id.set_pass_code_et, TestStore.smsCode(TestMall.server(), phone, 3));
        type(reset, R.id.set_pass_et, "sms789");
        type(reset, R.id.set_word_et, "sms789");
        click(reset, R.id.set_password_btn);
        assertTrue(TestMall.await(reset::isFinishing));
        assertEquals("sms789", password(userId, "password"));
    }

    /**
     * The pay password is first set through an SMS code, then changed only after the right old one
     * is given. Last, it is set again on the recovery screen, where five digits are refused and
     * six accepted.
     */
    @Test
    public void thePayPasswordIsSetBySmsCodeThenChangedOnlyWithTheRightOldOne() {
        String phone = "13900001412";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        UserDataActivity profile = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "去设置".equals(text(profile, R.id.user_pay_pass))));
        click(profile, R.id.user_pay_pass_btn);
        Activity code = opened(profile, VerificationCodeActivity.class);
        click(code, R.id.tv_send_sms);
        assertTrue(TestMall.await(() -> TestStore.smsCode(TestMall.server(), phone, 6) != null));
        // The code typed is sure to be wrong: 000000, unless the real code is 000000, in which
        // case 111111.
        type(code, R.id.et_code, "000000".equals(TestStore.smsCode(TestMall.server(), phone, 6)) ? "111111" : "000000");
        click(code, R.id.btn_confirm);
        assertTrue(TestMall.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        type(code, R.id.et_code, TestStore.smsCode(TestMall.server(), phone, 6));
        click(code, R.id.btn_confirm);
        Activity set = opened(code, PayPwdActivity.class);
        // Entering all six digits finishes the screen without a button press.
        digits(set, "135790");
        assertTrue(TestMall.await(set::isFinishing));
        assertTrue(code.isFinishing());
        assertEquals("135790", password(userId, "payPwd"));

        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "修改余额支付密码".equals(text(settings, R.id.tv_pwd_pay))));
        click(settings, R.id.ll_pwd_pay);
        Activity change = opened(settings, VerificationCodeActivity.class);
        click(change, R.id.tv_no_sms);
        Activity check = opened(change, VerificationPwdActivity.class);
        type(check, R.id.et_pwd, "135791");
        click(check, R.id.btn_confirm);
        assertTrue(TestMall.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(check, R.id.et_pwd, "135790");
        click(check, R.id.btn_confirm);
        Activity next = opened(check, PayPwdActivity.class);
        digits(next, "246802");
        assertTrue(TestMall.await(next::isFinishing));
        assertEquals("246802", password(userId, "payPwd"));

        // The recovery screen is started directly with the phone and jumpType extras, and its
        // title is checked to show which mode it opened in.
        SetPayPasswordActivity find = Robolectric.buildActivity(SetPayPasswordActivity.class,
                new android.content.Intent().putExtra("userPhone", phone).putExtra("jumpType", 1)).setup().get();
        assertEquals("找回支付密码", ((com.briretia.base.widget.MyTitleView) find.findViewById(R.id.top_title)).tv_title.getText().toString());
        click(find, R.id.set_pass_code_btn);
        assertTrue(TestMall.await(() -> TestStore.smsCode(TestMall.server(), phone, 7) != null));
        type(find, R.id.set_pass_code_et, TestStore.smsCode(TestMall.server(), phone, 7));
        type(find, R.id.set_pass_et, "12345");
        type(find, R.id.set_word_et, "12345");
        click(find, R.id.set_password_btn);
        // The five-digit password is refused without an await, before any reply is needed.
        assertEquals("请输入6位数字", ShadowToast.getTextOfLatestToast());
        type(find, R.id.set_pass_et, "112233");
        type(find, R.id.set_word_et, "112233");
        click(find, R.id.set_password_btn);
        assertTrue(TestMall.await(find::isFinishing));
        assertEquals("112233", password(userId, "payPwd"));
    }

    /**
     * The phone is changed first from the settings, with codes sent to the old and then the new
     * number; a number that is already registered is refused. It is changed again from the
     * profile, and finally bound anew after the server clears it.
     */
    @Test
    public void thePhoneIsChangedWithCodesToTheOldAndTheNewNumberAndBoundWhenThereIsNone() {
        String phone = "13900001413";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(settings, R.id.ll_update_phone);
        Activity old = opened(settings, VerificationCodeActivity.class);
        assertEquals("当前绑定手机号139****1413", text(old, R.id.tv_phone_hint));
        click(old, R.id.tv_send_sms);
        assertTrue(TestMall.await(() -> TestStore.smsCode(TestMall.server(), phone, 5) != null));
        type(old, R.id.et_code, TestStore.smsCode(TestMall.server(), phone, 5));
        click(old, R.id.btn_confirm);
        Activity bind = opened(old, BindPhoneActivity.class);
        EditText phoneField = bind.findViewById(R.id.bind_phone_et);
        // Appending through the Editable runs the field's text watchers as typing one character at
        // a time would.
        phoneField.getText().append("1");
        phoneField.getText().append(" ");
        assertEquals("a space after the first digit is dropped", "1", text(bind, R.id.bind_phone_et));
        type(bind, R.id.bind_phone_et, "13800000001");
        click(bind, R.id.bind_code_btn);
        assertTrue(TestMall.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        String second = "13900001414";
        type(bind, R.id.bind_phone_et, second);
        // The eleven digits are shown in groups of three, four and four.
        assertEquals("139 0000 1414", text(bind, R.id.bind_phone_et));
        click(bind, R.id.bind_code_btn);
        assertTrue(TestMall.await(() -> TestStore.smsCode(TestMall.server(), second, 4) != null));
        type(bind, R.id.bind_code_et, TestStore.smsCode(TestMall.server(), second, 4));
        click(bind, R.id.bind_btn);
        assertTrue(TestMall.await(bind::isFinishing));
        assertTrue(old.isFinishing());
        // The password helper reads any user field as text; here it reads the stored phone.
        assertEquals(second, password(userId, "phone"));

        UserDataActivity profile = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "139****1414".equals(text(profile, R.id.user_data_phone_tv))));
        click(profile, R.id.user_data_phone_btn);
        Activity codeScreen = opened(profile, PhoneCodeActivity.class);
        // The profile's code screen gets a code sent to the current number without a button press,
        // so the test only waits for it.
        assertTrue(TestMall.await(() -> TestStore.smsCode(TestMall.server(), second, 5) != null));
        digits(codeScreen, R.id.phone_code_view, TestStore.smsCode(TestMall.server(), second, 5));
        click(codeScreen, R.id.phone_next_btn);
        Activity change = opened(codeScreen, BindPhoneActivity.class);
        String third = "13900001415";
        type(change, R.id.bind_phone_et, third);
        click(change, R.id.bind_code_btn);
        assertTrue(TestMall.await(() -> TestStore.smsCode(TestMall.server(), third, 4) != null));
        type(change, R.id.bind_code_et, TestStore.smsCode(TestMall.server(), third, 4));
        click(change, R.id.bind_btn);
        assertTrue(TestMall.await(change::isFinishing));
        assertEquals(third, password(userId, "phone"));

        // clearPhone leaves the user without a phone, so the profile offers binding instead of
        // changing.
        TestStore.clearPhone(TestMall.server(), userId);
        UserDataActivity noPhone = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "绑定".equals(text(noPhone, R.id.user_data_phone_tag))));
        click(noPhone, R.id.user_data_phone_btn);
        Activity bindNew = opened(noPhone, BindPhoneActivity.class);
        type(bindNew, R.id.bind_phone_et, phone);
        click(bindNew, R.id.bind_code_btn);
        assertTrue(TestMall.await(() -> TestStore.smsCode(TestMall.server(), phone, 4) != null));
        type(bindNew, R.id.bind_code_et, TestStore.smsCode(TestMall.server(), phone, 4));
        click(bindNew, R.id.bind_btn);
        assertTrue(TestMall.await(bindNew::isFinishing));
        assertEquals(phone, password(userId, "phone"));
        // Besides the server row, the app's own stored phone is updated to the newly bound number.
        assertEquals("the app keeps the bound phone", phone, com.callalio.mall.utils.UserUtil.getPhone());
    }

    /**
     * A rejected review with its reason shows on the profile and the result screen. The form then
     * checks the name, the images and the ID number, and the second ID number is accepted. The row
     * waits for review until the server approves it.
     */
    @Test
    public void aFailedCertificationIsResubmittedWithTheIdCardAndWaitsForTheMallsReview() throws Exception {
        String phone = "13900001416";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        // The review is failed with a reason, and the result screen later shows that reason
        // followed by its own text.
        TestStore.reviewCertification(TestMall.server(), userId, false, "照片不清晰。");
        UserDataActivity profile = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "认证失败".equals(text(profile, R.id.user_data_approve_tv))));
        click(profile, R.id.user_approve_btn);
        Activity result = opened(profile, UserCertificationSuccessActivity.class);
        assertEquals("审核失败!", text(result, R.id.balance_success_title));
        assertEquals("照片不清晰。您可以选择重新认证提交申请。", text(result, R.id.balance_success_desc));
        click(result, R.id.balance_success_btn);
        Activity form = opened(result, UserCertificationActivity.class);

        click(form, R.id.user_certification_update_btn);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.user_certification_data_name, "林小明");
        // This 17-character number gets past the name check, but is refused only once both images
        // are set.
        type(form, R.id.user_certification_data_cardId, "44010619900101123");
        click(form, R.id.user_certification_update_btn);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        AccountTest.imageInGallery(form);
        click(form, R.id.user_certification_data_card_one_icon);
        click(form, R.id.user_certification_data_card_two_icon);
        click(form, R.id.user_certification_update_btn);
        assertTrue(TestMall.await(() -> "请输入正确的身份证号".equals(ShadowToast.getTextOfLatestToast())));
        // The accepted number ends in a lowercase x, which the server stores in upper case.
        type(form, R.id.user_certification_data_cardId, "44010619900101123x");
        // Tapping an image that is already set offers a menu, and the option clicked chooses the
        // picture again.
        click(form, R.id.user_certification_data_card_one_icon);
        AccountTest.clickText(form, "重新选择");
        click(form, R.id.user_certification_data_card_two_icon);
        AccountTest.clickText(form, "重新选择");
        click(form, R.id.user_certification_update_btn);
        Activity submitted = opened(form, UserCertificationSuccessActivity.class);
        assertEquals("提交成功!", text(submitted, R.id.balance_success_title));
        com.google.gson.JsonObject user = TestStore.row(TestMall.server(), "users", userId);
        assertEquals(2, user.get("realStatus").getAsInt());
        assertEquals("44010619900101123X", user.get("idCard").getAsString());
        // The back image is stored as a path under the server's upload folder.
        assertTrue(user.get("idCardBack").getAsString().contains("/kitchenHelp/upload/"));

        // The review is approved on the server, and a newly built profile shows the success
        // status.
        TestStore.reviewCertification(TestMall.server(), userId, true, null);
        UserDataActivity again = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "审核成功".equals(text(again, R.id.user_data_approve_tv))));
    }

    /** Waits for the screen to open the next one and starts it. */
    static Activity await(Activity from) {
        // The one-element array lets the lambda keep the activity it found, so it can be returned
        // after the await.
        Activity[] next = new Activity[1];
        assertTrue(TestMall.await(() -> (next[0] = TestMall.next(from)) != null));
        return next[0];
    }

    /** Types the digits into the six-box entry (its hidden input). */
    static void digits(Activity screen, String digits) {
        digits(screen, R.id.gridPasswordView, digits);
    }

    static void digits(Activity screen, int id, String digits) {
        // The grid's first child is its hidden input, so setting its text enters all the digits at
        // once.
        ViewGroup grid = screen.findViewById(id);
        ((EditText) grid.getChildAt(0)).setText(digits);
    }

    private static String password(int userId, String field) {
        return TestStore.row(TestMall.server(), "users", userId).get(field).getAsString();
    }
}
