/*
 * Maps each flat RecyclerView position to a group and child by walking the groups in order. Each
 * group counts one row, plus its children when it is expanded. getItemCount, locate and
 * groupAdapterPosition all use this walk, so each costs time linear in the group count. The only
 * state is the set of expanded group indexes, and expansion is kept by index. Binding a group row
 * attaches a click listener that toggles the group and notifies the adapter of its children's
 * range. Subclasses supply the counts, the view holders and the binding.
 */
package cn.dalrelia.com.main.widget.expand;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A list of groups, each followed by its children while it is expanded; a tap on a group expands
 * or collapses it. View types that {@link #isGroup} accepts (positive ones, unless overridden) are
 * group rows, the others child rows.
 */
public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** How long the expand or collapse animation of a group row runs, in ms. */
    private static final long ANIMATION_MILLIS = 300;

    /**
     * Indexes of the groups that are expanded now; every group starts collapsed.
     */
    private final Set<Integer> expandedGroups = new HashSet<>();

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    @NonNull
    protected abstract VH onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindGroupViewHolder(@NonNull VH holder, int groupPosition, boolean expand, @NonNull List<?> payloads);

    @NonNull
    protected abstract VH onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void onBindChildViewHolder(@NonNull VH holder, int groupPosition, int childPosition, @NonNull List<?> payloads);

    /** Turns the group row's parts when it is expanded (toExpand) or collapsed. */
    protected void onGroupViewHolderExpandChange(@NonNull VH holder, int groupPosition, long animateLength, boolean toExpand) {
    }

    /**
     * The default 1 is positive, so isGroup treats it as a group row. Any override must return a
     * type that isGroup accepts.
     */
    public int getGroupItemViewType(int groupPosition) {
        return 1;
    }

    /**
     * The default -1 is not positive, so isGroup treats it as a child row.
     */
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return -1;
    }

    /**
     * onCreateViewHolder sees only the view type, so group types and child types must never
     * overlap under this test.
     */
    public boolean isGroup(int viewType) {
        return viewType > 0;
    }

    public boolean isExpand(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Example: group 0 is expanded with 2 children and group 1 is collapsed with 3. The count
        // is (1 + 2) + 1 = 4.
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return count;
    }

    /** {group, child} of an adapter position; child is -1 for the group row. */
    private int[] locate(int position) {
        int start = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            // With the same groups: position 0 gives {0,-1}. Position 2 passes 2 <= 0 + 2 and
            // gives {0,1}. Position 3 matches the new start 3 and gives {1,-1}.
            if (position == start) {
                return new int[]{g, -1};
            }
            int children = isExpand(g) ? getChildCount(g) : 0;
            if (position <= start + children) {
                return new int[]{g, position - start - 1};
            }
            start += 1 + children;
        }
        // Any position at or beyond getItemCount() reaches this throw.
        throw new IndexOutOfBoundsException("position " + position);
    }

    private int groupAdapterPosition(int groupPosition) {
        int position = 0;
        // Adds up the rows of every earlier group. For group 1 in the example above, the result is
        // 3.
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? getGroupItemViewType(at[0]) : getChildItemViewType(at[0], at[1]);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return isGroup(viewType) ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Sends the call to the payload overload with an empty list, so all binding happens in one
        // place.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int[] at = locate(position);
        if (at[1] >= 0) {
            onBindChildViewHolder(holder, at[0], at[1], payloads);
            return;
        }
        onBindGroupViewHolder(holder, at[0], isExpand(at[0]), payloads);
        // The listener reads the holder's current position at tap time instead of capturing the
        // group index. Rows inserted or removed above the holder can shift it after binding.
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            // NO_POSITION occurs while the holder is being removed or before layout has placed it;
            // the tap is ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                toggle(holder, locate(adapterPosition)[0]);
            }
        });
    }

    private void toggle(VH holder, int groupPosition) {
        boolean toExpand = !isExpand(groupPosition);
        int children = getChildCount(groupPosition);
        // The first child row comes right after the group row. For group 1 in the example, that is
        // 3 + 1 = 4.
        int first = groupAdapterPosition(groupPosition) + 1;
        if (toExpand) {
            // The set changes before the notify call, because RecyclerView then asks getItemCount
            // and locate, which must already see the new expansion state.
            expandedGroups.add(groupPosition);
            notifyItemRangeInserted(first, children);
        } else {
            expandedGroups.remove(groupPosition);
            notifyItemRangeRemoved(first, children);
        }
        // The hook runs after the notify call, with the holder that was tapped, and receives
        // ANIMATION_MILLIS as the animation length.
        onGroupViewHolderExpandChange(holder, groupPosition, ANIMATION_MILLIS, toExpand);
    }
}
