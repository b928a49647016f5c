package cn.dalrelia.com.lqd2.view.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.dalrelia.com.lqd1.ui.home.view.MDetActivity;
import cn.dalrelia.com.lqd1.data.MaterialDetailParams;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The material just published ("/INFORMATION/RobotListActivity", opened from the publish success
 * screen with the extra "params" = MaterialDetailParams of the new material): the material's page
 * as {@link MDetActivity} loads and shows it.
 */
@Route(path = "/INFORMATION/RobotListActivity")
public class RobotListActivity extends MDetActivity {

    public static void start(Context context, MaterialDetailParams params) {
        context.startActivity(new Intent(context, RobotListActivity.class).putExtra("params", params));
    }
}
