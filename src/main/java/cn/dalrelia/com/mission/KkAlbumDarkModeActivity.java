/*
 * Shows the signed-in user's missions as a list of raw maps, with one placeholder view for the
 * loading, empty and error states. initView wires the views to the single adapter. bindEvent uses
 * titleBar, so it needs initView to have run first. initData shows loading, asks MissionManager
 * for the list, and the callback either fills the adapter or shows the error text. A retry runs
 * initData again, and the adapter replaces its rows rather than adding to them.
 */
package cn.dalrelia.com.mission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.dalrelia.com.baselib.R;
import cn.dalrelia.com.baselib.widget.placeholder.PlaceholderView;
import cn.dalrelia.com.common.base.MissionManager;
import cn.dalrelia.com.common.base.SystemBarActivity;
import cn.dalrelia.com.common.callback.LifecycleCallback;
import cn.dalrelia.com.common.widget.CommonTitleBar;

/**
 * The signed-in user's missions ("/BASE/KkAlbumDarkModeActivity", opened from the Me tab after
 * sign-in): each mission's name and whether it is done (status 1) or not, loaded through
 * {@link MissionManager#loadMissions}. The back button closes the screen; a failed load can be
 * retried from the placeholder.
 */
@Route(path = "/BASE/KkAlbumDarkModeActivity")
public class KkAlbumDarkModeActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private PlaceholderView placeholder;
    /**
     * Created once with the activity and kept across retries, so each load replaces the rows in
     * the same adapter.
     */
    private final MissionAdapter adapter = new MissionAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.smallgrp_mission_activity;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.smallgrp_mission_title_bar);
        placeholder = findView(R.id.smallgrp_mission_placeholder);
        RecyclerView recyclerView = findView(R.id.smallgrp_mission_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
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
    protected void bindEvent() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Retrying reruns the whole load, including showPageLoading, instead of resuming a partial
        // result.
        setPageErrorRetryListener(v -> initData());
    }

    @Override
    protected void initData() {
        showPageLoading();
        MissionManager.getInstance().loadMissions(new LifecycleCallback<List<Map>>(this) {
            @Override
            public void onSuccess(List<Map> data) {
                // Rows are replaced before the empty check, so a reload that returns null or []
                // also clears old rows: 0 items, then the empty text.
                adapter.setData(data);
                if (data == null || data.isEmpty()) {
                    showPageEmpty(getString(R.string.smallgrp_mission_empty));
                } else {
                    hidePageLoading();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the adapter keeps whatever rows it already had; only the placeholder
                // changes to show msg.
                showPageError(msg);
            }
        });
    }

    private static class MissionAdapter extends RecyclerView.Adapter<MissionHolder> {

        private final List<Map> missions = new ArrayList<>();

        /**
         * Copies the given maps into its own list, so later changes to the caller's list don't
         * alter the rows; null counts as no missions.
         */
        void setData(List<Map> data) {
            missions.clear();
            if (data != null) {
                missions.addAll(data);
            }
            // The whole list was swapped, so every row is redrawn rather than notifying single
            // changes.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MissionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smallgrp_mission_item, parent, false);
            return new MissionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MissionHolder holder, int position) {
            Map mission = missions.get(position);
            Object name = mission.get("name");
            // A missing name shows as an empty row title instead of the text "null".
            holder.name.setText(name == null ? "" : String.valueOf(name));
            // Gson reads JSON numbers of a Map as doubles: 1.0 is done.
            Object status = mission.get("status");
            // Any Number whose intValue is 1 counts as done: 1.0 and 1.9 are done, 0.0 is not;
            // null or the string "1" is not a Number, so it shows as not done.
            boolean done = status instanceof Number && ((Number) status).intValue() == 1;
            holder.status.setText(done ? R.string.smallgrp_mission_done : R.string.smallgrp_mission_todo);
        }

        @Override
        public int getItemCount() {
            return missions.size();
        }
    }

    /**
     * Looks up the two text views once per inflated row, so binding only sets text.
     */
    private static class MissionHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;

        MissionHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.smallgrp_mission_name);
            status = itemView.findViewById(R.id.smallgrp_mission_status);
        }
    }
}
