package cn.dalrelia.com.baselib.widget.chat;

import android.text.InputFilter;

/**
 * Caps an input at a number of characters; input past the cap is cut off.
 */
public class MyEditTextLengthFilter extends InputFilter.LengthFilter {

    public MyEditTextLengthFilter(int max) {
        super(max);
    }
}
