/*
 * Offers a follow prompt once a delay has passed in a room. startCheck cancels any pending check
 * and, unless the room was opened with from 100, posts one check on the main thread. When it fires
 * and the owner is resumed, a PromptDialog opens; its confirm button hands the dialog's view to
 * every attention listener, and OnDialogShowType hears true on show and false on dismiss.
 * onFollowSuccess and destroy cancel the pending check and close the dialog.
 */
package cn.dalrelia.com.common.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.dialog.PromptDialog;

/**
 * Asks a signed-in viewer who has watched a room for a while without following its anchor to
 * follow: after CHECK_DELAY_MS a dialog names the anchor, and its follow button goes to the
 * attention listeners. A room reopened from the small window (from 100) does not ask again.
 */
public class AttentionLiveManager {

    /**
     * 3 × 60,000 = 180,000 ms, so the prompt comes three minutes after startCheck.
     */
    private static final long CHECK_DELAY_MS = 3 * 60_000L;

    private final FragmentManager fragmentManager;
    private final LifecycleOwner owner;
    /**
     * Runs on the main looper, so showDialog makes its fragment transaction on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AttentionListener> attentionListeners = new ArrayList<>();
    private OnDialogShowType onDialogShowType;
    private PromptDialog dialog;
    private String anchorName;
    /**
     * Defaults to 0, so startCheck schedules the prompt unless setFrom(100) was called before it.
     */
    private int from;

    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the posted check.
     */
    private final Runnable check = this::showDialog;

    /**
     * The context is not kept.
     */
    public AttentionLiveManager(Context context, FragmentManager fragmentManager, LifecycleOwner owner) {
        this.fragmentManager = fragmentManager;
        this.owner = owner;
    }

    /**
     * Only the name is used in the title; headUrl and levelUrl are ignored.
     */
    public void setAnchorInfo(String name, String headUrl, String levelUrl) {
        anchorName = name;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setOnDialogShowType(OnDialogShowType onDialogShowType) {
        this.onDialogShowType = onDialogShowType;
    }

    public void addAttentionListener(AttentionListener listener) {
        attentionListeners.add(listener);
    }

    public void startCheck() {
        // Removing first makes a repeated startCheck restart the three-minute wait instead of
        // queuing a second prompt.
        handler.removeCallbacks(check);
        if (from != 100) {
            handler.postDelayed(check, CHECK_DELAY_MS);
        }
    }

    private void showDialog() {
        // A check that fires while the owner is not resumed is dropped and not posted again; only
        // a new startCheck brings the prompt back.
        if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        dialog = new PromptDialog()
                .setTitle("喜欢" + (anchorName == null ? "主播" : anchorName) + "就关注一下吧")
                .setConfirmText("关注")
                .setCancelText("再看看")
                .setConfirmClickListener(() -> {
                    // Iterates over a copy, so a listener that adds or removes listeners during
                    // the callback does not break the loop.
                    for (AttentionListener listener : new ArrayList<>(attentionListeners)) {
                        listener.onAttention(dialog.getView());
                    }
                });
        dialog.setOnDismissListener(() -> {
            if (onDialogShowType != null) {
                onDialogShowType.onShow(false);
            }
        });
        dialog.showDialog(fragmentManager);
        if (onDialogShowType != null) {
            onDialogShowType.onShow(true);
        }
    }

    /** The anchor is followed: no need to ask. */
    public void onFollowSuccess() {
        handler.removeCallbacks(check);
        dismissDialog();
    }

    public void dismissDialog() {
        // isAdded guards against a dialog that was never shown or is already gone;
        // dismissAllowingStateLoss does not throw after the state has been saved.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
        dialog = null;
    }

    public void destroy() {
        handler.removeCallbacks(check);
        dismissDialog();
        // Clears the listeners, so a confirm click after destroy reaches nobody.
        attentionListeners.clear();
    }

    public interface OnDialogShowType {
        void onShow(boolean isShow);
    }

    public interface AttentionListener {
        void onAttention(android.view.View attentionView);
    }
}
