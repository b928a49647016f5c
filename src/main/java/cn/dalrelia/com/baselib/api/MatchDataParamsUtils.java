package cn.dalrelia.com.baselib.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Column headers of the match-library data tables, one list per stat type. MatchHttpApi asks for the
 * list of a stat type once that type's rows have loaded, so the table has its headers ready.
 */
public final class MatchDataParamsUtils {

    private static final Map<Integer, List<String>> HEADERS = new HashMap<>();

    public static synchronized List<String> getHeaderList(int statType) {
        List<String> headers = HEADERS.get(statType);
        if (headers == null) {
            headers = new ArrayList<>();
            HEADERS.put(statType, headers);
        }
        return headers;
    }
}
