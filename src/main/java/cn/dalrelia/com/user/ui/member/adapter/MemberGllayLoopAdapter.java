/*
 * Presents a finite list of level cards as an endless strip. getItemCount reports
 * Integer.MAX_VALUE whenever there is data, and onBindViewHolder wraps each position back into the
 * list with a modulo. Each card shows the level, its state text, the value needed, a progress bar
 * and an optional note that is hidden when absent.
 */
package cn.dalrelia.com.user.ui.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalrelia.com.user.R;
import cn.dalrelia.com.user.ui.member.bean.GallyBean;

import java.util.List;

/**
 * The level cards of the member gallery, repeated without end: position p shows level
 * p % size, so the gallery can start in the middle (size * 1000 + level) and scroll both ways.
 */
public class MemberGllayLoopAdapter extends RecyclerView.Adapter<MemberGllayLoopAdapter.ViewHolder> {

    private final Context context;
    private final List<GallyBean> data;

    public MemberGllayLoopAdapter(Context context, List<GallyBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: with 5 levels, position 5003 shows index 3. data.size() is never zero here,
        // because getItemCount returns 0 for empty data and so nothing is bound.
        GallyBean bean = data.get(position % data.size());
        holder.level.setText(bean.getLevel());
        // getThisLevel: 0 the current level, 1 not reached, 2 reached.
        int state = bean.getGetThisLevel() == 0 ? R.string.member_gallery_current
                : bean.getGetThisLevel() == 2 ? R.string.member_gallery_reached : R.string.member_gallery_locked;
        holder.state.setText(state);
        holder.needValue.setText(context.getString(R.string.member_gallery_need_value, bean.getNeedValue()));
        // The bean's value is set as is, against the bar's maximum from the layout.
        holder.progress.setProgress(bean.getCurrentProgress());
        holder.downText.setText(bean.getDwonString());
        // A null note makes the view GONE so it takes no space; any other value, even empty text,
        // shows it.
        holder.downText.setVisibility(bean.getDwonString() == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // With Integer.MAX_VALUE rows the strip can scroll far both ways from a middle start. Null
        // or empty data yields no rows, which also keeps the modulo in onBindViewHolder from
        // dividing by zero.
        return data == null || data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Looks up each card view once per holder, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView level;
        final TextView state;
        final TextView needValue;
        final ProgressBar progress;
        final TextView downText;

        ViewHolder(View view) {
            super(view);
            level = view.findViewById(R.id.gallery_level);
            state = view.findViewById(R.id.gallery_state);
            needValue = view.findViewById(R.id.gallery_need_value);
            progress = view.findViewById(R.id.gallery_progress);
            downText = view.findViewById(R.id.gallery_down_text);
        }
    }
}
