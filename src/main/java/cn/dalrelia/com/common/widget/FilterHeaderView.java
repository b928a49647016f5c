package cn.dalrelia.com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.baselib.utils.TimeUtils;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.i.ui.football.MatchDateAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The header of a score list: a strip of days to choose from (with a button that opens a date
 * picker) and a hint line that names the filter in force.
 */
public class FilterHeaderView extends LinearLayout {

    private final View dateLayout;
    private final TextView filterHint;
    private final MatchDateAdapter dateAdapter = new MatchDateAdapter();
    private final RecyclerView dateList;
    private OnDateItemClickListener onDateItemClickListener;

    public FilterHeaderView(Context context) {
        this(context, null);
    }

    public FilterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.scoregrp4_filter_header, this, true);
        dateLayout = findViewById(R.id.scoregrp4_date_layout);
        filterHint = findViewById(R.id.scoregrp4_filter_hint);
        dateList = findViewById(R.id.scoregrp4_date_list);
        dateList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        dateList.setAdapter(dateAdapter);
        dateAdapter.setOnItemClickListener((adapter, view, position) -> {
            select(position);
            if (onDateItemClickListener != null) {
                onDateItemClickListener.onItemClick((MatchDateBean) dateAdapter.getItem(position), position);
            }
        });
    }

    /** Shows the date strip (it starts hidden; the hint alone shows until then). */
    public void showDateLayout() {
        dateLayout.setVisibility(VISIBLE);
    }

    /** Fills the strip with days and marks the one whose "yyyy-MM-dd" is selectedDay. */
    public void setDateList(List<MatchDateBean> days, String selectedDay) {
        dateAdapter.setNewData(new ArrayList<cn.dalrelia.com.lqd.data.MatchDateBean>(days));
        for (int i = 0; i < days.size(); i++) {
            if (TimeUtils.formatDate(days.get(i).getDate()).equals(selectedDay)) {
                select(i);
                break;
            }
        }
    }

    /** Marks the day of date in the strip, when the strip holds it. */
    public void selectDate(Date date) {
        List<cn.dalrelia.com.lqd.data.MatchDateBean> days = dateAdapter.getData();
        String day = TimeUtils.formatDate(date);
        for (int i = 0; i < days.size(); i++) {
            if (TimeUtils.formatDate(days.get(i).getDate()).equals(day)) {
                select(i);
                return;
            }
        }
        select(-1);
    }

    /** Shows text in the hint line. */
    public void setFilterHint(String text) {
        filterHint.setText(text);
    }

    public View getFilterHintView() {
        return filterHint;
    }

    public void setOnDateItemClickListener(OnDateItemClickListener listener) {
        this.onDateItemClickListener = listener;
    }

    /** The listener of the button that opens the date picker. */
    public void setSelectDateListener(View.OnClickListener listener) {
        findViewById(R.id.scoregrp4_select_date).setOnClickListener(listener);
    }

    private void select(int position) {
        List<cn.dalrelia.com.lqd.data.MatchDateBean> days = dateAdapter.getData();
        for (int i = 0; i < days.size(); i++) {
            days.get(i).setSelected(i == position);
        }
        dateAdapter.notifyDataSetChanged();
        if (position >= 0) {
            dateList.scrollToPosition(position);
        }
    }

    /** A day of the strip. */
    public static class MatchDateBean extends cn.dalrelia.com.lqd.data.MatchDateBean {
        public MatchDateBean(Date date, boolean selected) {
            super(date, selected);
        }
    }

    public interface OnDateItemClickListener {
        void onItemClick(MatchDateBean dateBean, int position);
    }
}
