/*
 * Hosts a pager inside a screen with a title bar and a bottom row of two tabs. Tapping a tab or
 * title bar action 4 calls changeBottomTabSelect, which marks one tab selected, moves the pager
 * there and deselects the other. initView selects the first tab, so the views must be looked up
 * before that call.
 */
package cn.dalrelia.com.user.ui.account.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.dalrelia.com.common.base.CommonFragmentAdapter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.common.widget.CommonViewPager;
import cn.dalrelia.com.user.R;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AccountSignInHubActivity extends SystemBarActivity {

    private CommonViewPager containerVp;
    private CommonTitleBar commonTitleBar;
    private LinearLayout ll_bottom_tab;
    private final List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Math.abs(index - 1) maps 0 to 1 and 1 to 0, so the other tab is found only while the row has
     * exactly two children.
     */
    private void changeBottomTabSelect(int index){
        // 选中tab
        ll_bottom_tab.getChildAt(index).setSelected(true);
        containerVp.setCurrentItem(index);
        // 反选另一个
        index = Math.abs(index - 1);
        ll_bottom_tab.getChildAt(index).setSelected(false);
    }

    private void initViewPager(List<Fragment>  mFragments){
        CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), mFragments);
        containerVp.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so every fragment stays alive. Swiping is
        // turned off, so pages change only through the tabs.
        containerVp.setOffscreenPageLimit(mFragments.size());
        containerVp.setCanScroll(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.k1s;
    }


    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.l5);
        containerVp = findViewById(R.id.k);
        ll_bottom_tab = findViewById(R.id.yzs);
        // 默认选中第一个tab
        changeBottomTabSelect(0);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action){
                    case 2:
                    // Actions 1 and 2 both close the screen; action 4 jumps to the second tab, and
                    // any other action does nothing.
                    case 1:
                        finish();
                        break;
                    case 4:
                        changeBottomTabSelect(1);
                        break;
                }
            }
        });

        // 底部tab切换
        for (int i = 0; i < ll_bottom_tab.getChildCount(); i++) {
            // The loop index is copied into a per-iteration local so that each lambda keeps its
            // own tab position.
            int index = i;
            ll_bottom_tab.getChildAt(i).setOnClickListener(view -> {
                changeBottomTabSelect(index);
            });
        }
    }
}
