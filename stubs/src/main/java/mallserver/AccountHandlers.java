// Stand-in for the mall's HTTP server (not available to the project): account endpoints of the
// stand-in mall server (profile, passwords, phone, account deletion, feedback, messages, certification).
package mallserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static mallserver.MallServer.error;
import static mallserver.MallServer.ok;
import static mallserver.MallServer.page;
import static mallserver.MallStore.i;
import static mallserver.MallStore.now;
import static mallserver.MallStore.s;

final class AccountHandlers {
    /** SENDSMS types used here: 3 login password; 4 a new phone; 5 the old phone; 6 set / 7 find the pay password. */
    static final int SMS_NEW_PHONE = 4, SMS_OLD_PHONE = 5, SMS_SET_PAY = 6, SMS_FIND_PAY = 7;
    /** How long a passed identity check (SMS code or password) allows a password or phone change. */
    static final long VERIFIED_MS = 10 * 60 * 1000L;

    static void register(MallServer s) {
        MallStore st = s.store;
        // userId -> time of the user's last passed identity check
        Map<Integer, Long> verified = new HashMap<>();

        // USERALTER: header, nickName, receiveTime (each only when sent); answers the user
        s.route("/app/userInfo/alterInfo/json", r -> {
            JsonObject u = r.user();
            if (r.p.containsKey("nickName")) {
                String name = r.need("nickName", "请输入昵称");
                if (name.length() > 20) {
                    throw error("昵称不能超过20个字");
                }
                u.addProperty("nickName", name);
            }
            if (r.has("header")) {
                u.addProperty("header", r.str("header"));
            }
            if (r.has("receiveTime")) {
                if (!r.str("receiveTime").matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}")) {
                    throw error("收货时间格式不正确");
                }
                u.addProperty("receiveTime", r.str("receiveTime"));
            }
            return ok(UserHandlers.userBean(u, r.str("token")), "修改成功");
        });

        // BINDSUPERIOR: inviteCode of another user, once
        s.route("/app/userInfo/bindSuperior", r -> {
            JsonObject u = r.user();
            if (i(u, "fatherId") > 0) {
                throw error("您已绑定上级");
            }
            List<JsonObject> inviters = st.where("users", "inviteCode", r.need("inviteCode", "请输入邀请码"));
            if (inviters.isEmpty()) {
                throw error("邀请码不存在");
            }
            if (i(inviters.get(0), "userId") == i(u, "userId")) {
                throw error("不能绑定自己的邀请码");
            }
            u.addProperty("fatherId", i(inviters.get(0), "userId"));
            return ok(null, "绑定成功");
        });

        // BINDTHIRD: type 1 WeChat (openId from the sign-in) / 2 Alipay (aliCode); bindType 1 bind, 2 unbind
        s.route("/app/appuser/bindThirdAccount/json", r -> {
            JsonObject u = r.user();
            int type = r.num("type", 0);
            if (type != 1 && type != 2) {
                throw error("不支持的账号类型");
            }
            String field = type == 1 ? "openId" : "aliCode";
            if (r.num("bindType", 1) == 2) {
                u.addProperty(field, "");
                return ok(null, "解绑成功");
            }
            String account = r.need(field, "未获取到授权信息");
            for (JsonObject other : st.where("users", field, account)) {
                if (i(other, "userId") != i(u, "userId")) {
                    throw error("该账号已绑定其他用户");
                }
            }
            u.addProperty(field, account);
            if (type == 1 && r.has("wxName")) {
                u.addProperty("wxName", r.str("wxName"));
            }
            return ok(null, "绑定成功");
        });

        // VERITIFY_PWD: id, oldPwd (login password)
        s.route("/app/appuser/verifyPassword/json", r -> {
            JsonObject u = r.user();
            if (!r.need("oldPwd", "请输入密码").equals(s(u, "password"))) {
                throw error("密码错误");
            }
            verified.put(i(u, "userId"), System.currentTimeMillis());
            return ok(null, "验证成功");
        });

        // PAY_PWD_JUDGE: userId, oldPwd (pay password)
        s.route("/app/userInfo/verifyPayPwd/json", r -> {
            JsonObject u = r.user();
            if (s(u, "payPwd") == null || s(u, "payPwd").isEmpty()) {
                throw error("您尚未设置支付密码");
            }
            if (!r.need("oldPwd", "请输入支付密码").equals(s(u, "payPwd"))) {
                throw error("支付密码错误");
            }
            verified.put(i(u, "userId"), System.currentTimeMillis());
            return ok(null, "验证成功");
        });

        // VERITIFY_SMS_CODE: phone (the user's own), code sent to it for a password or phone change
        s.route("/app/sms/verifySmsCode/json", r -> {
            JsonObject u = r.user();
            String phone = r.need("phone", "请输入手机号");
            if (!phone.equals(s(u, "phone"))) {
                throw error("手机号与当前账号不符");
            }
            String code = r.need("code", "请输入验证码");
            boolean passed = false;
            for (int type : new int[]{UserHandlers.SMS_FIND_PWD, SMS_OLD_PHONE, SMS_SET_PAY, SMS_FIND_PAY}) {
                passed = passed || st.takeSmsCode(phone, type, code);
            }
            if (!passed) {
                throw error("验证码错误或已失效");
            }
            verified.put(i(u, "userId"), System.currentTimeMillis());
            return ok(null, "验证成功");
        });

        // UPDATE_PWD: id, password; after an identity check
        s.route("/app/appuser/setPwd/json", r -> {
            JsonObject u = r.user();
            String password = UserHandlers.password(r);
            takeCheck(verified, u);
            u.addProperty("password", password);
            return ok(null, "密码修改成功");
        });

        // PAY_PWD_UPDATE: payPwd after an identity check; FINDPAYPWD (same path): payPwd with the SMS code
        s.route("/app/userInfo/setPayPwd/json", r -> {
            JsonObject u = r.user();
            String payPwd = r.need("payPwd", "请输入支付密码");
            if (!payPwd.matches("\\d{6}")) {
                throw error("支付密码为6位数字");
            }
            if (r.p.containsKey("code")) {
                String code = r.need("code", "请输入验证码");
                if (!st.takeSmsCode(s(u, "phone"), SMS_FIND_PAY, code) && !st.takeSmsCode(s(u, "phone"), SMS_SET_PAY, code)) {
                    throw error("验证码错误或已失效");
                }
            } else {
                takeCheck(verified, u);
            }
            u.addProperty("payPwd", payPwd);
            return ok(null, "支付密码设置成功");
        });

        // BINDPHONE: phone, code (SMS type 4) for an account without a phone; answers the user
        s.route("/app/userInfo/bindPhone/json", r -> {
            JsonObject u = r.user();
            if (s(u, "phone") != null && !s(u, "phone").isEmpty()) {
                throw error("您已绑定手机号");
            }
            String phone = UserHandlers.phone(r);
            if (st.userByPhone(phone) != null) {
                throw error("该手机号已注册");
            }
            if (!st.takeSmsCode(phone, SMS_NEW_PHONE, r.need("code", "请输入验证码"))) {
                throw error("验证码错误或已失效");
            }
            u.addProperty("phone", phone);
            return ok(UserHandlers.userBean(u, r.str("token")), "绑定成功");
        });

        // CHANGEPHONE: newPhone, newCode (SMS type 4), oldCode (type 5 to the old phone) or a passed check
        s.route("/app/userInfo/changePhone/json", r -> {
            JsonObject u = r.user();
            String newPhone = r.need("newPhone", "请输入新手机号");
            if (!newPhone.matches("1\\d{10}")) {
                throw error("请输入正确的手机号");
            }
            if (st.userByPhone(newPhone) != null) {
                throw error("该手机号已注册");
            }
            String newCode = r.need("newCode", "请输入验证码");
            if (r.has("oldCode")) {
                if (!st.takeSmsCode(s(u, "phone"), SMS_OLD_PHONE, r.str("oldCode"))) {
                    throw error("原手机号验证码错误或已失效");
                }
            } else {
                takeCheck(verified, u);
            }
            if (!st.takeSmsCode(newPhone, SMS_NEW_PHONE, newCode)) {
                throw error("验证码错误或已失效");
            }
            u.addProperty("phone", newPhone);
            return ok(null, "手机号修改成功");
        });

        // USERDELETE: closes the account and its sessions
        s.route("/app/userInfo/cancellation/json", r -> {
            JsonObject u = r.user();
            int userId = i(u, "userId");
            st.table("users").remove(u);
            st.sessions.values().removeIf(id -> id == userId);
            return ok(null, "账号已注销");
        });

        // FEEDBACK: content, bak (image URLs joined by ";")
        s.route("/app/feedback/save/json", r -> {
            JsonObject u = r.user();
            JsonObject f = new JsonObject();
            f.addProperty("userId", i(u, "userId"));
            f.addProperty("content", r.need("content", "请输入要反馈的意见内容"));
            f.addProperty("bak", r.has("bak") ? r.str("bak") : "");
            f.addProperty("createTime", now());
            st.insert("feedbacks", f);
            return ok(null, "提交成功");
        });

        // MESSAGELIST: type 1 system / 2 order messages of the user; newest first
        s.route("/app/message/list/json", r -> {
            int userId = i(r.user(), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.where("messages", "userId", userId)) {
                if (i(m, "shopId") == 0 && i(m, "type") == r.num("type", 1)) {
                    out.add(0, m);
                }
            }
            return page(r, out);
        });

        // MESSAGELOOK: id; marks the user's (or their shop's) message read
        s.route("/app/message/look/json", r -> {
            own(st, r.user(), r.num("id", 0)).addProperty("isRead", 1);
            return ok(null);
        });

        // MESSAGEDEL: id
        s.route("/app/message/delete/json", r -> {
            st.table("messages").remove(own(st, r.user(), r.num("id", 0)));
            return ok(null, "删除成功");
        });

        // aplace: id of a platform notice that a message (pushType 1) points at
        s.route("/app/messageInitiavtive/look/json", r -> {
            JsonObject n = st.find("messageInitiatives", r.num("id", 0));
            if (n == null) {
                throw error("该消息不存在");
            }
            return ok(n);
        });

        // AUTHENTIACTIONUPDATE: realName, idCard, idCardFront, idCardBack; the review (mall staff) stays pending
        s.route("/app/userInfo/authentication/json", r -> {
            JsonObject u = r.user();
            if (i(u, "realStatus") == 3) {
                throw error("您已完成实名认证");
            }
            if (i(u, "realStatus") == 2) {
                throw error("认证资料审核中，请耐心等待");
            }
            String realName = r.need("realName", "请输入真实姓名");
            String idCard = r.need("idCard", "请输入身份证号").toUpperCase();
            if (!idCard.matches("\\d{17}[\\dX]")) {
                throw error("请输入正确的身份证号");
            }
            u.addProperty("realName", realName);
            u.addProperty("idCard", idCard);
            u.addProperty("idCardFront", r.need("idCardFront", "请上传身份证正面照片"));
            u.addProperty("idCardBack", r.need("idCardBack", "请上传身份证反面照片"));
            u.addProperty("realStatus", 2);
            u.addProperty("failReason", "");
            return ok(null, "提交成功，请等待审核");
        });
    }

    /** Uses up the user's passed identity check; without a fresh one the change is refused. */
    private static void takeCheck(Map<Integer, Long> verified, JsonObject u) {
        Long at = verified.remove(i(u, "userId"));
        if (at == null || System.currentTimeMillis() - at > VERIFIED_MS) {
            throw error("请先完成身份验证");
        }
    }

    /** The message with the id when it is the user's or their shop's. */
    private static JsonObject own(MallStore st, JsonObject u, int id) {
        JsonObject m = st.find("messages", id);
        JsonObject shop = m == null ? null : st.find("shops", i(m, "shopId"));
        if (m == null || i(m, "userId") != i(u, "userId") && (shop == null || i(shop, "userId") != i(u, "userId"))) {
            throw error("该消息不存在");
        }
        return m;
    }
}
