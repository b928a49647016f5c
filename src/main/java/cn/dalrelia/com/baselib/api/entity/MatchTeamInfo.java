package cn.dalrelia.com.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One past or coming match of a team in the analysis lists, with its odds detail.
 */
public class MatchTeamInfo {
    private String hostTeamId;
    private String hostTeamName;
    private String guestTeamName;
    private RateDetailBean rateDetail;

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public RateDetailBean getRateDetail() {
        return rateDetail;
    }

    /**
     * Odds of the match keyed by play type; key "1" holds the handicap play.
     */
    public static class RateDetailBean {
        @SerializedName("1")
        private WanfaBean _$1;

        public WanfaBean get_$1() {
            return _$1;
        }
    }

    /**
     * One play (玩法): its odds type id and handicap values.
     */
    public static class WanfaBean {
        private int typeId;
        private String ovalueNum;
        private String ovalue0Slash;

        public int getTypeId() {
            return typeId;
        }

        public String getOvalueNum() {
            return ovalueNum;
        }

        public void setOvalueNum(String ovalueNum) {
            this.ovalueNum = ovalueNum;
        }

        public String getOvalue0Slash() {
            return ovalue0Slash;
        }

        public void setOvalue0Slash(String ovalue0Slash) {
            this.ovalue0Slash = ovalue0Slash;
        }
    }
}
