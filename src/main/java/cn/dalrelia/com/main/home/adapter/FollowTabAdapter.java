/*
 * Supplies tab views for a three-icon selector: each tab shows its title and switches between a
 * selected and an unselected icon for positions 0 to 2. Selection lives in each SelectorBean.
 * selected() rewrites the flags and triggers a redraw, and updateView reads them back and keeps
 * selectedIndex in step.
 */
package cn.dalrelia.com.main.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.utils.AppUtils;
import cn.dalrelia.com.baselib.utils.DefaultV;
import cn.dalrelia.com.common.widget.TabAdapter;
import cn.dalrelia.com.main.R;

public class FollowTabAdapter extends TabAdapter<FollowTabAdapter.SelectorBean> {


    /**
     * Index of the tab last marked selected, written both by selected() and by updateView when it
     * draws a selected bean.
     */
    public int selectedIndex = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored.
        View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.s1, parent, false);
        updateView(view, position);
        return view;
    }

    /**
     * Clears every flag before setting the chosen one, so exactly one bean ends up selected; an
     * index outside the list throws from get.
     */
    public void selected(int index) {
        this.selectedIndex = index;
        for (int i = 0; i < getList().size(); i++) {
            getList().get(i).selected = false;
        }
        getList().get(index).selected = true;
        notifyDataSetChanged();
    }

    /**
     * The isSelected argument is ignored; the view is redrawn from the bean's own flag.
     */
    @Override
    public void setSelected(View view, boolean isSelected, int position) {
        if (null != view) {
            updateView(view, position);
        }
    }

    public void updateView(View view, int position) {
        LinearLayout ll = view.findViewById(R.id.k2q);
        ImageView ivMatchLiving = (ImageView) view.findViewById(R.id.k23);
        TextView tvMatchItem = (TextView) view.findViewById(R.id.k2g);
        tvMatchItem.setText(DefaultV.orEmpty(getItem(position).title));
        tvMatchItem.setSelected(getItem(position).selected);
        ll.setSelected(getItem(position).selected);
        if (getItem(position).selected) {
            selectedIndex = position;
            if (position == 0) {
                ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.k2d);
            } else if (position == 1) {
                ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.k2o);
            } else if (position == 2) {
                ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.krf);
            }
        } else {
            // Positions above 2 get no icon change in either state and keep whatever image the
            // view already has.
            if (position == 0) {
                ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.k2m);
            } else if (position == 1) {
                ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.krv);
            } else if (position == 2) {
                ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.krg);
            }
        }
    }

    public static class SelectorBean {
        public String title;
        public boolean selected;

        public SelectorBean(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }
    }

}
