package cn.dalrelia.com.baselib.api.data;

/**
 * Head data of a team in the match library (team detail screen): names, logo and whether the user
 * follows the team. JSON: {"cnName":"...","enName":"...","logoUrl":"...","followFlag":true}.
 */
public class MatchLibTeamBaseInfo {
    private String cnName;
    private String enName;
    private String logoUrl;
    private boolean followFlag;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(boolean followFlag) {
        this.followFlag = followFlag;
    }
}
