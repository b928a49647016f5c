package cn.dalrelia.com.lqd.ui.i.vm;

import android.app.Activity;
import android.app.DatePickerDialog;

import cn.dalrelia.com.baselib.data.match.MatchScheduleListItemBean;
import cn.dalrelia.com.baselib.utils.Utils;
import cn.dalrelia.com.common.widget.FilterHeaderView;
import cn.dalrelia.com.lqd.data.MatchScheduleScoreBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Rows and date strips of the score lists.
 */
public class ScoreListUtil {

    /**
     * The days of a list's date strip: for the schedule (index 2) today and the count - 1 days
     * after it, for the others the count days up to today.
     */
    public static List<FilterHeaderView.MatchDateBean> buildDateList(int index, int count) {
        List<FilterHeaderView.MatchDateBean> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        if (index != 2) {
            calendar.add(Calendar.DAY_OF_MONTH, 1 - count);
        }
        for (int i = 0; i < count; i++) {
            days.add(new FilterHeaderView.MatchDateBean(calendar.getTime(), false));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The rows of the followed matches; their ids are added to matchIds. */
    public static List<MultiItemEntity> handlerCollectionDatalist(List<MatchScheduleListItemBean> matches, ArrayList<Integer> matchIds) {
        List<MultiItemEntity> rows = new ArrayList<>();
        for (MatchScheduleListItemBean match : matches) {
            if (match == null) {
                continue;
            }
            matchIds.add(match.matchId);
            rows.add(new MatchScheduleScoreBean(match));
        }
        return rows;
    }

    /**
     * Opens a date picker on today; the picked day goes to callback as "yyyy-MM-dd". With
     * allowFuture false the picker ends at today.
     */
    public static void showDateSet(Activity activity, boolean allowFuture, Utils.Callback<String> callback) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) ->
                callback.onCall(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (!allowFuture) {
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        }
        dialog.show();
    }
}
