package cn.dalrelia.com.lqd3.model;

/**
 * One bookmaker's odds on an e-sports match (server JSON, parsed with Gson), e.g.
 * {"company":"公司A","hostOdds":"1.85","guestOdds":"1.95"}.
 */
public class EsportOdds {

    public String company;
    public String hostOdds;
    public String guestOdds;
}
