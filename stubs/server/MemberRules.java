// Part of the stand-in for the app's backend (see ReplacementServer): the member's 球票→球钻 exchange,
// which the backend decides against the member's ticket balance and exchange limits.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * POST {@code exchangeAmount} (tickets) at the member's exchange rate: the tickets must be a positive
 * multiple of 10 within the signed-in account's {@code integralAmount} (see AccountRules; refused
 * without a session), with exchanges left
 * ({@code remainTimes}), the flow reached ({@code effectFlow >= limitFlow}) and the diamonds they give
 * (tickets / {@code exchangeRate}) within {@code remainWalletAmount} (exchange privilege). An exchange
 * lowers the tickets, raises the user's {@code balance}, uses one exchange and that much of the diamond
 * allowance, and heads the exchange history; the answer is that history row.
 * The account's {@code balance} is its one 球钻 balance, which the wallet, guessing and material buying use too.
 */
final class MemberRules implements Rule {

    static final String PRIVILEGE = "qiutx-integral/integral/exchange/privilege/detail/get";
    static final String HISTORY = "qiutx-integral/integral/app/exchange/history";

    @Override
    public Reply answer(Request request, Store store) throws IOException {
        JsonArray accounts = AccountRules.accounts(store);
        JsonObject user = AccountRules.bySession(request, accounts);
        JsonObject privilege = object(store.read(PRIVILEGE));
        if (user == null) {
            return Reply.refuse(401, "请先登录");
        }
        if (privilege == null || number(privilege, "exchangeRate").signum() <= 0) {
            return Reply.refuse(500, "暂不支持兑换");
        }
        int amount;
        try {
            amount = Integer.parseInt(request.field("exchangeAmount"));
        } catch (NumberFormatException e) {
            return Reply.refuse(400, "兑换数量不正确");
        }
        if (amount <= 0 || amount % 10 != 0) {
            return Reply.refuse(400, "兑换数量必须是10的倍数");
        }
        if (number(privilege, "remainTimes").signum() <= 0) {
            return Reply.refuse(500, "剩余兑换次数不足");
        }
        if (number(privilege, "effectFlow").compareTo(number(privilege, "limitFlow")) < 0) {
            return Reply.refuse(500, "有效球票流水不足");
        }
        BigDecimal tickets = number(user, "integralAmount");
        if (tickets.compareTo(BigDecimal.valueOf(amount)) < 0) {
            return Reply.refuse(500, "球票余额不足");
        }
        BigDecimal diamonds = BigDecimal.valueOf(amount).divide(number(privilege, "exchangeRate"), 2, RoundingMode.DOWN);
        BigDecimal allowance = number(privilege, "remainWalletAmount");
        if (diamonds.compareTo(allowance) > 0) {
            return Reply.refuse(500, "超出剩余可兑换球钻额度");
        }

        user.addProperty("integralAmount", tickets.subtract(BigDecimal.valueOf(amount)));
        user.addProperty("balance", number(user, "balance").add(diamonds).setScale(2, RoundingMode.DOWN).toPlainString());
        privilege.addProperty("remainTimes", number(privilege, "remainTimes").subtract(BigDecimal.ONE));
        privilege.addProperty("remainWalletAmount", allowance.subtract(diamonds));

        JsonObject row = new JsonObject();
        row.addProperty("exchangeAmount", amount);
        row.addProperty("walletAmount", diamonds);
        row.addProperty("status", 1);
        row.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject history = object(store.read(HISTORY));
        if (history == null) {
            history = new JsonObject();
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        if (history.has("list") && history.get("list").isJsonArray()) {
            rows.addAll(history.getAsJsonArray("list"));
        }
        history.add("list", rows);
        history.addProperty("totalPage", Math.max(1, number(history, "totalPage").intValue()));

        store.write(AccountRules.ACCOUNTS, accounts);
        store.write(PRIVILEGE, privilege);
        store.write(HISTORY, history);
        return Reply.ok(row);
    }

    private static JsonObject object(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /** A number field (also one given as a string); 0 when absent or empty. */
    private static BigDecimal number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.getAsString());
    }
}
