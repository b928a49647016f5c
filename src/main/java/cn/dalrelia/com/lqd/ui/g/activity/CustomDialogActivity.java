/*
 * Runs a search screen with a text box, a delete icon and a cancel button, and a container that
 * swaps between a history fragment and a results fragment. Pressing the keyboard's search key
 * posts a HotSearch on the "KEY_MATCH_SEARCH_EVENT" bus. This activity also observes that key, so
 * any post to it copies the name into the box and switches to results. Clearing the box switches
 * back to history. bindEvent uses the view fields that initView assigns, so initView must run
 * first.
 */
package cn.dalrelia.com.lqd.ui.g.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.api.data.HotSearch;
import cn.dalrelia.com.baselib.utils.SimpleTextWatcher;
import cn.dalrelia.com.baselib.widget.chat.MyEditTextLengthFilter;
import cn.dalrelia.com.common.base.BaseRefreshActivity;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.lqd.R;
import cn.dalrelia.com.lqd.ui.g.fragment.MatchSearchFragment;
import cn.dalrelia.com.lqd.ui.g.fragment.MatchSearchHistoryFragment;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 搜索 搜索输入activity
 *
 */
@Route(path = "/SCORE/CustomDialogActivity")
public class CustomDialogActivity extends BaseRefreshActivity {

    /**
     * Tag of the history fragment, used both as its fragment-manager tag and as the selector in
     * switchFragment.
     */
    private static final String TAG_01 = "TAG_01";

    /**
     * Tag of the results fragment, shown once a search event arrives.
     */
    private static final String TAG_02 = "TAG_02";

    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvCancel;

    @Override
    public int getLayoutId() {
        return R.layout.koo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //给状态栏预留高度
        View statusBar = findView(R.id.t);
        // Sizes the placeholder view to the real status bar height so content starts below it.
        int height = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams statusbarParams = statusBar.getLayoutParams();
        statusbarParams.height = height;
        statusBar.setLayoutParams(statusbarParams);

        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            statusBar.setBackgroundResource(R.color.color_181920);
        }else {
            statusBar.setBackgroundResource(R.color.color_FFFFFF);
        }

        // These fields stay null until this runs, and bindEvent dereferences them.
        etInput = (EditText) findView(R.id.mv);
        etInput.setHint("输入国家、地区或赛事名称");
        ivDelete = (ImageView) findView(R.id.ho);
        tvCancel = (TextView) findView(R.id.d3);

        //初始化界面
        switchFragment(TAG_01);
    }

    @Override
    protected void bindEvent() {

        etInput.requestFocus();

        etInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                super.afterTextChanged(editable);

                // The delete icon shows only while the box holds text. Typing alone never opens
                // results; only a search event does.
                ivDelete.setVisibility(TextUtils.isEmpty(etInput.getText()) ? View.GONE : View.VISIBLE);
                //切换页面
                if (TextUtils.isEmpty(etInput.getText())) {
                    // Emptying the box by any means, including the delete icon, returns to the
                    // history fragment.
                    switchFragment(TAG_01);
                }
            }
        });

        etInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String key = etInput.getText().toString();
                // Whitespace-only input such as "   " trims to empty and is rejected. Accepted
                // keys are posted untrimmed.
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(key.trim())) {
                    showToastMsgLong("搜索内容不能为空");
                } else {
                    //发布搜索事件
                    LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                            .post(new HotSearch(key));
                }

                // Returning true consumes the search action. Other actions return false so default
                // handling continues.
                return true;
            }

            return false;
        });

        // Limits input through MyEditTextLengthFilter with the value 12.
        etInput.setFilters(new InputFilter[]{new MyEditTextLengthFilter(12)});

        ivDelete.setOnClickListener(view -> {
            // Setting empty text fires the watcher, which hides this icon and shows history.
            etInput.setText("");
        });

        tvCancel.setOnClickListener(view -> {
            finish();
        });

        // The observer is bound to this activity's lifecycle, and it also receives posts made by
        // other code on the same key.
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observe(this, new Observer<HotSearch>() {
                    @Override
                    public void onChanged(HotSearch hotSearch) {
                        if (hotSearch != null
                                && !TextUtils.isEmpty(hotSearch.getName())
                                && CustomDialogActivity.this.etInput != null) {
                            // Setting non-empty text fires the watcher, which only hides or shows
                            // the delete icon, so the switch to results below is not undone.
                            CustomDialogActivity.this.etInput.setText(hotSearch.getName());
                            // Moves the caret to the end, e.g. after the six characters of a
                            // six-character name.
                            CustomDialogActivity.this.etInput.setSelection(CustomDialogActivity.this.etInput.getText().length());

                            switchFragment(TAG_02);
                        }

                    }
                });
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * 切换页面
     */
    private void switchFragment(String targetTag) {
        // A null or empty tag leaves the current fragments unchanged.
        if (TextUtils.isEmpty(targetTag)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are looked up by tag first, so each one is created and added at most once and
        // then reused.
        Fragment targetFragment = fragmentManager.findFragmentByTag(targetTag);
        if (targetFragment == null) {
            // A tag matching neither constant leaves targetFragment null. Every fragment is still
            // hidden below and none is shown.
            if (TAG_01.equals(targetTag)) {
                targetFragment = MatchSearchHistoryFragment.newInstance();
            } else if (TAG_02.equals(targetTag)) {
                targetFragment = MatchSearchFragment.newInstance();
            }

            if (targetFragment != null) {
                fragmentManager.beginTransaction()
                        .add(R.id.li, targetFragment,targetTag)
                        .commitAllowingStateLoss();
            }
        }

        // Hides every fragment the manager lists, target included. The final transaction then
        // shows only the target.
        List<Fragment> list = fragmentManager.getFragments();
        if (list != null) {
            for (Fragment fragment : list) {
                if (fragment != null) {
                    fragmentManager.beginTransaction()
                            .hide(fragment)
                            .commitAllowingStateLoss();
                }
            }
        }

        if (targetFragment != null) {
            fragmentManager.beginTransaction().show(targetFragment).commitAllowingStateLoss();
        }
    }
}
