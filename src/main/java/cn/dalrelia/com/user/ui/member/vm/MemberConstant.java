/*
 * Holds the relative request paths of the member center, with experience tasks, level and
 * privileges under the usercenter service and the ticket-to-diamond exchange under the integral
 * service, and turns any of them into a full address through buildUrl.
 */
package cn.dalrelia.com.user.ui.member.vm;

import cn.dalrelia.com.common.api.BaseHttpApi;
import cn.dalrelia.com.common.api.StringChartConstant;

public class MemberConstant {
    //已完成任务列表
    public final static String finishedTaskPath = StringChartConstant.SERVICE_PREFIX+"-usercenter/experience/app/finished/task";
    //会员等级
    public final static String levelPath = StringChartConstant.SERVICE_PREFIX+"-usercenter/experience/level";
    //我的会员权益
    public final static String privilegePath = StringChartConstant.SERVICE_PREFIX+"-usercenter/experience/privilege";
    //获取会员权益规则及说明
    public final static String privilegeDescriptionPath = StringChartConstant.SERVICE_PREFIX+"-usercenter/experience/privilege/description";
    //未完成任务列表
    public final static String unfinishedTaskPath = StringChartConstant.SERVICE_PREFIX+"-usercenter/experience/unfinished/task";
    //app球票兑换球钻
    public final static String integralExchangePath = StringChartConstant.SERVICE_PREFIX+"-integral/integral/exchange";
    //获取球票兑换球钻权益详情
    public final static String exchangePrivilegeDetailPath = StringChartConstant.SERVICE_PREFIX+"-integral/integral/exchange/privilege/detail/get";
    //我的球票兑换球钻历史记录
    public final static String exchangeHistoryPath = StringChartConstant.SERVICE_PREFIX+"-integral/integral/app/exchange/history";
    //会员任务上报接口
    public final static String userExpTaskReportPath = StringChartConstant.SERVICE_PREFIX+"-usercenter/userExpTask/report";


    /**
     * Joins the base address from BaseHttpApi with one of the paths above by plain concatenation
     * with no separator added, so buildUrl(levelPath) is the base address followed directly by the
     * service prefix and "-usercenter/experience/level".
     */
    public static String buildUrl(String url){
        return BaseHttpApi.getBaseUrl() +url;
    }
}
