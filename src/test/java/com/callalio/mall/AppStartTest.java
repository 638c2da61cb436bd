/*
 * Drives the app's first launch and later launches in Robolectric with native graphics, so drawing
 * a view fills a real bitmap. The main test follows one path: the launcher activity resolved from
 * the manifest, the protocol dialog, the welcome pager, then the tabs screen. On the tabs screen
 * it waits until the home goods list has rows, then prints what is visible and saves a PNG. The
 * other tests start SplashActivity directly to check the cancel branch, the two protocol links and
 * the countdown taken when the protocol and first-time preferences are both false.
 */
package com.callalio.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callalio.mall.ui.SplashActivity;
import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.utils.PreferencesManager;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, as the host runs it: the manifest's launcher activity, the protocol dialog, the welcome pages and
 * the main tabs, whose home tab shows the goods the mall server sent. It reports the screen it reaches and
 * writes a picture of it to target/start-screen.png (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Category(GraphicsMode.class)
public class AppStartTest extends MallTestCase {

    /**
     * The launcher class is read from the package's launch intent rather than named, so the test
     * follows whatever activity the manifest marks as launcher.
     */
    @Test
    public void startsThroughProtocolAndWelcomeToTheHomeTabWithTheServersGoods() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("a launcher activity", launch);
        // setup() takes the activity through create, start and resume, so the protocol dialog
        // fragment is already committed when it is looked up.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // The dialog is found by the tag "operationDialog"; the cast to FragmentActivity holds
        // only because the launcher is a support-library activity.
        DialogFragment protocol = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("operationDialog");
        assertNotNull("the protocol dialog on first run", protocol);
        protocol.getDialog().findViewById(R.id.btn_protcal_right).performClick();
        // Runs the main-looper work posted by the click, such as starting the next activity,
        // before that activity is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        // TestMall.next hands back the screen reached from the splash; the pager on it holds the
        // welcome pages.
        Activity welcome = TestMall.next(splash);
        ViewPager pager = welcome.findViewById(R.id.pager);
        // Jumps straight to the last page without smooth scrolling. For example, with 3 pages the
        // count is 3, so item 2 is set.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The start button is searched only among pages the pager has attached, so the test polls
        // until the last page is laid out and its button is visible.
        TestMall.await(() -> shownStartButton(pager) != null);
        shownStartButton(pager).performClick();

        Activity tabs = TestMall.next(welcome);
        assertTrue(tabs instanceof TabsActivity);
        RecyclerView goods = tabs.findViewById(R.id.recycler_view);
        // The goods arrive from the server asynchronously, so the adapter is polled until it is
        // set and has at least one item.
        assertTrue("home shows the server's goods", TestMall.await(() -> goods.getAdapter() != null
                && goods.getAdapter().getItemCount() > 0));

        View root = tabs.getWindow().getDecorView();
        System.out.println("[start] reached " + tabs.getClass().getName());
        System.out.println("[start] visible texts: " + TestMall.visibleTexts(root));
        // The bitmap takes the decor view's laid-out size. With native graphics mode, draw paints
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under the working directory's target folder,
        // which must already exist for the stream to open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG compression is lossless, so the quality argument 100 has no effect on the
            // output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen written to " + png.getAbsolutePath());
    }

    /**
     * Cancelling uses the dialog's left button. The activity finishes and starts nothing, and the
     * protocol preference still reads true, so the dialog would show again.
     */
    @Test
    public void cancellingTheProtocolClosesTheAppAndOpensNothing() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment protocol = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("operationDialog");
        protocol.getDialog().findViewById(R.id.btn_protcal_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(PreferencesManager.getInstance().getProtcal());
    }

    /**
     * The dialog text carries exactly two clickable spans. The i-th span is paired with pages[i],
     * giving the title expected on the opened page and a phrase expected in its web content.
     */
    @Test
    public void theProtocolsLinksOpenTheAgreementAndPrivacyPagesWithTheServersText() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment protocol = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("operationDialog");
        TextView content = protocol.getDialog().findViewById(R.id.protcal_dialog_content);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        String[][] pages = {{"用户协议", "会员注册协议"}, {"隐私政策", "不向第三方出售"}};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(content);
            Activity page = TestMall.next(splash);
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            WebView web = findWebView(page.getWindow().getDecorView());
            // Copied into a local because the lambda below needs an effectively final value, and
            // the loop index i is not.
            String text = pages[i][1];
            // Polls the shadow's last loadDataWithBaseURL call, since the page text comes from the
            // server after the page opens.
            assertTrue(TestMall.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                    && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text)));
        }
    }

    /**
     * Depth-first search in child order. It returns the first WebView found under the view, or
     * null if there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = findWebView(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    /**
     * Both preferences are cleared first, so the splash must skip the dialog and, right after
     * setup, must not yet have started anything.
     */
    @Test
    public void laterLaunchesCountDownStraightToTheTabs() {
        PreferencesManager.getInstance().setProtcal(false);
        PreferencesManager.getInstance().setFirstTime(false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("operationDialog"));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advances the paused main looper's clock by three seconds, so the splash's delayed work
        // runs and starts the tabs screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(TabsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * A ViewPager keeps neighbouring pages as children, so each child is checked. The result is
     * the first visible start button, or null while none is shown.
     */
    private static View shownStartButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.welcome_start_btn);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }
}
