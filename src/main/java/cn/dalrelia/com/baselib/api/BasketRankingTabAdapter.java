/*
 * Each TabBean keeps its own selected flag: getView draws from it, setSelected writes it along
 * with the view state, and selected rewrites every flag without touching any view.
 */
package cn.dalrelia.com.baselib.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.widget.TabAdapter;

/**
 * Text tabs, one per TabBean: the basketball standings' conferences, the member task kinds.
 */
public class BasketRankingTabAdapter extends TabAdapter<BasketRankingTabAdapter.TabBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new view; the layout root must be a
        // TextView or the cast fails.
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scoregrp2_item_rank_tab, parent, false);
        view.setText(getItem(position).tabName);
        view.setSelected(getItem(position).isSelector);
        return view;
    }

    @Override
    public void setSelected(View view, boolean isSelected, int position) {
        getItem(position).isSelector = isSelected;
        view.setSelected(isSelected);
    }

    /** Marks the tab at {@code position} as the selected one. */
    public void selected(int position) {
        for (int i = 0; i < getCount(); i++) {
            // One flag is true when position is in range; an out-of-range position clears all.
            getItem(i).isSelector = i == position;
        }
    }

    public static class TabBean {
        public String tabName;
        public boolean isSelector;

        public TabBean(String tabName, boolean isSelector) {
            this.tabName = tabName;
            this.isSelector = isSelector;
        }
    }
}
