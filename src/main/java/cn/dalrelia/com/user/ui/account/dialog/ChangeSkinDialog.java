/*
 * A full-screen dialog that lets the user pick a night, day or follow-the-system skin. Tapping one
 * of the three rows applies that skin through the skin managers and stores the mode in
 * SkinUpdateManager. notifyView then reads the stored mode back and marks that row's text and icon
 * as selected. Taps that come within 500 ms of the last accepted one change nothing but still
 * refresh the selection. Tapping the blank area dismisses the dialog, and onStart stretches the
 * window to fill the screen.
 */
package cn.dalrelia.com.user.ui.account.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.dalrelia.com.skin.SkinModeType;
import cn.dalrelia.com.skin.SkinUpdateManager;
import cn.dalrelia.com.user.R;

import com.github.skin.support.SkinCompatManager;

public class ChangeSkinDialog extends DialogFragment implements View.OnClickListener{

    private LinearLayout root;
    private TextView tvNight,tvDay,tvSys;
    private ImageView iVNight,imDay, ivSys;
    /**
     * Time in milliseconds of the last accepted tap. It starts at 0, so the first tap always
     * passes the 500 ms check.
     */
    long lastClick = 0;

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK, so it returns true only when the system configuration
     * reports night mode as on.
     */
    public static boolean isNightModeEnabled(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Clears all six selected flags first, then selects only the text and icon pair for the stored
     * mode. This way a switch away from a mode never leaves two rows highlighted.
     */
    private void notifyView() {
        //初始化view
        SkinModeType r = SkinUpdateManager.getInstance().getSkinMode();
        tvNight.setSelected(false);
        tvDay.setSelected(false);
        tvSys.setSelected(false);
        iVNight.setSelected(false);
        imDay.setSelected(false);
        ivSys.setSelected(false);
        switch (r){
            case DAY:
                tvDay.setSelected(true);
                imDay.setSelected(true);
                break;
            case NIGHT:
                tvNight.setSelected(true);
                iVNight.setSelected(true);
                break;
            case SYSTEM:
                tvSys.setSelected(true);
                ivSys.setSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // A second tap 300 ms after an accepted one fails this check (300 is not more than 500),
        // so the skin is not reloaded, but notifyView below still runs.
        if (System.currentTimeMillis() - lastClick > 500) {
            lastClick = System.currentTimeMillis();
            //相应切换点击
            int id = view.getId();
            if (id == R.id.wwp) {
                // The row ids checked here (wwp, ww5, ww8) must match the three rows wired in
                // onCreateView, or a tap only refreshes the selection.
                SkinUpdateManager.getInstance().loadNightSkin();
                SkinUpdateManager.getInstance().setSkinMode(SkinModeType.NIGHT);
            } else if (id == R.id.ww5) {
                SkinCompatManager.getInstance().restoreDefaultTheme();
                SkinUpdateManager.getInstance().setSkinMode(SkinModeType.DAY);
            } else if (id == R.id.ww8) {
                //跟随系统
                SkinUpdateManager.getInstance().setSkinMode(SkinModeType.SYSTEM);
                SkinUpdateManager.getInstance().loadSystemSkin(getContext());
            }
        }
        notifyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-title full-screen theme; onStart also forces the window layout to MATCH_PARENT on
        // both axes.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ke4, container, false);
        root = view.findViewById(R.id.wd);
        //点击空白处消失
        view.findViewById(R.id.xt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        // These three rows are the only views that get this dialog's onClick, which tells them
        // apart by view id.
        LinearLayout llNight =view.findViewById(R.id.wwp);
        LinearLayout llDay = view.findViewById(R.id.ww5);
        LinearLayout llSys = view.findViewById(R.id.ww8);
        tvNight = view.findViewById(R.id.ww0);
        tvDay = view.findViewById(R.id.ww6);
        tvSys = view.findViewById(R.id
                .ww4);
        iVNight = view.findViewById(R.id.wwi);
        imDay = view.findViewById(R.id.ww7);
        ivSys = view.findViewById(R.id.wwy);

        llNight.setOnClickListener(this::onClick);
        llDay.setOnClickListener(this::onClick);
        llSys.setOnClickListener(this::onClick);
        //初始化Ui
        notifyView();
        // A transparent window background means only the inflated layout is drawn, so the blank
        // area around the panel (the dismiss target) shows through.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is checked for null here before the window is resized.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
