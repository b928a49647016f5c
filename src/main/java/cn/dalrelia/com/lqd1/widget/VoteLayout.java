package cn.dalrelia.com.lqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.data.bean.VoteItem;

/**
 * The options of a post's vote, one row each ("title  count"); the option the user chose is
 * selected. A tap on an option goes to the {@link OnVoteItemClickListener} given with the data.
 */
public class VoteLayout extends LinearLayout {

    private List<VoteItem> items;

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the options of data's vote; taps go to listener. */
    public <T> void setData(T data, List<VoteItem> items, OnVoteItemClickListener<T> listener) {
        this.items = items;
        removeAllViews();
        if (items == null) {
            return;
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.info2_vote_item_padding);
        for (VoteItem item : items) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundResource(R.drawable.info2_vote_item_bg);
            row.setTextColor(getResources().getColor(R.color.info2_text_main));
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.a(this, data, item);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = padding;
            addView(row, params);
        }
        refresh();
    }

    /** Shows the current counts and the chosen option again. */
    public void refresh() {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size() && i < getChildCount(); i++) {
            VoteItem item = items.get(i);
            TextView row = (TextView) getChildAt(i);
            row.setText(item.getTitle() + "  " + item.getCount());
            row.setSelected(item.isVoted());
        }
    }

    /** Whether the user already chose one of the options. */
    public boolean hasVoted() {
        if (items != null) {
            for (VoteItem item : items) {
                if (item.isVoted()) {
                    return true;
                }
            }
        }
        return false;
    }
}
