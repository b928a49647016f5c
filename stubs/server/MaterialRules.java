// Part of the stand-in for the app's backend (see ReplacementServer): material (paid tips) and the hall of
// fame's search. The material is the data path "qiutx-news/app/material/detail" (a JSON array of details
// {"id","userId","title","content","price","payType",...}, or one detail). Its content is the paid part:
// the server sends it, with "isBuy", only to a user who bought it, to its author, or for free material.
// Buying pays the price from the signed-in account's 球钻 balance (see AccountRules) and is refused without a
// session or when that is short; the purchases are kept at "qiutx-news/app/material/purchases"
// ([{"uid","id","nickName","price","createdDate"}]). Publishing adds the signed-in author's material, its
// matches as the lists read them (sportType, matchTime in epoch ms), to the details, to the author's list
// "qiutx-news/app/material/user/page/<uid>", whose held profile counts it as the author's ("informationCount"),
// and to each match's list "qiutx-news/app/material/match/page/<matchId>", started from what the data's
// "qiutx-news/app/material/match/page" answered for that matchId, which then answers the match page's request
// for that matchId (a match without one is served as usual). The experts
// that the search looks through are the data of the search path itself (a JSON array of experts, or a page {"list":[...]}).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class MaterialRules {

    private static final String MATERIAL = "qiutx-news/app/material/";
    private static final String DETAIL = MATERIAL + "detail";
    private static final String PURCHASES = MATERIAL + "purchases";
    private static final String USER_PAGE = MATERIAL + "user/page";
    private static final String MATCH_PAGE = MATERIAL + "match/page";
    private static final String SEARCH = "qiutx-news/app/prophecy/search";

    private MaterialRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put(DETAIL, MaterialRules::detail);
        rules.put(MATERIAL + "buy", MaterialRules::buy);
        rules.put(MATERIAL + "publish", MaterialRules::publish);
        rules.put(MATCH_PAGE, (request, store) -> MatchRules.kept(store, MATCH_PAGE + "/" + request.field("matchId")));
        rules.put(MATERIAL + "buy/page", MaterialRules::buyers);
        rules.put(MATERIAL + "consume/page", MaterialRules::bought);
        rules.put(SEARCH, MaterialRules::search);
    }

    /** The material of the query's id, as the requesting user may see it. */
    private static Rule.Reply detail(Rule.Request request, Rule.Store store) throws IOException {
        if (store.read(DETAIL) == null) {
            return null;
        }
        JsonObject material = find(store, request.field("id"));
        return material == null ? Rule.Reply.refuse(400, "方案不存在")
                : Rule.Reply.ok(shown(material, request.header("uid"), store));
    }

    /** The signed-in user buys the material of "id" with the account's balance; answers it as the buyer sees it. */
    private static Rule.Reply buy(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray accounts = AccountRules.accounts(store);
        JsonObject user = AccountRules.bySession(request, accounts);
        if (user == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        String uid = text(user, "uid");
        JsonObject material = find(store, request.field("id"));
        if (material == null) {
            return Rule.Reply.refuse(400, "方案不存在");
        }
        if (open(material, uid, store)) {
            return Rule.Reply.ok(shown(material, uid, store));
        }
        BigDecimal price = number(text(material, "price"));
        BigDecimal balance = number(text(user, "balance"));
        if (balance.compareTo(price) < 0) {
            return Rule.Reply.refuse(400, "余额不足");
        }
        user.addProperty("balance", balance.subtract(price).toPlainString());
        store.write(AccountRules.ACCOUNTS, accounts);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("uid", uid);
        purchase.addProperty("id", text(material, "id"));
        purchase.addProperty("nickName", text(user, "nickName"));
        purchase.addProperty("price", price.toPlainString());
        purchase.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonArray purchases = array(store, PURCHASES);
        purchases.add(purchase);
        store.write(PURCHASES, purchases);
        return Rule.Reply.ok(shown(material, uid, store));
    }

    /**
     * The signed-in user publishes the material of the body (MaterialPublishReqBody: title, reason, price,
     * payType, matchList): it gets the next id, its matches as the lists read them, and joins the details and,
     * newest first, the author's list (USER_PAGE/<uid>, which HomepageRules answers for the userId asked, raising
     * the author's material count) and each match's list (MATCH_PAGE/<matchId>, started from what the data's
     * MATCH_PAGE answered for that match). Answers the id.
     */
    private static Rule.Reply publish(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject user = AccountRules.bySession(request, AccountRules.accounts(store));
        if (user == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        JsonArray all = all(store);
        long id = 0;
        for (JsonElement material : all) {
            id = Math.max(id, number(text(material.getAsJsonObject(), "id")).longValue());
        }
        JsonObject material = new JsonObject();
        material.addProperty("id", String.valueOf(id + 1));
        material.addProperty("userId", text(user, "uid"));
        material.addProperty("title", request.field("title"));
        material.addProperty("content", request.field("reason"));
        material.addProperty("price", request.field("price") == null ? "0" : request.field("price"));
        material.addProperty("payType", request.field("payType"));
        material.addProperty("views", "0");
        material.addProperty("soldCount", "0");
        material.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonElement matches = request.body instanceof JsonObject ? ((JsonObject) request.body).get("matchList") : null;
        JsonArray rows = new JsonArray();
        if (matches instanceof JsonArray && ((JsonArray) matches).size() > 0) {
            for (JsonElement match : (JsonArray) matches) {
                rows.add(listed(match.getAsJsonObject()));
            }
            material.add("matchList", rows);
            JsonObject first = ((JsonArray) matches).get(0).getAsJsonObject();
            material.addProperty("sportId", text(first, "sportId"));
            material.addProperty("playType", text(first, "playType"));
        }
        JsonObject author = new JsonObject();
        author.addProperty("userId", text(user, "uid"));
        author.addProperty("nickname", text(user, "nickName"));
        author.addProperty("headUrl", text(user, "img"));
        material.add("authorVo", author);
        all.add(material);
        store.write(DETAIL, all);
        addFirst(store, USER_PAGE + "/" + text(user, "uid"), material);
        HomepageRules.published(store, text(user, "uid"));
        for (JsonElement match : rows) {
            String matchId = text(match.getAsJsonObject(), "matchId");
            JsonElement data = store.read(MATCH_PAGE);
            if (store.read(MATCH_PAGE + "/" + matchId) == null && data != null) {
                store.write(MATCH_PAGE + "/" + matchId, ReplacementServer.byQuery(data, Map.of("matchId", matchId)));
            }
            addFirst(store, MATCH_PAGE + "/" + matchId, material);
        }
        return Rule.Reply.ok(new JsonPrimitive(String.valueOf(id + 1)));
    }

    /**
     * A match as the request sends it (MaterialPublishReqMatch: sportId, matchTime "yyyy-MM-dd HH:mm:ss") in
     * the shape the lists read (MaterialMatch: sportType, matchTime in epoch ms).
     */
    private static JsonObject listed(JsonObject sent) {
        JsonObject match = new JsonObject();
        for (String field : new String[]{"matchId", "leagueName", "hostTeamName", "guestTeamName"}) {
            if (sent.has(field)) {
                match.add(field, sent.get(field));
            }
        }
        match.addProperty("sportType", text(sent, "sportId"));
        try {
            match.addProperty("matchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(sent, "matchTime")).getTime());
        } catch (ParseException e) {
            match.addProperty("matchTime", 0);
        }
        return match;
    }

    /** Puts material at the head of the page kept at path. */
    private static void addFirst(Rule.Store store, String path, JsonObject material) throws IOException {
        JsonElement kept = store.read(path);
        JsonArray list = new JsonArray();
        list.add(material);
        if (kept instanceof JsonObject && ((JsonObject) kept).get("list") instanceof JsonArray) {
            list.addAll(((JsonObject) kept).getAsJsonArray("list"));
        } else if (kept instanceof JsonArray) {
            list.addAll((JsonArray) kept);
        }
        store.write(path, page(list));
    }

    /** The buyers of the query's id, newest first. */
    private static Rule.Reply buyers(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement purchase : array(store, PURCHASES)) {
            if (text(purchase.getAsJsonObject(), "id").equals(request.field("id"))) {
                list.add(purchase);
            }
        }
        return Rule.Reply.ok(page(reversed(list)));
    }

    /** The material the signed-in user bought, newest first, without its content. */
    private static Rule.Reply bought(Rule.Request request, Rule.Store store) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement purchase : array(store, PURCHASES)) {
            JsonObject material = text(purchase.getAsJsonObject(), "uid").equals(request.header("uid"))
                    ? find(store, text(purchase.getAsJsonObject(), "id")) : null;
            if (material != null) {
                JsonObject row = material.deepCopy();
                row.remove("content");
                list.add(row);
            }
        }
        return Rule.Reply.ok(page(reversed(list)));
    }

    /** The experts whose nickname holds the query's nickname. */
    private static Rule.Reply search(Rule.Request request, Rule.Store store) throws IOException {
        JsonElement data = store.read(SEARCH);
        if (data == null) {
            return null;
        }
        JsonArray experts = data instanceof JsonObject && ((JsonObject) data).get("list") instanceof JsonArray
                ? ((JsonObject) data).getAsJsonArray("list") : data instanceof JsonArray ? (JsonArray) data : new JsonArray();
        String name = request.field("nickname") == null ? "" : request.field("nickname").trim();
        JsonArray found = new JsonArray();
        for (JsonElement expert : experts) {
            if (!name.isEmpty() && text(expert.getAsJsonObject(), "nickname").contains(name)) {
                found.add(expert);
            }
        }
        return Rule.Reply.ok(page(found));
    }

    private static JsonObject shown(JsonObject material, String uid, Rule.Store store) throws IOException {
        JsonObject shown = material.deepCopy();
        boolean bought = bought(text(material, "id"), uid, store);
        shown.addProperty("isBuy", bought);
        if (!bought && !open(material, uid, store)) {
            shown.remove("content");
        }
        return shown;
    }

    /** Free material, the author's own, or material uid bought. */
    private static boolean open(JsonObject material, String uid, Rule.Store store) throws IOException {
        return number(text(material, "price")).signum() <= 0
                || (uid != null && uid.equals(text(material, "userId")))
                || bought(text(material, "id"), uid, store);
    }

    private static boolean bought(String id, String uid, Rule.Store store) throws IOException {
        for (JsonElement purchase : array(store, PURCHASES)) {
            JsonObject p = purchase.getAsJsonObject();
            if (uid != null && uid.equals(text(p, "uid")) && id.equals(text(p, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** Every material detail. */
    private static JsonArray all(Rule.Store store) throws IOException {
        JsonElement data = store.read(DETAIL);
        JsonArray all = data instanceof JsonArray ? (JsonArray) data : new JsonArray();
        if (data instanceof JsonObject) {
            all.add(data);
        }
        return all;
    }

    private static JsonObject find(Rule.Store store, String id) throws IOException {
        for (JsonElement material : all(store)) {
            if (id != null && id.equals(text(material.getAsJsonObject(), "id"))) {
                return material.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject page(JsonArray list) {
        JsonObject page = new JsonObject();
        page.addProperty("totalCount", list.size());
        page.addProperty("totalPage", 1);
        page.add("list", list);
        return page;
    }

    private static JsonArray reversed(JsonArray list) {
        JsonArray reversed = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            reversed.add(list.get(i));
        }
        return reversed;
    }

    private static JsonArray array(Rule.Store store, String path) throws IOException {
        JsonElement data = store.read(path);
        return data instanceof JsonArray ? (JsonArray) data : new JsonArray();
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    private static BigDecimal number(String text) {
        try {
            return text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
