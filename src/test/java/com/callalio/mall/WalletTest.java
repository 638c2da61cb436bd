/*
 * Drives the wallet screens under Robolectric against the in-JVM mall server from
 * TestMall.server(), and checks both the text a person sees and the rows TestStore reads back from
 * the server. Each test first calls account(), which adds a user, gives it a balance and the pay
 * password, and signs in through the login screen, so every screen built afterwards loads that
 * user's wallet. Each test uses a phone of its own because the server and its rows live on across
 * tests. The helpers dialog, payPassword and tap reach the dialogs, and settle waits when no
 * change is expected.
 */
package com.callalio.mall;

import static com.callalio.mall.SignInTest.click;
import static com.callalio.mall.SignInTest.text;
import static com.callalio.mall.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.TabsActivity;
import com.callalio.mall.ui.personal.balance.BalanceActivity;
import com.callalio.mall.ui.personal.balance.BalanceGiveActivity;
import com.callalio.mall.ui.personal.balance.BalanceSuccessActivity;
import com.callalio.mall.ui.personal.balance.BalanceWithdrawsActivity;
import com.callalio.mall.ui.personal.balance.RechargeActivity;
import com.callalio.mall.ui.personal.envelope.RedEnvelopeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import mallserver.MallServer;
import mallserver.TestStore;

/** The wallet from the Mine page: balance and records, recharge, transfer, withdrawal, and the daily red packet. */
public class WalletTest extends MallTestCase {
    /**
     * Sign-in password of every account made here, including the transfer receiver.
     */
    static final String PASSWORD = "abc123";
    /**
     * Six digits, because the pay password dialog confirms on its sixth digit.
     */
    static final String PAY_PWD = "112233";

    @Test
    public void theWalletShowsTheBalanceAndARechargeOrderGoesToPaymentUntilBillingReportsItPaid() {
        // The first call starts the server and later calls return the same one, so rows from
        // earlier tests stay in it.
        MallServer server = TestMall.server();
        int id = account("13900016001", 88.5);
        ActivityController<BalanceActivity> controller = Robolectric.buildActivity(BalanceActivity.class).setup();
        BalanceActivity wallet = controller.get();
        // A new account has no records yet, so the wait needs both the balance shown with two
        // decimals (88.5 as "88.50") and the empty-list layout.
        assertTrue(TestMall.await(() -> "88.50".equals(text(wallet, R.id.user_balance_tv))
                && wallet.findViewById(R.id.list_no_data_lay).isShown()));

        click(wallet, R.id.iv_recharge);
        Activity recharge = TestMall.next(wallet);
        assertTrue(recharge instanceof RechargeActivity);
        // Zero is refused on the screen with a toast before any request, so the toast is checked
        // at once without awaiting.
        type(recharge, R.id.et_money, "0");
        click(recharge, R.id.tv_confirm);
        assertEquals("充值金额应大于0", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.et_money, "20");
        click(recharge, R.id.tv_confirm);
        // The order is created by a server request, so the test waits until the next activity is
        // queued; peeking leaves it in the queue for the next line to take.
        assertTrue(TestMall.await(() -> shadowOf(recharge).peekNextStartedActivity() != null));
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("jumpType", 0));
        PayActivity payScreen = (PayActivity) Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        click(payScreen, R.id.pay_ali_btn);
        // The Alipay payment cannot complete here, so the screen reports it as cancelled, and the
        // order must stay unpaid.
        click(payScreen, R.id.pay_dialog_btn);
        assertTrue(TestMall.await(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast())));
        // The payCode extra is the recharge order's code, which is the key to its server row.
        String code = String.valueOf(pay.getExtras().get("payCode"));
        JsonObject order = TestStore.rows(server, "rechargeOrders", "code", code).get(0);
        // Joining the fields with "|" checks the amount and status 1 in one assertion; the balance
        // must still be 88.5.
        assertEquals("billing leaves the order unpaid", "20.0|1", order.get("payMoney") + "|" + order.get("status"));
        assertEquals(88.5, TestStore.row(server, "users", id).get("balance").getAsDouble(), 0.001);

        // rechargePaid adds the order's money as billing would, so the balance becomes 88.5 + 20 =
        // 108.5.
        TestStore.payRecharge(server, code);
        // Pausing and resuming the screen makes it ask the server again; the wait below expects
        // the new balance and the "+20.0" record from that reload.
        controller.pause().resume();
        assertTrue(TestMall.await(() -> "108.50".equals(text(wallet, R.id.user_balance_tv))
                && TestMall.visibleTexts(wallet.findViewById(R.id.recycler_view)).containsAll(List.of("余额充值", "+20.0"))));
    }

    @Test
    public void givesIncomeBalanceToAnotherUserWithThePayPassword() {
        MallServer server = TestMall.server();
        // The receiver must exist before the transfer because the server checks the phone; only
        // the sender signs in.
        int receiver = TestStore.addUser(server, "13900016003", PASSWORD);
        int id = account("13900016002", 50);
        BalanceGiveActivity give = Robolectric.buildActivity(BalanceGiveActivity.class).setup().get();
        // The transfer screen shows one decimal ("50.0"), unlike the wallet's two.
        assertTrue(TestMall.await(() -> "当前收益余额：￥50.0".equals(text(give, R.id.balance_give_total_money))));
        type(give, R.id.balance_give_input_ed, "80");
        // Typing 80 against a balance of 50 leaves 50 in the field.
        assertEquals("more than the balance becomes the balance", "50", text(give, R.id.balance_give_input_ed));
        type(give, R.id.balance_give_input_ed, ".");
        // A leading "." is completed to "0.".
        assertEquals("0.", text(give, R.id.balance_give_input_ed));
        type(give, R.id.balance_give_input_ed, "30");
        type(give, R.id.balance_give_phone_et, "13900016003");
        click(give, R.id.balance_give_update_btn);
        payPassword(give, PAY_PWD);

        assertTrue(TestMall.await(() -> "转增成功！".equals(ShadowToast.getTextOfLatestToast())));
        // Sender 50 - 30 = 20, and the 30 lands in the receiver's giveBalance rather than its
        // balance.
        assertEquals(20.0, TestStore.row(server, "users", id).get("balance").getAsDouble(), 0.001);
        assertEquals(30.0, TestStore.row(server, "users", receiver).get("giveBalance").getAsDouble(), 0.001);
        assertTrue(TestMall.await(() -> "当前收益余额：￥20.0".equals(text(give, R.id.balance_give_total_money))));
    }

    @Test
    public void aTransferIsRefusedForAWrongPayPasswordAnUnknownPhoneOrMoreThanTheServerHolds() {
        MallServer server = TestMall.server();
        int id = account("13900016004", 50);
        BalanceGiveActivity give = Robolectric.buildActivity(BalanceGiveActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "当前收益余额：￥50.0".equals(text(give, R.id.balance_give_total_money))));
        type(give, R.id.balance_give_input_ed, "30");
        // No account has this phone, so the server refuses the transfer.
        type(give, R.id.balance_give_phone_et, "13900016099");
        click(give, R.id.balance_give_update_btn);
        payPassword(give, PAY_PWD);
        assertTrue(TestMall.await(() -> "对方手机号尚未注册".equals(ShadowToast.getTextOfLatestToast())));

        // A phone that does pass the server's check, so the wrong pay password is the only fault
        // left.
        type(give, R.id.balance_give_phone_et, SignInTest.PHONE);
        click(give, R.id.balance_give_update_btn);
        payPassword(give, "000000");
        assertTrue(TestMall.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));

        // The screen still shows 50 and passes 30 on, so only the server's own check can refuse
        // it.
        TestStore.setUser(server, id, "balance", 10.0); // spent elsewhere since the screen loaded
        click(give, R.id.balance_give_update_btn);
        payPassword(give, PAY_PWD);
        assertTrue(TestMall.await(() -> "收益余额不足".equals(ShadowToast.getTextOfLatestToast())));
        // The refused transfer leaves the 10 untouched.
        assertEquals(10.0, TestStore.row(server, "users", id).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawsToABankCardWithTheSmsCodeAndTheRecordWaitsForReview() {
        MallServer server = TestMall.server();
        int id = account("13900016005", 100);
        BalanceActivity wallet = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "100.00".equals(text(wallet, R.id.user_balance_tv))));
        click(wallet, R.id.balance_task_btn);
        // The wallet's withdraw button opens the dialog tagged "withdraws", where the Alipay
        // choice leads to the withdrawal screen.
        tap(dialog(wallet, "withdraws"), R.id.withdraws_ali_btn);
        BalanceWithdrawsActivity screen = (BalanceWithdrawsActivity) TestMall.next(wallet);
        assertTrue(TestMall.await(() -> "可提现余额：￥100.0".equals(text(screen, R.id.withdraws_sure_money))
                && "提现需收取 1.0%手续费".equals(text(screen, R.id.withdraws_money_ratio)))); // the fee comes apart from the balance
        assertEquals("提现到支付宝", text(screen, R.id.withdraws_type_tv));
        type(screen, R.id.withdraws_input_ed, "30");
        click(screen, R.id.withdraws_update_btn);
        // With no Alipay account bound, the submit is refused on the screen with a toast.
        assertEquals("请先绑定支付宝账号！", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.withdraws_account_alter_btn);
        tap(dialog(screen, "withdraws"), R.id.withdraws_bank_btn);
        assertTrue(screen.findViewById(R.id.withdraws_bank_view).isShown());
        assertEquals("提现到银行卡", text(screen, R.id.withdraws_type_tv));
        type(screen, R.id.withdraws_input_ed, "30");
        // The fee follows the amount: 30 × 1.0% = 0.30.
        assertEquals("提现需收取0.30元(1.0%)手续费", text(screen, R.id.withdraws_money_ratio));
        type(screen, R.id.withdraws_bank_user_name_et, "张三");
        type(screen, R.id.withdraws_bank_code_et, "6222000000000001");
        type(screen, R.id.withdraws_bank_name_et, "工商银行");
        type(screen, R.id.withdraws_bank_branch_name_et, "天河支行");
        click(screen, R.id.withdraws_code_btn);
        // The button turns into a countdown ending in "s" once the SMS request has gone through,
        // so a code exists on the server to read next.
        assertTrue(TestMall.await(() -> text(screen, R.id.withdraws_code_btn).endsWith("s")));
        // Type 8 is the purpose key under which the server stores this withdrawal's code
        // (phone#8).
        type(screen, R.id.withdraws_input_code_ed, TestStore.smsCode(server, "13900016005", 8));
        click(screen, R.id.withdraws_update_btn);
        payPassword(screen, PAY_PWD);

        // A successful withdrawal finishes the screen and starts the success screen.
        assertTrue(TestMall.await(screen::isFinishing));
        Activity done = TestMall.next(screen);
        assertTrue(done instanceof BalanceSuccessActivity);
        assertEquals("提现成功!", text(done, R.id.balance_success_title));
        // Only the 30 leaves the balance (100 - 30 = 70); the 0.3 fee is recorded on the
        // withdrawal, with accountType 3 for the bank card and status 1.
        assertEquals(70.0, TestStore.row(server, "users", id).get("balance").getAsDouble(), 0.001);
        JsonObject w = TestStore.rows(server, "withdrawals", "userId", id).get(0);
        assertEquals("30.0|0.3|3|1", w.get("money") + "|" + w.get("fee") + "|" + w.get("accountType") + "|" + w.get("status"));
        // A fresh wallet screen loads the records again, where status 1 shows as under review.
        BalanceActivity again = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertTrue(TestMall.await(() -> TestMall.visibleTexts(again.findViewById(R.id.recycler_view))
                .containsAll(List.of("提现（审核中）", "-30.0"))));
    }

    @Test
    public void aWithdrawalIsRefusedForAWrongSmsCodeAndTheAlipayBindingGoesThroughAlipay() {
        MallServer server = TestMall.server();
        int id = account("13900016006", 100);
        // The extras open the withdrawal screen directly, without going through the wallet and its
        // dialog.
        Intent intent = new Intent().putExtra("jumpType", 1).putExtra("withdrawsType", 1);
        BalanceWithdrawsActivity screen = Robolectric.buildActivity(BalanceWithdrawsActivity.class, intent).setup().get();
        assertTrue(TestMall.await(() -> "可提现余额：￥100.0".equals(text(screen, R.id.withdraws_sure_money))));
        click(screen, R.id.withdraws_account_bind_btn);
        // Alipay authorisation cannot succeed here, so binding ends in the failure toast.
        assertTrue(TestMall.await(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast())));

        TestStore.setUser(server, id, "aliCode", "13900016006@alipay"); // as a binding that Alipay authorised would
        // The first screen loaded the account before aliCode was set, so a new screen is needed to
        // show the binding.
        BalanceWithdrawsActivity bound = Robolectric.buildActivity(BalanceWithdrawsActivity.class, intent).setup().get();
        assertTrue(TestMall.await(() -> "13900016006@alipay".equals(text(bound, R.id.withdraws_account_tv))));
        type(bound, R.id.withdraws_input_ed, "30");
        // No code was requested for this phone, so any code is wrong and the balance must stay at
        // 100.
        type(bound, R.id.withdraws_input_code_ed, "000000");
        click(bound, R.id.withdraws_update_btn);
        payPassword(bound, PAY_PWD);
        assertTrue(TestMall.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(100.0, TestStore.row(server, "users", id).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void theTabsOfferTodaysRedPacketOnceAndItJoinsTheCreditsHistory() {
        MallServer server = TestMall.server();
        int id = account("13900016007", 0);
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class).setup().get();
        // The red packet views exist only after the server offers today's packet, so the wait is
        // for the view itself.
        assertTrue(TestMall.await(() -> tabs.findViewById(R.id.red_packet_get_btn) != null));
        tabs.findViewById(R.id.red_packet_get_btn).performClick();
        assertTrue(TestMall.await(() -> tabs.findViewById(R.id.red_receive_money) != null));
        assertEquals("￥2.00", text(tabs, R.id.red_receive_money));
        // The packet adds 2 to the account's credits on the server.
        assertEquals(2.0, TestStore.row(server, "users", id).get("credits").getAsDouble(), 0.001);

        RedEnvelopeActivity credits = Robolectric.buildActivity(RedEnvelopeActivity.class).setup().get();
        assertTrue(TestMall.await(() -> "2".equals(text(credits, R.id.user_red_envelope_moeny))
                && TestMall.visibleTexts(credits.findViewById(R.id.recycler_view)).containsAll(List.of("领取红包", "+2", "积分剩余2"))));

        TabsActivity later = Robolectric.buildActivity(TabsActivity.class).setup().get();
        // Nothing is expected to appear, so a short settle replaces await, which would spend its
        // whole 15 seconds before failing.
        settle();
        assertNull("no second packet today", later.findViewById(R.id.red_packet_get_btn));
    }

    /** A new account of this class, signed in, with a balance, pay password PAY_PWD and a phone. */
    static int account(String phone, double balance) {
        MallServer server = TestMall.server();
        // The user must exist on the server before signIn, which goes through the login screen and
        // a real request.
        int id = TestStore.addUser(server, phone, PASSWORD);
        TestStore.setWallet(server, id, balance, PAY_PWD);
        TestMall.signIn(phone, PASSWORD);
        return id;
    }

    /** The view of the dialog fragment shown with the tag. */
    static View dialog(FragmentActivity host, String tag) {
        // The fragment can be found before its view is created, so both must hold before its view
        // is used.
        assertTrue(TestMall.await(() -> host.getSupportFragmentManager().findFragmentByTag(tag) != null
                && host.getSupportFragmentManager().findFragmentByTag(tag).getView() != null));
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Types the password into the pay password dialog, whose sixth digit confirms it. */
    static void payPassword(FragmentActivity host, String pwd) {
        // The grid's first child is the EditText that takes the digits.
        View grid = dialog(host, "PayPasswordDialogFragment").findViewById(R.id.gridPasswordView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a person's typing takes longer
        ((EditText) ((ViewGroup) grid).getChildAt(0)).setText(pwd);
        // The result is not asserted here; callers await the toast that tells success from
        // refusal.
        TestMall.await(() -> host.getSupportFragmentManager().findFragmentByTag("PayPasswordDialogFragment") == null);
    }

    /** Clicks a view under the root (a dialog's), then lets the main looper run. */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // One idle runs what the click posted, such as starting the next activity or showing the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen take the server's replies for about a second, when nothing is to change. */
    static void settle() {
        // Twenty rounds of 50 ms give about a second; unlike await, an interrupt does not stop the
        // loop.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
