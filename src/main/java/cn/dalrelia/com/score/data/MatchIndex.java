/*
 * Holds three strings of an odds-change entry. typeId can only be read, while both slash values
 * also have setters, so code can replace them after parsing.
 */
package cn.dalrelia.com.score.data;

/**
 * One odds change of a company for a match (/qiutx-score/v5/odds/getOddsLog).
 */
public class MatchIndex {
    private String typeId;
    private String ovalueSlash;
    private String ovalue0Slash;

    public String getTypeId() {
        return typeId;
    }

    public String getOvalueSlash() {
        return ovalueSlash;
    }

    public void setOvalueSlash(String ovalueSlash) {
        this.ovalueSlash = ovalueSlash;
    }

    public String getOvalue0Slash() {
        return ovalue0Slash;
    }

    public void setOvalue0Slash(String ovalue0Slash) {
        this.ovalue0Slash = ovalue0Slash;
    }
}
