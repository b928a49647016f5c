/*
 * Holds two flags, withRecommend and loggedIn. Each of the four public methods sets one flag and
 * then calls update(), which works out the message and the sign-in button's visibility from both
 * flags. A new view starts in the signed-in, plain empty state. The sign-in button uses ARouter to
 * open the login screen path with this view's context.
 */
package cn.dalrelia.com.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import cn.dalrelia.com.baselib.R;

/**
 * The empty state of the "my follows" grid: a message, and for a signed-out user a sign-in button.
 * showEmptyWithRecommend() is the short form shown above a list of recommended anchors.
 */
public class MyFocusEmptyView extends FrameLayout {

    private final TextView message;
    private final View loginButton;
    private boolean withRecommend;
    /**
     * This defaults to true, so the constructor's first update() shows no sign-in button.
     */
    private boolean loggedIn = true;

    public MyFocusEmptyView(Context context) {
        this(context, null);
    }

    public MyFocusEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.live_my_focus_empty, this, true);
        message = findViewById(R.id.live_my_focus_empty_message);
        loginButton = findViewById(R.id.live_my_focus_empty_login);
        loginButton.setOnClickListener(v -> ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(getContext()));
        // update() has to run after both findViewById calls, because it writes to message and
        // loginButton.
        update();
    }

    public void showEmpty() {
        withRecommend = false;
        update();
    }

    public void showEmptyWithRecommend() {
        withRecommend = true;
        update();
    }

    public void setLoggedInState() {
        loggedIn = true;
        update();
    }

    public void setLoggedOutState() {
        loggedIn = false;
        update();
    }

    private void update() {
        // The signed-out message takes priority over withRecommend. The recommend flag is kept and
        // applies again after setLoggedInState.
        if (!loggedIn) {
            message.setText(R.string.live_my_focus_logged_out);
        } else {
            message.setText(withRecommend ? R.string.live_my_focus_empty_recommend : R.string.live_my_focus_empty);
        }
        // The sign-in button is visible only while the user is signed out.
        loginButton.setVisibility(loggedIn ? GONE : VISIBLE);
    }
}
