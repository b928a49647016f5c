/*
 * Shows the content text of the MySystemMessageInfo passed in the "info" extra, with a title bar
 * whose back action closes the screen. startActivity writes that extra and initData reads it back.
 * initView must run first so that tvContent exists.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.MySystemMessageInfo;

public class VideoChannelDetailActivity extends SystemBarActivity {

    private CommonTitleBar  commonTitleBar;
    private TextView         tvContent;

    private MySystemMessageInfo systemMessagerBean;

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.keh;
    }

    @Override
    protected void initData() {
        // The cast assumes the extra is a MySystemMessageInfo. If it is missing, the text keeps
        // its layout default.
        systemMessagerBean = (MySystemMessageInfo) getIntent().getSerializableExtra("info");
        if (systemMessagerBean != null) {
            tvContent.setText(systemMessagerBean.getContent());
        }
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        tvContent=findViewById(R.id.af);
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * The info object is written under the same "info" key that initData reads.
     */
    public static void startActivity(Activity activity, MySystemMessageInfo info) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoChannelDetailActivity.class);
        intent.putExtra("info", info);
        activity.startActivity(intent);
    }
}
