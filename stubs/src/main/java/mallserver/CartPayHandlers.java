// Stand-in for the mall's HTTP server (not available to the project): cart, checkout and payment
// endpoints of the stand-in mall server (cart quantities, order preview and submit, balance pay, and
// the WeChat / Alipay sign requests, whose payments are never made here).
package mallserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallStore.copy;
import static mallserver.MallStore.d;
import static mallserver.MallStore.i;
import static mallserver.MallStore.money;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

/**
 * Orders are rows of "orders" shaped as the app's OrderBean: one per shop of a checkout, all of a
 * checkout sharing its unionCode (the code that is paid); goods lines (orderGoods) as OrderGoodsBean.
 * Status: 1 unpaid, 2 to ship, 3 to receive, 4 to evaluate, 5 done, 6 cancelled. payType: 1 balance,
 * 2 Alipay, 3 WeChat, 4 credits, 5 gift balance.
 */
final class CartPayHandlers {
    static void register(MallServer s) {
        MallStore st = s.store;

        // CARTALTER: id (the user's cart row), num
        s.route("/app/cart/alertCart/json", r -> {
            JsonObject c = st.find("carts", r.num("id", 0));
            if (c == null || i(c, "userId") != i(r.user(), "userId")) {
                throw error("购物车商品不存在");
            }
            int num = r.num("num", 0);
            if (num < 1) {
                throw error("商品数量至少为1");
            }
            JsonObject spec = st.find("goodStandDetails", i(c, "standardDetailId"));
            if (spec != null && num > i(spec, "store")) {
                throw error("库存不足");
            }
            c.addProperty("num", num);
            return ok(null, "修改成功");
        });

        // CARTDEL: records (the user's cart row ids, joined by ",")
        s.route("/app/cart/deleteMore/json", r -> {
            int userId = i(r.user(), "userId");
            List<String> ids = Arrays.asList(r.need("records", "请选择要删除的商品").split("[,;]"));
            st.table("carts").removeIf(c -> i(c, "userId") == userId && ids.contains(String.valueOf(i(c, "id"))));
            return ok(null, "删除成功");
        });

        // ORDERPRE: orderType (1 goods, 2 points goods), submitInfos, optional addressId, couponId
        s.route("/app/order/preSubmit/json", r -> ok(checkout(st, r, r.user(), false)));

        // ORDERSUBMIT: as ORDERPRE, and addressId, cartIds (cart rows to clear, joined by ";"),
        // userReceiveTime; makes one unpaid order per shop (paid at once when nothing is left to pay)
        s.route("/app/order/submit/json", r -> ok(checkout(st, r, r.user(), true), "下单成功"));

        // BALANCEPAY: code (an order's code or unionCode), payPwd, type (2 gift balance, else balance)
        s.route("/app/balancePay/pay/json", r -> {
            JsonObject u = r.user();
            String code = r.need("code", "订单不存在");
            String pwd = r.need("payPwd", "请输入支付密码");
            if (s(u, "payPwd") == null || s(u, "payPwd").isEmpty()) {
                throw error("请先设置支付密码");
            }
            if (!pwd.equals(s(u, "payPwd"))) {
                throw error("支付密码错误");
            }
            List<JsonObject> orders = unpaid(st, u, code);
            double total = 0, credits = 0;
            for (JsonObject o : orders) {
                total += d(o, "payMoney");
                credits += d(o, "useCredits");
            }
            total = money(total);
            boolean gift = r.num("type", 1) == 2;
            String field = gift ? "giveBalance" : "balance";
            if (d(u, field) < total) {
                throw error("当前账户余额不足！");
            }
            if (d(u, "credits") < credits) {
                throw error("积分不足");
            }
            u.addProperty(field, money(d(u, field) - total));
            WalletHandlers.record(st, i(u, "userId"), gift ? 2 : 1, total, 2, "订单支付");
            for (JsonObject o : orders) {
                paid(st, u, o, gift ? 5 : 1);
            }
            return ok(null, "支付成功");
        });

        // WECHATSIGN: code (a goods order's, or a recharge's or deposit's), trade_type; the prepay data
        // for the WeChat app (no payment follows here)
        s.route("/app/weChatPay/unifiedorder/json", r -> {
            JsonObject u = r.user();
            String code = r.need("code", "订单不存在");
            if (!st.where("orders", "code", code).isEmpty() || !st.where("orders", "unionCode", code).isEmpty()) {
                unpaid(st, u, code);
            }
            // The prepay data is built locally from a random nonce, with a fixed appid and
            // partnerid and the upper-cased nonce as sign. WeChat Pay's unified order instead gets
            // the prepayid from WeChat's servers, and its app payment needs a sign computed with
            // the merchant's key, so the WeChat app cannot complete a payment with these values.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            JsonObject w = new JsonObject();
            w.addProperty("appid", "wx0000000000000000");
            w.addProperty("partnerid", "1000000000");
            w.addProperty("prepayid", "wx" + nonce.substring(0, 20));
            w.addProperty("packageValue", "Sign=WXPay");
            w.addProperty("noncestr", nonce);
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", nonce.toUpperCase());
            return ok(w);
        });

        // ALIPAYSIGN: type (1 goods order, 3 recharge, 4 deposit; 2 without code: an auth string), code
        s.route("/app/alipay/addSign/json", r -> {
            JsonObject u = r.user();
            JsonObject z = new JsonObject();
            if (r.num("type", 1) == 2 && !r.has("code")) {
                z.addProperty("authInfo", "apiname=com.alipay.account.auth&app_id=2021000000000000&target_id="
                        + i(u, "userId"));
                return ok(z);
            }
            String code = r.need("code", "订单不存在");
            double total = 0;
            if (r.num("type", 1) == 1) {
                for (JsonObject o : unpaid(st, u, code)) {
                    total += d(o, "payMoney");
                }
            }
            // The orderInfo names sign_type RSA2 but carries no sign parameter. The order string
            // that the Alipay app SDK expects is signed with the merchant's RSA2 private key, so
            // Alipay would not accept this one.
            z.addProperty("orderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + code
                    + "&total_amount=" + String.format("%.2f", total) + "&sign_type=RSA2");
            return ok(z);
        });
    }

    /** The SubmitBean of the request's goods; with submit, the orders are made and their ids, codes set. */
    private static JsonObject checkout(MallStore st, MallServer.Req r, JsonObject u, boolean submit) {
        int orderType = r.num("orderType", 1);
        JsonElement infos;
        try {
            infos = new Gson().fromJson(r.need("submitInfos", "请选择商品"), JsonElement.class);
        } catch (RuntimeException e) {
            throw error("商品信息有误");
        }
        if (infos == null || !infos.isJsonArray() || infos.getAsJsonArray().size() == 0) {
            throw error("请选择商品");
        }
        JsonObject address = null;
        if (r.num("addressId", 0) > 0) {
            address = st.find("addresses", r.num("addressId", 0));
            if (address == null || i(address, "userId") != i(u, "userId")) {
                throw error("收货地址不存在");
            }
        } else if (submit) {
            throw error("请先选择收货地址！");
        }
        JsonObject coupon = null, userCoupon = null;
        if (r.num("couponId", 0) > 0) {
            userCoupon = st.find("userCoupons", r.num("couponId", 0));
            coupon = userCoupon == null || i(userCoupon, "userId") != i(u, "userId") || i(userCoupon, "status") != 1
                    ? null : st.find("coupons", i(userCoupon, "couponId"));
            if (coupon == null || expired(coupon)) {
                throw error("优惠券不可用");
            }
        }

        JsonArray details = new JsonArray();
        JsonArray usable = new JsonArray();
        double goodPrice = 0, freight = 0, cut = 0, pay = 0, credits = 0;
        for (JsonElement e : infos.getAsJsonArray()) {
            JsonObject info = e.getAsJsonObject();
            JsonObject shop = st.find("shops", i(info, "shopId"));
            if (shop == null || info.get("goods") == null || !info.get("goods").isJsonArray()) {
                throw error("店铺不存在");
            }
            JsonArray lines = new JsonArray();
            double sum = 0, useCredits = 0;
            int totalNum = 0;
            for (JsonElement ge : info.getAsJsonArray("goods")) {
                JsonObject line = ge.getAsJsonObject();
                JsonObject spec = st.find("goodStandDetails", i(line, "standardId"));
                JsonObject g = spec != null ? st.find("goods", i(spec, "goodId")) : st.find("goods", i(line, "goodId"));
                int num = i(line, "num");
                if (!GoodsHandlers.onSale(g) || i(g, "shopId") != i(shop, "id")) {
                    throw error("商品已下架");
                }
                if (spec == null && !st.where("goodStandDetails", "goodId", i(g, "id")).isEmpty()) {
                    throw error("请选择商品规格");
                }
                if ((orderType == 2) != (i(g, "goodType") == 1)) {
                    throw error(orderType == 2 ? "请选择积分商品" : "积分商品请在积分商城兑换");
                }
                if (num < 1) {
                    throw error("商品数量至少为1");
                }
                if (spec != null && num > i(spec, "store")) {
                    throw error(s(g, "title") + "库存不足");
                }
                double price = spec != null ? d(spec, "price") : d(g, "nowPrice");
                double lineCredits = spec != null ? d(spec, "credits") : d(g, "credits");
                JsonObject og = new JsonObject();
                og.addProperty("goodId", i(g, "id"));
                og.addProperty("standardId", spec != null ? i(spec, "id") : 0);
                og.addProperty("name", s(g, "title"));
                og.addProperty("imgUrl", spec != null && s(spec, "icon") != null ? s(spec, "icon") : s(g, "icon"));
                og.addProperty("propertyNames", spec != null ? s(spec, "propertyNames") : "");
                og.addProperty("unitPrice", s(g, "unitPrice"));
                og.addProperty("num", num);
                og.addProperty("price", price);
                og.addProperty("credits", lineCredits);
                og.addProperty("realPayMoney", money(price * num));
                og.addProperty("isReturn", 0);
                og.addProperty("status", 0);
                lines.add(og);
                sum += price * num;
                useCredits += lineCredits * num;
                totalNum += num;
            }
            if (lines.size() == 0) {
                throw error("请选择商品");
            }
            sum = money(sum);
            // Points goods ship free; other goods pay the shop's freight below its free-shipping limit.
            int shopFreight = orderType == 2 || (d(shop, "freightLimit") > 0 && sum >= d(shop, "freightLimit")) ? 0 : i(shop, "freight");
            JsonArray shopCoupons = new JsonArray();
            for (JsonObject uc : st.where("userCoupons", "userId", i(u, "userId"))) {
                JsonObject c = st.find("coupons", i(uc, "couponId"));
                if (i(uc, "status") == 1 && c != null && !expired(c) && i(c, "shopId") == i(shop, "id")
                        && sum >= d(c, "limitMoney")) {
                    JsonObject b = copy(c);
                    b.addProperty("id", i(uc, "id"));
                    b.addProperty("shopName", s(shop, "name"));
                    shopCoupons.add(b);
                    usable.add(b);
                }
            }
            double couponMoney = 0;
            if (coupon != null && i(coupon, "shopId") == i(shop, "id")) {
                if (sum < d(coupon, "limitMoney")) {
                    throw error("未满足优惠券使用条件");
                }
                couponMoney = Math.min(sum, d(coupon, "cutMoney"));
            }
            double payMoney = money(sum + shopFreight - couponMoney);
            JsonObject detail = new JsonObject();
            detail.addProperty("id", 0);
            detail.addProperty("shopName", s(shop, "name"));
            detail.add("shop", ShopHandlers.shopBean(st, shop, u));
            detail.add("orderGoods", lines);
            detail.addProperty("sum", sum);
            detail.addProperty("totalNum", totalNum);
            detail.addProperty("payMoney", payMoney);
            detail.addProperty("freight", shopFreight);
            detail.addProperty("isUseCoupon", couponMoney > 0 ? 1 : 0);
            detail.addProperty("couponMoney", couponMoney);
            detail.add("userCoupons", shopCoupons);
            detail.addProperty("remark", s(info, "remark") != null ? s(info, "remark") : "");
            detail.addProperty("useCredits", useCredits);
            details.add(detail);
            goodPrice += sum;
            freight += shopFreight;
            cut += couponMoney;
            pay += payMoney;
            credits += useCredits;
        }
        if (coupon != null && cut == 0) {
            throw error("优惠券不可用");
        }
        if (credits > d(u, "credits")) {
            throw error("积分不足");
        }

        JsonObject bean = new JsonObject();
        bean.addProperty("totalCredits", credits);
        bean.addProperty("totalGoodPrice", money(goodPrice));
        bean.addProperty("couponMoney", money(cut));
        bean.addProperty("couponId", coupon != null ? i(userCoupon, "id") : 0);
        bean.add("appUserCoupons", usable);
        bean.addProperty("totalFreight", money(freight));
        bean.addProperty("totalCut", money(cut));
        bean.addProperty("totalPay", money(pay));
        bean.addProperty("userRedMoney", 0);
        bean.addProperty("totalRedMoney", 0);
        bean.add("details", details);
        if (submit) {
            submit(st, r, u, bean, address, userCoupon, orderType);
        }
        return bean;
    }

    /** Makes the orders of a previewed checkout, takes the stock and clears the cart rows. */
    private static void submit(MallStore st, MallServer.Req r, JsonObject u, JsonObject bean, JsonObject address,
                               JsonObject userCoupon, int orderType) {
        String stamp = now().replaceAll("\\D", "");
        String unionCode = "U" + stamp + (st.table("orders").size() + 1);
        bean.addProperty("unionCode", unionCode);
        JsonObject addressInfo = copy(address);
        addressInfo.remove("userId");
        for (JsonElement e : bean.getAsJsonArray("details")) {
            JsonObject detail = e.getAsJsonObject();
            JsonObject shop = detail.getAsJsonObject("shop");
            JsonObject o = new JsonObject();
            o.addProperty("unionCode", unionCode);
            o.addProperty("userId", i(u, "userId"));
            o.addProperty("status", 1);
            o.addProperty("orderType", orderType);
            o.addProperty("payType", 0);
            JsonObject own = st.find("shops", i(shop, "id"));
            // A shop that offers pick-up only makes pick-up orders.
            o.addProperty("pickupType", i(own, "isPickUp") == 1 && i(own, "isExpress") == 0 ? 1 : 0);
            o.addProperty("createTime", now());
            o.addProperty("payTime", "");
            o.addProperty("userReceiveTime", r.has("userReceiveTime") ? r.str("userReceiveTime") : "");
            o.addProperty("payMoney", d(detail, "payMoney"));
            o.addProperty("sum", d(detail, "sum"));
            o.addProperty("freight", i(detail, "freight"));
            o.addProperty("couponId", d(detail, "couponMoney") > 0 ? i(userCoupon, "id") : 0);
            o.addProperty("couponMoney", d(detail, "couponMoney"));
            o.addProperty("redPacketMoney", 0);
            o.addProperty("deductionCredit", 0);
            o.addProperty("useCredits", d(detail, "useCredits"));
            o.addProperty("moneyGet", d(detail, "payMoney"));
            o.addProperty("remark", s(detail, "remark"));
            o.addProperty("remindShipNum", 0);
            o.addProperty("totalNum", i(detail, "totalNum"));
            o.addProperty("userName", s(u, "nickName"));
            o.addProperty("phone", s(u, "phone"));
            o.addProperty("shopId", i(shop, "id"));
            o.addProperty("shopName", s(shop, "name"));
            o.add("orderAddressInfo", addressInfo);
            o.add("orderGoods", detail.getAsJsonArray("orderGoods").deepCopy());
            o.addProperty("isDelete", 0);
            st.insert("orders", o);
            o.addProperty("code", "D" + stamp + i(o, "id"));
            detail.addProperty("id", i(o, "id"));
            for (JsonElement le : detail.getAsJsonArray("orderGoods")) {
                JsonObject spec = st.find("goodStandDetails", i(le.getAsJsonObject(), "standardId"));
                if (spec != null) {
                    spec.addProperty("store", i(spec, "store") - i(le.getAsJsonObject(), "num"));
                }
            }
            if (d(o, "payMoney") <= 0) {
                paid(st, u, o, 4);
            }
        }
        if (userCoupon != null) {
            userCoupon.addProperty("status", 2);
            JsonObject c = st.find("coupons", i(userCoupon, "couponId"));
            c.addProperty("useNum", i(c, "useNum") + 1);
        }
        if (r.has("cartIds")) {
            List<String> ids = Arrays.asList(r.str("cartIds").split("[;,]"));
            st.table("carts").removeIf(c -> i(c, "userId") == i(u, "userId") && ids.contains(String.valueOf(i(c, "id"))));
        }
    }

    /** The user's unpaid orders paid under the code (their unionCode or an order's own code). */
    static List<JsonObject> unpaid(MallStore st, JsonObject u, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("orders", "userId", i(u, "userId"))) {
            if (i(o, "status") == 1 && (code.equals(s(o, "unionCode")) || code.equals(s(o, "code")))) {
                out.add(o);
            }
        }
        if (out.isEmpty()) {
            throw error("订单不存在或已支付");
        }
        return out;
    }

    /** Marks the order paid (to ship; a shop bill is completed), takes its credits and counts its goods sold. */
    private static void paid(MallStore st, JsonObject u, JsonObject o, int payType) {
        o.addProperty("payType", payType);
        if (i(o, "isOffLine") == 1) {
            PointsHandlers.completeOffLine(st, o);
            return;
        }
        o.addProperty("status", 2);
        o.addProperty("payTime", now());
        OrderHandlers.message(st, i(st.find("shops", i(o, "shopId")), "userId"), i(o, "shopId"), 16, i(o, "id"), "买家已付款",
                "订单" + s(o, "code") + "买家已付款￥" + money(d(o, "payMoney")) + "，请及时发货。");
        if (d(o, "useCredits") > 0) {
            WalletHandlers.credits(st, u, -d(o, "useCredits"), "积分兑换");
        }
        for (JsonElement le : o.getAsJsonArray("orderGoods")) {
            JsonObject g = st.find("goods", i(le.getAsJsonObject(), "goodId"));
            if (g != null) {
                g.addProperty("sold", i(g, "sold") + i(le.getAsJsonObject(), "num"));
            }
        }
    }

    private static boolean expired(JsonObject coupon) {
        return s(coupon, "expireTime") != null && s(coupon, "expireTime").compareTo(now()) < 0;
    }
}
