/*
 * Drives the Mine-page screens under Robolectric against the test mall server. Each test makes an
 * account with WalletTest.account and seeds rows for it through TestStore. It then builds a screen
 * and asserts on visible texts, toasts, started activities and the server rows left behind. The
 * coupon and collection screens are paged ViewPagers, read through the page helper, which asks the
 * pager's adapter for a page's fragment and requires that fragment's view before any list is
 * searched. Results that arrive after a load are checked inside TestMall.await conditions.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briretia.base.widget.MyTitleView;
import com.callalio.mall.ui.goods.GoodsListActivity;
import com.callalio.mall.ui.personal.collect.CollectGoodActivity;
import com.callalio.mall.ui.personal.collect.CollectMainActivity;
import com.callalio.mall.ui.personal.collect.CollectMainNewActivity;
import com.callalio.mall.ui.personal.coupon.CouponListActivity;
import com.callalio.mall.ui.personal.share.InviteActivity;
import com.callalio.mall.ui.popwindow.ShareDialogFragment;
import com.callalio.mall.ui.personal.share.ShareActivity;
import com.callalio.mall.ui.personal.share.ShareUserListActivity;
import com.callalio.mall.ui.personal.task.TaskActivity;
import com.callalio.mall.ui.personal.team.fragment.TeamListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mallserver.MallServer;
import mallserver.TestStore;

/** Coupons by state, collected goods and shops, sharing and inviting, the team and the tasks, from the Mine page. */
public class CouponsCollectionsShareTest extends MallTestCase {

    @Test
    public void theCouponTabsListTheUsersCouponsByStateAndAHeldOneLeadsToTheGoods() {
        MallServer server = TestMall.server();
        int id = WalletTest.account("13900016011", 0);
        // Three coupons, one per tab. The first stays valid with a last argument of 1 and is
        // expected under the first tab. The second has the same expiry but a last argument of 2
        // and is expected under the used tab. The third expired in the past and is expected under
        // the expired tab. The fourth argument is the amount each row shows.
        TestStore.giveCoupon(server, id, 2, 5, "2030-12-31 23:59:59", 1);
        TestStore.giveCoupon(server, id, 2, 8, "2030-12-31 23:59:59", 2);
        TestStore.giveCoupon(server, id, 2, 3, "2020-01-01 00:00:00", 1);
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // The three state tabs must all be titled before any page is checked.
        assertTrue(TestMall.visibleTexts(screen.findViewById(R.id.sliding_tab_layout)).containsAll(List.of("待使用", "已使用", "已过期")));
        // Expected texts per tab index. The held coupon shows its amount, threshold, shop name,
        // rule and use button, while the other two need only their amount and state label.
        String[][] rows = {{"5", "满50元可用", "粮油便利店", "满50减5", "立即使用"}, {"8", "已使用"}, {"3", "已过期"}};
        for (int tab = 0; tab < 3; tab++) {
            ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(tab);
            RecyclerView list = page(screen, tab).findViewById(R.id.recycler_view);
            List<String> want = List.of(rows[tab]);
            assertTrue(want.toString(), TestMall.await(() -> list.getAdapter().getItemCount() == 1
                    && TestMall.visibleTexts(list).containsAll(want)));
        }
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(0);
        RecyclerView held = page(screen, 0).findViewById(R.id.recycler_view);
        held.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a held coupon must start GoodsListActivity, read as the next intent the screen
        // started.
        assertEquals(GoodsListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removesSeveralCollectedGoodsAtOnceAndListsTheCollectedShops() {
        MallServer server = TestMall.server();
        int id = WalletTest.account("13900016012", 0);
        // Two goods rows are added with 2 and one shop row with 3. The final row check expects
        // only the row added with 3 to survive deleting the collected goods.
        TestStore.addFocus(server, id, 2, 101);
        TestStore.addFocus(server, id, 2, 102);
        TestStore.addFocus(server, id, 3, 1);
        CollectMainActivity main = Robolectric.buildActivity(CollectMainActivity.class).setup().get();
        // The first collect button opens the goods collection as another activity, taken from the
        // main screen's started intents by TestMall.next.
        click(main, R.id.collect_type_one_btn);
        Activity goods = TestMall.next(main);
        assertTrue(goods instanceof CollectGoodActivity);
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(list).containsAll(List.of("红富士苹果", "赣南脐橙"))));

        ((MyTitleView) goods.findViewById(R.id.top_title)).iv_right.performClick();
        assertTrue(goods.findViewById(R.id.collect_bottom_lay).isShown());
        // Delete with nothing selected only toasts and removes no row.
        click(goods, R.id.collect_delete_btn);
        assertEquals("请先选中收藏内容！", ShadowToast.getTextOfLatestToast());
        // Select-all marks both goods, and the delete label counts them.
        click(goods, R.id.layout_all_collect_btn);
        assertEquals("删除(2)", text(goods, R.id.collect_delete_btn));
        click(goods, R.id.collect_delete_btn);
        click(goods, R.id.btn_right); // 确定 in the confirm popup
        // After the confirmed delete the list is empty and shows its no-data layout.
        assertTrue(TestMall.await(() -> goods.findViewById(R.id.list_no_data_lay).isShown()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only the row with type 3 may remain for this user, so the single delete removed both
        // goods and left the collected shop.
        assertEquals(List.of(3), TestStore.rows(server, "focus", "userId", id).stream().map(f -> f.get("type").getAsInt()).toList());

        // The tabbed collection screen is checked page by page. Its second page must list the
        // collected shop, and its first page is now empty.
        CollectMainNewActivity tabs = Robolectric.buildActivity(CollectMainNewActivity.class).setup().get();
        ((ViewPager) tabs.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(page(tabs, 1).findViewById(R.id.recycler_view)).contains("鲜果小铺")));
        assertTrue(TestMall.await(() -> page(tabs, 0).findViewById(R.id.list_no_data_lay).isShown()));
    }

    @Test
    public void sharesAndInvitesWithTheUsersCodeAndListsTheInvitedUsersTheTeamAndTheTasks() {
        MallServer server = TestMall.server();
        int id = WalletTest.account("13900016013", 0);
        TestStore.setUser(server, id, "inviteCode", "W16013");
        // This builds a two-level chain: the friend has this user as father, and a third user has
        // the friend as father.
        int friend = TestStore.addUser(server, "13900016014", WalletTest.PASSWORD);
        TestStore.setUser(server, friend, "fatherId", id);
        TestStore.setUser(server, TestStore.addUser(server, "13900016015", WalletTest.PASSWORD), "fatherId", friend);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "邀请码：W16013".equals(text(share, R.id.share_user_code))
                && text(share, R.id.share_content).startsWith("邀请好友注册")));
        // Copying puts the bare code, without the label text, on the clipboard.
        click(share, R.id.share_copy_code_btn);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("W16013", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(share, R.id.share_to_btn);
        // The share button adds ShareDialogFragment under the tag share. WeChat is tapped only
        // once the dialog's sharaBitmap field is non-null.
        ShareDialogFragment dialog = (ShareDialogFragment) share.getSupportFragmentManager().findFragmentByTag("share");
        assertTrue("the share picture loads", TestMall.await(() -> TestMall.field(dialog, "sharaBitmap") != null));
        WalletTest.tap(WalletTest.dialog(share, "share"), R.id.btn_wechat);
        // Tapping a share target must remove the dialog before the toast is read.
        assertTrue(TestMall.await(() -> share.getSupportFragmentManager().findFragmentByTag("share") == null));
        assertEquals("the link goes to the share SDK, which finds no WeChat", "分享失败啦", ShadowToast.getTextOfLatestToast());

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "邀请码：W16013".equals(text(invite, R.id.share_user_code))
                && text(invite, R.id.tv_activity).startsWith("每成功邀请")));

        ShareUserListActivity invited = Robolectric.buildActivity(ShareUserListActivity.class).setup().get();
        // The total is 1 because only the friend names this user as father; the friend's own
        // invitee is not counted here.
        assertTrue(TestMall.await(() -> "1".equals(text(invited, R.id.share_user_total_size))
                && TestMall.visibleTexts(invited.findViewById(R.id.recycler_view)).contains("13900016014")));

        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The task texts are read at once, without an await.
        assertTrue(TestMall.visibleTexts(tasks.getWindow().getDecorView()).containsAll(List.of("做任务领积分", "每日领红包", "去完成")));
        // The team list is hosted in the already built TaskActivity. commitNow makes the
        // fragment's view exist before getView is read. Argument 2 yields the list expected to
        // show the second-level user.
        Fragment team = TeamListFragment.newInstance(2);
        tasks.getSupportFragmentManager().beginTransaction().add(android.R.id.content, team).commitNow();
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(team.getView().findViewById(R.id.recycler_view)).contains("13900016015")));
    }

    /** The view of the pager's page at the position. */
    private static View page(androidx.fragment.app.FragmentActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The cast requires the pager's adapter to hand back a Fragment from instantiateItem for
        // the position.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        // The fragment's view must exist before it is returned, so callers never search a null
        // root.
        assertTrue(TestMall.await(() -> f.getView() != null));
        return f.getView();
    }
}
