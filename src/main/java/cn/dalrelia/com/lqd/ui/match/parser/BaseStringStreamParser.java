package cn.dalrelia.com.lqd.ui.match.parser;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the lines of a list push: each line is the JSON object of one match's part (its
 * "matchId" and the part's fields); blank lines are skipped and a later line of the same match
 * replaces an earlier one. A line that is no JSON object fails the parse.
 */
abstract class BaseStringStreamParser<B, R> {

    private static final Gson GSON = new Gson();
    private final List<String> lines;
    private final Class<B> type;

    BaseStringStreamParser(List<String> lines, Class<B> type) {
        this.lines = lines;
        this.type = type;
    }

    /** The parts by match id; null when the lines hold none. */
    protected HashMap<Integer, B> parseLines() {
        HashMap<Integer, B> parts = new HashMap<>();
        for (String line : lines) {
            if (line == null || line.trim().isEmpty()) {
                continue;
            }
            JsonObject object = JsonParser.parseString(line).getAsJsonObject();
            parts.put(object.get("matchId").getAsInt(), GSON.fromJson(object, type));
        }
        return parts.isEmpty() ? null : parts;
    }

    /** The response of the lines; null when they hold no part. */
    public abstract R startParse();
}
