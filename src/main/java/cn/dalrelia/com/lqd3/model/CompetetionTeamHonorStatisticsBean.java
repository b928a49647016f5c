package cn.dalrelia.com.lqd3.model;

/**
 * How often a team finished first, second and third (server JSON, parsed with Gson), e.g.
 * {"firstCount":"3","secondCount":"1","thirdCount":"2"}.
 */
public class CompetetionTeamHonorStatisticsBean {

    public String firstCount;
    public String secondCount;
    public String thirdCount;
}
