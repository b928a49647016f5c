package cn.dalrelia.com.baselib.data.match;

/**
 * The filter a score list applies: its display name and the filter type sent with the list
 * request (0 = all matches).
 */
public class MatchFilterConfig {
    private String name;
    private int filterType;

    public MatchFilterConfig() {
    }

    public MatchFilterConfig(String name, int filterType) {
        this.name = name;
        this.filterType = filterType;
    }

    public String getName() {
        return name;
    }

    public int getFilterType() {
        return filterType;
    }
}
