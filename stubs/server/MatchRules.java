// Part of the stand-in for the app's backend (see ReplacementServer): a match's detail and its
// odds, which the backend answers for the match (and company and play) asked for. A run's data holds
// the match's answer at "qiutx-score/v5/match/match/<id>" and a company's odds changes of one play at
// "qiutx-score/v5/odds/getOddsLog/<matchId>/<bookId>/<typeId>". With no such file the path is served
// as any other (its own file, else 404).
package server;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;

final class MatchRules {

    private MatchRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put("qiutx-score/v5/match/match", (request, store) -> kept(store, request.path + "/" + request.field("id")));
        rules.put("qiutx-score/v5/odds/getOddsLog", (request, store) ->
                kept(store, request.path + "/" + request.field("matchId") + "/" + request.field("bookId") + "/" + request.field("typeId")));
    }

    /** The answer kept at path; null (served as usual) when none is kept. */
    static Rule.Reply kept(Rule.Store store, String path) throws IOException {
        JsonElement data = store.read(path);
        return data == null ? null : Rule.Reply.ok(data);
    }
}
