/*
 * String helpers for null-or-empty checks and for showing a count of seconds as minutes and
 * seconds.
 */
package cn.dalrelia.com.lqd.utils;

import android.text.TextUtils;

public class StringUtils {

    public static String checkNull(String str){
        return TextUtils.isEmpty(str)?"":str;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * 时间格式化
     *
     * @return 格式化后的时间
     */
    public static String timeParse(int duration) {
        String time = "" ;
        // Pads both parts to two digits, so 125 gives "02:05". Minutes above 99 keep all their
        // digits.
        int minute = duration / 60 ;
        int second = duration % 60 ;
        if (minute < 10) {
            time += "0" ;
        }
        time += minute+":" ;
        if (second < 10) {
            time += "0" ;
        }
        time += second ;
        return time ;
    }
}
