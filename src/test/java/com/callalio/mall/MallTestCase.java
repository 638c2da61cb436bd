package com.callalio.mall;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the tests that talk to the mall server stand-in: it runs before any screen reads Urls.HOST. */
@RunWith(RobolectricTestRunner.class)
public abstract class MallTestCase {

    @Before
    public void startMallServer() {
        TestMall.server();
    }
}
