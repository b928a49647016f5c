// Part of the stand-in for the app's backend (see ReplacementServer): a team's schedule (football and
// basketball), which the backend answers for the home/away filter asked: hostGuestType 2 keeps the
// stored matches whose host is the team asked (hostTeamId equal to teamId), 3 those whose guest it is
// (guestTeamId); 1 or none answers the path as usual (all its matches).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;

final class TeamRules {

    private TeamRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put("qiutx-score/data/bank/soccer/team/schedule/detail", TeamRules::schedule);
        rules.put("qiutx-score/data/bank/basketball/team/schedule/detail", TeamRules::schedule);
    }

    /** The stored matches ([ScheduleMatch...]) where the team is the host (2) or the guest (3). */
    private static Rule.Reply schedule(Rule.Request request, Rule.Store store) throws IOException {
        String type = request.field("hostGuestType");
        String side = "2".equals(type) ? "hostTeamId" : "3".equals(type) ? "guestTeamId" : null;
        JsonElement stored = store.read(request.path);
        if (side == null || stored == null || !stored.isJsonArray()) {
            return null;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement match : stored.getAsJsonArray()) {
            JsonElement team = match.isJsonObject() ? match.getAsJsonObject().get(side) : null;
            if (team != null && team.isJsonPrimitive() && team.getAsString().equals(request.field("teamId"))) {
                kept.add(match);
            }
        }
        return Rule.Reply.ok(kept);
    }
}
