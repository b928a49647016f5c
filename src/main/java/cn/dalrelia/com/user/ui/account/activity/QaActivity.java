package cn.dalrelia.com.user.ui.account.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;

/**
 * A user's home page under its route (extras "userId", "type"): the same page as
 * RadioSearchActivity, which the in-app links start directly.
 */
@Route(path = "/USER/QaActivity")
public class QaActivity extends RadioSearchActivity {
}
