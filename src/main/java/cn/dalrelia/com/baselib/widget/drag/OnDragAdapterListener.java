package cn.dalrelia.com.baselib.widget.drag;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Presses on a grid item that may start a drag: a long press at any time, a press in edit mode.
 */
public interface OnDragAdapterListener {

    void onLongPress(BaseViewHolder holder, int itemPosition);

    void onPress(BaseViewHolder holder, int itemPosition);
}
