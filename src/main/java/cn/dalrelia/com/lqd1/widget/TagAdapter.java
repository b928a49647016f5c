/*
 * Keeps its own list of tags and gives one TextView per tag to its host, such as FlowTagLayout.
 * setData replaces the whole list and notifies observers, which makes a FlowTagLayout rebuild all
 * of its children.
 */
package cn.dalrelia.com.lqd1.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.baselib.R;

/**
 * The tags of an article for a FlowTagLayout: keywords (String) or labels (shown by their
 * toString, the label name).
 */
public class TagAdapter extends BaseAdapter {

    private final Context context;
    private final List<Object> data = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<?> tags) {
        // The tags are copied, so later edits to the caller's list are not shown until setData
        // runs again. Null just clears the list.
        data.clear();
        if (tags != null) {
            data.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A TextView convertView is reused. Anything else, including the null that FlowTagLayout
        // passes, inflates a new row, whose root must be a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(R.layout.info3_tag_item, parent, false);
        view.setText(String.valueOf(data.get(position)));
        return view;
    }
}
