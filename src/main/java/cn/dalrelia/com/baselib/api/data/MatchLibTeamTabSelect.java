package cn.dalrelia.com.baselib.api.data;

/**
 * One competition tab of a team's schedule ("全部" or a league/cup of the season), with the season
 * ids its matches are asked by. JSON: {"seasonIdArray":"101,102","selectName":"全部"}.
 */
public class MatchLibTeamTabSelect {
    private String seasonIdArray;
    private String selectName;

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public void setSeasonIdArray(String seasonIdArray) {
        this.seasonIdArray = seasonIdArray;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }
}
