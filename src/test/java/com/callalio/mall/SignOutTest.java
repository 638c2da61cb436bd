/*
 * Checks that signing out, whether chosen in settings or forced by the server, clears the stored
 * user and starts the SMS sign-in screen. The first test reaches settings through the tabs
 * screen's Mine tab. The second opens settings directly after the server ends the session or
 * blacklists the user, and expects a distinct toast for each case.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.ui.fragment.MineFragment;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.SetUpActivity;
import com.callalio.mall.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import mallserver.TestStore;

/** Signing out from the settings screen (the Mine tab opens it), and a session the server has ended or refused. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest extends MallTestCase {

    @Test
    public void signsOutFromTheMineTabsSettingsAfterConfirming() {
        TestMall.signIn(SignInTest.PHONE, "123456");
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        // rb_five_btn switches to the Mine tab, and the settings icon is then clicked on the
        // MineFragment found among the tab fragments.
        click(tabs, R.id.rb_five_btn);
        for (Fragment tab : tabs.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) {
                tab.getView().findViewById(R.id.iv_right2).performClick();
            }
        }
        Activity screen = TestMall.next(tabs);
        assertTrue(screen instanceof SetUpActivity);
        click(screen, R.id.set_logout_btn);
        // The logout button opens a confirm popup. The checks below run without await, so sign-out
        // must be complete once the looper has idled after the right button.
        click(screen, R.id.btn_right);

        assertFalse(UserUtil.isLogin());
        assertEquals(0, UserUtil.getUserId());
        assertEquals("", UserUtil.getUserToken());
        assertTrue(screen.isFinishing());
        assertEquals(LoginTrueActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy(); // its tabs follow later sign-ins no more
    }

    @Test
    public void anEndedSessionOrABlacklistingSignsTheUserOutToTheSignInScreen() {
        int userId = TestStore.addUser(TestMall.server(), "13900000031", "abc123");
        TestMall.signIn("13900000031", "abc123");
        // The server drops the user's sessions while the app keeps its token, so the next screen's
        // request is refused.
        TestStore.endSessions(TestMall.server(), userId);
        signedOutToSignIn(Robolectric.buildActivity(SetUpActivity.class).setup().get(), "请重新登录");

        TestMall.signIn("13900000031", "abc123");
        TestStore.blacklist(TestMall.server(), userId);
        signedOutToSignIn(Robolectric.buildActivity(SetUpActivity.class).setup().get(), "您已经被拉黑，请联系管理员");
    }

    private static void signedOutToSignIn(Activity screen, String toast) {
        // Waits because the sign-out happens only once the new screen's request has been answered.
        assertTrue(TestMall.await(() -> !UserUtil.isLogin()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginTrueActivity.class.getName(), next.getComponent().getClassName());
    }
}
