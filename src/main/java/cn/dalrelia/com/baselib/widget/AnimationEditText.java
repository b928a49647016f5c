/*
 * Wraps one borderless, single-line EditText at 15sp in a FrameLayout and copies three android:
 * attributes from the layout onto it at construction; every public method hands straight through
 * to that inner field.
 */
package cn.dalrelia.com.baselib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * An input field of the wallet forms: an EditText whose text is read as a String. The layout's
 * android:inputType, android:hint and android:maxLength are handed to the field.
 */
public class AnimationEditText extends FrameLayout {

    /**
     * Namespace of the framework's android: attributes, which are read from the AttributeSet by
     * name.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final EditText editText;

    public AnimationEditText(Context context) {
        this(context, null);
    }

    public AnimationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setTextSize(15);
        if (attrs != null) {
            // When the layout gives no inputType, the field takes plain text.
            editText.setInputType(attrs.getAttributeIntValue(ANDROID, "inputType", InputType.TYPE_CLASS_TEXT));
            // A hint given as a @string reference resolves through its resource id; a literal hint
            // has id 0 and is read as raw text, and with no hint at all setHint gets null.
            int hint = attrs.getAttributeResourceValue(ANDROID, "hint", 0);
            editText.setHint(hint != 0 ? context.getString(hint) : attrs.getAttributeValue(ANDROID, "hint"));
            int maxLength = attrs.getAttributeIntValue(ANDROID, "maxLength", 0);
            // A missing or zero maxLength adds no filter, so length is unlimited; maxLength 6, for
            // example, stops typing at six characters.
            if (maxLength > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
        }
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The text typed, "" when none. */
    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setInputTypeFace(Typeface typeface) {
        editText.setTypeface(typeface);
    }

    public void setOnEditTextFocusChangeListener(View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
