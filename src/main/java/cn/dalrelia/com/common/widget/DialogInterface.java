package cn.dalrelia.com.common.widget;

/**
 * Item click of a list dialog: the chosen value and its position in the list.
 */
public interface DialogInterface<T> {

    void onItemClick(T value, int position);
}
