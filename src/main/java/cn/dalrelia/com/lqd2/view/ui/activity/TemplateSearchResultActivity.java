/*
 * Runs a search screen. An input box sits above a container that shows one of two fragments at a
 * time: the history fragment under TAG_01 and the result fragment under TAG_02. Pressing the
 * keyboard's search action posts the query on the "KEY_MATERIAL_SPECIAL_SEARCH_EVENT" bus key.
 * This activity's own observer of that key copies the text into the box and switches to results,
 * so any poster on that key takes the same path. Emptying the box switches back to history and
 * posts an unsuccessful LiveDataResult. A successful LiveDataResult on that key also switches back
 * to history. bindEvent uses the views found in initView.
 */
package cn.dalrelia.com.lqd2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.dalrelia.com.baselib.utils.SimpleTextWatcher;
import cn.dalrelia.com.baselib.widget.chat.MyEditTextLengthFilter;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.livedata.LiveDataResult;
import cn.dalrelia.com.common.statusbar.StatusBarUtils;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd2.model.entity.MaterialSpecialSearch;
import cn.dalrelia.com.lqd2.view.ui.fragemnt.MaterialSpecialSearchHistoryFragment;
import cn.dalrelia.com.lqd2.view.ui.fragemnt.MaterialSpecialSearchResultFragment;
import cn.dalrelia.com.skin.SkinUpdateManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class TemplateSearchResultActivity extends SystemBarActivity {

    /**
     * Starts this screen from a Fragment, using its host activity as the Intent context, or from
     * an Activity. A null owner, or any other type, starts nothing.
     */
    public static void lunch(LifecycleOwner owner) {
        if (owner == null) {
            return;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            fragment.startActivity(new Intent(fragment.getActivity(), TemplateSearchResultActivity.class));
        } else if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            activity.startActivity(new Intent(activity, TemplateSearchResultActivity.class));
        }
    }

    private EditText etInput;
    private ImageView ivDelete;
    private TextView tvCancel;

    /**
     * Each tag both names a fragment in the FragmentManager and picks which fragment class
     * switchFragment creates.
     */
    private static final String TAG_01 = "TAG_01";
    private static final String TAG_02 = "TAG_02";


    /**
     * Creates the fragment for the tag on first use and adds it to R.id.li. It then hides every
     * fragment the manager holds and shows the requested one. The transactions are committed in
     * that order, so the target ends up visible even if it was only just added. A null or empty
     * tag does nothing. An unknown tag creates nothing but still hides all fragments.
     */
    private void switchFragment(String curTag) {
        if (TextUtils.isEmpty(curTag)) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(curTag);
        if (fragment == null) {
            if (TAG_01.equals(curTag)) {
                fragment = MaterialSpecialSearchHistoryFragment.newInstance();
            } else if (TAG_02.equals(curTag)) {
                fragment = MaterialSpecialSearchResultFragment.newInstance();
            }
            if (fragment != null) {
                // commitAllowingStateLoss avoids an exception when this runs after the state has
                // been saved. The cost is that these changes may be missing on restore.
                fragmentManager.beginTransaction().add(R.id.li, fragment, curTag).commitAllowingStateLoss();
            }
        }

        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment frag : fragments) {
                if (frag != null) {
                    fragmentManager.beginTransaction().hide(frag).commitAllowingStateLoss();
                }
            }
        }
        if (fragment != null) {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void bindEvent() {
        etInput.requestFocus();
        etInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(@Nullable Editable editable) {
                super.afterTextChanged(editable);
                // The delete icon shows only while the box has text.
                ivDelete.setVisibility(TextUtils.isEmpty(etInput.getText()) ? View.GONE : View.VISIBLE);

                // An empty box returns to history and tells listeners on the result key that there
                // is no successful result.
                if (TextUtils.isEmpty(etInput.getText())) {
                    switchFragment(TAG_01);
                    LiveDataResult liveDataResult = new LiveDataResult();
                    liveDataResult.setSuccess(false);
                    LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).post(liveDataResult);
                }
            }
        });
        // Only the search action is consumed (returns true). Other actions return false, so
        // default handling continues. Blank or whitespace-only text shows the m5 toast. Any other
        // text is posted as typed, without trimming.
        etInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String searchData = etInput.getText().toString();
                if (TextUtils.isEmpty(searchData) || TextUtils.isEmpty(searchData.trim())) {
                    showToastMsgLong(getString(R.string.m5));
                } else {
                    LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT",
                            MaterialSpecialSearch.class).post(new MaterialSpecialSearch(searchData));
                }
                return true;
            }
            return false;
        });
        // The observer is tied to this activity's lifecycle. Only success=true switches to
        // history, so the false result posted above does not trigger a second switch from here.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", LiveDataResult.class).observe(this, new Observer<LiveDataResult>() {
            @Override
            public void onChanged(LiveDataResult event) {
                if (event.isSuccess()) {
                    switchFragment(TAG_01);
                }
            }
        });
        // Input is passed through MyEditTextLengthFilter with a limit of 12.
        etInput.setFilters(new InputFilter[]{
                new MyEditTextLengthFilter(12)});
        // Clearing the box fires the text watcher, which hides the icon and switches to history.
        ivDelete.setOnClickListener(v -> etInput.setText(""));
        tvCancel.setOnClickListener(v -> finish());

        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT",
                MaterialSpecialSearch.class).observe(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch event) {
                // Events with a null or empty nickname are ignored. Setting the text fires the
                // watcher, but because the text is non-empty it only shows the delete icon. The
                // cursor is then moved to the end before the result fragment is shown.
                if (event != null && !TextUtils.isEmpty(event.getNickname())) {
                    if (etInput != null) {
                        etInput.setText(event.getNickname());
                        etInput.setSelection(etInput.getText().length());
                        switchFragment(TAG_02);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.tz;
    }

    @Override
    protected void initView() {
        // Sizes the top spacer to the status bar height and colours it according to whether the
        // dark skin is active.
        View topLayout = findView(R.id.t);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = topLayout.getLayoutParams();
        params.height = statusBarHeight;
        topLayout.setLayoutParams(params);
        if (SkinUpdateManager.getInstance().isDarkSkin()) {
            topLayout.setBackgroundResource(R.color.color_181920);
        } else {
            topLayout.setBackgroundResource(R.color.color_FFFFFF);
        }

        etInput = (EditText) findView(R.id.mv);
        etInput.setHint(getString(R.string.mi));
        ivDelete = (ImageView) findView(R.id.ho);
        tvCancel = (TextView) findView(R.id.d3);
        // The history fragment is the initial view.
        switchFragment(TAG_01);
    }
}
