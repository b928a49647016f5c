package cn.dalrelia.com.user.ui.account.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.baselib.utils.StringParser;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.ApiCallback;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.utils.ImgLoadUtil;
import cn.dalrelia.com.common.widget.CommonTitleBar;
import cn.dalrelia.com.lqd1.data.PersonalInfo;
import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.service.UserHttpApi;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A user's home page (extras "userId", and "type": where it was opened from). Shows the user's
 * avatar, nickname and introduction (UserHttpApi.getUserInfo) and the follow and fans counts
 * (getPersonalInfo); a count opens that user's follows or fans (DraftActivity).
 */
@Route(path = "/USER/QaActivity")
public class QaActivity extends SystemBarActivity {

    private final UserHttpApi userHttpApi = new UserHttpApi();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String userId;
    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;
    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvDesc;
    private TextView tvFollowNum;
    private TextView tvFansNum;

    @Override
    public int getLayoutId() {
        return R.layout.userlists_user_home;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected CommonTitleBar getCommonTitleBar() {
        return titleBar;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.userlists_home_title);
        placeholder = findView(R.id.l4);
        ivHead = findView(R.id.userlists_home_head);
        tvNickname = findView(R.id.userlists_home_nickname);
        tvDesc = findView(R.id.userlists_home_desc);
        tvFollowNum = findView(R.id.userlists_home_follow_num);
        tvFansNum = findView(R.id.userlists_home_fans_num);
    }

    @Override
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        findView(R.id.userlists_home_follow).setOnClickListener(v -> DraftActivity.goActivity(this, 1, 0, userId));
        findView(R.id.userlists_home_fans).setOnClickListener(v -> DraftActivity.goActivity(this, 2, 0, userId));
    }

    @Override
    protected void initData() {
        showPageLoading();
        userHttpApi.getUserInfo(StringParser.parseLong(userId), new LifecycleCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                hidePageLoading();
                tvNickname.setText(data.getNickName());
                tvDesc.setText(data.getPersonalDesc());
                ImgLoadUtil.loadCircleImage(QaActivity.this, data.getImg(), ivHead);
            }

            @Override
            public void onFailed(int code, String msg) {
                showPageError(msg);
            }
        });
        disposables.add(userHttpApi.getPersonalInfo(userId, new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                tvFollowNum.setText(String.valueOf(data.getFocusCount()));
                tvFansNum.setText(String.valueOf(data.getFansCount()));
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
