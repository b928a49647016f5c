// Part of the stand-in for the app's backend (see ReplacementServer): the signed-in user's own
// account, on the accounts of AccountRules (data path "qiutx-passport/accounts"): changing the
// profile (nickname, bio, avatar) and deleting the account, checked by the SMS code last sent to its
// phone ("qiutx-passport/sms/<areaNo>-<mobile>"). Without accounts the paths are stored as any other.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

final class UserRestRules {

    private static final String ACCOUNTS = "qiutx-passport/accounts";
    private static final String INBOX = "qiutx-passport/sms/";

    private UserRestRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put("qiutx-usercenter/app/user/info/update", UserRestRules::updateInfo);
        rules.put("qiutx-usercenter/app/user/unregister", UserRestRules::unregister);
    }

    /** Sets the fields given (nickName, personalDesc, headImg as img) on the signed-in account. */
    private static Rule.Reply updateInfo(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = accounts(store);
        JsonObject account = bySession(request, accounts);
        if (account == null) {
            return accounts.size() == 0 ? null : Rule.Reply.refuse(9527, "登录已失效，请重新登录");
        }
        for (String field : new String[]{"nickName", "personalDesc"}) {
            if (request.field(field) != null) {
                account.addProperty(field, request.field(field));
            }
        }
        if (request.field("headImg") != null) {
            account.addProperty("img", request.field("headImg"));
        }
        store.write(ACCOUNTS, accounts);
        return Rule.Reply.ok(new JsonPrimitive("修改成功"));
    }

    /** Deletes the signed-in account when the code is the one sent last to its phone. */
    private static Rule.Reply unregister(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = accounts(store);
        JsonObject account = bySession(request, accounts);
        if (account == null) {
            return Rule.Reply.refuse(9527, "登录已失效，请重新登录");
        }
        String areaNo = account.has("areaNo") ? account.get("areaNo").getAsString() : "86";
        String inbox = INBOX + areaNo + "-" + account.get("mobile").getAsString();
        JsonElement sent = store.read(inbox);
        String code = request.field("code");
        if (code == null || !(sent instanceof JsonObject) || !((JsonObject) sent).has("code")
                || !code.equals(((JsonObject) sent).get("code").getAsString())) {
            return Rule.Reply.refuse(400, "验证码错误");
        }
        store.write(inbox, new JsonObject());
        accounts.remove(account);
        store.write(ACCOUNTS, accounts);
        return Rule.Reply.ok(new JsonPrimitive("注销成功"));
    }

    private static JsonObject bySession(Rule.Request request, JsonArray accounts) {
        String token = request.header("token");
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (token != null && account.has("token") && token.equals(account.get("token").getAsString())) {
                return account;
            }
        }
        return null;
    }

    private static JsonArray accounts(Rule.Store store) throws IOException {
        JsonElement accounts = store.read(ACCOUNTS);
        return accounts instanceof JsonArray ? (JsonArray) accounts : new JsonArray();
    }
}
