package com.callalio.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.ui.login.LoginActivity;
import com.callalio.mall.utils.UserUtil;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mallserver.MallServer;

/**
 * Test support: the mall server stand-in runs once in this JVM on a free port and Urls.HOST points at it;
 * replies reach the app on the main looper, which the tests idle until the screen changes.
 */
public final class TestMall {
    private static MallServer server;

    private TestMall() {
    }

    public static synchronized MallServer server() {
        if (server == null) {
            try {
                server = MallServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("mall.host", server.getBaseUrl());
        }
        return server;
    }

    /** Idles the main looper until the condition holds, for at most about 15 seconds. */
    public static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Starts, as the system would, the activity that the given one asked for last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in through the password sign-in screen, as a person would. */
    public static void signIn(String phone, String password) {
        // A second try if the first doesn't take: a reply to a screen left from an earlier test may sign out meanwhile.
        for (int attempt = 0; attempt < 2; attempt++) {
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            SignInTest.type(login, R.id.login_phone_et, phone);
            SignInTest.type(login, R.id.login_password_et, password);
            SignInTest.click(login, R.id.login_btn);
            if (await(() -> UserUtil.isLogin() && phone.equals(UserUtil.getPhone()))) {
                return;
            }
            System.out.println("[test] sign-in as " + phone + " did not take; last toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ", signed in as " + UserUtil.getPhone());
        }
        throw new AssertionError("not signed in as " + phone);
    }

    /** A private field of a screen, for a reply that shows nowhere until it is used. */
    public static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The popup shown last over the screen (XPopup and the pickers add themselves to its content). */
    public static View popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    public static DialogFragment awaitDialog(FragmentActivity screen, String tag) {
        if (!await(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null)) {
            throw new AssertionError("no dialog " + tag);
        }
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out on a phone-sized screen, so its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
