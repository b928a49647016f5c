// Stand-in for the IM server that the RongCloud SDK (io.rong.imlib, not served by any registry)
// talks to over the network, kept in this process: it hands out a token for a user id (what the
// app's backend asks the IM provider for), knows which user a token belongs to, and keeps the users
// the provider's admin has blocked. RongIMClient.connect checks tokens here.
package io.rong.imlib;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ImServer {

    private static final Map<String, String> USER_BY_TOKEN = new ConcurrentHashMap<>();
    private static final Set<String> BLOCKED = new CopyOnWriteArraySet<>();

    private ImServer() {
    }

    /** A new token for userId (the provider's user/getToken). */
    public static String getToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "") + "@" + userId;
        USER_BY_TOKEN.put(token, userId);
        return token;
    }

    /** The user a token was handed out for, or null for a token this server never gave. */
    static String userOf(String token) {
        return token == null ? null : USER_BY_TOKEN.get(token);
    }

    /** Blocks userId from connecting (the provider's user/block), or lifts the block. */
    public static void block(String userId, boolean blocked) {
        if (blocked) {
            BLOCKED.add(userId);
        } else {
            BLOCKED.remove(userId);
        }
    }

    static boolean isBlocked(String userId) {
        return BLOCKED.contains(userId);
    }
}
