/*
 * Shows the title, creation time and content of one system message. The caller passes the message
 * as a SystemMessagerBean under the "info" key, and initData reads it back from the intent to fill
 * three text views. Title-bar action 2 closes the screen.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.data.SystemMessagerBean;

/**
 * 系统消息详情
 */

public class QrCResActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private TextView tvTitle,tvCreateTs,tvContent;
    private SystemMessagerBean systemMessagerBean;
    public static void startActivity(Activity activity, SystemMessagerBean bean){
        Intent intent = new Intent();
        intent.setClass(activity, QrCResActivity.class);
        // The bean is stored under "info", the same key initData reads with getParcelableExtra, so
        // it has to be Parcelable.
        intent.putExtra("info",bean);
        activity.startActivity(intent);

    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 2 closes the screen.
                switch (action){
                    case 2:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.k2w;
    }

    @Override
    protected void initData() {
        systemMessagerBean = getIntent().getParcelableExtra("info");
        // If the extra is missing, the three text views keep their layout defaults.
        if(systemMessagerBean!=null){
            tvTitle.setText(systemMessagerBean.getTitle());
            tvCreateTs.setText(systemMessagerBean.getCreateTs());
            tvContent.setText(systemMessagerBean.getContent());
        }
    }

    @Override
    protected void initView() {
        commonTitleBar = (CommonTitleBar) findViewById(R.id.l5);
        tvTitle = (TextView) findViewById(R.id.dw);
        tvCreateTs = (TextView) findViewById(R.id.waa);
        tvContent = (TextView) findViewById(R.id.af);
    }
}
