/*
 * Builds, in code, a horizontal row of icon, name, number and unit. The three setters fill in the
 * texts. applySelectStyle changes the icon, the three text colours and the background together, so
 * one call switches the row between its chosen and unchosen look. Colours are resolved through
 * SkinCompatResources, so they follow the active skin at the time of the call.
 */
package cn.dalrelia.com.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.skin.support.content.res.SkinCompatResources;

/**
 * A way to pay a bet (球钻 or 球票): its icon, name, the balance and its unit. applySelectStyle
 * shows it chosen or not.
 */
public class BtTypeSelector extends LinearLayout {

    private final ImageView icon;
    private final TextView name;
    private final TextView number;
    private final TextView unit;

    public BtTypeSelector(Context context) {
        this(context, null);
    }

    public BtTypeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding values here, and the 36 by 36 icon size below, are raw pixels.
        setPadding(12, 8, 12, 8);
        icon = new ImageView(context);
        name = new TextView(context);
        number = new TextView(context);
        unit = new TextView(context);
        addView(icon, new LayoutParams(36, 36));
        addView(name);
        addView(number);
        addView(unit);
        // Padding on both sides of the name keeps it clear of the icon and the number.
        name.setPadding(8, 0, 8, 0);
    }

    public void setText(String text) {
        name.setText(text);
    }

    public void setTextNumber(String text) {
        number.setText(text);
    }

    public void setUnit(String text) {
        unit.setText(text);
    }

    public void applySelectStyle(int iconRes, int textColorRes, int numberColorRes, int backgroundRes) {
        icon.setImageResource(iconRes);
        // The arguments are resource ids; they are resolved to colours when this method runs.
        name.setTextColor(SkinCompatResources.getColor(getContext(), textColorRes));
        number.setTextColor(SkinCompatResources.getColor(getContext(), numberColorRes));
        // The unit takes the number's colour, so the balance and its unit look like one value.
        unit.setTextColor(SkinCompatResources.getColor(getContext(), numberColorRes));
        setBackgroundResource(backgroundRes);
    }
}
