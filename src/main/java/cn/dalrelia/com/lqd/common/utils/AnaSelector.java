/*
 * Turns signed match numbers into UI values such as labels, drawable ids and colors, mostly by
 * testing whether the value is positive, negative or zero. The VS helpers build opponent labels by
 * comparing a team id with the host id in a MatchTeamInfo. All methods are static and keep no
 * state.
 */
package cn.dalrelia.com.lqd.common.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import cn.dalrelia.com.base.utils.TextTinter;
import cn.dalrelia.com.baselib.api.entity.MatchTeamInfo;
import cn.dalrelia.com.common.api.StringChartConstant;
import cn.dalrelia.com.lqd.R;

public class AnaSelector {
    /**
     * Positive maps to z, negative to F and zero to y; every path overwrites the starting value.
     */
    public static String getStringResult1(float rate){//大小球的结果
        String result = StringChartConstant.z;
        if(rate > 0){
            result = StringChartConstant.z;
        }else if(rate < 0){
            result = StringChartConstant.F;
        }else {
            result = StringChartConstant.y;
        }
        return result;
    }

    /**
     * Uses the same sign test, but positive and negative give the literal big and small labels
     * while zero reuses y.
     */
    public static String getStringResult2(float rate){//大小球的结果
        String result = StringChartConstant.y;
        if(rate > 0){
            result = "大";
        }else if(rate < 0){
            result = "小";
        }else {
            result = StringChartConstant.y;
        }
        return result;
    }

    /**
     * Only the sign of the int matters, so 3 and 1 both give e1, negatives give g1 and 0 gives f1.
     */
    public static String getStringResult(int result1){
        String result = StringChartConstant.f1;
        if(result1 > 0){
            result = StringChartConstant.e1;
        }else if(result1 < 0){
            result = StringChartConstant.g1;
        }else{
            result = StringChartConstant.f1;
        }
        return result;
    }

    /**
     * Matches exact codes instead of signs: 1, 2 and 3 each pick their own drawable, and every
     * other value, including 0 and negatives, falls back to lju.
     */
    public static int getBGDrawableByRate(int rate){
        int bgId = 0;
        if(rate == 1){//赢
            bgId = R.drawable.ljr;
        }else if(rate == 2){//输
            bgId = R.drawable.ljd;
        }else if(rate == 3){//0
            bgId = R.drawable.ljh;
        }else{
            bgId = R.drawable.lju;
        }
        return bgId;
    }

    public static int getBGDrawableByResult(int result){
        int bgId = 0;
        if(result > 0){//赢
            bgId = R.drawable.ljj;
        }else if(result < 0){//输
            bgId = R.drawable.ljm;
        }else{
            bgId = R.drawable.ljl;
        }
        return bgId;
    }

    /**
     * Shares drawables with getBGDrawableByRate: positive looks like code 1 and negative like code
     * 2, but zero looks like the fallback, not like code 3.
     */
    public  static int getBGDrawableByResult2(int result2){
        int bgId = 0;
        if(result2 > 0){
            bgId = R.drawable.ljr;
        }else if(result2 < 0){
            bgId = R.drawable.ljd;
        }else{
            bgId = R.drawable.lju;
        }
        return bgId;
    }

    public  static int getColorByResult(int result){
        int clr = Color.BLACK;
        if(result > 0){
            clr = Color.parseColor("#ff6060");
        }else if(result < 0){
            clr = Color.parseColor("#61a0e6");
        }else{
            clr = Color.parseColor("#999999");
        }
        return clr;
    }

    /**
     * Takes a float, so a NaN input fails both comparisons and gets the zero-case color.
     */
    public static int getPkColorByResult(float result3){
        int clr = Color.BLACK;
        if(result3 > 0){
            clr = Color.parseColor("#ff0505");
        }else if(result3 < 0){
            clr = Color.parseColor("#4185ff");
        }else{
            clr = Color.parseColor("#009900");
        }
        return clr;
    }

    /**
     * Any id other than the host id, even one that matches neither team, shows the host name with
     * a grey [主] tag; an id equal to the host id shows the guest name with [客].
     */
    public static CharSequence getVSName(String HostOrGuestId, MatchTeamInfo matchTeamInfo){
        if( TextUtils.isEmpty(HostOrGuestId) || matchTeamInfo == null){
            return "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if(!HostOrGuestId.equals(matchTeamInfo.getHostTeamId())){//主
            ssb.append("VS " + matchTeamInfo.getHostTeamName());
            ssb.append(TextTinter.tint("[主]", Color.parseColor("#999999")));
        }else{
            ssb.append("VS " + matchTeamInfo.getGuestTeamName());
            ssb.append(TextTinter.tint("[客]", Color.parseColor("#999999")));
        }
        return ssb;
    }

    public static CharSequence getVSName2(String HostOrGuestId, MatchTeamInfo matchTeamInfo){
        if( TextUtils.isEmpty(HostOrGuestId) || matchTeamInfo == null){
            return "";
        }
        if(HostOrGuestId.equals(matchTeamInfo.getHostTeamId())){//主
            return matchTeamInfo.getGuestTeamName();
        }else{
            return matchTeamInfo.getHostTeamName();
        }
    }

    /**
     * A null opponentsId throws inside the try, so the method returns the empty string; a null
     * teamId just fails equals and gives the away label.
     */
    public static String getHostOrGeustName(String opponentsId, String teamId){
        String hostOrGuestName = "";
        try{
            if(opponentsId.equals(teamId)){//是主场队伍
                hostOrGuestName = "主场迎战";
            }else{
                hostOrGuestName = "客场挑战";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return hostOrGuestName;
    }
}
