// Part of the stand-in for the app's backend (see ReplacementServer): users' home pages. The profile
// counts of a user ("qiutx-usercenter/app/user/personal/info") and the lists of the home page's tabs
// (the user's posts, articles, comments and published material) are answered for the userId asked
// from "<path>/<userId>" when the run's data holds it, else as any other path (its own file, else 404).
// Following or unfollowing a user (attention add / cancel, body focusUserId) stores the body as usual
// and, when that user's own counts are held, sets their "isAttention" and moves "fansCount"; publishing
// material raises the author's held "informationCount" (see MaterialRules).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

final class HomepageRules {

    private static final String PERSONAL_INFO = "qiutx-usercenter/app/user/personal/info";
    private static final String[] BY_USER = {PERSONAL_INFO, "qiutx-news/app/user/post/list",
            "qiutx-news/app/user/article/list", "qiutx-news/app/user/comment/list", "qiutx-news/app/material/user/page"};

    private HomepageRules() {
    }

    static void register(Map<String, Rule> rules) {
        for (String path : BY_USER) {
            rules.put(path, HomepageRules::byUser);
        }
        rules.put("qiutx-usercenter/app/attention/add", (request, store) -> follow(request, store, true));
        rules.put("qiutx-usercenter/app/attention/cancel", (request, store) -> follow(request, store, false));
    }

    private static Rule.Reply byUser(Rule.Request request, Rule.Store store) throws IOException {
        String userId = request.field("userId");
        JsonElement data = userId == null || userId.isEmpty() ? null : store.read(request.path + "/" + userId);
        return data == null ? null : Rule.Reply.ok(data);
    }

    /** Counts one more material ("informationCount") in the profile held for userId, if one is. */
    static void published(Rule.Store store, String userId) throws IOException {
        JsonElement data = store.read(PERSONAL_INFO + "/" + userId);
        if (data instanceof JsonObject) {
            JsonObject info = (JsonObject) data;
            info.addProperty("informationCount", (info.has("informationCount") ? info.get("informationCount").getAsInt() : 0) + 1);
            store.write(PERSONAL_INFO + "/" + userId, info);
        }
    }

    private static Rule.Reply follow(Rule.Request request, Rule.Store store, boolean follow) throws IOException {
        String userId = request.field("focusUserId");
        String path = PERSONAL_INFO + "/" + userId;
        JsonElement data = userId == null || userId.isEmpty() ? null : store.read(path);
        if (data instanceof JsonObject) {
            JsonObject info = (JsonObject) data;
            boolean was = info.has("isAttention") && info.get("isAttention").getAsBoolean();
            if (was != follow) {
                int fans = info.has("fansCount") ? info.get("fansCount").getAsInt() : 0;
                info.addProperty("fansCount", Math.max(0, fans + (follow ? 1 : -1)));
            }
            info.addProperty("isAttention", follow);
            store.write(path, info);
        }
        return null;
    }
}
