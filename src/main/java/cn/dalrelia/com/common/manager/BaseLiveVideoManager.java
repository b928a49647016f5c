package cn.dalrelia.com.common.manager;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.common.data.bean.RangeL;

/**
 * The play addresses of a live room by definition, parsed from the room's playAddr: a JSON object
 * {"原画质":"..","高清":"..","标清":".."} (best first) or one plain address (原画质). "自动" picks the
 * best definition that the measured network speed carries.
 */
public abstract class BaseLiveVideoManager {

    public static final String AUTO = "自动";
    public static final String ORIGINAL = "原画质";

    /** The speed (bytes a second) each definition needs, from x up. */
    private static final Map<String, RangeL> SPEED_RANGES = new LinkedHashMap<>();

    static {
        SPEED_RANGES.put("蓝光", new RangeL(600 * 1024, Long.MAX_VALUE));
        SPEED_RANGES.put(ORIGINAL, new RangeL(400 * 1024, Long.MAX_VALUE));
        SPEED_RANGES.put("超清", new RangeL(300 * 1024, Long.MAX_VALUE));
        SPEED_RANGES.put("高清", new RangeL(150 * 1024, Long.MAX_VALUE));
        SPEED_RANGES.put("标清", new RangeL(0, Long.MAX_VALUE));
    }

    /** definition → address, best first. */
    protected final LinkedHashMap<String, String> urls = new LinkedHashMap<>();
    private long realSpeed;

    public static RangeL getSpeedRange(String definition) {
        return definition == null ? null : SPEED_RANGES.get(definition);
    }

    public void parse(String playAddr) {
        urls.clear();
        if (TextUtils.isEmpty(playAddr)) {
            return;
        }
        String text = playAddr.trim();
        if (!text.startsWith("{")) {
            urls.put(ORIGINAL, text);
            return;
        }
        JsonObject object = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonPrimitive() && !TextUtils.isEmpty(entry.getValue().getAsString())) {
                urls.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
    }

    /** The address of a definition; for "自动" the best one the measured speed carries. */
    public String getUrl(String definition) {
        if (AUTO.equals(definition)) {
            for (Map.Entry<String, String> entry : urls.entrySet()) {
                RangeL range = getSpeedRange(entry.getKey());
                if (realSpeed <= 0 || range == null || range.x <= realSpeed) {
                    return entry.getValue();
                }
            }
            return getLowestUrl();
        }
        return definition == null ? null : urls.get(definition);
    }

    private String getLowestUrl() {
        String last = null;
        for (String url : urls.values()) {
            last = url;
        }
        return last;
    }

    /** The best address. */
    public String getDefaultUrl() {
        return urls.isEmpty() ? null : urls.values().iterator().next();
    }

    /** The definition of an address, or "" for an address this room does not have. */
    public String getDefinition(String url) {
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (entry.getValue().equals(url)) {
                return entry.getKey();
            }
        }
        return "";
    }

    /** The definitions to choose from, best first, then "自动". */
    public List<String> getDefinitionList() {
        List<String> list = new ArrayList<>(urls.keySet());
        if (!list.isEmpty()) {
            list.add(AUTO);
        }
        return list;
    }

    /** Adds a better address (a relayed video's high definition) as the best one. */
    public void addUrl(String url) {
        LinkedHashMap<String, String> old = new LinkedHashMap<>(urls);
        old.remove("蓝光");
        urls.clear();
        urls.put("蓝光", url);
        urls.putAll(old);
    }

    public void setRealSpeed(long realSpeed) {
        this.realSpeed = realSpeed;
    }
}
