package cn.dalrelia.com.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The login screen's password field: hidden text, drawn without the field's underline. */
public class LoginPasswordEditTextWithoutLightLine extends PasswordEditText {

    public LoginPasswordEditTextWithoutLightLine(Context context) {
        this(context, null);
    }

    public LoginPasswordEditTextWithoutLightLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
    }
}
