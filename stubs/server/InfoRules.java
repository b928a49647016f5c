// Part of the stand-in for the app's backend (see ReplacementServer): the information and community
// requests that the backend answers by itself rather than from a stored file as it is: the comments of
// articles, posts and micro videos (each list holds the comments of many items, the request asks for
// one item's), publishing a comment by the signed-in user, and searching the tag picker's labels.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists are stored as {"list":[...]}, newest first; a request gets the rows of its item (a row
 * without the item's field belongs to every item), a page at a time (pageNum, pageSize).
 * <ul>
 * <li>news comments ({@value #NEWS_COMMENTS}, rows with newsId): top-level comments; publishing with a
 * replyId of another comment files a reply under {@value #NEWS_REPLIES} ({"sonComments":{"list":[..]}},
 * rows with commentId, the top-level comment) and counts it in that comment's sonNum;</li>
 * <li>post comments ({@value #POST_COMMENTS}, rows with replyId = the post's id, or a comment's id for a
 * reply), in "desc" (newest first) or "asc" order;</li>
 * <li>micro video comments ({@value #VIDEO_COMMENTS}, rows with microVideoId);</li>
 * <li>the tag picker's labels ({@value #LABLES}, {"list":[{"id","name"}]}): those whose name holds
 * lableName.</li>
 * </ul>
 * Publishing needs a signed-in user (the user info of the request's token) and a content.
 */
final class InfoRules {

    static final String NEWS_COMMENTS = "qiutx-news/app/news/comment/page";
    static final String NEWS_REPLIES = "qiutx-news/app/news/comment/reply/page";
    static final String POST_COMMENTS = "qiutx-news/app/post/comment/list";
    static final String VIDEO_COMMENTS = "qiutx-news/app/microVideo/comment/page";
    static final String LABLES = "qiutx-score/lable/list/letter";
    private static final String USER_INFO = "qiutx-usercenter/app/user/info";

    private InfoRules() {
    }

    static void register(Map<String, Rule> rules) {
        rules.put(NEWS_COMMENTS, (request, store) -> page(request, store, NEWS_COMMENTS, "newsId", "newsId", false));
        rules.put(POST_COMMENTS, (request, store) -> page(request, store, POST_COMMENTS, "replyId", "postId",
                "asc".equals(request.field("orderBy"))));
        rules.put(VIDEO_COMMENTS, (request, store) -> page(request, store, VIDEO_COMMENTS, "microVideoId", "microVideoId", false));
        rules.put(NEWS_REPLIES, InfoRules::replies);
        rules.put("qiutx-news/app/news/comment/publish", InfoRules::publishNewsComment);
        rules.put("qiutx-news/app/post/comment/publish", InfoRules::publishPostComment);
        rules.put("qiutx-news/app/microVideo/comment", InfoRules::publishVideoComment);
        rules.put(LABLES, InfoRules::lables);
    }

    /** A page of the rows of path whose field equals the query's param; null (404) when the path holds nothing. */
    private static Rule.Reply page(Rule.Request request, Rule.Store store, String path, String field, String param,
                                   boolean oldestFirst) throws IOException {
        if (!"GET".equals(request.method) || store.read(path) == null) {
            return null;
        }
        List<JsonObject> rows = rows(list(store, path), field, request.field(param));
        if (oldestFirst) {
            java.util.Collections.reverse(rows);
        }
        return Rule.Reply.ok(page(rows, request));
    }

    private static JsonObject page(List<JsonObject> rows, Rule.Request request) {
        int pageNum = Math.max(1, number(request.field("pageNum"), 1));
        int pageSize = Math.max(1, number(request.field("pageSize"), 20));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        page.addProperty("totalPage", Math.max(1, (rows.size() + pageSize - 1) / pageSize));
        page.addProperty("totalCount", rows.size());
        return page;
    }

    /** A news comment (commentId) with a page of its replies. */
    private static Rule.Reply replies(Rule.Request request, Rule.Store store) throws IOException {
        String commentId = request.field("commentId");
        JsonObject stored = object(store.read(NEWS_REPLIES));
        JsonObject parent = find(list(store, NEWS_COMMENTS), "id", commentId);
        if (parent == null && stored != null && stored.get("parent") instanceof JsonObject
                && matches(stored.getAsJsonObject("parent"), "id", commentId)) {
            parent = stored.getAsJsonObject("parent");
        }
        if (parent == null) {
            return Rule.Reply.refuse(404, "评论不存在");
        }
        JsonObject answer = new JsonObject();
        answer.add("parent", parent);
        answer.add("sonComments", page(rows(replyList(stored), "commentId", commentId), request));
        return Rule.Reply.ok(answer);
    }

    /** A comment on an article (newsId), or a reply (replyId) to one of its comments or replies. */
    private static Rule.Reply publishNewsComment(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject author = author(request, store);
        Rule.Reply refused = check(author, request.field("content"));
        if (refused != null) {
            return refused;
        }
        JsonObject stored = object(store.read(NEWS_COMMENTS));
        JsonArray comments = stored == null ? new JsonArray() : list(stored);
        JsonObject replyStore = object(store.read(NEWS_REPLIES));
        JsonArray replies = replyList(replyStore);
        JsonObject row = comment(request, author, nextId(comments, replies));
        row.addProperty("newsId", request.field("newsId"));
        String replyId = request.field("replyId");
        if (replyId == null || replyId.isEmpty() || "0".equals(replyId)) {
            row.addProperty("replyId", "0");
            comments.add(row);
            store.write(NEWS_COMMENTS, withList(stored, newestFirst(comments)));
            return Rule.Reply.ok(row);
        }
        JsonObject root = find(comments, "id", replyId);
        JsonObject target = root;
        if (root == null) {
            target = find(replies, "id", replyId);
            root = target == null ? null : find(comments, "id", text(target, "commentId"));
        }
        if (root == null) {
            return Rule.Reply.refuse(404, "评论不存在");
        }
        row.addProperty("replyId", replyId);
        row.addProperty("commentId", text(root, "id"));
        if (target != root) {
            row.addProperty("replyNickname", text(target, "nickname"));
        }
        root.addProperty("sonNum", number(text(root, "sonNum"), 0) + 1);
        replies.add(row);
        if (replyStore == null) {
            replyStore = new JsonObject();
        }
        replyStore.add("sonComments", withList(replyStore.get("sonComments") instanceof JsonObject
                ? replyStore.getAsJsonObject("sonComments") : null, newestFirst(replies)));
        store.write(NEWS_REPLIES, replyStore);
        store.write(NEWS_COMMENTS, withList(stored, comments));
        return Rule.Reply.ok(row);
    }

    /** A comment on a post (postId), or a reply (replyId) to one of its comments. */
    private static Rule.Reply publishPostComment(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject author = author(request, store);
        Rule.Reply refused = check(author, request.field("content"));
        if (refused != null) {
            return refused;
        }
        JsonObject stored = object(store.read(POST_COMMENTS));
        JsonArray comments = stored == null ? new JsonArray() : list(stored);
        String postId = request.field("postId");
        String replyId = request.field("replyId");
        if (replyId == null || replyId.isEmpty() || "0".equals(replyId)) {
            replyId = postId;
        }
        if (!replyId.equals(postId)) {
            JsonObject target = find(comments, "id", replyId);
            if (target == null) {
                return Rule.Reply.refuse(404, "评论不存在");
            }
            target.addProperty("sonNum", number(text(target, "sonNum"), 0) + 1);
        }
        JsonObject row = comment(request, author, nextId(comments, new JsonArray()));
        row.addProperty("replyId", replyId);
        comments.add(row);
        store.write(POST_COMMENTS, withList(stored, newestFirst(comments)));
        return Rule.Reply.ok(row);
    }

    /** A comment on a micro video (microVideoId). */
    private static Rule.Reply publishVideoComment(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject author = author(request, store);
        Rule.Reply refused = check(author, request.field("content"));
        if (refused != null) {
            return refused;
        }
        JsonObject stored = object(store.read(VIDEO_COMMENTS));
        JsonArray comments = stored == null ? new JsonArray() : list(stored);
        JsonObject row = comment(request, author, nextId(comments, new JsonArray()));
        row.addProperty("microVideoId", request.field("microVideoId"));
        comments.add(row);
        store.write(VIDEO_COMMENTS, withList(stored, newestFirst(comments)));
        return Rule.Reply.ok(row);
    }

    /** The labels whose name holds lableName (all without it). */
    private static Rule.Reply lables(Rule.Request request, Rule.Store store) throws IOException {
        JsonObject stored = object(store.read(LABLES));
        String key = request.field("lableName");
        if (stored == null || key == null || key.isEmpty()) {
            return null;
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : list(stored)) {
            if (element.isJsonObject() && text(element.getAsJsonObject(), "name").contains(key)) {
                found.add(element);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", found);
        return Rule.Reply.ok(answer);
    }

    private static Rule.Reply check(JsonObject author, String content) {
        if (author == null) {
            return Rule.Reply.refuse(401, "请先登录");
        }
        if (content == null || content.trim().isEmpty()) {
            return Rule.Reply.refuse(400, "评论内容不能为空");
        }
        return null;
    }

    /** A new comment row by author: id, userId, nickname, headImgUrl, content, createdDate, counts. */
    private static JsonObject comment(Rule.Request request, JsonObject author, long id) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("userId", text(author, "uid"));
        row.addProperty("nickname", text(author, "nickName"));
        row.addProperty("headImgUrl", text(author, "img"));
        row.addProperty("content", request.field("content").trim());
        row.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("likeCount", 0);
        row.addProperty("sonNum", 0);
        return row;
    }

    /** The signed-in user of the request (as the user-info path answers it), or null. */
    private static JsonObject author(Rule.Request request, Rule.Store store) throws IOException {
        Rule userInfo = Rules.find(USER_INFO);
        Rule.Reply reply = userInfo == null ? null
                : userInfo.answer(new Rule.Request("GET", USER_INFO, request.headers, new HashMap<>(), JsonNull.INSTANCE), store);
        JsonElement user = reply == null ? store.read(USER_INFO) : reply.code == 200 ? reply.data : null;
        return object(user);
    }

    private static List<JsonObject> rows(JsonArray list, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : list) {
            if (element.isJsonObject() && (!element.getAsJsonObject().has(field) || matches(element.getAsJsonObject(), field, value))) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The rows in reverse order of addition: the stored lists keep the newest first. */
    private static JsonArray newestFirst(JsonArray withNewLast) {
        JsonArray ordered = new JsonArray();
        ordered.add(withNewLast.get(withNewLast.size() - 1));
        for (int i = 0; i < withNewLast.size() - 1; i++) {
            ordered.add(withNewLast.get(i));
        }
        return ordered;
    }

    private static JsonObject withList(JsonObject stored, JsonArray list) {
        JsonObject object = stored == null ? new JsonObject() : stored;
        object.add("list", list);
        return object;
    }

    private static JsonArray replyList(JsonObject replyStore) {
        return replyStore != null && replyStore.get("sonComments") instanceof JsonObject
                ? list(replyStore.getAsJsonObject("sonComments")) : new JsonArray();
    }

    private static JsonArray list(Rule.Store store, String path) throws IOException {
        JsonObject stored = object(store.read(path));
        return stored == null ? new JsonArray() : list(stored);
    }

    private static JsonArray list(JsonObject object) {
        return object.get("list") instanceof JsonArray ? object.getAsJsonArray("list") : new JsonArray();
    }

    private static long nextId(JsonArray a, JsonArray b) {
        long max = 0;
        for (JsonArray list : new JsonArray[]{a, b}) {
            for (JsonElement element : list) {
                if (element.isJsonObject()) {
                    max = Math.max(max, number(text(element.getAsJsonObject(), "id"), 0));
                }
            }
        }
        return max + 1;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (element.isJsonObject() && matches(element.getAsJsonObject(), field, value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matches(JsonObject object, String field, String value) {
        return value != null && value.equals(text(object, field));
    }

    private static JsonObject object(JsonElement element) {
        return element instanceof JsonObject ? (JsonObject) element : null;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
