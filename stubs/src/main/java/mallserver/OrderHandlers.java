// Stand-in for the mall's HTTP server (not available to the project): buyer order endpoints of the
// stand-in mall server (order lists and details, cancel/delete/remind, receipt, logistics moves,
// evaluations, refunds and the return logistics companies).
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

/**
 * Orders are rows of "orders" shaped as the app's OrderBean (goods lines in orderGoods as
 * OrderGoodsBean, isDelete 1 once the buyer deleted it). Status: 1 unpaid, 2 paid (to ship),
 * 3 shipped, 4 received (to evaluate), 5 done, 6 cancelled; an unpaid order is cancelled 30 minutes
 * after it was placed. Refunds are rows of "refunds" shaped as OrderRefundBean; status 1 waiting for
 * the shop, 2 agreed (goods to send back), 3 sent back, 4 refunded, 5 refused, 6 returned and
 * refunded, 7 return refused, 8 cancelled, 9 customer service; a refunded goods line carries
 * isReturn 1 and the refund's status. Evaluations are rows of "evaluations" (GoodsEvaluateBean
 * fields plus goodId, shopId, orderId, userId, standardId, propertyNames). As orders and refunds
 * move, messages (type 2) are written with what they are about (itemId) and the pushType the
 * message screens read: to the shop (shopId set) 16 when an order is paid and 19 when a refund is
 * asked for; to the buyer (shopId 0) 9 when a pick-up order is ready, 10 when an order is shipped,
 * and 12, 13, 14 when the shop agrees to a return, refuses a refund, or pays one back.
 */
final class OrderHandlers {
    static final long PAY_MINUTES = 30;

    static void register(MallServer s) {
        MallStore st = s.store;
        // A seeded unpaid order without a time is placed when the server starts, so it can still be paid.
        for (JsonObject o : st.table("orders")) {
            if (i(o, "status") == 1 && (s(o, "createTime") == null || s(o, "createTime").isEmpty())) {
                o.addProperty("createTime", now());
            }
        }

        // ORDERLIST: status (none = all), pageIndex, pageSize; the signed-in buyer's orders, newest first
        // (in-shop bills, isOffLine 1, are listed by BILLORDERLIST)
        s.route("/app/order/list/json", r -> {
            JsonObject u = r.user();
            expire(st);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("orders", "userId", i(u, "userId"))) {
                if (i(o, "isDelete") == 0 && i(o, "isOffLine") == 0
                        && (r.num("status", 0) <= 0 || r.num("status", 0) == i(o, "status"))) {
                    out.add(0, orderBean(st, o));
                }
            }
            return page(r, out);
        });

        // ORDERLOOK: id; the buyer's order, or an order of the signed-in merchant's shop
        s.route("/app/order/look/json", r -> {
            JsonObject u = r.user();
            expire(st);
            JsonObject o = st.find("orders", r.num("id", 0));
            if (o == null || i(o, "isDelete") == 1 && i(o, "userId") == i(u, "userId")
                    || i(o, "userId") != i(u, "userId") && !ownsShop(st, u, i(o, "shopId"))) {
                throw error("订单不存在");
            }
            return ok(orderBean(st, o));
        });

        // ORDEROPER: id, type (1 cancel an unpaid order, 2 delete a finished or cancelled one, 3 remind the shop)
        s.route("/app/order/operationOrder/json", r -> {
            JsonObject u = r.user();
            expire(st);
            JsonObject o = buyerOrder(st, r, u);
            int status = i(o, "status");
            switch (r.num("type", 0)) {
                case 1:
                    if (status != 1) {
                        throw error("该订单不能取消");
                    }
                    cancel(st, o, now());
                    return ok(null, "订单已取消");
                case 2:
                    if (status != 5 && status != 6) {
                        throw error("该订单不能删除");
                    }
                    o.addProperty("isDelete", 1);
                    return ok(null, "订单已删除");
                case 3:
                    if (status != 2) {
                        throw error("该订单不在待发货状态");
                    }
                    if (i(o, "remindShipNum") >= 3) {
                        throw error("已提醒商家,请耐心等待！");
                    }
                    o.addProperty("remindShipNum", i(o, "remindShipNum") + 1);
                    return ok(null, "已提醒商家发货");
                default:
                    throw error("不支持的操作");
            }
        });

        // ORDERRECEIPT: id; a shipped order is received and waits for the evaluation
        s.route("/app/order/receiptOrder/json", r -> {
            JsonObject o = buyerOrder(st, r, r.user());
            if (i(o, "status") != 3) {
                throw error("该订单不在待收货状态");
            }
            o.addProperty("status", 4);
            o.addProperty("receiptTime", now());
            return ok(null, "已确认收货");
        });

        // ORDERMOVING: code (the logistics number); its moves, newest first
        s.route("/app/ordermoving/list/json", r -> {
            String code = r.need("code", "未获取到物流单号");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.where("orderMovings", "code", code)) {
                out.add(m);
            }
            out.sort((a, b) -> String.valueOf(s(b, "time")).compareTo(String.valueOf(s(a, "time"))));
            return ok(MallStore.array(out));
        });

        // ORDERCOMMENT: goodComment = {userId, orderId, shopId, goodComments: [{goodId, standardId,
        // content, images (";"-joined), propertyNames}]}; a received order is evaluated and done
        s.route("/app/goodComment/submitComments/json", r -> {
            JsonObject u = r.user();
            JsonObject c;
            try {
                c = JsonParser.parseString(r.need("goodComment", "请填写评价内容")).getAsJsonObject();
            } catch (RuntimeException e) {
                if (e instanceof MallServer.Answer) {
                    throw e;
                }
                throw error("评价内容格式错误");
            }
            JsonObject o = st.find("orders", i(c, "orderId"));
            if (o == null || i(o, "userId") != i(u, "userId") || i(o, "isDelete") == 1) {
                throw error("订单不存在");
            }
            if (i(o, "status") != 4) {
                throw error("该订单不能评价");
            }
            JsonArray comments = c.has("goodComments") && c.get("goodComments").isJsonArray()
                    ? c.getAsJsonArray("goodComments") : new JsonArray();
            if (comments.size() == 0) {
                throw error("请填写评价内容");
            }
            for (JsonElement e : comments) {
                JsonObject gc = e.getAsJsonObject();
                String content = s(gc, "content");
                if (content == null || content.trim().isEmpty()) {
                    throw error("请填写评价内容");
                }
                JsonObject ev = new JsonObject();
                ev.addProperty("goodId", i(gc, "goodId"));
                ev.addProperty("standardId", i(gc, "standardId"));
                ev.addProperty("propertyNames", s(gc, "propertyNames"));
                ev.addProperty("shopId", i(o, "shopId"));
                ev.addProperty("orderId", i(o, "id"));
                ev.addProperty("userId", i(u, "userId"));
                ev.addProperty("userName", s(u, "nickName") != null && !s(u, "nickName").isEmpty() ? s(u, "nickName") : s(u, "phone"));
                ev.addProperty("userHeader", s(u, "header"));
                ev.addProperty("content", content.trim());
                ev.addProperty("images", s(gc, "images") == null ? "" : s(gc, "images"));
                ev.addProperty("createTime", now());
                st.insert("evaluations", ev);
            }
            o.addProperty("status", 5);
            return ok(null, "评价成功");
        });

        // REASONLIST: the refund reasons
        s.route("/app/returnReason/list/json", r -> ok(MallStore.array(st.table("returnReasons"))));

        // ORDERRETURN: orderId, returnReason, type (1 refund only, 2 return and refund), descr, images
        // (","- or ";"-joined), goodId + standardId for one goods line (otherwise the whole order)
        s.route("/app/orderreturn/update/json", r -> {
            JsonObject u = r.user();
            JsonObject o = st.find("orders", r.num("orderId", 0));
            if (o == null || i(o, "userId") != i(u, "userId") || i(o, "isDelete") == 1) {
                throw error("订单不存在");
            }
            if (i(o, "status") < 2 || i(o, "status") > 4) {
                throw error("该订单不能申请退款");
            }
            String reason = r.need("returnReason", "请选择退款原因");
            int type = r.num("type", 1);
            if (type != 1 && type != 2) {
                throw error("请选择退款类型");
            }
            JsonArray lines = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("orderGoods")) {
                JsonObject line = e.getAsJsonObject();
                if (!r.has("goodId") || r.num("goodId", 0) == i(line, "goodId") && r.num("standardId", 0) == i(line, "standardId")) {
                    if (i(line, "isReturn") == 1 && active(i(line, "status"))) {
                        throw error("退款申请已提交！");
                    }
                    lines.add(line);
                }
            }
            if (lines.size() == 0) {
                throw error("订单中没有该商品");
            }
            int num = 0;
            double credits = 0, amount = 0;
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                num += i(line, "num");
                credits += d(line, "credits") * i(line, "num");
                amount += d(line, "realPayMoney");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", i(u, "userId"));
            f.addProperty("orderId", i(o, "id"));
            f.addProperty("shopId", i(o, "shopId"));
            f.addProperty("status", 1);
            f.addProperty("type", type);
            f.addProperty("money", money(r.has("goodId") ? amount : d(o, "payMoney")));
            f.addProperty("num", num);
            f.addProperty("credits", credits);
            f.addProperty("createTime", now());
            f.addProperty("payTime", s(o, "payTime"));
            f.addProperty("payType", i(o, "payType"));
            f.addProperty("returnReason", reason);
            f.addProperty("refuseReason", "");
            f.addProperty("descr", r.has("descr") ? r.str("descr") : "");
            f.addProperty("images", r.has("images") ? String.join(";", r.str("images").split("[,;]")) : "");
            f.addProperty("logisticsCompany", "");
            f.addProperty("logisticsCode", "");
            f.addProperty("phone", s(u, "phone"));
            f.addProperty("userName", s(o, "userName"));
            f.addProperty("isDelete", 0);
            f.add("orderGoodsList", lines.deepCopy());
            st.insert("refunds", f);
            f.addProperty("code", "TK" + now().replaceAll("\\D", "") + i(f, "id"));
            mark(st, f, 1);
            message(st, i(st.find("shops", i(o, "shopId")), "userId"), i(o, "shopId"), 19, i(f, "id"), "新退款申请",
                    "订单" + s(o, "code") + "有新的退款申请：" + reason);
            return ok(i(f, "id"), "退款申请已提交");
        });

        // RETURNLIST: pageIndex, pageSize; the signed-in buyer's refunds, newest first
        s.route("/app/orderreturn/list/json", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.where("refunds", "userId", i(u, "userId"))) {
                if (i(f, "isDelete") == 0) {
                    out.add(0, refundBean(st, f));
                }
            }
            return page(r, out);
        });

        // RETURNLOOK: id; the buyer's refund, or a refund of the signed-in merchant's shop
        s.route("/app/orderreturn/look/json", r -> {
            JsonObject u = r.user();
            JsonObject f = st.find("refunds", r.num("id", 0));
            if (f == null || i(f, "userId") != i(u, "userId") && !ownsShop(st, u, i(f, "shopId"))) {
                throw error("售后单不存在");
            }
            return ok(refundBean(st, f));
        });

        // RETURNOPER: id, operationType (1 cancel, 2 delete a finished one, 3 send the goods back:
        // logisticsCompany, logisticsCode)
        s.route("/app/orderreturn/orderreturnOper/json", r -> {
            JsonObject u = r.user();
            JsonObject f = st.find("refunds", r.num("id", 0));
            if (f == null || i(f, "userId") != i(u, "userId") || i(f, "isDelete") == 1) {
                throw error("售后单不存在");
            }
            int status = i(f, "status");
            switch (r.num("operationType", 0)) {
                case 1:
                    if (status != 1 && status != 2 && status != 9) {
                        throw error("该售后单不能取消");
                    }
                    mark(st, f, 8);
                    return ok(null, "售后申请已取消");
                case 2:
                    if (status < 4 || status > 8) {
                        throw error("该售后单还在处理中，不能删除");
                    }
                    f.addProperty("isDelete", 1);
                    return ok(null, "售后单已删除");
                case 3:
                    if (status != 2) {
                        throw error("商家同意退货后才能填写物流");
                    }
                    String company = r.need("logisticsCompany", "请选择物流公司");
                    String code = r.need("logisticsCode", "请输入物流编号");
                    f.addProperty("logisticsCompany", company);
                    f.addProperty("logisticsCode", code);
                    mark(st, f, 3);
                    return ok(null, "物流信息已提交");
                default:
                    throw error("不支持的操作");
            }
        });

        // LOGISTICSLIST: code (first letter of the company code) or name (part of the name), pageIndex, pageSize
        s.route("/app/logisticsCompany/list/json", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.table("logisticsCompanies")) {
                if ((!r.has("code") || String.valueOf(s(c, "code")).toUpperCase().startsWith(r.str("code").toUpperCase()))
                        && (!r.has("name") || String.valueOf(s(c, "name")).contains(r.str("name")))) {
                    out.add(c);
                }
            }
            return page(r, out);
        });
    }

    /** The order as the app reads it: the row with its shop and the server's time. */
    static JsonObject orderBean(MallStore st, JsonObject o) {
        JsonObject b = copy(o);
        b.add("shop", copy(st.find("shops", i(o, "shopId"))));
        b.add("orderGoodsList", o.get("orderGoods") == null ? new JsonArray() : o.get("orderGoods").deepCopy());
        b.addProperty("sysTime", now());
        return b;
    }

    static JsonObject refundBean(MallStore st, JsonObject f) {
        JsonObject b = copy(f);
        b.add("shop", copy(st.find("shops", i(f, "shopId"))));
        b.addProperty("sysTime", now());
        return b;
    }

    /** The signed-in buyer's order named by "id" that is not deleted. */
    static JsonObject buyerOrder(MallStore st, MallServer.Req r, JsonObject u) {
        JsonObject o = st.find("orders", r.num("id", 0));
        if (o == null || i(o, "userId") != i(u, "userId") || i(o, "isDelete") == 1) {
            throw error("订单不存在");
        }
        return o;
    }

    static boolean ownsShop(MallStore st, JsonObject u, int shopId) {
        JsonObject shop = st.find("shops", shopId);
        return shop != null && i(shop, "userId") == i(u, "userId");
    }

    /** Writes an unread order message (type 2) about the item; shopId 0 for the buyer's own list. */
    static void message(MallStore st, int userId, int shopId, int pushType, int itemId, String name, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("shopId", shopId);
        m.addProperty("type", 2);
        m.addProperty("pushType", pushType);
        m.addProperty("itemId", itemId);
        m.addProperty("name", name);
        m.addProperty("content", content);
        m.addProperty("isRead", 0);
        m.addProperty("createTime", now());
        st.insert("messages", m);
    }

    /** A refund still in progress (waiting, agreed, sent back, customer service). */
    static boolean active(int refundStatus) {
        return refundStatus == 1 || refundStatus == 2 || refundStatus == 3 || refundStatus == 9;
    }

    /** Sets the refund's status and the status its goods lines carry in the order. */
    static void mark(MallStore st, JsonObject f, int status) {
        f.addProperty("status", status);
        JsonObject o = st.find("orders", i(f, "orderId"));
        if (o == null) {
            return;
        }
        for (JsonElement e : f.getAsJsonArray("orderGoodsList")) {
            JsonObject refunded = e.getAsJsonObject();
            refunded.addProperty("isReturn", 1);
            refunded.addProperty("status", status);
            for (JsonElement le : o.getAsJsonArray("orderGoods")) {
                JsonObject line = le.getAsJsonObject();
                if (i(line, "goodId") == i(refunded, "goodId") && i(line, "standardId") == i(refunded, "standardId")) {
                    line.addProperty("isReturn", 1);
                    line.addProperty("status", status);
                }
            }
        }
    }

    /** Cancels an unpaid order: its goods go back to stock and its coupon can be used again. */
    static void cancel(MallStore st, JsonObject o, String time) {
        o.addProperty("status", 6);
        o.addProperty("cancelTime", time);
        for (JsonElement le : o.getAsJsonArray("orderGoods")) {
            JsonObject spec = st.find("goodStandDetails", i(le.getAsJsonObject(), "standardId"));
            if (spec != null) {
                spec.addProperty("store", i(spec, "store") + i(le.getAsJsonObject(), "num"));
            }
        }
        JsonObject userCoupon = i(o, "couponId") > 0 ? st.find("userCoupons", i(o, "couponId")) : null;
        if (userCoupon != null && i(userCoupon, "status") == 2) {
            userCoupon.addProperty("status", 1);
        }
    }

    /** Cancels the unpaid orders placed more than 30 minutes ago. */
    static void expire(MallStore st) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (JsonObject o : st.table("orders")) {
            if (i(o, "status") != 1) {
                continue;
            }
            try {
                Date placed = f.parse(String.valueOf(s(o, "createTime")));
                long deadline = placed.getTime() + PAY_MINUTES * 60 * 1000;
                if (deadline <= now) {
                    cancel(st, o, f.format(new Date(deadline)));
                }
            } catch (ParseException e) {
                // an order without a readable time stays as it is
            }
        }
    }
}
