package cn.dalrelia.com.lqd1.ui.home.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.manager.LoginManager;
import cn.dalrelia.com.lqd1.data.MaterialDetailParams;
import cn.dalrelia.com.lqd1.ui.personal.view.RadioSearchActivity;

/**
 * Opens the detail pages that list rows lead to: login, a user's home page, a material's detail
 * and the expert rankings.
 */
public class NavigateToDetailUtil {

    /**
     * The expert rankings screen (名人堂), named rather than imported so the material tab does not
     * pull that screen into its build; it reads the tab to open from the extra "tabIndex".
     */
    private static final String CLASS_EXPERT_RANKINGS = "cn.dalrelia.com.lqd2.view.ui.activity.CapaTextActivity";
    /** Route of the login / register screen. */
    private static final String PATH_LOGIN = "/USER/LoginRegisterActivity";
    /** Route of the material detail screen (extras: "params", a MaterialDetailParams; "isFromMatch"). */
    private static final String PATH_MATERIAL_DETAIL = "/INFORMATION/MDetActivity";
    /** Route of the user's collections / history (extras: "type" 1 = collections, "userId"). */
    private static final String PATH_USER_COLLECTION = "/USER/UserCollectionList";

    public static boolean isLogin() {
        return LoginManager.isLogin();
    }

    /**
     * Whether userId is the signed-in user (false when nobody is signed in or userId is empty).
     */
    public static boolean isSelf(String userId) {
        return LoginManager.isLogin() && userId != null && !userId.isEmpty()
                && userId.equals(String.valueOf(LoginManager.getUid()));
    }

    public static void toLogin(Activity activity) {
        ARouter.getInstance().build(PATH_LOGIN).navigation(activity);
    }

    /**
     * The expert rankings (名人堂) opened on tab index: 0 overall, 1 win rate, 2 response rate,
     * 3 winning streak, the order of the material tab's four ranking cards.
     */
    public static void navigate(Activity activity, int index) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, CLASS_EXPERT_RANKINGS);
        intent.putExtra("tabIndex", index);
        activity.startActivity(intent);
    }

    /**
     * The home page of user userId; type tells where it was opened from (3 = material pages).
     */
    public static void toUserDetail(Activity activity, String userId, int type) {
        RadioSearchActivity.startActivity(activity, userId, type);
    }

    public static void toMaterialDetail(Activity activity, String materialId) {
        toMaterialDetail(activity, materialId, false);
    }

    /**
     * The detail of material materialId; isFromMatch when opened from a match's material list.
     */
    public static void toMaterialDetail(Activity activity, String materialId, boolean isFromMatch) {
        ARouter.getInstance().build(PATH_MATERIAL_DETAIL)
                .withSerializable("params", new MaterialDetailParams(materialId))
                .withBoolean("isFromMatch", isFromMatch)
                .navigation(activity);
    }

    /**
     * The signed-in user's collections, from the information home page's tab index (0 = 资讯,
     * 1 = 社区; the collections screen opens on its first tab); the login screen when nobody is
     * signed in. (INFO1: HomeInformationFragment)
     */
    public static void toCollection(Context context, int index) {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build(PATH_LOGIN).navigation(context);
            return;
        }
        ARouter.getInstance().build(PATH_USER_COLLECTION)
                .withInt("type", 1)
                .withLong("userId", LoginManager.getUid())
                .navigation(context);
    }

    /** Route of the video player screen (extras: "videoUrl", "coverUrl"). (INFO2) */
    private static final String PATH_VIDEO_PLAYER = "/INFORMATION/VideoCastPlayerActivity";

    /**
     * Plays the video videoUrl full screen, showing coverUrl until it plays. (INFO2: PlayDetailActivity)
     */
    public static void toVideoPlayer(Activity activity, String videoUrl, String coverUrl) {
        ARouter.getInstance().build(PATH_VIDEO_PLAYER)
                .withString("videoUrl", videoUrl)
                .withString("coverUrl", coverUrl)
                .navigation(activity);
    }

    /**
     * Shows image position of a post's images imgList (in the system's image viewer). The share
     * values of the post (title, share url, content, web url, id and its type, "2" = community
     * post) go along as extras for a viewer that offers sharing. (INFO2: PlayDetailActivity)
     */
    public static void toSystemImageViewer(Activity activity, java.util.List<String> imgList, int position, String title,
                         String shareUrl, String content, String webShareUrl, String id, String type) {
        if (imgList == null || position < 0 || position >= imgList.size()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(imgList.get(position)), "image/*");
        intent.putExtra("title", title);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("content", content);
        intent.putExtra("webShareUrl", webShareUrl);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /** Route of an article's detail page (extra "NEWS_ID", "IS_REVIEW"). */
    private static final String PATH_NEWS_DETAIL = "/INFORMATION/AppScoreDialogActivity";
    /** Route of a video article's detail page (same extras). */
    private static final String PATH_VIDEO_NEWS_DETAIL = "/INFORMATION/InformationDetailActivity";
    /** Route of the image browser (extras "IMG_ARRAY", "IMG_INDEX", "HIDDEN_SHARE", "SHARE_..."). */
    private static final String PATH_IMAGE_BROWSER = "/INFORMATION/LonglinkConfigActivity";
    /** Route of a comment's reply page (extra "COMMENT", the comment). */
    private static final String PATH_COMMENT_DETAIL = "/INFORMATION/InputVerifyCodeActivity";

    public static boolean checkLogin() {
        return LoginManager.isLogin();
    }

    /**
     * The detail page of article newsId (isVideo: a video article).
     */
    public static void toNewsDetail(Activity activity, int newsId, boolean isVideo) {
        ARouter.getInstance().build(isVideo ? PATH_VIDEO_NEWS_DETAIL : PATH_NEWS_DETAIL)
                .withString("NEWS_ID", String.valueOf(newsId))
                .withString("IS_REVIEW", "2")
                .navigation(activity);
    }

    /**
     * The reply page of comment (a CommitBean) of article newsId.
     */
    public static void toCommentDetail(Activity activity, String newsId, Serializable comment) {
        ARouter.getInstance().build(PATH_COMMENT_DETAIL)
                .withSerializable("COMMENT", comment)
                .withString("NEWS_ID", newsId)
                .navigation(activity);
    }

    /**
     * The home page of user userId.
     */
    public static void toUserHome(Context context, String userId) {
        RadioSearchActivity.startActivity(context, userId, 0);
    }

    /**
     * The image browser on image position of images.
     */
    public static void toImagePreview(Activity activity, List<String> images, int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        ARouter.getInstance().build(PATH_IMAGE_BROWSER)
                .withStringArrayList("IMG_ARRAY", new ArrayList<>(images))
                .withInt("IMG_INDEX", position)
                .withBoolean("HIDDEN_SHARE", true)
                .navigation(activity);
    }

    public static void openImagePreview(Activity activity, List<String> images, int position) {
        toImagePreview(activity, images, position);
    }

    /**
     * The image browser on image position of images, with sharing of the article they belong to
     * (title, content, icon and share address; id and type of the article).
     */
    public static void toImagePreviewWithShare(Activity activity, List<String> images, int position, String title,
                                               String content, String iconUrl, String shareUrl, int id, String type) {
        if (images == null || images.isEmpty()) {
            return;
        }
        ARouter.getInstance().build(PATH_IMAGE_BROWSER)
                .withStringArrayList("IMG_ARRAY", new ArrayList<>(images))
                .withInt("IMG_INDEX", position)
                .withString("SHARE_TITLE", title)
                .withString("SHARE_CONTENT", content)
                .withString("SHARE_ICON", iconUrl)
                .withString("SHARE_URL", shareUrl)
                .withString("SHARE_ID", String.valueOf(id))
                .withString("SHARE_TYPE", type)
                .navigation(activity);
    }

    /**
     * The "pop" of a like icon: it grows and shrinks back.
     */
    public static void showLikeAnim(Activity activity, ImageView view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.animate().scaleX(1.3f).scaleY(1.3f).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150).start())
                .start();
    }
}
