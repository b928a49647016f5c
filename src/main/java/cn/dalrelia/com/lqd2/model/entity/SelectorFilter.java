package cn.dalrelia.com.lqd2.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter of the material list: sportType ("1" football, "2" basketball), sortType ("1" by win
 * rate, "2" by response rate) and filters, the ids of the chosen leagues (empty = all).
 */
public class SelectorFilter {

    private String sportType = "1";
    private String sortType = "1";
    private List<String> filters = new ArrayList<>();

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public List<String> getFilters() {
        return filters;
    }

    public void setFilters(List<String> filters) {
        this.filters = filters == null ? new ArrayList<>() : filters;
    }
}
