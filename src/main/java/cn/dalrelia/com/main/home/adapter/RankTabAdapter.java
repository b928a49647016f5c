/*
 * Supplies tab views for a five-icon ranking selector: each tab shows its title and switches
 * between selected and unselected icons for positions 0 to 4. Each SelectorBean holds the
 * selection. selected() rewrites all flags and redraws, and updateView reads them back and updates
 * selectedIndex when it draws the selected tab.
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

public class RankTabAdapter extends TabAdapter<RankTabAdapter.SelectorBean> {


     /**
      * Last selected position, set by selected() and again whenever updateView draws a selected
      * bean, so it follows the flags even if they were set on the beans directly.
      */
     public int selectedIndex = 0;

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {
          // Each call inflates a new view rather than reusing convertView.
          View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.sk, parent, false);
          updateView(view, position);
          return view;
     }

     /**
      * Resets every bean to unselected, marks the chosen one, then redraws. For index 2 in a
      * five-tab list, only bean 2 ends up selected; an out-of-range index throws from get.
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
      * Ignores isSelected and redraws from the bean's flag, which selected() must have updated
      * first.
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
          // One flag drives the title, the container and the icon together; positions above 4 keep
          // their existing icon.
          if (getItem(position).selected) {
               selectedIndex = position;
               if (position == 0) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.k2u);
               } else if (position == 1) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.kme);
               } else if (position == 2) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.kr8);
               } else if (position == 3) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.kcl);
               } else if (position == 4) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.kr6);
               }
          } else {
               if (position == 0) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.k2l);
               } else if (position == 1) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.km2);
               } else if (position == 2) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.kr7);
               } else if (position == 3) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.kcd);
               } else if (position == 4) {
                    ivMatchLiving.setImageResource(cn.dalrelia.com.baselib.R.drawable.kr5);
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
