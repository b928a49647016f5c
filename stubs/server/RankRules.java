// Part of the stand-in for the app's backend (see ReplacementServer): the world rankings (club, FIFA and FIBA
// country rankings), whose stored rows are filtered by the request's confederation and gender, where a row
// names them, and paged by pageNum and pageSize.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class RankRules {

    private RankRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put("qiutx-score/data/bank/soccer/worldRank/clubRank", RankRules::rank);
        rules.put("qiutx-score/data/bank/soccer/worldRank/countryRank", RankRules::rank);
        rules.put("qiutx-score/data/bank/basketball/worldRank/countryRank", RankRules::rank);
    }

    /** The stored ranking ({"list":[rows]} or [rows]) with only the rows of the request's filter and page. */
    private static Rule.Reply rank(Rule.Request request, Rule.Store store) throws IOException {
        JsonElement stored = store.read(request.path);
        if (stored == null) {
            return null;
        }
        JsonArray rows = stored.isJsonObject() ? stored.getAsJsonObject().getAsJsonArray("list") : stored.getAsJsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement row : rows) {
            if (matches(row.getAsJsonObject(), "confederation", request.field("confederation"))
                    && matches(row.getAsJsonObject(), "gender", request.field("gender"))) {
                kept.add(row);
            }
        }
        int size = number(request.field("pageSize"), kept.size());
        int from = (number(request.field("pageNum"), 1) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(kept.size(), from + size); i++) {
            page.add(kept.get(i));
        }
        if (!stored.isJsonObject()) {
            return Rule.Reply.ok(page);
        }
        JsonObject answer = stored.getAsJsonObject().deepCopy();
        answer.add("list", page);
        return Rule.Reply.ok(answer);
    }

    /** No filter value, or a row that names no such field, matches. */
    private static boolean matches(JsonObject row, String field, String value) {
        return value == null || value.isEmpty() || !row.has(field) || value.equals(row.get(field).getAsString());
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
