package cn.dalrelia.com1.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.widget.TabAdapter;
import cn.dalrelia.com1.app.entity.MainTab;

/**
 * The main screen's tab bar: each tab shows its icon above its title, both highlighted while the
 * tab is selected.
 */
public class MainTabAdapter extends TabAdapter<MainTab> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.main_tab_item, parent, false);
        MainTab tab = getItem(position);
        ImageView icon = view.findViewById(R.id.main_tab_icon);
        TextView title = view.findViewById(R.id.main_tab_title);
        icon.setImageResource(tab.getIconRes());
        title.setText(tab.getName());
        return view;
    }
}
