package cn.dalrelia.com.baselib.widget.placeholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.R;

/**
 * Page placeholder laid over a screen's content: a loading state, an empty state and an error state
 * whose tap calls the retry listener. It starts in the loading state; hiding it shows the content
 * under it. The empty and error states share the layout R.id.wp, into which screens may inflate
 * views of their own.
 */
public class PlaceholderView extends FrameLayout {

    private View loadingView;
    private View stateView;
    private ImageView stateImage;
    private TextView stateMessage;
    private View retryHint;

    private int emptyImageRes = R.drawable.placeholder_empty;
    private boolean showingError;
    private View.OnClickListener retryListener;

    public PlaceholderView(Context context) {
        this(context, null);
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(getDefaultBackgroundColor()));
        }
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        loadingView = findViewById(R.id.placeholder_loading);
        stateView = findViewById(R.id.wp);
        stateImage = findViewById(R.id.placeholder_image);
        stateMessage = findViewById(R.id.placeholder_message);
        retryHint = findViewById(R.id.placeholder_retry);
        // Clickable so that taps never reach the content under the placeholder; in the error
        // state a tap is a retry.
        setClickable(true);
        setOnClickListener(v -> {
            if (showingError && retryListener != null) {
                retryListener.onClick(v);
            }
        });
    }

    /** The layout inflated into this view; it holds the ids placeholder_loading, wp, placeholder_image, placeholder_message and placeholder_retry. */
    protected int getLayoutId() {
        return R.layout.placeholder_view;
    }

    protected int getDefaultBackgroundColor() {
        return R.color.placeholder_background;
    }

    public void showLoading() {
        showingError = false;
        setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        stateView.setVisibility(GONE);
    }

    /** Ends the loading state and hides the placeholder, so the content shows. */
    public void hideLoading() {
        loadingView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    /** Shows the empty image with the message (the default empty text when the message is empty). */
    public void showEmpty(String message) {
        showState(false, emptyImageRes,
                TextUtils.isEmpty(message) ? getResources().getString(R.string.placeholder_empty) : message);
    }

    public void showError() {
        showError(null);
    }

    /** Shows the error image with the message and the retry hint; a tap calls the retry listener. */
    public void showError(String message) {
        showState(true, R.drawable.placeholder_error,
                TextUtils.isEmpty(message) ? getResources().getString(R.string.placeholder_error) : message);
    }

    private void showState(boolean error, int imageRes, String message) {
        showingError = error;
        setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        stateView.setVisibility(VISIBLE);
        stateImage.setImageResource(imageRes);
        stateMessage.setText(message);
        retryHint.setVisibility(error ? VISIBLE : GONE);
    }

    /** Called when the user taps the placeholder while it shows an error. */
    public void setPageErrorRetryListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    /** The image of the empty state (also applied at once when the empty state shows). */
    public void setEmptyImage(int resId) {
        emptyImageRes = resId;
        if (stateView.getVisibility() == VISIBLE && !showingError) {
            stateImage.setImageResource(resId);
        }
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
