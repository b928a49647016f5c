package cn.dalrelia.com.baselib.data;

/**
 * An e-sports league as its detail screen shows it (server JSON, parsed with Gson), e.g.
 * {"id":"501","sportId":4,"cnName":"国际邀请赛","logoUrl":"...","startTime":"2024-09-01",
 * "endTime":"2024-09-15","pricePool":"$2,000,000","cityName":"哥本哈根","isFollow":0}.
 */
public class MatchDataItem {

    public String id;
    /** The game (MatchEnum code). */
    public int sportId;
    public String cnName;
    public String logoUrl;
    public String startTime;
    /** Empty while the league has no end date. */
    public String endTime;
    public String pricePool;
    public String cityName;
    /** 1 when the user follows the league, else 0. */
    public int isFollow;
}
