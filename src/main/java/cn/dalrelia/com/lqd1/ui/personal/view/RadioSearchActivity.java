package cn.dalrelia.com.lqd1.ui.personal.view;

import android.content.Context;
import android.content.Intent;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;

/**
 * A user's home page. Stand-in: only the page shell (title bar with back) is written; the
 * profile, published content and follow parts of the personal page are not part of the app yet.
 * Extras: "userId", "type" (where it was opened from: 0 comment, 1 post, 2 micro video,
 * 3 material, 4 anchor).
 */
public class RadioSearchActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;

    public static void startActivity(Context context, long userId, int type) {
        startActivity(context, String.valueOf(userId), type);
    }

    public static void startActivity(Context context, String userId, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RadioSearchActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.materialtab_user_home;
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.materialtab_user_home_title);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
