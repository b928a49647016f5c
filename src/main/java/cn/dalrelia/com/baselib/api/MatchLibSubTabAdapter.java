/*
 * Builds one text tab per string item for a tab widget, inflating a fresh TextView from the tab
 * layout and setting its text to that item.
 */
package cn.dalrelia.com.baselib.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.widget.TabAdapter;

/**
 * Text tabs of the match library's sub pages (a TabSelector's adapter).
 */
public class MatchLibSubTabAdapter extends TabAdapter<String> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new view; the cast holds only while the
        // layout's root view is a TextView.
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scoregrp2_item_rank_tab, parent, false);
        view.setText(getItem(position));
        return view;
    }
}
