/*
 * Holds a league name and a sport type code, each with a getter and setter.
 */
package cn.dalrelia.com.baselib.api.data;

public class WorldCupBean {
    private String leagueName;
    /**
     * A primitive int, so it reads 0 until setSportType is called.
     */
    private int sportType;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
