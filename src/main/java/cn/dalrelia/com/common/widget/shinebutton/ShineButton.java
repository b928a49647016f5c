package cn.dalrelia.com.common.widget.shinebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dalrelia.com.baselib.R;

/**
 * The follow button of a list row: checked = followed. Shows "关注" / "已关注" and is selected
 * while checked, so a selector background can tell the two states apart. The click itself is
 * handled by the row (the request decides the new state, then setChecked is called).
 */
public class ShineButton extends AppCompatTextView implements Checkable {

    private boolean checked;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        update();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void update() {
        setSelected(checked);
        setText(checked ? R.string.materialtab_followed : R.string.materialtab_follow);
    }
}
