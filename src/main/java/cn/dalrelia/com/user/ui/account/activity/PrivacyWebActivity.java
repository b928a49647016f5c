/*
 * Shows one of two fixed text pages, each with its own title string, chosen by an int "type"
 * extra. startActivity puts that extra on the intent. initView binds the title bar and content
 * view; initData reads the extra and fills both. bindEvent closes the screen on title-bar action
 * 2.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.user.R;

public class PrivacyWebActivity extends SystemBarActivity {
    private CommonTitleBar commonTitleBar;
    private TextView tvContent;
    private int type;
    /**
     * Type 0 selects the first page and any other value selects the second.
     */
    public static void startActivity(Context context, int type){
        Intent intent = new Intent();
        intent.setClass(context, PrivacyWebActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        // Only action 2 finishes the screen; every other action is ignored.
        commonTitleBar.setListener((v, action, extra) -> {
            switch (action) {
                case 2:
                    finish();
                    break;
            }
        });
    }
    @Override
    protected void processClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.kej;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, so the first page is shown.
        type = getIntent().getIntExtra("type", 0);
        TextView centreTv = commonTitleBar.getCenterTextView();
        if(type == 0){
             // The title is set only when the centre view exists, and a failure there is just
             // logged. The content text is set in both cases.
             if(centreTv!=null){
                 try {
                     centreTv.setText(getResources().getString(R.string.oj));
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
             tvContent.setText(getResources().getString(R.string.user_login_pass_server_content));
            }else {
            if(centreTv!=null){
                try {
                    centreTv.setText(getResources().getString(R.string.o2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvContent.setText(getResources().getString(R.string.user_login_pass_scree_content));
        }
            }

    @Override
    protected void initView() {
        // initData and bindEvent both dereference these two fields, so this binding has to come
        // first.
        commonTitleBar = (CommonTitleBar) findViewById(R.id.l5);
        tvContent = (TextView) findViewById(R.id.af);

    }
}
