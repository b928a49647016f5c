// Part of the stand-in for the app's backend (see ReplacementServer): the word check of what users publish,
// against the banned words of the data path "qiutx-support/app/inspection/words" (a JSON array of words).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * POST {@code content} (a title or a text): answers {@code words}, the banned words it holds, and
 * {@code purity}, 200 when it holds none, else 0.
 */
final class InspectionRules implements Rule {

    static final String WORDS = "qiutx-support/app/inspection/words";

    @Override
    public Reply answer(Request request, Store store) throws IOException {
        String content = request.field("content") == null ? "" : request.field("content");
        JsonElement banned = store.read(WORDS);
        JsonArray found = new JsonArray();
        for (JsonElement word : banned instanceof JsonArray ? (JsonArray) banned : new JsonArray()) {
            if (!word.getAsString().isEmpty() && content.contains(word.getAsString())) {
                found.add(word);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("purity", found.size() == 0 ? 200 : 0);
        answer.add("words", found);
        return Reply.ok(answer);
    }
}
