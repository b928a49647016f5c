/*
 * Keeps one lazily built bottom dialog that lists a micro video's comments and sends new ones
 * through a CommentVM. Each show clears the old rows, shows the dialog, then loads the first page.
 * A successful send clears the input, raises the count, refreshes the title, posts the new count
 * on the event bus and reloads the list. The activity must be a LifecycleOwner, because both
 * requests cast it to one for their callbacks.
 */
package cn.dalrelia.com.lqd1.ui.microvideo;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bfw.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.lqd1.R;
import cn.dalrelia.com.lqd1.ui.home.vm.CommentVM;
import rxhttp.wrapper.entity.PageList;

/**
 * The comments of a micro video, in a panel at the bottom of the screen: {@link #setMicroVideo} sets
 * the video (its id and comment count), {@link #showComments()} shows the list,
 * {@link #showCommentsWithInput()} shows it with the input focused. A sent comment adds one to the
 * count, posted as "KEY_MICVIDEO_COMMENT_COUNT".
 */
public class CommentHelper {

    private final Activity activity;
    private String microVideoId;
    /**
     * Shown in the title and raised by one for each sent comment; only setMicroVideo sets it to a
     * new value.
     */
    private int commentCount;
    /**
     * While null, load and send return without making a request.
     */
    private CommentVM commentVM;

    /**
     * Built on the first show and reused afterwards, so the views found in createDialog stay valid
     * for later shows.
     */
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvEmpty;
    private EditText etInput;
    private ArrayAdapter<String> listAdapter;
    /**
     * Backing list of the adapter; changing it and then calling notifyDataSetChanged updates the
     * ListView.
     */
    private final List<String> lines = new ArrayList<>();

    public CommentHelper(Activity activity) {
        this.activity = activity;
    }

    /** The video whose comments are shown, its comment count, and the view model that loads them. */
    public void setMicroVideo(String microVideoId, int commentCount, CommentVM commentVM) {
        this.microVideoId = microVideoId;
        this.commentCount = commentCount;
        this.commentVM = commentVM;
    }

    /** Shows the comment list. */
    public void showComments() {
        show(false);
    }

    /** Shows the comment list with the input focused. */
    public void showCommentsWithInput() {
        show(true);
    }

    private void show(boolean edit) {
        if (dialog == null) {
            createDialog();
        }
        tvTitle.setText(activity.getString(R.string.info4_comments_title, commentCount));
        // Cleared before showing, so the previous video's comments aren't visible while the new
        // load runs.
        lines.clear();
        listAdapter.notifyDataSetChanged();
        // Stays hidden until the load reports back; it is shown only when a page has no rows or
        // the load fails.
        tvEmpty.setVisibility(View.GONE);
        dialog.show();
        // Requesting focus and setting the visible soft-input state together open the keyboard on
        // the input.
        if (edit) {
            etInput.requestFocus();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
        load();
    }

    private void createDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info4_micro_video_comments);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Bottom gravity plus full width make the panel span the bottom edge of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvTitle = dialog.findViewById(R.id.info4_comments_title);
        tvEmpty = dialog.findViewById(R.id.info4_comments_empty);
        etInput = dialog.findViewById(R.id.info4_comments_input);
        ListView listView = dialog.findViewById(R.id.info4_comments_list);
        // ArrayAdapter works on the lines list itself, so later changes to lines appear after a
        // notify.
        listAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(listAdapter);
        dialog.findViewById(R.id.info4_comments_send).setOnClickListener(v -> send());
    }

    private void load() {
        if (commentVM == null) {
            return;
        }
        // Always requests page 1; no later pages are loaded here.
        commentVM.loadComments(microVideoId, 1, new LifecycleCallback<PageList<CommentVM.Comment>>((LifecycleOwner) activity) {
            @Override
            public void onSuccess(PageList<CommentVM.Comment> page) {
                lines.clear();
                // A null page or a null list leaves the rows empty, which shows the empty view
                // below.
                List<CommentVM.Comment> list = page == null ? null : page.getList();
                if (list != null) {
                    for (CommentVM.Comment comment : list) {
                        // Each row joins nickname and content with a full-width colon, e.g.
                        // "Ann：nice".
                        lines.add(comment.getNickname() + "：" + comment.getContent());
                    }
                }
                listAdapter.notifyDataSetChanged();
                tvEmpty.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The rows are left as they were: empty after show, or the previous list after a
                // send.
                tvEmpty.setVisibility(View.VISIBLE);
                ToastUtils.showShort(msg);
            }
        });
    }

    private void send() {
        // Trimmed, so input made only of spaces counts as empty and nothing is sent.
        String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content) || commentVM == null) {
            return;
        }
        commentVM.postComment(microVideoId, content, new LifecycleCallback<String>((LifecycleOwner) activity) {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.showShort(msg);
                etInput.setText("");
                // The count is raised locally, not re-read from the server: 12 becomes 13.
                commentCount++;
                tvTitle.setText(activity.getString(R.string.info4_comments_title, commentCount));
                // Observers of this key receive the new total, e.g. 13.
                LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                // Reloads page 1 so the new comment can appear in the list.
                load();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
