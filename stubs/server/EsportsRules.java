// Part of the stand-in for the app's backend (see ReplacementServer): the e-sports data
// ("dqiu-esport-score/data/api/v1/game/..."), which the backend answers for the match, player, team,
// league or game asked for. A run's data holds each one's answer at "<path>/<id>" (e.g.
// ".../match/detail/7001" for matchId 7001): the id is the request's first non-empty field of matchId,
// playerId, teamId, leagueId, sportId. With no such file the path is served as any other (its own file,
// else 404). Following a team sets "isFollow" in the team's ".../team/detail/<teamId>".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class EsportsRules {

    private static final String E_SPORT = "dqiu-esport-score/data/api/v1/game/";
    private static final String[] KEYS = {"matchId", "playerId", "teamId", "leagueId", "sportId"};
    private static final String[] BY_ID = {
            "match/detail", "match/odds", "match/list",
            "tournament/detail", "tournament/integral", "tournament/team/list", "tournament/player/rank",
            "team/detail", "team/statistics", "team/match/list", "team/player/list", "team/player/detail",
            "team/honor/statistics", "team/honor/list", "team/rank", "csgo/match/log",
    };
    private static final String[] GAMES = {"csgo", "dota", "kog", "lol"};
    private static final String[] GAME_PATHS = {"match/battle", "match/player", "match/history", "match/recent"};

    private EsportsRules() {
    }

    static void register(Map<String, Rule> rules) {
        for (String path : BY_ID) {
            rules.put(E_SPORT + path, EsportsRules::byId);
        }
        for (String game : GAMES) {
            for (String path : GAME_PATHS) {
                rules.put(E_SPORT + game + "/" + path, EsportsRules::byId);
            }
        }
        rules.put(E_SPORT + "team/follow", (request, store) -> follow(request, store, 1));
        rules.put(E_SPORT + "team/unFollow", (request, store) -> follow(request, store, 0));
    }

    /** The answer kept for the id asked for; null (served as usual) when none is kept. */
    private static Rule.Reply byId(Rule.Request request, Rule.Store store) throws IOException {
        for (String key : KEYS) {
            String id = request.field(key);
            if (id != null && !id.isEmpty()) {
                JsonElement data = store.read(request.path + "/" + id);
                return data == null ? null : Rule.Reply.ok(data);
            }
        }
        return null;
    }

    private static Rule.Reply follow(Rule.Request request, Rule.Store store, int isFollow) throws IOException {
        String teamId = request.field("teamId");
        if (teamId == null || teamId.isEmpty()) {
            return Rule.Reply.refuse(400, "参数错误");
        }
        String detailPath = E_SPORT + "team/detail/" + teamId;
        JsonElement detail = store.read(detailPath);
        if (detail instanceof JsonObject) {
            ((JsonObject) detail).addProperty("isFollow", isFollow);
            store.write(detailPath, detail);
        }
        store.write(request.path, request.body);
        return Rule.Reply.ok(JsonNull.INSTANCE);
    }
}
