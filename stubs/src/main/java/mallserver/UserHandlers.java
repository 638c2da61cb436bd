// Stand-in for the mall's HTTP server (not available to the project): account endpoints of the
// stand-in mall server (SMS codes, sign-in, registration, user data, counters, red packets, coupons).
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

final class UserHandlers {
    /** SENDSMS types: 1 register; 3 login password; 4 bind a new phone; 5 old phone; 6/7 pay password; 8 login / withdrawal. */
    static final int SMS_REGISTER = 1, SMS_FIND_PWD = 3, SMS_NEW_PHONE = 4, SMS_LOGIN = 8;
    /** Credits in each user's red packet of the day. */
    static final double DAILY_RED_PACKET = 2.0;

    static void register(MallServer s) {
        MallStore st = s.store;

        // SENDSMS: phone, type
        s.route("/app/sms/send/json", r -> {
            String phone = phone(r);
            int type = r.num("type", 0);
            boolean known = st.userByPhone(phone) != null;
            if ((type == SMS_REGISTER || type == SMS_NEW_PHONE) && known) {
                throw error("该手机号已注册");
            }
            if (type != SMS_REGISTER && type != SMS_NEW_PHONE && !known) {
                throw error("该手机号尚未注册");
            }
            st.issueSmsCode(phone, type);
            return ok(null, "验证码已发送");
        });

        // LOGIN: phone, type (1 = SMS code in "code"; otherwise "password")
        s.route("/app/appuser/login/json", r -> {
            String phone = phone(r);
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                throw error("该手机号尚未注册");
            }
            if (r.num("type", 1) == 1) {
                if (!st.takeSmsCode(phone, SMS_LOGIN, r.need("code", "请输入验证码"))) {
                    throw error("验证码错误或已失效");
                }
            } else if (!r.need("password", "请输入密码").equals(s(u, "password"))) {
                throw error("手机号或密码错误");
            }
            if (i(u, "black") == 1) {
                throw error("您已经被拉黑，请联系管理员");
            }
            return ok(userBean(u, st.openSession(u)), "登录成功");
        });

        // REGISTER: phone, code (SMS type 1), password, optional inviteCode / nickName; signs the new user in
        s.route("/app/appuser/register/json", r -> {
            String phone = phone(r);
            if (st.userByPhone(phone) != null) {
                throw error("该手机号已注册");
            }
            String password = password(r);
            if (!st.takeSmsCode(phone, SMS_REGISTER, r.need("code", "请输入验证码"))) {
                throw error("验证码错误或已失效");
            }
            int fatherId = 0;
            if (r.has("inviteCode")) {
                List<JsonObject> inviters = st.where("users", "inviteCode", r.str("inviteCode"));
                if (inviters.isEmpty()) {
                    throw error("邀请码不存在");
                }
                fatherId = i(inviters.get(0), "userId");
            }
            JsonObject u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("password", password);
            u.addProperty("nickName", r.has("nickName") ? r.str("nickName") : "");
            u.addProperty("realStatus", 1);
            u.addProperty("balance", 0.0);
            u.addProperty("giveBalance", 0.0);
            u.addProperty("credits", 0.0);
            u.addProperty("fatherId", fatherId);
            u.addProperty("receiveTime", "");
            u.addProperty("createTime", now());
            st.insert("users", u);
            u.addProperty("inviteCode", String.format("MALL%04d", i(u, "userId")));
            u.addProperty("ecode", s.getBaseUrl() + MallServer.ROOT + "/img/ecode-" + i(u, "userId") + ".png");
            return ok(userBean(u, st.openSession(u)), "注册成功");
        });

        // FINDPWD: phone, code (SMS type 3), password
        s.route("/app/appuser/findPwd/json", r -> {
            String phone = phone(r);
            JsonObject u = st.userByPhone(phone);
            if (u == null) {
                throw error("该手机号尚未注册");
            }
            String password = password(r);
            if (!st.takeSmsCode(phone, SMS_FIND_PWD, r.need("code", "请输入验证码"))) {
                throw error("验证码错误或已失效");
            }
            u.addProperty("password", password);
            return ok(null, "密码设置成功");
        });

        // USERINFO: the signed-in user (userId is the session's); carries the token back
        s.route("/app/userInfo/look/json", r -> ok(userBean(r.user(), r.str("token"))));

        // PERSONALRECORD: order counts of the signed-in user
        s.route("/app/order/personalRecord/json", r -> {
            int userId = i(r.user(), "userId");
            int[] n = new int[7];
            for (JsonObject o : st.where("orders", "userId", userId)) {
                if (i(o, "isDelete") == 0 && i(o, "isOffLine") == 0 && i(o, "status") >= 1 && i(o, "status") <= 6) {
                    n[i(o, "status")]++;
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("waitPayNum", n[1]);
            c.addProperty("waitSendNum", n[2]);
            c.addProperty("waitReceiveNum", n[3]);
            c.addProperty("waitCommentNum", n[4]);
            return ok(c);
        });

        // MESSAGECOUNT: unread system (type 1) and order (type 2) messages; zero when signed out
        s.route("/app/message/messageCount/json", r -> {
            JsonObject u = r.optUser();
            int system = 0, order = 0;
            if (u != null) {
                for (JsonObject m : st.where("messages", "userId", i(u, "userId"))) {
                    if (i(m, "isRead") == 0 && i(m, "shopId") == 0) {
                        if (i(m, "type") == 1) {
                            system++;
                        } else if (i(m, "type") == 2) {
                            order++;
                        }
                    }
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("systemNum", system);
            c.addProperty("orderNum", order);
            return ok(c);
        });

        // REDPACKETLIST: the signed-in user's red packets not yet received; the pool puts one
        // packet a day in for each user, on the first look of the day
        s.route("/app/pond/redPacketList/json", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> packets = st.where("redPackets", "userId", i(r.user(), "userId"));
            if (packets.stream().noneMatch(p -> String.valueOf(s(p, "createTime")).startsWith(now().substring(0, 10)))) {
                JsonObject p = new JsonObject();
                p.addProperty("userId", i(r.user(), "userId"));
                p.addProperty("credits", DAILY_RED_PACKET);
                p.addProperty("incomeType", 1);
                p.addProperty("descr", "每日红包");
                p.addProperty("received", 0);
                p.addProperty("createTime", now());
                packets.add(st.insert("redPackets", p));
            }
            for (JsonObject p : packets) {
                if (i(p, "received") == 0) {
                    out.add(p);
                }
            }
            return ok(MallStore.array(out));
        });

        // RECEIVEREDPACKET: receives them all into the user's credits; data is the amount received
        s.route("/app/pond/receiveRedPacket/json", r -> {
            JsonObject u = r.user();
            double sum = 0;
            for (JsonObject p : st.where("redPackets", "userId", i(u, "userId"))) {
                if (i(p, "received") == 0) {
                    p.addProperty("received", 1);
                    sum += d(p, "credits");
                }
            }
            if (sum <= 0) {
                throw error("暂无可领取的红包");
            }
            WalletHandlers.credits(st, u, sum, "领取红包");
            return ok(String.format("%.2f", sum), "领取成功");
        });

        // COUPONLIST: pageIndex, pageSize, status (1 unused, 2 used, 3 expired); newest first
        s.route("/app/appUserCoupon/list/json", r -> {
            List<JsonObject> out = new ArrayList<>();
            String today = now();
            for (JsonObject uc : st.where("userCoupons", "userId", i(r.user(), "userId"))) {
                JsonObject c = st.find("coupons", i(uc, "couponId"));
                if (c == null) {
                    continue;
                }
                int status = i(uc, "status") == 2 ? 2 : s(c, "expireTime") != null && s(c, "expireTime").compareTo(today) < 0 ? 3 : 1;
                if (r.has("status") && r.num("status", 0) != status) {
                    continue;
                }
                JsonObject shop = st.find("shops", i(c, "shopId"));
                JsonObject b = copy(c);
                b.addProperty("id", i(uc, "id"));
                b.addProperty("couponId", i(c, "id"));
                b.addProperty("status", status);
                b.addProperty("createTime", s(uc, "createTime"));
                b.addProperty("shopName", s(shop, "name"));
                b.addProperty("icon", s(shop, "icon"));
                out.add(0, b);
            }
            return page(r, out);
        });
    }

    /** The UserBean JSON: the row without its passwords (payPwd only says whether one is set), plus the token. */
    static JsonObject userBean(JsonObject u, String token) {
        JsonObject b = copy(u);
        b.remove("password");
        b.remove("black");
        b.addProperty("payPwd", s(u, "payPwd") == null || s(u, "payPwd").isEmpty() ? "" : "******");
        b.addProperty("token", token);
        return b;
    }

    static String phone(MallServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw error("请输入正确的手机号");
        }
        return phone;
    }

    static String password(MallServer.Req r) {
        String password = r.need("password", "请输入密码");
        if (password.length() < 6 || password.length() > 20) {
            throw error("密码长度为6-20位");
        }
        return password;
    }
}
