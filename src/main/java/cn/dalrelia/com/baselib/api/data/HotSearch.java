package cn.dalrelia.com.baselib.api.data;

/**
 * A search keyword, posted on the "KEY_MATCH_SEARCH_EVENT" bus when the user searches leagues.
 */
public class HotSearch {

    private String name;

    public HotSearch(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
