package cn.dalrelia.com1.app.entity;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.utils.AppUtils;

/**
 * A tab of the main screen's tab bar: its title (which also identifies the tab) and its icon.
 */
public class MainTab {

    public static final MainTab anchor = new MainTab(R.string.main_tab_anchor, R.drawable.main_tab_anchor);
    public static final MainTab match = new MainTab(R.string.main_tab_match, R.drawable.main_tab_match);
    public static final MainTab material = new MainTab(R.string.main_tab_material, R.drawable.main_tab_material);
    public static final MainTab news = new MainTab(R.string.main_tab_news, R.drawable.main_tab_news);
    public static final MainTab user = new MainTab(R.string.main_tab_user, R.drawable.main_tab_user);

    private final int nameRes;
    private final int iconRes;

    public MainTab(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    /** The tab's title. */
    public String getName() {
        return AppUtils.getString(nameRes);
    }

    /** The tab's icon (a drawable resource). */
    public int getIconRes() {
        return iconRes;
    }
}
