package cn.dalrelia.com.common.widget.swiperecyclerview;

/**
 * Told which menu button of the row at adapterPosition was tapped.
 */
public interface OnItemMenuClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
