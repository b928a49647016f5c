/*
 * Holds one team's FIFA ranking row; boxed types let every value be null.
 */
package cn.dalrelia.com.baselib.api.data;

public class FifaRankData {
    public Integer rank;
    public Integer teamId;
    public String teamLogo;
    public String teamName;
    public Double point;
    public Double prePoint;
    public Integer rankChange;
}
