/*
 * Shows a progress bar and a percent label in a no-title dialog. The percent stored by b is
 * clamped and drawn at once if the views exist; otherwise it is kept until onCreate draws it.
 */
package cn.dalrelia.com.lqd1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dalrelia.com.lqd1.R;

/**
 * The progress of saving a micro video to the device, set in percent by {@link #b(int)}.
 */
public class MicroVideoSaveDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tvProgress;
    private int progress;

    public MicroVideoSaveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info4_dialog_micro_video_save);
        progressBar = findViewById(R.id.info4_save_progress);
        tvProgress = findViewById(R.id.info4_save_text);
        // Draws whatever progress b stored before the dialog was first shown.
        showProgress();
    }

    /** The progress in percent (0-100). */
    public void b(int progress) {
        // Clamped to the range 0 to 100: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        showProgress();
    }

    private void showProgress() {
        // The views exist only after onCreate, so calls to b before that only store the value.
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress);
        tvProgress.setText(getContext().getString(R.string.info4_save_progress, progress));
    }
}
