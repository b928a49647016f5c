/*
 * Builds a three-part title bar from common_title_bar and the tb_ attributes, then routes taps on
 * the fixed left and right views to one OnTitleBarListener. The constructor reads each part's type
 * once. Text and image parts reuse views already in the inflated layout and make them visible,
 * while a custom part is inflated into that part's container and kept for its getter. The types
 * cannot change after construction; the setters only change the title, the left image and the
 * listener. The bar also sizes itself to the standard height and can switch the hosting activity's
 * status bar icon colour.
 */
package cn.dalrelia.com.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * Title bar of the screens: a left part (back image button by default), a centred title and a
 * right part. Each part is a text view, an image button, a custom view inflated from a layout, or
 * nothing, as the layout attributes tb_leftType / tb_centerType / tb_rightType say. Taps on the
 * left and right text views and image buttons reach the {@link OnTitleBarListener} with one of
 * the ACTION_ constants.
 */
public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * These action codes are passed to OnTitleBarListener.onClicked, one per fixed left or right
     * view. Custom views have no code, since no click listener is set on them here.
     */
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    /**
     * The integers read from tb_leftType, tb_centerType and tb_rightType are compared with these,
     * so layouts must use the same numbers.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_TEXT_VIEW = 1;
    private static final int TYPE_IMAGE_BUTTON = 2;
    private static final int TYPE_CUSTOM_VIEW = 3;

    /** Dark status bar icons, for light title bars. */
    public static final int STATUS_BAR_MODE_DARK = 0;
    /** Light status bar icons, for dark title bars. */
    public static final int STATUS_BAR_MODE_LIGHT = 1;

    private final TextView leftTextView;
    private final ImageButton leftImageButton;
    /**
     * These custom view fields stay null unless that part's type is the custom one and its layout
     * attribute names a layout.
     */
    private View leftCustomView;
    private final TextView centerTextView;
    private View centerCustomView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private View rightCustomView;

    /**
     * A null listener makes onClick ignore every tap.
     */
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout's children to this bar, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.common_title_bar, this, true);
        // A background set from XML or a style is kept; only a bar without one gets the default
        // title bar colour.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.title_bar_background));
        }
        ViewGroup leftPart = findViewById(R.id.title_bar_left);
        ViewGroup centerPart = findViewById(R.id.title_bar_center);
        ViewGroup rightPart = findViewById(R.id.title_bar_right);
        leftTextView = findViewById(R.id.title_bar_left_text);
        leftImageButton = findViewById(R.id.title_bar_left_button);
        centerTextView = findViewById(R.id.title_bar_center_text);
        rightTextView = findViewById(R.id.title_bar_right_text);
        rightImageButton = findViewById(R.id.title_bar_right_button);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // When an attribute is absent, the defaults are an image button on the left, text in the
        // centre and nothing on the right. A value that matches no branch below makes nothing
        // visible and inflates nothing for that part.
        int leftType = a.getInt(R.styleable.CommonTitleBar_tb_leftType, TYPE_IMAGE_BUTTON);
        int centerType = a.getInt(R.styleable.CommonTitleBar_tb_centerType, TYPE_TEXT_VIEW);
        int rightType = a.getInt(R.styleable.CommonTitleBar_tb_rightType, TYPE_NONE);

        if (leftType == TYPE_TEXT_VIEW) {
            leftTextView.setText(a.getString(R.styleable.CommonTitleBar_tb_leftText));
            leftTextView.setVisibility(VISIBLE);
        } else if (leftType == TYPE_IMAGE_BUTTON) {
            int res = a.getResourceId(R.styleable.CommonTitleBar_tb_leftImageResource, 0);
            // A resource id of 0 means no image attribute was given, so the button keeps whatever
            // image it already has.
            if (res != 0) {
                leftImageButton.setImageResource(res);
            }
            leftImageButton.setVisibility(VISIBLE);
        } else if (leftType == TYPE_CUSTOM_VIEW) {
            leftCustomView = inflateCustomView(a, R.styleable.CommonTitleBar_tb_leftCustomView, leftPart);
        }

        // The centre has no image button case, so TYPE_IMAGE_BUTTON for the centre matches no
        // branch.
        if (centerType == TYPE_TEXT_VIEW) {
            centerTextView.setText(a.getString(R.styleable.CommonTitleBar_tb_centerText));
            centerTextView.setVisibility(VISIBLE);
        } else if (centerType == TYPE_CUSTOM_VIEW) {
            centerCustomView = inflateCustomView(a, R.styleable.CommonTitleBar_tb_centerCustomView, centerPart);
        }

        if (rightType == TYPE_TEXT_VIEW) {
            rightTextView.setText(a.getString(R.styleable.CommonTitleBar_tb_rightText));
            rightTextView.setVisibility(VISIBLE);
        } else if (rightType == TYPE_IMAGE_BUTTON) {
            int res = a.getResourceId(R.styleable.CommonTitleBar_tb_rightImageResource, 0);
            if (res != 0) {
                rightImageButton.setImageResource(res);
            }
            rightImageButton.setVisibility(VISIBLE);
        } else if (rightType == TYPE_CUSTOM_VIEW) {
            rightCustomView = inflateCustomView(a, R.styleable.CommonTitleBar_tb_rightCustomView, rightPart);
        }
        // Recycled only after the last read, because the TypedArray must not be used once it is
        // returned.
        a.recycle();

        // Only these four views report taps; the custom views get no listener here.
        leftTextView.setOnClickListener(this);
        leftImageButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
    }

    /** Without an exact height from the layout, the bar takes the standard title bar height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, with wrap_content and a title_bar_height of 48 px plus 24 px of top
        // padding, the bar measures 72 px. The padding is added on top of the standard height, so
        // it does not shrink the content.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getResources().getDimensionPixelSize(R.dimen.title_bar_height)
                    + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static View inflateCustomView(TypedArray a, int index, ViewGroup part) {
        // An id of 0 means the custom type was chosen without a layout, so the part stays empty
        // and its getter returns null.
        int layout = a.getResourceId(index, 0);
        if (layout == 0) {
            return null;
        }
        // attachToRoot false lets the part supply LayoutParams for the view's layout attributes;
        // addView then adds the view to the part.
        View view = LayoutInflater.from(part.getContext()).inflate(layout, part, false);
        part.addView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftTextView) {
            // Text actions pass the current text, so the listener sees any text set later through
            // getRightTextView or the layout.
            listener.onClicked(v, ACTION_LEFT_TEXT, leftTextView.getText().toString());
        } else if (v == leftImageButton) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, rightTextView.getText().toString());
        } else if (v == rightImageButton) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /** Shows the text in the centre title. */
    public void setCenterTitle(String title) {
        centerTextView.setText(title);
        centerTextView.setVisibility(VISIBLE);
    }

    public void setLeftImageResource(Drawable drawable) {
        leftImageButton.setImageDrawable(drawable);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    /** The view inflated from tb_leftCustomView, or null. */
    public View getLeftCustomView() {
        return leftCustomView;
    }

    /** The view inflated from tb_centerCustomView, or null. */
    public View getCenterCustomView() {
        return centerCustomView;
    }

    /** The view inflated from tb_rightCustomView, or null. */
    public View getRightCustomView() {
        return rightCustomView;
    }

    /**
     * Sets the colour of the status bar icons of the hosting activity:
     * {@link #STATUS_BAR_MODE_DARK} or {@link #STATUS_BAR_MODE_LIGHT}.
     */
    public void setStatusBarMode(int mode) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep their
        // icon colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // getContext may be a wrapper around the activity, hence the walk. When no activity is
        // found, nothing changes.
        Activity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Light mode clears the light-status-bar flag, giving light icons, and any other value
        // sets it, giving dark icons. The other flags are read first and kept.
        if (mode == STATUS_BAR_MODE_LIGHT) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static Activity findActivity(Context context) {
        // Each pass unwraps one ContextWrapper. Reaching a context that is not a ContextWrapper
        // ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Taps on the title bar: action is one of the ACTION_ constants; extra is the tapped text, or null for a button. */
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    /** The same callback under another name. */
    public interface TitleListener extends OnTitleBarListener {
        /**
         * Implementers write clickCallback, and the default onClicked forwards to it, so a
         * TitleListener can be passed to setListener like any OnTitleBarListener.
         */
        void clickCallback(View v, int action, String extra);

        @Override
        default void onClicked(View v, int action, String extra) {
            clickCallback(v, action, extra);
        }
    }
}
