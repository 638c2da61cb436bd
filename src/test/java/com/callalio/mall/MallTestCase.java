package com.callalio.mall;

import com.briretia.base.control.DailogShowUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Base of the tests that talk to the mall server stand-in: it runs before any screen reads Urls.HOST. */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTestCase {

    @Before
    public void startMallServer() {
        TestMall.server();
    }

    /**
     * Gives replies still on their way to this test's screens time to reach the main looper, which Robolectric
     * clears after the test; a late one (a user's info, which the app stores) would otherwise act in the next test.
     */
    @After
    public void letRepliesArrive() throws InterruptedException {
        Thread.sleep(300);
    }

    /**
     * Screens of earlier tests in this JVM are never destroyed, so they would still take the app's events
     * (EventBus) and hand their progress dialog (DailogShowUtil keeps one, bound to the screen that first
     * showed it) to this test's screens: each test starts with a new default EventBus and no dialog.
     */
    @Before
    public void forgetEarlierTestsScreens() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field dialog = DailogShowUtil.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }
}
