package com.callalio.mall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callalio.mall.ui.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as the host runs it: the manifest's launcher activity, the protocol dialog, the welcome pages and
 * the main tabs, whose home tab shows the goods the mall server sent. It reports the screen it reaches and
 * writes a picture of it to target/start-screen.png (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsThroughProtocolAndWelcomeToTheHomeTabWithTheServersGoods() throws Exception {
        TestMall.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("a launcher activity", launch);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        DialogFragment protocol = (DialogFragment) ((FragmentActivity) splash).getSupportFragmentManager()
                .findFragmentByTag("operationDialog");
        assertNotNull("the protocol dialog on first run", protocol);
        protocol.getDialog().findViewById(R.id.btn_protcal_right).performClick();

        Activity welcome = TestMall.next(splash);
        ViewPager pager = welcome.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        TestMall.await(() -> shownStartButton(pager) != null);
        shownStartButton(pager).performClick();

        Activity tabs = TestMall.next(welcome);
        assertTrue(tabs instanceof TabsActivity);
        RecyclerView goods = tabs.findViewById(R.id.recycler_view);
        assertTrue("home shows the server's goods", TestMall.await(() -> goods.getAdapter() != null
                && goods.getAdapter().getItemCount() > 0));

        View root = tabs.getWindow().getDecorView();
        System.out.println("[start] reached " + tabs.getClass().getName());
        System.out.println("[start] visible texts: " + TestMall.visibleTexts(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen written to " + png.getAbsolutePath());
    }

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
