/*
 * Generic base that holds one data object in a public field, set by the constructor.
 */
package cn.dalrelia.com.user.ui.areacode;

/**
 * 列表项，包装一个数据对象
 */

public abstract class Item<T> {
    public T data;

    public Item(T data) {
        this.data = data;
    }
}
