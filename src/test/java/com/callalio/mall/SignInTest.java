/*
 * Drives the sign-in screens under Robolectric against the test server. Each test checks both what
 * the app stores through UserUtil and the session the server holds for the stored token. The SMS
 * screen is the entry point: its terms button must be clicked before signing in or opening the
 * password screen. The static type, text and click helpers are shared with the other test classes.
 */
package com.callalio.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.callalio.mall.ui.login.LoginActivity;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.login.RegisterActivity;
import com.callalio.mall.ui.login.RegisterInputActivity;
import com.callalio.mall.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mallserver.TestStore;

/** Sign-in from LoginTrueActivity: by SMS code, by password (LoginActivity) and by registering (RegisterActivity). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends MallTestCase {
    /**
     * The seeded user's phone, which signs in with password 123456 as user id 1; SignOutTest
     * reuses it.
     */
    static final String PHONE = "13800000001";

    @Test
    public void signsInWithTheSmsCodeOnceAWrongCodeIsRefused() {
        LoginTrueActivity screen = Robolectric.buildActivity(LoginTrueActivity.class).setup().get();
        type(screen, R.id.login_phone_et, PHONE);
        // The phone field formats what is typed into groups of 3, 4 and 4 digits separated by
        // spaces.
        assertEquals("138 0000 0001", text(screen, R.id.login_phone_et));
        click(screen, R.id.bind_code_btn);
        // The code button's text turns into a countdown ending in s once the server has sent the
        // code, so this wait also ensures the code is in the store before smsCode reads it.
        assertTrue("the countdown runs once the code is sent", TestMall.await(() -> text(screen, R.id.bind_code_btn).endsWith("s")));
        String code = TestStore.smsCode(TestMall.server(), PHONE, 8);

        click(screen, R.id.login_treaty_btn);
        // The wrong code always differs from the real one: 000000, or 111111 when the real code is
        // 000000. Refusing it must leave the user signed out.
        type(screen, R.id.login_password_et, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.login_btn);
        assertTrue(TestMall.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserUtil.isLogin());

        type(screen, R.id.login_password_et, code);
        click(screen, R.id.login_btn);
        // Success finishes the screen with RESULT_OK, and the token the app saved must map to user
        // 1 on the server.
        assertTrue(TestMall.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(UserUtil.isLogin());
        assertEquals(1, UserUtil.getUserId());
        assertEquals("the stored token is the server's session", Integer.valueOf(1),
                TestStore.sessionUserId(TestMall.server(), UserUtil.getUserToken()));
    }

    @Test
    public void thePasswordScreenRefusesAWrongPasswordThenSignsInAndBothScreensClose() {
        LoginTrueActivity start = Robolectric.buildActivity(LoginTrueActivity.class).setup().get();
        click(start, R.id.login_treaty_btn);
        click(start, R.id.login_to_pwd);
        Activity screen = TestMall.next(start);
        assertTrue(screen instanceof LoginActivity);
        type(screen, R.id.login_phone_et, PHONE);
        type(screen, R.id.login_password_et, "654321");
        click(screen, R.id.login_btn);
        assertTrue(TestMall.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(screen, R.id.login_password_et, "123456");
        click(screen, R.id.login_btn);
        assertTrue(TestMall.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, UserUtil.getUserId());
        // The password screen's result is handed to the SMS screen by hand, and receiving it must
        // finish the SMS screen too.
        shadowOf(start).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        assertTrue("the SMS screen closes with it", start.isFinishing());
    }

    @Test
    public void registersANewPhoneAndIsSignedInAsAnUnverifiedUser() {
        String phone = "13900000011";
        LoginTrueActivity start = Robolectric.buildActivity(LoginTrueActivity.class).setup().get();
        click(start, R.id.login_register_btn);
        Activity screen = TestMall.next(start);
        assertTrue(screen instanceof RegisterActivity);
        type(screen, R.id.register_phone_et, phone);
        click(screen, R.id.register_code_btn);
        assertTrue(TestMall.await(() -> text(screen, R.id.register_code_btn).endsWith("s")));
        type(screen, R.id.register_code_et, TestStore.smsCode(TestMall.server(), phone, 1));
        type(screen, R.id.register_pass_et, "abc123");
        type(screen, R.id.register_word_et, "abc123");
        click(screen, R.id.register_btn);

        assertTrue(TestMall.await(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(UserUtil.isLogin());
        assertEquals(phone, UserUtil.getPhone());
        assertEquals(Integer.valueOf(UserUtil.getUserId()), TestStore.sessionUserId(TestMall.server(), UserUtil.getUserToken()));
        // Registration signs in the new phone with a session the server knows, then starts the
        // verification screen.
        assertEquals("a new account goes on to verification", RegisterInputActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Without the terms button clicked, the sign-in button only shows a toast and the password
     * link starts nothing.
     */
    @Test
    public void neitherWayOfSigningInGoesOnBeforeTheTermsAreAgreed() {
        LoginTrueActivity screen = Robolectric.buildActivity(LoginTrueActivity.class).setup().get();
        type(screen, R.id.login_phone_et, PHONE);
        type(screen, R.id.login_password_et, "123456");
        click(screen, R.id.login_btn);
        assertEquals("请选择同意相关条款！", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.login_to_pwd);
        assertNull("the password screen is not opened", shadowOf(screen).getNextStartedActivity());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Also works for EditText fields, since EditText is a TextView; it returns the shown text,
     * formatting included.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run (ButterKnife takes no second click until it has). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
