package cn.dalrelia.com.lqd3.model;

/**
 * One line of a CS:GO match's log (server JSON, parsed with Gson), e.g.
 * {"time":"12:05","content":"选手A 击杀 选手B"}.
 */
public class EsportLog {

    public String time;
    public String content;
}
