package cn.dalrelia.com.widget.pushView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bfw.util.ToastUtils;

import cn.dalrelia.com.baselib.data.UserInfo;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.im.PushMemberBean;
import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.user.service.UserHttpApi;

/**
 * The member notices of the signed-in user. refresh() is called after a change made in the app
 * (a 球票→球钻 exchange) and reloads the user's info from the server into LoginManager, so that
 * the balances kept there (tickets, diamonds) follow the server's. The membership pushes of the
 * user (LiveScheduleService) show as notices: experience gained (showExperienceNotice) and a change
 * of level (showLevelChangeNotice).
 */
public class NoticeManager {

    private static final NoticeManager INSTANCE = new NoticeManager();

    private NoticeManager() {
    }

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        UserInfo info = LoginManager.getUserInfo();
        if (info == null) {
            return;
        }
        new UserHttpApi().getUserInfo(info.getUid(), new LifecycleCallback<UserInfo>(ProcessLifecycleOwner.get()) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                LoginManager.setUserInfo(userInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /** Notice of experience gained: the push's text and the points, e.g. "签到成功 +10". */
    public void showExperienceNotice(String content, String value) {
        ToastUtils.showToast((content == null ? "" : content) + " +" + value);
    }

    /** Notice of a change of level: the push's text; the member's info is loaded again. */
    public void showLevelChangeNotice(PushMemberBean bean) {
        if (bean.getContent() != null) {
            ToastUtils.showToast(bean.getContent());
        }
        refresh();
    }
}
