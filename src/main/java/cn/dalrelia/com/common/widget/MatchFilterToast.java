package cn.dalrelia.com.common.widget;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.dalrelia.com.baselib.R;

/**
 * A short dark tip shown near the top of the screen (e.g. "N matches hidden by the filter").
 * Showing a new tip replaces the one still on screen.
 */
public class MatchFilterToast {

    private Toast toast;

    public void a(Activity activity, String text) {
        if (toast != null) {
            toast.cancel();
        }
        TextView view = new TextView(activity);
        int padH = dp(activity, 16);
        int padV = dp(activity, 8);
        view.setPadding(padH, padV, padH, padV);
        view.setBackgroundResource(R.drawable.match_filter_toast_background);
        view.setTextColor(ContextCompat.getColor(activity, R.color.match_filter_toast_text));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setText(text);
        toast = new Toast(activity.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dp(activity, 120));
        toast.show();
    }

    private static int dp(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics());
    }
}
