// Part of the stand-in for the app's backend (see ReplacementServer): the live search, which the
// backend answers from the lives on air: those of the data path "qiutx-live/v1/anchor/hot/list" (the
// hot anchors, {"list":[AnchorInfo...]} or a plain list) whose nickname or title holds the keyword.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

final class LiveRules {

    static final String SEARCH = "anonymous/v1/search";
    static final String LIVES = "qiutx-live/v1/anchor/hot/list";

    private LiveRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put(SEARCH, LiveRules::search);
    }

    /** POST {"keyword","searchType"}: {"anchorList":[the lives found],"newsList":[]}. */
    private static Rule.Reply search(Rule.Request request, Rule.Store store) throws IOException {
        String keyword = request.field("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            return Rule.Reply.refuse(400, "搜索内容不能为空");
        }
        String wanted = keyword.trim().toLowerCase(Locale.ROOT);
        JsonElement lives = store.read(LIVES);
        if (lives != null && lives.isJsonObject()) {
            lives = ((JsonObject) lives).get("list");
        }
        JsonArray found = new JsonArray();
        if (lives != null && lives.isJsonArray()) {
            for (JsonElement live : lives.getAsJsonArray()) {
                if (live.isJsonObject() && (holds(live.getAsJsonObject(), "nickName", wanted)
                        || holds(live.getAsJsonObject(), "title", wanted))) {
                    found.add(live);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("anchorList", found);
        answer.add("newsList", new JsonArray());
        return Rule.Reply.ok(answer);
    }

    private static boolean holds(JsonObject live, String field, String wanted) {
        JsonElement value = live.get(field);
        return value != null && value.isJsonPrimitive() && value.getAsString().toLowerCase(Locale.ROOT).contains(wanted);
    }
}
