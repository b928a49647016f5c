// Part of the stand-in for the app's backend (see ReplacementServer): its accounts. The accounts are the
// data path "qiutx-passport/accounts", a JSON array of users ({"uid", "areaNo", "mobile", "password",
// "nickName", "img", "balance" (球钻), "integralAmount" (球票), ...}; a run's data may hold some). The other
// rules move the balances of the account signed in with the request's token (bySession). An SMS code "sent" to a phone is kept at
// "qiutx-passport/sms/<areaNo>-<mobile>" ({"code"}): that file stands for the phone's inbox.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class AccountRules {

    static final String ACCOUNTS = "qiutx-passport/accounts";
    private static final String INBOX = "qiutx-passport/sms/";
    private static final int INVALID_SESSION = 9527;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put("qiutx-passport/app/sms/send", AccountRules::sendCode);
        rules.put("qiutx-passport/app/login/code", AccountRules::loginByCode);
        rules.put("qiutx-passport/app/login/password", AccountRules::loginByPassword);
        rules.put("qiutx-usercenter/app/user/info", AccountRules::userInfo);
        rules.put("qiutx-passport/app/token/apply", AccountRules::applyCredential);
        rules.put("qiutx-passport/app/password/set", AccountRules::setPassword);
        rules.put("qiutx-passport/app/password/code/check", AccountRules::checkResetCode);
        rules.put("qiutx-passport/app/password/reset", AccountRules::resetPassword);
        rules.put("qiutx-usercenter/app/user/mobile/update", AccountRules::changeMobile);
    }

    private static Rule.Reply sendCode(Rule.Request request, Rule.Store store) throws IOException {
        String mobile = request.field("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return Rule.Reply.refuse(400, "手机号不能为空");
        }
        JsonObject message = new JsonObject();
        message.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        store.write(INBOX + areaNo(request) + "-" + mobile, message);
        return Rule.Reply.ok(new JsonPrimitive("验证码已发送"));
    }

    /** Signs in by SMS code; an unknown number gets a new account (isRes "1"), which sets its password next. */
    private static Rule.Reply loginByCode(Rule.Request request, Rule.Store store) throws IOException {
        if (!takeCode(request, store)) {
            return Rule.Reply.refuse(400, "验证码错误");
        }
        JsonArray accounts = accounts(store);
        JsonObject account = find(accounts, "mobile", request.field("mobile"), areaNo(request));
        boolean created = account == null;
        if (created) {
            account = new JsonObject();
            account.addProperty("uid", nextUid(accounts));
            account.addProperty("areaNo", areaNo(request));
            account.addProperty("mobile", request.field("mobile"));
            account.addProperty("nickName", "用户" + request.field("mobile").substring(Math.max(0, request.field("mobile").length() - 4)));
            accounts.add(account);
        }
        return signIn(account, created, accounts, store);
    }

    private static Rule.Reply loginByPassword(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = accounts(store);
        JsonObject account = find(accounts, "mobile", request.field("mobile"), areaNo(request));
        String password = request.field("password");
        if (account == null || password == null || !account.has("password")
                || !password.equals(account.get("password").getAsString())) {
            return Rule.Reply.refuse(400, "账号或密码错误");
        }
        return signIn(account, false, accounts, store);
    }

    /** The user of the query's uid, else the signed-in user of the request's token. */
    private static Rule.Reply userInfo(Rule.Request request, Rule.Store store) throws IOException {
        if (store.read(ACCOUNTS) == null) {
            return null;
        }
        String uid = request.field("uid");
        if (uid != null) {
            JsonArray accounts = accounts(store);
            JsonObject account = find(accounts, "uid", uid, null);
            return account == null ? Rule.Reply.refuse(404, "用户不存在")
                    : Rule.Reply.ok(shown(account, account == bySession(request, accounts)));
        }
        JsonObject account = bySession(request, accounts(store));
        return account == null ? Rule.Reply.refuse(INVALID_SESSION, "登录已失效，请重新登录") : Rule.Reply.ok(shown(account, true));
    }

    /** A one-time credential (tk) of the signed-in user, for setting the password. */
    private static Rule.Reply applyCredential(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = accounts(store);
        JsonObject account = bySession(request, accounts);
        if (account == null) {
            return Rule.Reply.refuse(INVALID_SESSION, "登录已失效，请重新登录");
        }
        return Rule.Reply.ok(credential(account, accounts, store));
    }

    private static Rule.Reply setPassword(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = accounts(store);
        JsonObject account = find(accounts, "mobile", request.field("mobile"), null);
        if (account == null || !matches(account, "tk", request.field("tk"))) {
            return Rule.Reply.refuse(400, "凭证已失效，请重新获取");
        }
        if (!validPassword(request.field("password"))) {
            return Rule.Reply.refuse(400, "密码格式不正确");
        }
        account.addProperty("password", request.field("password"));
        account.remove("tk");
        store.write(ACCOUNTS, accounts);
        return Rule.Reply.ok(new JsonPrimitive("设置成功"));
    }

    private static Rule.Reply checkResetCode(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = accounts(store);
        JsonObject account = find(accounts, "mobile", request.field("mobile"), areaNo(request));
        if (account == null) {
            return Rule.Reply.refuse(400, "该手机号未注册");
        }
        if (!takeCode(request, store)) {
            return Rule.Reply.refuse(400, "验证码错误");
        }
        return Rule.Reply.ok(credential(account, accounts, store));
    }

    private static Rule.Reply resetPassword(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = accounts(store);
        JsonObject account = find(accounts, "mobile", request.field("mobile"), areaNo(request));
        if (account == null || !matches(account, "tk", request.field("tk"))) {
            return Rule.Reply.refuse(400, "凭证已失效，请重新获取验证码");
        }
        if (!validPassword(request.field("password"))) {
            return Rule.Reply.refuse(400, "密码格式不正确");
        }
        account.addProperty("password", request.field("password"));
        account.remove("tk");
        return signIn(account, false, accounts, store);
    }

    /** The signed-in user's new phone, checked by the SMS code sent to it. */
    private static Rule.Reply changeMobile(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = accounts(store);
        JsonObject account = bySession(request, accounts);
        if (account == null) {
            return Rule.Reply.refuse(INVALID_SESSION, "登录已失效，请重新登录");
        }
        if (find(accounts, "mobile", request.field("mobile"), areaNo(request)) != null) {
            return Rule.Reply.refuse(400, "该手机号已被绑定");
        }
        if (!takeCode(request, store)) {
            return Rule.Reply.refuse(400, "验证码错误");
        }
        account.addProperty("mobile", request.field("mobile"));
        account.addProperty("areaNo", areaNo(request));
        store.write(ACCOUNTS, accounts);
        return Rule.Reply.ok(new JsonPrimitive("修改成功"));
    }

    private static Rule.Reply signIn(JsonObject account, boolean created, JsonArray accounts, Rule.Store store) throws IOException {
        account.addProperty("token", UUID.randomUUID().toString());
        store.write(ACCOUNTS, accounts);
        JsonObject user = shown(account, true);
        user.addProperty("isRes", created ? "1" : "0");
        return Rule.Reply.ok(user);
    }

    private static JsonObject credential(JsonObject account, JsonArray accounts, Rule.Store store) throws IOException {
        String tk = UUID.randomUUID().toString();
        account.addProperty("tk", tk);
        store.write(ACCOUNTS, accounts);
        JsonObject answer = new JsonObject();
        answer.addProperty("tk", tk);
        return answer;
    }

    /** The SMS code of the request's phone matches the one sent last; a matching code is used up. */
    private static boolean takeCode(Rule.Request request, Rule.Store store) throws IOException {
        String inbox = INBOX + areaNo(request) + "-" + request.field("mobile");
        JsonElement sent = store.read(inbox);
        String code = request.field("code");
        if (!(sent instanceof JsonObject) || code == null || !matches((JsonObject) sent, "code", code)) {
            return false;
        }
        store.write(inbox, new JsonObject());
        return true;
    }

    /** The account signed in with the request's token, or null. */
    static JsonObject bySession(Rule.Request request, JsonArray accounts) {
        String token = request.header("token");
        return token == null ? null : find(accounts, "token", token, null);
    }

    /**
     * The account's fields as the app sees them: never the password or credential; the token only for its owner.
     * Its 球钻 are one balance ("balance"), all of it spendable ("validBalance"); its 球票 are "integralAmount".
     */
    private static JsonObject shown(JsonObject account, boolean own) {
        JsonObject user = account.deepCopy();
        user.remove("password");
        user.remove("tk");
        if (!own) {
            user.remove("token");
        }
        if (user.has("balance")) {
            user.add("validBalance", user.get("balance"));
        }
        return user;
    }

    static JsonArray accounts(Rule.Store store) throws IOException {
        JsonElement accounts = store.read(ACCOUNTS);
        return accounts instanceof JsonArray ? (JsonArray) accounts : new JsonArray();
    }

    /** The account whose field equals value (and whose area is areaNo, when given), or null. */
    private static JsonObject find(JsonArray accounts, String field, String value, String areaNo) {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (matches(account, field, value) && (areaNo == null || matches(account, "areaNo", areaNo)
                    || (!account.has("areaNo") && "86".equals(areaNo)))) {
                return account;
            }
        }
        return null;
    }

    private static boolean matches(JsonObject object, String field, String value) {
        return value != null && object.has(field) && !object.get(field).isJsonNull()
                && value.equals(object.get(field).getAsString());
    }

    private static long nextUid(JsonArray accounts) {
        long max = 10000;
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.has("uid")) {
                max = Math.max(max, account.get("uid").getAsLong());
            }
        }
        return max + 1;
    }

    private static String areaNo(Rule.Request request) {
        String areaNo = request.field("areaNo");
        return areaNo == null || areaNo.isEmpty() ? "86" : areaNo;
    }

    private static boolean validPassword(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,32}");
    }
}
