/*
 * Measures the gap between a match start and the current time, both in epoch milliseconds. The
 * long overload of timeDis builds a pre-match or in-play label from the absolute gap. The other
 * two overloads truncate both instants to the minute in the default time zone and split current
 * minus start into parts, returning the one chosen by a TimeType code. Parse failures in those two
 * give 0.
 */
package cn.dalrelia.com.lqd.common.utils;

import cn.dalrelia.com.baselib.utils.StringParser;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IndexDateUtil {
    public static String getCurrentTimeMillis(long currentTimeMillis){
        return String.valueOf(currentTimeMillis);
    }

    //timeAre -----> "start_time": 1542785400000, millis
    public static String timeDis(long currentTimeMillis,String timeAre){
        StringBuilder hours = new StringBuilder();
        StringBuilder minutes = new StringBuilder();

        // restTime is start minus now, so it is positive before the start. Example: a start
        // 5,400,000 ms ahead gives 5400 s, hour 1 and minute 30, which builds the label 赛前1h30'.
        long startStamp = StringParser.parseLong(timeAre);
        long restTime = (startStamp - currentTimeMillis);

        long days = Math.abs(restTime) / (1000);
        int hour = (int) (days / 3600);
        int minute = (int) (days - (3600 * hour)) / 60;
        String preString = "";
        if(restTime >= 0){
            preString = "赛前";
        }else{
            preString = "赛中";
        }
        // A zero hour or minute is left out entirely, so a gap under one minute yields only the
        // prefix.
        if(hour == 0){
            hours.append("");
        }else{
            hours.append(Math.abs(hour)).append("h");
        }
        if(minute == 0){
            minutes.append("");
        }else{
            minutes.append(Math.abs(minute)).append("'");
        }
        return preString + hours.toString() + minutes.toString();
    }

    interface TimeType{
        int day = 1;
        int houre = 2;
        int minite = 3;
    }

    public static int timeDis(int timeType, String time, String currentTimeMillis){ //2 -- h; otherwise 'min
        long hourOfDay = 0;
        long minute = 0;
        try{
            // Formatting and then reparsing at minute precision drops seconds, so 10:05:59 and
            // 12:20:10 compare as 10:05 and 12:20, a gap of 135 minutes.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date firstDate = new Date(Long.valueOf(time));
            Date secondDate = new Date(Long.valueOf(currentTimeMillis));
            String firstTime = sdf.format(firstDate);
            String last = sdf.format(secondDate);
            long firstRealTime = sdf.parse(firstTime).getTime();
            long lastRealTime = sdf.parse(last).getTime();
            long restLong = lastRealTime - firstRealTime;
            hourOfDay = restLong / 3600000;//毫秒
            minute = restLong / 60000;

        }catch (Exception e){
            e.printStackTrace();
        }
        // Keeps only the minutes within the hour, so 135 minutes gives hour 2 and minute 15; a
        // negative gap gives negative parts because division truncates toward zero.
        minute -= hourOfDay * 60;
        if( timeType == TimeType.houre){
            return (int) hourOfDay;
        }else {
            return (int) minute;
        }
    }

    public static int timeDistance(int timeType, String time, String currentTimeMillis){ //1 -- day; 2 -- h; 3 -- 'min
        int day;
        int hourOfDay;
        long minute;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date firstDate = new Date(Long.valueOf(time));
            Date secondDate = new Date(Long.valueOf(currentTimeMillis));
            String firstTime = sdf.format(firstDate);
            String last = sdf.format(secondDate);
            long firstRealTime = sdf.parse(firstTime).getTime();
            long lastRealTime = sdf.parse(last).getTime();
            long restLong = lastRealTime - firstRealTime;
            // Example: a gap of 1627 minutes gives day 1, hour 27 minus 24 = 3, and below it
            // minuteOfHour 1627 - 1440 - 180 = 7.
            day = (int) (restLong / 86400000);
            hourOfDay = (int) (restLong / 3600000) - day * 24;//毫秒
            minute = restLong / 60000;

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
        // minutes left over after whole days and hours
        int minuteOfHour = (int) minute - day * 24 * 60 - hourOfDay * 60;
        if(timeType == TimeType.day){
            return day;
        }else if( timeType == TimeType.houre){
            return hourOfDay;
        }else {
            return minuteOfHour;
        }
    }
}
