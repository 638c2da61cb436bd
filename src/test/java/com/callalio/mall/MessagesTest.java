/*
 * Drives the message screens against the test mall server. Each test adds a user and messages
 * straight into TestStore, signs in, opens screens with Robolectric, and waits with TestMall.await
 * for replies to reach the views. The first test goes from the Mine tab's badge through
 * MessageTabActivity's two pages to a message's details and a deletion, checking both the views
 * and the stored rows. The second opens MessageListActivity alone and follows a message to its
 * order. Pages are found by their jumpType argument: 0 is the system page and 1 the order page.
 */
package com.callalio.mall;

import static com.callalio.mall.AccountTest.item;
import static com.callalio.mall.AccountTest.itemText;
import static com.callalio.mall.AccountTest.mineView;
import static com.callalio.mall.AccountTest.opened;
import static com.callalio.mall.AccountTest.viewText;
import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.personal.message.MessageDetailsActivity;
import com.callalio.mall.ui.personal.message.MessageFragment;
import com.callalio.mall.ui.personal.message.MessageListActivity;
import com.callalio.mall.ui.personal.message.MessageTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import mallserver.TestStore;

/** Messages from the Mine tab's bell: the system and order lists, reading one (the unread count falls), deleting one. */
public class MessagesTest extends MallTestCase {

    @Test
    public void messagesAreListedReadAndDeletedAndTheUnreadCountFalls() {
        String phone = "13900001421";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        TestStore.addMessage(TestMall.server(), userId, 1, 1, "欢迎使用", 1);
        TestStore.addMessage(TestMall.server(), userId, 2, 9, "您的订单已发货", 0);
        TestMall.signIn(phone, "abc123");
        ActivityController<TabsActivity> controller = Robolectric.buildActivity(TabsActivity.class).setup();
        TabsActivity tabs = controller.get();
        click(tabs, R.id.rb_five_btn);
        View mine = mineView(tabs);
        // The badge is filled from a server reply, so the test waits for it to read 2 before
        // anything has been read.
        assertTrue(TestMall.await(() -> "2".equals(viewText(mine, R.id.tv_right_jiaobiao))));
        mine.findViewById(R.id.iv_right).performClick();
        Activity screen = opened(tabs, MessageTabActivity.class);

        RecyclerView system = list(screen, 0);
        assertTrue(TestMall.await(() -> "欢迎使用".equals(itemText(system, 0, R.id.message_item_content))));
        // message_item_read is the unread marker: it is visible before the message is opened and
        // INVISIBLE after the details were shown, without the list being reloaded.
        assertEquals(View.VISIBLE, item(system, 0).findViewById(R.id.message_item_read).getVisibility());
        item(system, 0).performClick();
        Activity details = opened(screen, MessageDetailsActivity.class);
        assertTrue(TestMall.await(() -> "欢迎使用".equals(text(details, R.id.message_details_title))));
        assertEquals("发布于  01-01 10:00", text(details, R.id.message_details_time));
        assertEquals(View.INVISIBLE, item(system, 0).findViewById(R.id.message_item_read).getVisibility());
        // The test relies on pausing and resuming the tabs screen, as coming back to it would, to
        // get the badge fetched again, and then waits for it to read 1.
        controller.pause().resume();
        assertTrue("one unread left", TestMall.await(() -> "1".equals(viewText(mine, R.id.tv_right_jiaobiao))));

        // ll_order switches to the order page; list() needs that page's view, so the lookup comes
        // after the switch.
        click(screen, R.id.ll_order);
        RecyclerView orders = list(screen, 1);
        assertTrue(TestMall.await(() -> "您的订单已发货".equals(itemText(orders, 0, R.id.message_item_content))));
        // A long press on the row, then btn_right (the confirm button, found from the screen),
        // deletes the message.
        item(orders, 0).performLongClick();
        click(screen, R.id.btn_right);
        View empty = fragment(screen, 1).requireView().findViewById(R.id.list_no_data_lay);
        assertTrue(TestMall.await(() -> empty.getVisibility() == View.VISIBLE));
        // The store check confirms that the deletion reached the server: no row of type 2 is left
        // for this user.
        assertTrue(TestStore.rows(TestMall.server(), "messages", "userId", userId).stream()
                .noneMatch(m -> m.get("type").getAsInt() == 2));
        // Destroying the tabs screen keeps it from taking events in later tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void theSingleListScreenShowsTheOrderMessagesAndOpensTheOrder() {
        String phone = "13900001422";
        int userId = TestStore.addUser(TestMall.server(), phone, "abc123");
        int order = TestStore.addOrder(TestMall.server(), userId, 3, 30, 101);
        // Passing the order's id here links the message to the order; the click below must hand
        // that same id to OrderDetailsActivity as itemId.
        TestStore.addMessage(TestMall.server(), userId, 2, 9, "您的订单已发货", order);
        TestMall.signIn(phone, "abc123");
        Activity screen = Robolectric.buildActivity(MessageListActivity.class,
                new Intent().putExtra("jumpType", 1)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(TestMall.await(() -> "您的订单已发货".equals(itemText(list, 0, R.id.message_item_content))));
        item(list, 0).performClick();
        assertEquals(order, opened(screen, OrderDetailsActivity.class).getIntent().getIntExtra("itemId", 0));
    }

    /**
     * Scans the fragments the tab screen's manager holds and returns the page whose jumpType
     * argument equals index; if no page has been added yet, it fails with AssertionError instead
     * of returning null.
     */
    private static MessageFragment fragment(Activity screen, int index) {
        List<Fragment> pages = ((MessageTabActivity) screen).getSupportFragmentManager().getFragments();
        for (Fragment page : pages) {
            if (page instanceof MessageFragment && page.getArguments().getInt("jumpType") == index) {
                return (MessageFragment) page;
            }
        }
        throw new AssertionError("no message page " + index);
    }

    private static RecyclerView list(Activity screen, int index) {
        // requireView throws if the page has no view yet.
        return fragment(screen, index).requireView().findViewById(R.id.recycler_view);
    }
}
