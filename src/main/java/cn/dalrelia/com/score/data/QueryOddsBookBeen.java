package cn.dalrelia.com.score.data;

/** An odds company of /qiutx-score/v9/queryOddsBook: its id and name. */
public class QueryOddsBookBeen {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
