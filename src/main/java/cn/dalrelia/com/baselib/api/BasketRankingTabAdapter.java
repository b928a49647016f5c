package cn.dalrelia.com.baselib.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.widget.TabAdapter;

/**
 * Tabs of the basketball standings (western / eastern conference), one text tab each.
 */
public class BasketRankingTabAdapter extends TabAdapter<BasketRankingTabAdapter.TabBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scoregrp2_item_rank_tab, parent, false);
        view.setText(getItem(position).title);
        view.setSelected(getItem(position).selected);
        return view;
    }

    @Override
    public void setSelected(View view, boolean isSelected, int position) {
        getItem(position).selected = isSelected;
        view.setSelected(isSelected);
    }

    public static class TabBean {
        public String title;
        public boolean selected;

        public TabBean(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }
    }
}
