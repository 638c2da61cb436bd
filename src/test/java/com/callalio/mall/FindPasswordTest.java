/*
 * Covers password recovery started from the sign-in screen. A user is seeded with an old password,
 * and the forgot button opens the recovery screen. The form is completed with the SMS code the
 * test server stored for that phone and type 3. The same login screen then must reject the old
 * password and accept the new one. A second test checks that a refused code request and mismatched
 * passwords leave the form usable.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.callalio.mall.ui.login.FindPasswordActivity;
import com.callalio.mall.ui.login.LoginActivity;
import com.callalio.mall.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mallserver.TestStore;

/** A lost password: LoginActivity's "forgot" opens FindPasswordActivity (SENDSMS type 3, FINDPWD). */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest extends MallTestCase {

    @Test
    public void setsANewPasswordByCodeAndSignsInWithIt() {
        String phone = "13900000021";
        int userId = TestStore.addUser(TestMall.server(), phone, "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_forget_btn);
        Activity screen = TestMall.next(login);
        assertTrue(screen instanceof FindPasswordActivity);
        EditText phoneField = screen.findViewById(R.id.find_phone_et);
        // Appending straight to the Editable, one character at a time, passes through the field's
        // input handling as typing would.
        phoneField.getText().append("1");
        phoneField.getText().append(" ");
        assertEquals("a space after the first digit is dropped", "1", phoneField.getText().toString());
        // The full number is typed only after the space check.
        type(screen, R.id.find_phone_et, phone);
        click(screen, R.id.find_code_btn);
        // A label ending in s shows the countdown has started, which happens only after the code
        // request went through.
        assertTrue(TestMall.await(() -> text(screen, R.id.find_code_btn).endsWith("s")));
        // The code is read back from the test server's stored SMS for this phone and type 3, so no
        // guessing is needed.
        type(screen, R.id.find_code_et, TestStore.smsCode(TestMall.server(), phone, 3));
        type(screen, R.id.find_pass_et, "new456");
        // One tap on the eye toggle switches the new-password field to a visible input type.
        click(screen, R.id.register_pass_open_btn);
        assertEquals("the first tap shows the password", InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) screen.findViewById(R.id.find_pass_et)).getInputType());
        type(screen, R.id.find_word_et, "new456");
        click(screen, R.id.find_password_btn);
        // Success finishes the recovery screen. The login screen built earlier is still alive and
        // is reused below.
        assertTrue(TestMall.await(screen::isFinishing));
        assertEquals("密码找回成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_phone_et, phone);
        // The old password must now fail before the new one is tried, which shows the stored
        // password changed.
        type(login, R.id.login_password_et, "old123");
        click(login, R.id.login_btn);
        assertTrue(TestMall.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        type(login, R.id.login_password_et, "new456");
        click(login, R.id.login_btn);
        assertTrue(TestMall.await(login::isFinishing));
        // A successful sign-in finishes LoginActivity with RESULT_OK and stores the id the seeded
        // user was given.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(userId, UserUtil.getUserId());
    }

    @Test
    public void aRefusedCodeOrUnequalPasswordsLeaveTheFormReadyToRetry() {
        // The screen is built directly, and the number typed is one this test never adds.
        FindPasswordActivity screen = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(screen, R.id.find_phone_et, "13900000029");
        click(screen, R.id.find_code_btn);
        assertTrue(TestMall.await(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast())));
        // After the refused request the button gets its retry label and is clickable again instead
        // of counting down.
        assertEquals("重新获取", text(screen, R.id.find_code_btn));
        assertTrue(screen.findViewById(R.id.find_code_btn).isClickable());

        type(screen, R.id.find_code_et, "123456");
        type(screen, R.id.find_pass_et, "new456");
        type(screen, R.id.find_word_et, "new465");
        click(screen, R.id.find_password_btn);
        // The mismatch toast is read without an await, right after the tap.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // The submit button stays clickable and the screen stays open, so the passwords can be
        // fixed and sent again.
        assertTrue(screen.findViewById(R.id.find_password_btn).isClickable());
        assertFalse(screen.isFinishing());
    }
}
