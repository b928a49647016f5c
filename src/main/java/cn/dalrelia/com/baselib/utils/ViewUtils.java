package cn.dalrelia.com.baselib.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import cn.dalrelia.com.baselib.R;

/**
 * Small view helpers. Static {@link #setVisibility}; the others
 * are called through {@link #INSTANCE}.
 */
public class ViewUtils {

    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /** VISIBLE when visible is true, else GONE. */
    public void setVisible(View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Whether there is a view to work on. */
    public boolean isAvailable(View view) {
        return view != null;
    }

    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppUtils.getContext().getResources().getDisplayMetrics());
    }

    public String getString(int stringRes) {
        return AppUtils.getString(stringRes);
    }

    /** Shows the app's back arrow in a screen's own back button. */
    public void adaptBackIcon(ImageView backButton) {
        backButton.setImageResource(R.drawable.title_bar_back);
    }
}
