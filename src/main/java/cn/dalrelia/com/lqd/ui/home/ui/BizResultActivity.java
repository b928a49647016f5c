package cn.dalrelia.com.lqd.ui.home.ui;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The score tab's search entry: opens the match search screen (route /SCORE/CustomDialogActivity)
 * and closes itself.
 */
public class BizResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().build("/SCORE/CustomDialogActivity").navigation(this);
        finish();
    }
}
