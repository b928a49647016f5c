// Part of the stand-in for the app's backend (see ReplacementServer): the in-room guessing's bets,
// which the backend takes against the user's balances and keeps with the user's account as its records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

/**
 * POST {@code guess/bet}: a bet (BtingRequest) of the signed-in account (see AccountRules; refused
 * without a session) on the odds it names, paid in 球钻 (bttingType 1, the amount sent in hundredths,
 * from the account's balance) or in 球票 (bttingType 2, a multiple of 100, from integralAmount);
 * refused without a positive amount, odds or enough balance. The bet keeps the account's uid and the
 * match it names (matchId, sportId), with its league and teams when the score server's match data is
 * that match, unsettled (settleStatus 1) at the head of RECORDS, and is answered.
 * GET {@code guess/records}: the signed-in account's bets of a settleStatus placed from startTime to
 * endTime (yyyy-MM-dd), one page of pageSize. POST {@code guess/cancel}: an unsettled bet (bttingNo) of
 * the signed-in account is cancelled (settleStatus 3) and its amount given back; another account's bet
 * is answered as an unknown one. Both refuse without a session.
 */
final class GuessRules {

    static final String BET = "qiutx-live/v1/guess/bet";
    static final String RECORDS = "qiutx-live/v1/guess/records";
    static final String CANCEL = "qiutx-live/v1/guess/cancel";
    static final String MATCH = "qiutx-score/v5/match/match";

    private GuessRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put(BET, GuessRules::bet);
        rules.put(RECORDS, GuessRules::records);
        rules.put(CANCEL, GuessRules::cancel);
    }

    private static Rule.Reply bet(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = AccountRules.accounts(store);
        JsonObject user = AccountRules.bySession(request, accounts);
        if (user == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        BigDecimal amount = decimal(request.field("bttingAmount"));
        if (amount.signum() <= 0) {
            return Rule.Reply.refuse(400, "投注金额不正确");
        }
        if (decimal(request.field("od")).signum() <= 0) {
            return Rule.Reply.refuse(400, "赔率已失效");
        }
        boolean tickets = "2".equals(request.field("bttingType"));
        if (tickets) {
            BigDecimal balance = number(user, "integralAmount");
            if (amount.remainder(BigDecimal.valueOf(100)).signum() != 0) {
                return Rule.Reply.refuse(400, "球票只能按照100的整数倍投注");
            }
            if (balance.compareTo(amount) < 0) {
                return Rule.Reply.refuse(500, "球票余额不足");
            }
            user.addProperty("integralAmount", balance.subtract(amount));
        } else {
            BigDecimal diamonds = amount.divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
            if (number(user, "balance").compareTo(diamonds) < 0) {
                return Rule.Reply.refuse(500, "球钻余额不足");
            }
            user.addProperty("balance", number(user, "balance").subtract(diamonds).toPlainString());
        }

        JsonObject row = new JsonObject();
        JsonArray list = list(store);
        row.addProperty("bttingNo", "B" + System.currentTimeMillis() + list.size());
        row.addProperty("uid", string(user, "uid"));
        for (String field : new String[]{"matchId", "sportId", "playType", "typeId", "bttingItem", "odIndex", "od", "bttingAmount", "bttingType"}) {
            row.addProperty(field, request.field(field));
        }
        row.addProperty("settleStatus", "1");
        row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject match = object(store.read(MATCH));
        if (match != null && request.field("matchId") != null
                && decimal(string(match, "matchId")).compareTo(decimal(request.field("matchId"))) == 0) {
            JsonObject of = new JsonObject();
            of.add("leagueName", match.get("leagueName"));
            of.add("hostTeamName", match.get("hostTeamFullName"));
            of.add("guestTeamName", match.get("guestTeamFullName"));
            of.addProperty("matchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(number(match, "matchTime").longValue())));
            row.add("match", of);
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        rows.addAll(list);
        store.write(AccountRules.ACCOUNTS, accounts);
        save(store, rows);
        return Rule.Reply.ok(row);
    }

    private static Rule.Reply records(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject user = AccountRules.bySession(request, AccountRules.accounts(store));
        if (user == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        String status = request.field("settleStatus");
        String from = request.field("startTime");
        String to = request.field("endTime");
        JsonArray found = new JsonArray();
        for (JsonElement element : list(store)) {
            JsonObject row = element.getAsJsonObject();
            String day = row.has("createTime") ? row.get("createTime").getAsString().substring(0, 10) : "";
            if (Objects.equals(string(user, "uid"), string(row, "uid")) && (status == null || status.equals(string(row, "settleStatus")))
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                found.add(row);
            }
        }
        int size = Math.max(1, decimal(request.field("pageSize")).intValue());
        int page = Math.max(1, decimal(request.field("pageNum")).intValue());
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            rows.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", found.size());
        answer.addProperty("totalPage", (found.size() + size - 1) / size);
        answer.add("list", rows);
        return Rule.Reply.ok(answer);
    }

    private static Rule.Reply cancel(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = AccountRules.accounts(store);
        JsonObject user = AccountRules.bySession(request, accounts);
        if (user == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        String number = request.field("bttingNo");
        JsonArray rows = list(store);
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (row.has("bttingNo") && row.get("bttingNo").getAsString().equals(number)
                    && Objects.equals(string(user, "uid"), string(row, "uid"))) {
                if (!"1".equals(string(row, "settleStatus"))) {
                    return Rule.Reply.refuse(500, "该注单不能撤销");
                }
                row.addProperty("settleStatus", "3");
                BigDecimal amount = decimal(string(row, "bttingAmount"));
                if ("2".equals(string(row, "bttingType"))) {
                    user.addProperty("integralAmount", number(user, "integralAmount").add(amount));
                } else {
                    BigDecimal diamonds = amount.divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN);
                    user.addProperty("balance", number(user, "balance").add(diamonds).toPlainString());
                }
                store.write(AccountRules.ACCOUNTS, accounts);
                save(store, rows);
                return Rule.Reply.ok(row);
            }
        }
        return Rule.Reply.refuse(404, "注单不存在");
    }

    /** Every bet kept, newest first. */
    private static JsonArray list(Rule.Store store) throws IOException {
        JsonObject kept = object(store.read(RECORDS));
        return kept != null && kept.has("list") && kept.get("list").isJsonArray() ? kept.getAsJsonArray("list") : new JsonArray();
    }

    private static void save(Rule.Store store, JsonArray rows) throws IOException {
        JsonObject kept = new JsonObject();
        kept.add("list", rows);
        store.write(RECORDS, kept);
    }

    private static JsonObject object(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static BigDecimal number(JsonObject object, String name) {
        return decimal(string(object, name));
    }

    private static BigDecimal decimal(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
