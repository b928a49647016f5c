// Part of the stand-in for the app's backend (see ReplacementServer): the IM token. The backend asks
// the IM server (io.rong.imlib.ImServer, in this process) for a token of the user id the app gives
// (a signed-in user's uid with isLogin 1, the device's id with 0) and hands it on.
package server;

import com.google.gson.JsonPrimitive;

import io.rong.imlib.ImServer;

import java.util.Map;

final class ImRules {

    private ImRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put("qiutx-support/app/im/token", (request, store) -> {
            String uid = request.field("uid");
            if (uid == null || uid.isEmpty()) {
                return Rule.Reply.refuse(400, "uid不能为空");
            }
            return Rule.Reply.ok(new JsonPrimitive(ImServer.getToken(uid)));
        });
    }
}
