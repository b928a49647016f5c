package cn.dalrelia.com.user.utils;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dalrelia.com.user.R;

/**
 * Helpers of the sign-in screens: the 60 s wait of the "get code" button after a code is sent, and
 * a toast with an icon. One instance serves the app ({@code UserLoginUtils.Companion.getInstance()});
 * a screen may keep one of its own.
 */
public class UserLoginUtils {

    public static final Companion Companion = new Companion();

    private static final long WAIT_MILLIS = 60_000;

    private CountDownTimer countDown;
    private TextView codeButton;

    public UserLoginUtils() {
    }

    /**
     * Disables the code button and counts 60 s down on it (its tag is "1" meanwhile, which the
     * screens read as "keep disabled"); then it reads "get code" again and is enabled when the phone
     * field holds a number.
     */
    public void startCountDown(TextView button, EditText phone, Resources resources) {
        cancelCountDown();
        codeButton = button;
        button.setTag("1");
        button.setEnabled(false);
        countDown = new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(resources.getString(R.string.login_code_wait, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                countDown = null;
                codeButton = null;
                button.setTag(null);
                button.setText(resources.getString(R.string.o5));
                button.setEnabled(phone == null || phone.getText().toString().trim().length() > 0);
            }
        }.start();
    }

    /** Stops the wait; the button's text and state are left to the screen. */
    public void cancelCountDown() {
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }
        if (codeButton != null) {
            codeButton.setTag(null);
            codeButton = null;
        }
    }

    /** A toast of the message with the icon iconRes before it. */
    public void showToast(LayoutInflater inflater, String message, int iconRes) {
        View view = inflater.inflate(R.layout.login_toast, null);
        ((ImageView) view.findViewById(R.id.login_toast_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.login_toast_text)).setText(message);
        Toast toast = new Toast(inflater.getContext().getApplicationContext());
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static final class Companion {

        private static final UserLoginUtils INSTANCE = new UserLoginUtils();

        private Companion() {
        }

        public UserLoginUtils getInstance() {
            return INSTANCE;
        }
    }
}
