package cn.dalrelia.com.lqd2.view.ui.activity;

import cn.dalrelia.com.lqd1.ui.home.view.MDetActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The material just published ("/INFORMATION/RobotListActivity", opened from the publish success
 * screen with the extra "params" = MaterialDetailParams of the new material): the material's page
 * as {@link MDetActivity} loads and shows it.
 */
@Route(path = "/INFORMATION/RobotListActivity")
public class RobotListActivity extends MDetActivity {
}
