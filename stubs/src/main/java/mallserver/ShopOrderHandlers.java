// Stand-in for the mall's HTTP server (not available to the project): a shop's order endpoints of the
// stand-in mall server (its orders, shipping, pick-up codes, refunds and in-shop bills).
package mallserver;

import com.google.gson.JsonElement;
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

/**
 * The signed-in merchant's side of the rows OrderHandlers describes. A paid order (status 2) is
 * shipped: by express (pickupType 0), with or without a logistics company and number (a number
 * starts its logistics moves), or, for pick-up (pickupType 1), made ready with a take code that the
 * buyer gets in an order message; the code closes it as received. The order list's pickupType
 * filter counts from 1: 1 express, 2 pick-up. A refund the shop agrees to is paid back to the
 * buyer's balance (or gift balance) at once for a refund only, and after the goods came back for a
 * return; an order whose every line is refunded is closed. In-shop bills (isOffLine 1) deleted by
 * the shop carry shopDelete 1 and leave its lists; the buyer still sees them.
 */
final class ShopOrderHandlers {
    static void register(MallServer s) {
        MallStore st = s.store;

        // SHOPORDERLIST: shopId, status, pickupType (1 express, 2 pick-up), code (part of the order
        // code), pageIndex, pageSize; the shop's goods orders, newest first
        s.route("/app/order/adminList/list", r -> {
            int shopId = myShop(st, r);
            OrderHandlers.expire(st);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("orders", "shopId", shopId)) {
                if (i(o, "isOffLine") == 1 || r.num("status", 0) > 0 && r.num("status", 0) != i(o, "status")
                        || r.num("pickupType", 0) > 0 && r.num("pickupType", 0) - 1 != i(o, "pickupType")
                        || r.has("code") && !String.valueOf(s(o, "code")).contains(r.str("code"))) {
                    continue;
                }
                out.add(0, OrderHandlers.orderBean(st, o));
            }
            return page(r, out);
        });

        // SHOPORDERSEND: id, optional logisticsCompany + logisticsCode; ships a paid order of the shop
        s.route("/app/order/shopSendOrder/json", r -> {
            JsonObject o = shopOrder(st, r, r.num("id", 0));
            if (i(o, "status") != 2) {
                throw error("该订单不在待发货状态");
            }
            String company = r.str("logisticsCompany"), code = r.str("logisticsCode");
            if (i(o, "pickupType") == 1) {
                String take = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
                o.addProperty("takeNum", take);
                OrderHandlers.message(st, i(o, "userId"), 0, 9, i(o, "id"), "订单可以到店自提了",
                        "您的订单" + s(o, "code") + "已备好，请凭取货码 " + take + " 到" + s(o, "shopName") + "自提。");
            } else if (company != null && code != null) {
                for (JsonElement e : o.getAsJsonArray("orderGoods")) {
                    e.getAsJsonObject().addProperty("logisticsCompany", company);
                    e.getAsJsonObject().addProperty("logisticsCode", code);
                }
                JsonObject move = new JsonObject();
                move.addProperty("code", code);
                move.addProperty("time", now());
                move.addProperty("content", "【" + s(o, "shopName") + "】商家已发货，" + company + "已揽收");
                st.insert("orderMovings", move);
            }
            if (i(o, "pickupType") != 1) {
                OrderHandlers.message(st, i(o, "userId"), 0, 10, i(o, "id"), "订单已发货", "您的订单" + s(o, "code") + "已发货"
                        + (company != null && code != null ? "：" + company + " " + code : "。"));
            }
            o.addProperty("status", 3);
            o.addProperty("shipTime", now());
            return ok(null, "发货成功");
        });

        // ORDERTAKECODE: id, takeNum; a pick-up order waiting for the buyer is taken with its code
        s.route("/app/order/takeCargo/json", r -> {
            JsonObject o = shopOrder(st, r, r.num("id", 0));
            if (i(o, "status") != 3 || i(o, "pickupType") != 1) {
                throw error("该订单不是待自提订单");
            }
            String take = r.need("takeNum", "请输入取货码");
            if (!take.equals(s(o, "takeNum"))) {
                throw error("取货码错误");
            }
            o.addProperty("status", 4);
            o.addProperty("receiptTime", now());
            return ok(null, "提货码核销成功");
        });

        // SHOPORDERRETURNLIST: shopId, status (1 waiting, 2 goods coming back, 3 refunded; none = all),
        // pageIndex, pageSize; the shop's refunds, newest first
        s.route("/app/orderreturn/adminListApp/json", r -> {
            int shopId = myShop(st, r);
            int tab = r.num("status", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.where("refunds", "shopId", shopId)) {
                int status = i(f, "status");
                if (tab == 1 && status != 1 || tab == 2 && status != 2 && status != 3
                        || tab == 3 && status != 4 && status != 6) {
                    continue;
                }
                out.add(0, OrderHandlers.refundBean(st, f));
            }
            return page(r, out);
        });

        // SHOPORDERETURNSUCCESS: id; agrees to a waiting refund: a refund only is paid back, a return
        // waits for the goods
        s.route("/app/orderreturn/returnSuccess/json", r -> {
            JsonObject f = shopRefund(st, r);
            if (i(f, "status") != 1) {
                throw error("该售后单已处理");
            }
            if (i(f, "type") == 2) {
                OrderHandlers.mark(st, f, 2);
                OrderHandlers.message(st, i(f, "userId"), 0, 12, i(f, "id"), "商家已同意退货",
                        "售后单" + s(f, "code") + "商家已同意，请寄回商品。");
                return ok(null, "已同意退货，等待买家寄回商品");
            }
            refund(st, f, 4);
            return ok(null, "已同意退款");
        });

        // SHOPORDERRETURNSUCCESS: id; the goods of a return came back: the refund is paid back
        s.route("/app/orderreturn/returnSuccessApp/json", r -> {
            JsonObject f = shopRefund(st, r);
            if (i(f, "status") != 3) {
                throw error("买家寄回商品后才能确认退款");
            }
            refund(st, f, 6);
            return ok(null, "已同意退款");
        });

        // SHOPORDERETURNREFUSE: id, refuseReason; refuses a waiting refund, or a return whose goods came back
        s.route("/app/orderreturn/refuse/json", r -> {
            JsonObject f = shopRefund(st, r);
            String reason = r.need("refuseReason", "请输入拒绝原因");
            if (i(f, "status") != 1 && i(f, "status") != 3) {
                throw error("该售后单已处理");
            }
            f.addProperty("refuseReason", reason);
            OrderHandlers.mark(st, f, i(f, "status") == 1 ? 5 : 7);
            OrderHandlers.message(st, i(f, "userId"), 0, 13, i(f, "id"), "商家拒绝了退款", "售后单" + s(f, "code") + "：" + reason);
            return ok(null, "已拒绝退款");
        });

        // SHOPOFFLINEORDERLIST: shopId, pageIndex, pageSize; the shop's paid or cancelled in-shop bills, newest first
        s.route("/app/order/offlineOrderList/json", r -> {
            int shopId = myShop(st, r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : st.where("orders", "shopId", shopId)) {
                if (i(o, "isOffLine") == 1 && (i(o, "status") == 5 || i(o, "status") == 6) && i(o, "shopDelete") == 0) {
                    out.add(0, OrderHandlers.orderBean(st, o));
                }
            }
            return page(r, out);
        });

        // SHOPWATERDELETE: id; the shop deletes a finished bill or order from its lists
        s.route("/app/order/delete/json", r -> {
            JsonObject o = shopOrder(st, r, r.num("id", 0));
            if (i(o, "status") != 5 && i(o, "status") != 6) {
                throw error("订单未完成，不能删除");
            }
            o.addProperty("shopDelete", 1);
            return ok(null, "删除成功");
        });
    }

    /** The shopId of the request when it is the signed-in merchant's shop. */
    private static int myShop(MallStore st, MallServer.Req r) {
        JsonObject u = r.user();
        if (!OrderHandlers.ownsShop(st, u, r.num("shopId", 0))) {
            throw error("店铺不存在");
        }
        return r.num("shopId", 0);
    }

    /** An order of the signed-in merchant's shop that the shop has not deleted. */
    private static JsonObject shopOrder(MallStore st, MallServer.Req r, int id) {
        JsonObject u = r.user();
        JsonObject o = st.find("orders", id);
        if (o == null || i(o, "shopDelete") == 1 || !OrderHandlers.ownsShop(st, u, i(o, "shopId"))) {
            throw error("订单不存在");
        }
        return o;
    }

    private static JsonObject shopRefund(MallStore st, MallServer.Req r) {
        JsonObject u = r.user();
        JsonObject f = st.find("refunds", r.num("id", 0));
        if (f == null || !OrderHandlers.ownsShop(st, u, i(f, "shopId"))) {
            throw error("售后单不存在");
        }
        return f;
    }

    /** Pays the refund back to the buyer (balance, or gift balance for an order paid with it, and its credits). */
    private static void refund(MallStore st, JsonObject f, int status) {
        OrderHandlers.mark(st, f, status);
        f.addProperty("refundTime", now());
        OrderHandlers.message(st, i(f, "userId"), 0, 14, i(f, "id"), "退款成功",
                "售后单" + s(f, "code") + "已退款￥" + money(d(f, "money")) + "。");
        JsonObject u = st.find("users", i(f, "userId"));
        boolean gift = i(f, "payType") == 5;
        String field = gift ? "giveBalance" : "balance";
        u.addProperty(field, money(d(u, field) + d(f, "money")));
        WalletHandlers.record(st, i(u, "userId"), gift ? 2 : 1, d(f, "money"), 1, "订单退款");
        if (d(f, "credits") > 0) {
            u.addProperty("credits", money(d(u, "credits") + d(f, "credits")));
        }
        JsonObject o = st.find("orders", i(f, "orderId"));
        boolean all = o != null;
        for (JsonElement e : o == null ? new com.google.gson.JsonArray() : o.getAsJsonArray("orderGoods")) {
            int line = i(e.getAsJsonObject(), "status");
            all &= i(e.getAsJsonObject(), "isReturn") == 1 && (line == 4 || line == 6);
        }
        if (all) {
            o.addProperty("status", 6);
            o.addProperty("cancelTime", now());
        }
    }
}
