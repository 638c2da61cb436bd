/*
 * Robolectric tests that drive the Mine tab, the profile, the settings, the feedback and the help
 * screens against the test mall server, checking what each screen shows and what the server then
 * holds. Each test seeds its own user through TestStore with a phone number no other test uses,
 * signs in through TestMall, builds the screen, clicks through it, and awaits the asynchronous
 * results. Robolectric records started activities rather than running them, so opened and started
 * drain the shadow's queue of started intents, and opened builds the matching screen itself. find
 * and item force a layout pass so freshly shown views can be found and clicked. imageInGallery
 * sets the static Gallery.path before it registers Gallery, and Gallery's queries answer from that
 * path.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.ui.fragment.MineFragment;
import com.callalio.mall.ui.auxiliary.AgreementActivity;
import com.callalio.mall.ui.auxiliary.ExplainActivity;
import com.callalio.mall.ui.auxiliary.PrivacyActivity;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.AboutUsActivity;
import com.callalio.mall.ui.personal.HelpListActivity;
import com.callalio.mall.ui.personal.SetUpActivity;
import com.callalio.mall.ui.personal.share.InviteActivity;
import com.callalio.mall.ui.personal.share.ShareActivity;
import com.callalio.mall.ui.store.ShopEnterDataActivity;
import com.callalio.mall.ui.personal.set.FeedBackActivity;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.ui.personal.address.AddressListActivity;
import com.callalio.mall.ui.order.OrderListActivity;
import com.callalio.mall.ui.personal.data.UserDataActivity;
import com.callalio.mall.ui.personal.data.UserNameActivity;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import mallserver.TestStore;

/** The Mine tab and what it opens: the profile (UserDataActivity, UserNameActivity), the settings, feedback and help. */
public class AccountTest extends MallTestCase {

    @Test
    public void theMineTabShowsTheUserAndTheirOrderCountsAndOpensEachFunction() {
        String phone = "13900001401";
        // The assertion below expects the two orders whose third argument is 1 to count 2 at list
        // position 0, and the one with 3 to count 1 at position 2.
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestStore.addOrder(TestMall.server(), userId, 1, 5, 101);
        TestStore.addOrder(TestMall.server(), userId, 1, 4, 102);
        TestStore.addOrder(TestMall.server(), userId, 3, 60, 201);
        TestMall.signIn(phone, "abc123");
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        // The fifth tab button brings up the Mine tab, so that mineView can find the
        // MineFragment's view.
        click(tabs, R.id.rb_five_btn);
        View mine = mineView(tabs);
        // The user's data loads asynchronously, so this polls until the phone number shows in the
        // id field.
        assertTrue(TestMall.await(() -> phone.equals(viewText(mine, R.id.personal_main_id))));
        RecyclerView orders = mine.findViewById(R.id.order_recycle);
        // itemText returns null while a row is not yet bound, so the poll keeps retrying until
        // both counts are there.
        assertTrue("2 to pay, 1 to receive", TestMall.await(() -> "2".equals(itemText(orders, 0, R.id.tv_num))
                && "1".equals(itemText(orders, 2, R.id.tv_num))));
        assertEquals("0", viewText(mine, R.id.tv_coupon));

        // Position 2 is the row that holds the single order with the third argument 3.
        orders.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(started(tabs, OrderListActivity.class));
        RecyclerView functions = mine.findViewById(R.id.function_one_recycler);
        // This waits until the eighth function row is bound, so that every position the loop
        // clicks already exists.
        assertTrue(TestMall.await(() -> "申请商家".equals(itemText(functions, 7, R.id.tv_name))));
        // Each index matches an adapter position in the function list; the first two entries are
        // null because the loop starts at index 2 and never reads them.
        Class<?>[] opens = {null, null, HelpListActivity.class, ExplainActivity.class, AddressListActivity.class,
                ShareActivity.class, InviteActivity.class, ShopEnterDataActivity.class};
        // started consumes the intents it passes over, so each iteration only sees screens started
        // after the previous check.
        for (int i = 2; i < opens.length; i++) {
            item(functions, i).performClick();
            assertTrue(opens[i].getSimpleName(), started(tabs, opens[i]));
        }
        mine.findViewById(R.id.iv_header_img).performClick();
        assertTrue(started(tabs, UserDataActivity.class));
        // Tearing the tabs down ends this screen, so it cannot keep starting screens during later
        // tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void theProfileChangesNicknameAvatarReceiveTimeAndSuperiorAndRefusesWhatItChecks() throws Exception {
        String phone = "13900001402";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        ActivityController<UserDataActivity> controller = Robolectric.buildActivity(UserDataActivity.class).setup();
        UserDataActivity screen = controller.get();
        assertTrue(TestMall.await(() -> phone.equals(text(screen, R.id.user_data_nick_name_tv))));
        // A fresh user has no superior, so the row shows its unbound text.
        assertEquals("未绑定", text(screen, R.id.user_data_superior_tv));

        click(screen, R.id.user_data_nick_name_btn);
        // The click only records an intent; opened builds the name screen from that intent so its
        // extras are present.
        Activity name = opened(screen, UserNameActivity.class);
        // Submitting with the field still empty is refused with a toast, before any request is
        // sent.
        click(name, R.id.nick_name_btn);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(name, R.id.nick_name_et, "小林");
        click(name, R.id.nick_name_btn);
        assertTrue(TestMall.await(name::isFinishing));
        // Pausing and resuming the profile lets it reload, after which the new nickname is
        // expected.
        controller.pause().resume();
        assertTrue(TestMall.await(() -> "小林".equals(text(screen, R.id.user_data_nick_name_tv))));

        // The gallery must hold the picture before the picker opens, because Gallery answers its
        // query from the path set here.
        imageInGallery(screen);
        click(screen, R.id.user_data_img);
        clickText(screen, "相册");
        // Saving is refused while no receive time is set, even though an avatar has been picked.
        click(screen, R.id.tv_save);
        assertEquals("no receive time yet", "请设置收货时间", ShadowToast.getTextOfLatestToast());
        // The two wheels pick items 9 and 18, and after tv_finish the time field shows them as
        // 09:00-18:00.
        click(screen, R.id.ll_shop_time);
        ((WheelView) find(screen, R.id.options1)).setCurrentItem(9);
        ((WheelView) find(screen, R.id.options2)).setCurrentItem(18);
        find(screen, R.id.tv_finish).performClick();
        assertEquals("09:00-18:00", text(screen, R.id.tv_shop_time));
        // The upload finishes asynchronously, and the profile holds the server's URL only after it
        // answers.
        assertTrue("the picked image is uploaded", TestMall.await(() -> shownHeader(screen).contains("/kitchenHelp/upload/")));
        click(screen, R.id.tv_save);
        assertTrue(TestMall.await(screen::isFinishing));
        // The server row must hold both the chosen receive time and the uploaded avatar URL.
        JsonObject user = TestStore.row(TestMall.server(), "users", userId);
        assertEquals("09:00-18:00", user.get("receiveTime").getAsString());
        assertTrue(user.get("header").getAsString().contains("/kitchenHelp/upload/"));

        // A second, fresh profile screen shows that the nickname was stored on the server rather
        // than kept only in the first screen.
        UserDataActivity again = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "小林".equals(text(again, R.id.user_data_nick_name_tv))));
        // An unknown invitation code is rejected by the server, and the superior row stays
        // unbound.
        enterCode(again, "nosuch");
        assertTrue(TestMall.await(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast())));
        enterCode(again, "mall0001");
        assertTrue(TestMall.await(() -> "已绑定".equals(text(again, R.id.user_data_superior_tv))));
        // The accepted code is expected to belong to the user with id 1, who becomes this user's
        // superior.
        assertEquals(1, TestStore.row(TestMall.server(), "users", userId).get("fatherId").getAsInt());

        // Binding the other account cannot proceed here, so it ends in the toast asserted below.
        click(again, R.id.user_data_wechat_btn);
        assertEquals("binding goes through the sign-in stand-in: no WeChat here", "您还没有安装微信,请安装后重试",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSettingsFindANewerVersionAndDownloadItClearTheCacheShowAboutAndDeleteTheAccount() {
        String phone = "13900001403";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(settings, R.id.set_about_btn);
        Activity about = opened(settings, AboutUsActivity.class);
        // The About screen is expected to show the app's version as V1.0.0.
        assertEquals("V1.0.0", text(about, R.id.about_version_tv));
        click(settings, R.id.set_user_btn);
        assertTrue(started(settings, AgreementActivity.class));
        click(settings, R.id.set_policy_btn);
        assertTrue(started(settings, PrivacyActivity.class));

        click(settings, R.id.set_version);
        // With no newer version published, the check ends in the already-latest toast.
        assertTrue(TestMall.await(() -> "已经是最新包了".equals(ShadowToast.getTextOfLatestToast())));
        // publishVersion returns the id of the published row; the finally block removes it so
        // later tests see no newer version.
        int version = TestStore.publishVersion(TestMall.server(), "1.1.0", "1.0.0");
        try {
            click(settings, R.id.set_version);
            // The upgrade dialog is shown under its tag once the version check answers, so this
            // polls for the fragment.
            assertTrue(TestMall.await(() -> settings.getSupportFragmentManager().findFragmentByTag("升级") != null));
            View upgrade = ((androidx.fragment.app.DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("升级")).requireView();
            assertEquals("新版本 1.1.0", viewText(upgrade, R.id.upgrade_content));
            // Granting storage access and package installs in advance lets the download and
            // install proceed without any prompt.
            shadowOf(settings.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            shadowOf(settings.getPackageManager()).setCanRequestPackageInstalls(true);
            // the device's storage: its Download folder lies under its external storage, as FileProvider expects
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                    .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
            // The download runs asynchronously; the button text switches to the install label once
            // the download is done.
            upgrade.findViewById(R.id.upgrade_btn).performClick();
            assertTrue(TestMall.await(() -> "立即安装".equals(viewText(upgrade, R.id.upgrade_btn))));
            android.content.Intent install;
            // Intents of other types are skipped until the package-install intent turns up; null
            // means the queue ran out without it.
            do {
                install = shadowOf(settings).getNextStartedActivity();
            } while (install != null && !"application/vnd.android.package-archive".equals(install.getType()));
            assertTrue("the downloaded package is handed to the installer", install != null);
            // The installed file is named after the published version, so 1.1.0 gives
            // mall-1.1.0.apk.
            assertTrue(install.getData().toString().endsWith("/mall-1.1.0.apk"));
        } finally {
            TestStore.removeVersion(TestMall.server(), version);
        }

        click(settings, R.id.set_cache_btn);
        assertTrue(TestMall.await(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the cache is cleared, its shown size drops to 0KB.
        assertEquals("0KB", text(settings, R.id.set_cache_tv));

        // Delete opens a confirmation dialog, and btn_right confirms it.
        click(settings, R.id.set_delete_btn);
        click(settings, R.id.btn_right);
        assertTrue(TestMall.await(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast())));
        // Deleting the account signs out locally, opens the login screen and removes the server
        // row, for which TestStore.row returns null.
        assertFalse(UserUtil.isLogin());
        assertTrue(started(settings, LoginTrueActivity.class));
        assertNull("the account is gone from the server", TestStore.row(TestMall.server(), "users", userId));
    }

    @Test
    public void feedbackWithAPictureReachesTheMallAndTheHelpCentreAnswersItsQuestions() throws Exception {
        String phone = "13900001404";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestMall.signIn(phone, "abc123");
        SetUpActivity settings = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        click(settings, R.id.set_feedback);
        Activity feedback = opened(settings, FeedBackActivity.class);
        // Submitting without content is refused with a toast before anything is uploaded.
        click(feedback, R.id.list_view_tv);
        assertEquals("请输入要反馈的意见内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望增加夜间配送");
        // The counter counts characters: the eight Chinese characters typed give 8.
        assertEquals("8", text(feedback, R.id.tv_current_num));
        imageInGallery(feedback);
        RecyclerView images = feedback.findViewById(R.id.recly_view);
        // Row 0 of the image list is the add tile; tapping it picks the gallery picture, and the
        // counter becomes 1 of 9.
        item(images, 0).findViewById(R.id.iv_image_add).performClick();
        assertTrue(TestMall.await(() -> "上传图片(1/9)".equals(text(feedback, R.id.tv_image_number))));
        click(feedback, R.id.list_view_tv);
        assertTrue(TestMall.await(feedback::isFinishing));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The first feedback row for this user holds both the text and, in bak, the uploaded
        // picture's URL.
        JsonObject saved = TestStore.rows(TestMall.server(), "feedbacks", "userId", userId).get(0);
        assertEquals("希望增加夜间配送", saved.get("content").getAsString());
        assertTrue(saved.get("bak").getAsString().contains("/kitchenHelp/upload/"));

        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        RecyclerView questions = help.findViewById(R.id.recycler_view);
        // The help questions load from the server, and the first one is expected to be the
        // how-to-order question.
        assertTrue(TestMall.await(() -> "如何下单".equals(itemText(questions, 0, R.id.help_item_title))));
        questions.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity answer = opened(help, ExplainActivity.class);
        // The question's title reaches the answer screen as the title extra.
        assertEquals("如何下单", answer.getIntent().getStringExtra("title"));
    }

    /** Opens the superior row's code dialog, types the code and confirms. */
    private static void enterCode(UserDataActivity screen, String code) {
        // The dialog is shown under the tag superior, and it must be present before its views are
        // looked up.
        click(screen, R.id.user_data_superior_btn);
        androidx.fragment.app.DialogFragment dialog =
                (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("superior");
        View view = dialog.requireView();
        ((android.widget.EditText) view.findViewById(R.id.bind_email_et)).setText(code);
        view.findViewById(R.id.bind_email_btn).performClick();
        // Idling the main looper runs the work the confirm click posted before the caller starts
        // awaiting.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The avatar URL the profile screen holds (set once the picked image is uploaded). */
    private static String shownHeader(UserDataActivity screen) {
        // userBean is private to the screen, so TestMall.field reads it; an empty string keeps
        // contains() from ever seeing null.
        com.callalio.mall.model.UserBean bean = (com.callalio.mall.model.UserBean) TestMall.field(screen, "userBean");
        return bean == null || bean.getHeader() == null ? "" : bean.getHeader();
    }

    /**
     * Scans the tab fragments for the MineFragment and fails the test if none is attached.
     */
    static View mineView(TabsActivity tabs) {
        for (Fragment tab : tabs.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * Measures and lays out the whole window at a fixed 1080x1920 before the lookup, so views
     * shown since the last pass, such as pickers, have a size and position.
     */
    static View find(Activity screen, int id) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root.findViewById(id);
    }

    /** Clicks the row of a list (or any view) on the screen that shows the text. */
    static void clickText(Activity screen, String text) {
        // The result is ignored; the call only lays the window out so that isShown and the view
        // tree are current.
        find(screen, android.R.id.content);
        View view = withText(screen.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs from the text view until it reaches a clickable view or a direct child of a
        // RecyclerView, which is a list row, and stops at the root.
        while (!(view.getParent() instanceof RecyclerView) && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs whatever the click posted, such as a picker result, before the caller goes
        // on.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, it returns the first shown TextView whose whole text equals the given one, so
     * hidden copies are passed over.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts a picture in the device's gallery (MediaStore), as a person's photo would be. */
    static File imageInGallery(Activity screen) throws Exception {
        // nanoTime keeps each call's file name distinct, and the picture is a plain 64x48 PNG of
        // one colour.
        File file = new File(screen.getCacheDir(), "photo-" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path must be set before the provider is created, since queries read it from this
        // static field.
        Gallery.path = file.getAbsolutePath();
        // Registering under the authority media makes MediaStore's content URIs resolve to
        // Gallery.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        return file;
    }

    /** The device's media store, holding the one picture put there. */
    public static class Gallery extends ContentProvider {
        /**
         * Shared across all Gallery instances and every test; each imageInGallery call overwrites
         * it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row's six values (id 1, path, MIME type, modified time in seconds, and the
            // length twice) are positional, so they line up only with a projection of six columns
            // in that order; any other URI, or no path, yields an empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && path != null) {
                cursor.addRow(new Object[]{1L, path, "image/png", new File(path).lastModified() / 1000, new File(path).length(),
                        new File(path).length()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static String viewText(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item view at the position, once the list is laid out with its latest rows. */
    static View item(RecyclerView list, int position) {
        // An unspecified height lets every row be laid out, not only those a 1920-high screen
        // would show; null means the row is not bound yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String itemText(RecyclerView list, int position, int id) {
        View item = item(list, position);
        // Passing null through lets the await loops keep polling until the row appears.
        return item == null ? null : viewText(item, id);
    }

    /**
     * Starts the screen of the class that the given one opened, waiting for it and passing over any other
     * screens started meanwhile (screens of earlier tests still listening for the app's events start some).
     */
    static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // A one-element array carries the matched intent out of the lambda, whose captured locals
        // must be effectively final.
        android.content.Intent[] found = new android.content.Intent[1];
        assertTrue("did not open " + cls.getSimpleName(), TestMall.await(() -> {
            // Every intent drained here is consumed, matching or not, so passed-over screens are
            // gone for later checks.
            for (android.content.Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }));
        // The screen is built from the recorded intent so that it receives the extras it was
        // started with.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** Whether the given screen opened one of the class (waiting for it, passing over others). */
    static boolean started(Activity from, Class<?> cls) {
        // Same drain as opened, but it only reports the match and builds nothing.
        return TestMall.await(() -> {
            for (android.content.Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }

}
