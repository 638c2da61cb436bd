// Stand-in for the mall's HTTP server (not available to the project): wallet endpoints of the
// stand-in mall server (balance records, recharge orders, transfers, withdrawals, credits history,
// invited users and team).
package mallserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallStore.copy;
import static mallserver.MallStore.d;
import static mallserver.MallStore.i;
import static mallserver.MallStore.money;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

final class WalletHandlers {
    /** Withdrawal states: 1 under review (only mall staff move it on), 2 paid out, 3 refused. */
    static final int WITHDRAW_PENDING = 1;

    static void register(MallServer s) {
        MallStore st = s.store;

        // BALANCELIST: applyId (user or shop id), userType (2 user, 1 shop), moneyType (1 balance,
        // 2 deposit / gift balance), pageIndex, pageSize; newest first
        s.route("/app/balanceDetail/list/json", r -> {
            r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.where("balanceRecords", "applyId", r.num("applyId", 0))) {
                if (i(b, "userType") == r.num("userType", 2) && i(b, "moneyType") == r.num("moneyType", 1)) {
                    out.add(0, b);
                }
            }
            return page(r, out);
        });

        // RECHAGE_ORDER: payMoney; an unpaid recharge order for the signed-in user, paid through billing
        s.route("/app/rechargeOrder/update/json", r -> {
            JsonObject u = r.user();
            double pay = amount(r, "payMoney", "请输入充值金额", "充值金额应大于0");
            JsonObject o = new JsonObject();
            o.addProperty("userId", i(u, "userId"));
            o.addProperty("payMoney", pay);
            o.addProperty("status", 1);
            o.addProperty("createTime", now());
            st.insert("rechargeOrders", o);
            o.addProperty("code", String.format("CZ%d%04d", System.currentTimeMillis(), i(o, "id")));
            JsonObject b = new JsonObject();
            b.addProperty("code", s(o, "code"));
            b.addProperty("payMoney", pay);
            return ok(b);
        });

        // GIVEMONEY: money, phone (the receiver), payPwd, type (1 income balance, 2 gift balance);
        // the money moves into the receiver's gift balance
        s.route("/app/userInfo/giveMoney/json", r -> {
            JsonObject u = r.user();
            double amount = amount(r, "money", "请输入转赠金额", "转赠金额需大于0");
            JsonObject to = st.userByPhone(r.need("phone", "请输入对方的手机号"));
            if (to == null) {
                throw error("对方手机号尚未注册");
            }
            if (i(to, "userId") == i(u, "userId")) {
                throw error("不能转赠给自己");
            }
            checkPayPwd(u, r.str("payPwd"));
            int type = r.num("type", 1) == 2 ? 2 : 1;
            String field = type == 2 ? "giveBalance" : "balance";
            if (amount > d(u, field)) {
                throw error(type == 2 ? "转赠余额不足" : "收益余额不足");
            }
            u.addProperty(field, money(d(u, field) - amount));
            to.addProperty("giveBalance", money(d(to, "giveBalance") + amount));
            record(st, i(u, "userId"), type, amount, 2, "转赠给" + s(to, "phone"));
            record(st, i(to, "userId"), 2, amount, 1, "收到" + s(u, "phone") + "的转赠");
            return ok(null, "转赠成功");
        });

        // WITHDRAWSAVE: money, phoneCode (SMS type 8 to the user's phone), payPassword, accountType
        // (1 Alipay, 2 WeChat, 3 bank card with bankUserName, bankCode, bankName, branchName); the
        // money leaves the balance at once and the withdrawal waits for review
        s.route("/app/withdraw/save/json", r -> {
            JsonObject u = r.user();
            int accountType = r.num("accountType", 1);
            String account;
            if (accountType == 1) {
                account = s(u, "aliCode");
                if (account == null || account.isEmpty()) {
                    throw error("请先绑定支付宝账号");
                }
            } else if (accountType == 2) {
                account = s(u, "openId");
                if (account == null || account.isEmpty()) {
                    throw error("请先绑定微信账号");
                }
            } else {
                account = r.need("bankCode", "请输入银行卡号");
                r.need("bankUserName", "请输入持卡人姓名");
                r.need("bankName", "请输入开户银行");
                r.need("branchName", "请输入开户支行");
            }
            double amount = amount(r, "money", "请先输入提现金额", "提现金额需大于0");
            if (amount > d(u, "balance")) {
                throw error("可提现余额不足");
            }
            checkPayPwd(u, r.str("payPassword"));
            if (!st.takeSmsCode(s(u, "phone"), UserHandlers.SMS_LOGIN, r.need("phoneCode", "请输入验证码"))) {
                throw error("验证码错误或已失效");
            }
            double fee = money(amount * d(st.params, "withdrawFee"));
            u.addProperty("balance", money(d(u, "balance") - amount));
            JsonObject w = new JsonObject();
            w.addProperty("userId", i(u, "userId"));
            w.addProperty("userType", 2);
            w.addProperty("accountType", accountType);
            w.addProperty("account", account);
            for (String k : new String[]{"bankUserName", "bankCode", "bankName", "branchName"}) {
                if (accountType == 3) {
                    w.addProperty(k, r.str(k));
                }
            }
            w.addProperty("money", amount);
            w.addProperty("fee", fee);
            w.addProperty("actualMoney", money(amount - fee));
            w.addProperty("status", WITHDRAW_PENDING);
            w.addProperty("createTime", now());
            st.insert("withdrawals", w);
            record(st, i(u, "userId"), 1, amount, 2, "提现（审核中）");
            return ok(null, "提现申请已提交");
        });

        // REDDETAILS: applyId, userType, itemType, pageIndex, pageSize; the user's credits history, newest first
        s.route("/app/creditsHis/list/json", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : st.where("creditsRecords", "userId", i(u, "userId"))) {
                out.add(0, h);
            }
            return page(r, out);
        });

        // INVITELIST: pageIndex, pageSize; the users the signed-in user invited, newest first
        s.route("/app/inviteRecord/list/json", r -> page(r, members(st, List.of(i(r.user(), "userId")))));

        // TEAMLIST: type (1 the users one invited, 2 the users they invited), pageIndex, pageSize
        s.route("/app/userInfo/myTeam/json", r -> {
            List<Integer> level = List.of(i(r.user(), "userId"));
            List<JsonObject> out = members(st, level);
            if (r.num("type", 1) == 2) {
                List<Integer> ids = new ArrayList<>();
                for (JsonObject m : out) {
                    ids.add(i(m, "userId"));
                }
                out = members(st, ids);
            }
            return page(r, out);
        });
    }

    /** A recharge order is paid (billing's answer): the money joins the user's balance. */
    static void rechargePaid(MallStore st, JsonObject order) {
        if (i(order, "status") != 1) {
            return;
        }
        order.addProperty("status", 2);
        JsonObject u = st.find("users", i(order, "userId"));
        u.addProperty("balance", money(d(u, "balance") + d(order, "payMoney")));
        record(st, i(u, "userId"), 1, d(order, "payMoney"), 1, "余额充值");
    }

    /** Changes the user's credits by the amount (negative: spent) and adds it to their credits history. */
    static void credits(MallStore st, JsonObject u, double amount, String descr) {
        u.addProperty("credits", money(d(u, "credits") + amount));
        JsonObject h = new JsonObject();
        h.addProperty("userId", i(u, "userId"));
        h.addProperty("applyId", i(u, "userId"));
        h.addProperty("credits", money(Math.abs(amount)));
        h.addProperty("afterCredits", d(u, "credits"));
        h.addProperty("incomeType", amount > 0 ? 1 : 2);
        h.addProperty("descr", descr);
        h.addProperty("createTime", now());
        st.insert("creditsRecords", h);
    }

    /** Adds a balance record (BalanceBean) of a user; incomeType 1 in, 2 out. */
    static void record(MallStore st, int userId, int moneyType, double amount, int incomeType, String descr) {
        JsonObject b = new JsonObject();
        b.addProperty("applyId", userId);
        b.addProperty("userType", 2);
        b.addProperty("moneyType", moneyType);
        b.addProperty("money", money(amount));
        b.addProperty("incomeType", incomeType);
        b.addProperty("descr", descr);
        b.addProperty("createTime", now());
        st.insert("balanceRecords", b);
    }

    /** The users whose superior is one of the given users (UserBean JSON without secrets), newest first. */
    private static List<JsonObject> members(MallStore st, List<Integer> fathers) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.table("users")) {
            if (i(u, "fatherId") > 0 && fathers.contains(i(u, "fatherId"))) {
                JsonObject b = copy(u);
                b.remove("password");
                b.remove("payPwd");
                b.remove("black");
                out.add(0, b);
            }
        }
        return out;
    }

    private static double amount(MallServer.Req r, String k, String missing, String notPositive) {
        r.need(k, missing);
        double v = money(r.dbl(k, 0));
        if (v <= 0) {
            throw error(notPositive);
        }
        return v;
    }

    private static void checkPayPwd(JsonObject u, String pwd) {
        if (s(u, "payPwd") == null || s(u, "payPwd").isEmpty()) {
            throw error("请先设置支付密码");
        }
        if (!s(u, "payPwd").equals(pwd)) {
            throw error("支付密码错误");
        }
    }
}
