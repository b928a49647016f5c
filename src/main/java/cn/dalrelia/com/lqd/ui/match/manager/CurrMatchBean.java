package cn.dalrelia.com.lqd.ui.match.manager;

/**
 * What the score tab shows now: sport type (1 football, 2 basketball, ...), list status (5 hot,
 * 2 live, 1 schedule, 3 results, 0 all), the list's date and the list index.
 */
public class CurrMatchBean {
    public int sportType = 1;
    public int sportStatus = 5;
    public String matchDate;
    public int currIndex;
}
