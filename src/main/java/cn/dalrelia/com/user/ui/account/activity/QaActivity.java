package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;

/**
 * A user's home page under its route (extras "userId", "type"): the same page as
 * RadioSearchActivity, which the in-app links start directly.
 */
@Route(path = "/USER/QaActivity")
public class QaActivity extends RadioSearchActivity {

    /** Opens the home page of the user userId. */
    public static void startActivity(Context context, String userId) {
        context.startActivity(new Intent(context, QaActivity.class).putExtra("userId", userId));
    }
}
