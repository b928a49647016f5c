package cn.dalrelia.com.baselib.api.data;

import java.io.Serializable;

/**
 * One honour of a team (a title and the seasons it was won in), listed in the team's honours
 * dialog. JSON: {"honorName":"联赛冠军","count":3,"seasons":"2019,2020,2022"}.
 */
public class HistoryHonor implements Serializable {
    private String honorName;
    private int count;
    private String seasons;

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSeasons() {
        return seasons;
    }

    public void setSeasons(String seasons) {
        this.seasons = seasons;
    }
}
