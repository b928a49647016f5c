/*
 * Lets an ItemTouchHelper reorder the items of a MatchDragAdapter by dragging in any direction,
 * with swiping off. On each move step it shifts the item in the adapter's own data list and then
 * tells the adapter of the move, so the list and the grid stay in step. The drag must be started
 * from outside, since the helper's own long press is off.
 */
package cn.dalrelia.com.baselib.widget.drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

/**
 * Drags the items of a grid to new places (the drag is started by the adapter's press listener,
 * not by the helper's own long press); no swipe.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions, as the items sit in a grid and can move sideways as well as up and
        // down.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (!(recyclerView.getAdapter() instanceof MatchDragAdapter)) {
            return false;
        }
        MatchDragAdapter adapter = (MatchDragAdapter) recyclerView.getAdapter();
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A position is -1 while a holder is being laid out or removed, and refusing the move then
        // keeps the swaps inside the list.
        if (from < 0 || to < 0 || from >= adapter.getData().size() || to >= adapter.getData().size()) {
            return false;
        }
        // Adjacent swaps carry the dragged item to the target and shift each item in between by
        // one. Moving from 1 to 3 turns A B C D into A C D B.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.getData(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
