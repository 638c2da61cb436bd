// Stand-in for the mall's HTTP server (not available to the project): a shop's finance endpoints of the
// stand-in mall server (its money flow and points records, bank cards, withdrawals, coupons and messages).
package mallserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallStore.d;
import static mallserver.MallStore.i;
import static mallserver.MallStore.money;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

final class ShopFinanceHandlers {
    /** Coupon status: 1 on offer, 2 voided (or given out by the mall alone); deleted coupons keep isDelete 1. */
    static final int COUPON_ON = 1, COUPON_VOID = 2;

    static void register(MallServer s) {
        MallStore st = s.store;

        // SHOPWATERLIST: shopId, pageIndex, pageSize; the shop's paid orders (OrderBean), newest first,
        // but those the shop deleted from its list (shopDelete 1)
        s.route("/app/order/listwater/json", r -> {
            JsonObject shop = myShop(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("orders", "shopId", i(shop, "id"))) {
                if (s(o, "payTime") != null && !s(o, "payTime").isEmpty() && i(o, "shopDelete") != 1) {
                    out.add(0, OrderHandlers.orderBean(st, o));
                }
            }
            return page(r, out);
        });

        // ORDERCREDITLIST: shopId, pageIndex, pageSize; the shop's paid orders in which the buyer paid
        // points (RedEnvelopeBean: id = the order's id, credits, createTime = its pay time), newest first
        s.route("/app/order/listcredit/json", r -> {
            JsonObject shop = myShop(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("orders", "shopId", i(shop, "id"))) {
                double credits = d(o, "useCredits") + d(o, "deductionCredit") + d(o, "redPacketMoney");
                if (credits > 0 && s(o, "payTime") != null && !s(o, "payTime").isEmpty() && i(o, "shopDelete") != 1) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", i(o, "id"));
                    b.addProperty("credits", money(credits));
                    b.addProperty("incomeType", 1);
                    b.addProperty("descr", "订单" + s(o, "code"));
                    b.addProperty("createTime", s(o, "payTime"));
                    out.add(0, b);
                }
            }
            return page(r, out);
        });

        // SHOPBANKLIST: pageIndex, pageSize; the signed-in user's bank cards (BankCardBean), newest first
        s.route("/app/bank/list/json", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("bankCards", "userId", i(r.user(), "userId"))) {
                out.add(0, c);
            }
            return page(r, out);
        });

        // SHOPBANKUPDATE: id (to edit one), bankNumber, name, bankName, branchName
        s.route("/app/bank/update/json", r -> {
            JsonObject u = r.user();
            JsonObject c = r.has("id") ? myCard(st, u, r.num("id", 0)) : new JsonObject();
            String bankName = r.need("bankName", "请输入开户银行");
            String name = r.need("name", "请输入持卡人姓名");
            String number = r.need("bankNumber", "请输入银行卡号").replace(" ", "");
            if (!number.matches("\\d{12,19}")) {
                throw error("请输入正确的银行卡号");
            }
            c.addProperty("userId", i(u, "userId"));
            c.addProperty("name", name);
            c.addProperty("bankName", bankName);
            c.addProperty("bankNumber", number);
            c.addProperty("branchName", r.need("branchName", "请输入开户支行"));
            if (!r.has("id")) {
                c.addProperty("createTime", now());
                st.insert("bankCards", c);
            }
            return ok(null, "保存成功");
        });

        // SHOPBANKDELETE: id
        s.route("/app/bank/delete/json", r -> {
            st.table("bankCards").remove(myCard(st, r.user(), r.num("id", 0)));
            return ok(null, "删除成功");
        });

        // SHOPWITHDRAWSAVE: money, type (1 the shop's balance, 2 its deposit), smsCode (SENDSMS type 8 to the
        // shop's phone), payPassword (the user's), accountType (1 the shop's Alipay, 2 its WeChat, 3 the bank
        // card bankId); the money leaves the shop at once and the withdrawal waits for the mall's review
        s.route("/app/withdraw/shopApplyApp/json", r -> {
            JsonObject u = r.user();
            List<JsonObject> shops = st.where("shops", "userId", i(u, "userId"));
            if (shops.isEmpty()) {
                throw error("店铺不存在");
            }
            JsonObject shop = shops.get(0);
            int accountType = r.num("accountType", 1);
            JsonObject w = new JsonObject();
            if (accountType == 1) {
                if (s(shop, "zfbCode") == null || s(shop, "zfbCode").isEmpty()) {
                    throw error("请绑定支付宝信息");
                }
                w.addProperty("account", s(shop, "zfbCode"));
                w.addProperty("realName", s(shop, "zfbRealName"));
            } else if (accountType == 2) {
                if (s(shop, "wxRealName") == null || s(shop, "wxRealName").isEmpty()) {
                    throw error("请绑定微信信息");
                }
                w.addProperty("account", s(shop, "wxImage"));
                w.addProperty("realName", s(shop, "wxRealName"));
            } else {
                JsonObject card = myCard(st, u, r.num("bankId", 0));
                w.addProperty("bankId", i(card, "id"));
                w.addProperty("account", s(card, "bankNumber"));
                w.addProperty("realName", s(card, "name"));
                w.addProperty("bankName", s(card, "bankName"));
                w.addProperty("branchName", s(card, "branchName"));
            }
            r.need("money", "请先输入提现金额");
            double amount = money(r.dbl("money", 0));
            if (amount <= 0) {
                throw error("提现金额需大于0");
            }
            int type = r.num("type", 1) == 2 ? 2 : 1;
            String field = type == 2 ? "depositMoney" : "balance";
            if (amount > d(shop, field)) {
                throw error(type == 2 ? "可提现保证金不足" : "可提现余额不足");
            }
            if (s(u, "payPwd") == null || s(u, "payPwd").isEmpty()) {
                throw error("请先设置支付密码");
            }
            if (!s(u, "payPwd").equals(r.str("payPassword"))) {
                throw error("支付密码错误");
            }
            if (!st.takeSmsCode(s(shop, "phone"), UserHandlers.SMS_LOGIN, r.need("smsCode", "请输入验证码"))) {
                throw error("验证码错误或已失效");
            }
            double fee = money(amount * d(st.params, "withdrawFee"));
            shop.addProperty(field, money(d(shop, field) - amount));
            w.addProperty("userId", i(u, "userId"));
            w.addProperty("shopId", i(shop, "id"));
            w.addProperty("userType", 1);
            w.addProperty("type", type);
            w.addProperty("accountType", accountType);
            w.addProperty("money", amount);
            w.addProperty("fee", fee);
            w.addProperty("actualMoney", money(amount - fee));
            w.addProperty("status", WalletHandlers.WITHDRAW_PENDING);
            w.addProperty("createTime", now());
            st.insert("withdrawals", w);
            JsonObject b = new JsonObject();
            b.addProperty("applyId", i(shop, "id"));
            b.addProperty("userType", 1);
            b.addProperty("moneyType", type);
            b.addProperty("money", amount);
            b.addProperty("incomeType", 2);
            b.addProperty("descr", (type == 2 ? "保证金" : "余额") + "提现（审核中）");
            b.addProperty("createTime", now());
            st.insert("balanceRecords", b);
            return ok(null, "提现申请已提交");
        });

        // SHOPCOUPONUPDATE: id (to edit one), shopId, limitMoney, cutMoney, expireTime, descr, limitNum (how many
        // can be taken); the coupon is on offer at once
        s.route("/app/coupon/updateapp/json", r -> {
            JsonObject shop = myShop(st, r);
            JsonObject c = r.has("id") ? myCoupon(st, r) : new JsonObject();
            r.need("limitMoney", "请输入满减金额");
            r.need("cutMoney", "请输入减免金额");
            double limit = money(r.dbl("limitMoney", 0)), cut = money(r.dbl("cutMoney", 0));
            if (cut <= 0 || limit < 0) {
                throw error("请输入正确的金额");
            }
            if (limit > 0 && cut >= limit) {
                throw error("减免金额需小于满减金额");
            }
            String expire = r.need("expireTime", "请选择过期时间！");
            if (expire.length() == 10) {
                expire += " 23:59:59";
            }
            if (expire.compareTo(now()) < 0) {
                throw error("过期时间需晚于现在");
            }
            int num = r.num("limitNum", 0);
            if (num <= 0 || num < i(c, "takeNum")) {
                throw error("请输入正确的发放数量");
            }
            c.addProperty("shopId", i(shop, "id"));
            c.addProperty("limitMoney", limit);
            c.addProperty("cutMoney", cut);
            c.addProperty("descr", r.need("descr", "请输入优惠券描述"));
            c.addProperty("expireTime", expire);
            c.addProperty("limitNum", num);
            if (!r.has("id")) {
                c.addProperty("status", COUPON_ON);
                c.addProperty("takeNum", 0);
                c.addProperty("useNum", 0);
                c.addProperty("createTime", now());
                st.insert("coupons", c);
            }
            return ok(null, "保存成功");
        });

        // SHOPCOUPONLIST: shopId, type (1 on offer and not expired, 2 voided or expired), pageIndex, pageSize;
        // newest first, with what is left, taken and used and the money the used ones took off
        s.route("/app/coupon/listapp/json", r -> {
            JsonObject shop = myShop(st, r);
            String today = now();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.where("coupons", "shopId", i(shop, "id"))) {
                boolean live = i(c, "status") == COUPON_ON
                        && (s(c, "expireTime") == null || s(c, "expireTime").compareTo(today) >= 0);
                if (i(c, "isDelete") != 1 && live == (r.num("type", 1) == 1)) {
                    JsonObject b = MallStore.copy(c);
                    b.addProperty("shopName", s(shop, "name"));
                    b.addProperty("surplusNum", String.valueOf(Math.max(0, i(c, "limitNum") - i(c, "takeNum"))));
                    b.addProperty("takeNum", String.valueOf(i(c, "takeNum")));
                    b.addProperty("useNum", String.valueOf(i(c, "useNum")));
                    b.addProperty("useTotalMoney", String.valueOf(money(i(c, "useNum") * d(c, "cutMoney"))));
                    out.add(0, b);
                }
            }
            return page(r, out);
        });

        // SHOPCOUPONVOID: id; the coupon is no longer on offer (taken ones stay usable)
        s.route("/app/coupon/tovoid/json", r -> {
            myCoupon(st, r).addProperty("status", COUPON_VOID);
            return ok(null, "优惠券已作废");
        });

        // SHOPCOUPONDELETE: id; gone from the shop's lists and no longer on offer (taken ones stay usable)
        s.route("/app/coupon/delete/json", r -> {
            JsonObject c = myCoupon(st, r);
            c.addProperty("status", COUPON_VOID);
            c.addProperty("isDelete", 1);
            return ok(null, "优惠券已删除");
        });

        // SHOPMESSAGELIST: shopId, type (2 order messages, 3 shop notices), pageIndex, pageSize; newest first,
        // each with what it is about (itemId): the order (pushType 16/17), the refund (18/19) or the goods (20/21)
        s.route("/app/message/shopMessageList/json", r -> {
            JsonObject shop = myShop(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.where("messages", "shopId", i(shop, "id"))) {
                if (i(m, "type") == r.num("type", 2)) {
                    JsonObject b = MallStore.copy(m);
                    int push = i(m, "pushType");
                    JsonObject order = push == 16 || push == 17 ? st.find("orders", i(m, "itemId")) : null;
                    JsonObject refund = push == 18 || push == 19 ? st.find("refunds", i(m, "itemId")) : null;
                    JsonObject good = push == 20 || push == 21 ? st.find("goods", i(m, "itemId")) : null;
                    if (order != null && i(order, "shopId") == i(shop, "id")) {
                        b.add("order", OrderHandlers.orderBean(st, order));
                    }
                    if (refund != null && i(refund, "shopId") == i(shop, "id")) {
                        b.add("orderReturn", OrderHandlers.refundBean(st, refund));
                    }
                    if (good != null && i(good, "shopId") == i(shop, "id")) {
                        b.add("good", MallStore.copy(good));
                    }
                    out.add(0, b);
                }
            }
            return page(r, out);
        });
    }

    /** The shop named by "shopId", which must be the signed-in user's. */
    private static JsonObject myShop(MallStore st, MallServer.Req r) {
        JsonObject u = r.user();
        JsonObject shop = st.find("shops", r.num("shopId", 0));
        if (shop == null || i(shop, "userId") != i(u, "userId")) {
            throw error("店铺不存在");
        }
        return shop;
    }

    private static JsonObject myCard(MallStore st, JsonObject u, int id) {
        JsonObject c = st.find("bankCards", id);
        if (c == null || i(c, "userId") != i(u, "userId")) {
            throw error("请绑定银行卡信息");
        }
        return c;
    }

    /** The coupon named by "id", of the signed-in user's shop and not deleted. */
    private static JsonObject myCoupon(MallStore st, MallServer.Req r) {
        JsonObject c = st.find("coupons", r.num("id", 0));
        if (c == null || i(c, "isDelete") == 1 || !OrderHandlers.ownsShop(st, r.user(), i(c, "shopId"))) {
            throw error("优惠券不存在");
        }
        return c;
    }
}
