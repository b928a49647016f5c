package cn.dalrelia.com.common.widget;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a {@link TabSelector}: holds the tab items, makes each tab's view (getView) and
 * updates a tab's view when its selection changes (setSelected). notifyDataSetChanged makes the
 * selector build its tabs again.
 */
public abstract class TabAdapter<T> extends BaseAdapter {

    private List<T> list = new ArrayList<>();

    public void setData(List<T> data) {
        list = data;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** Called by the selector for each tab view when the selection changes; marks the view selected. */
    public void setSelected(View view, boolean isSelected, int position) {
        view.setSelected(isSelected);
    }
}
