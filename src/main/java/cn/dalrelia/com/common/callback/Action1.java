/*
 * Single-argument callback: call receives one value of type T.
 */
package cn.dalrelia.com.common.callback;

public interface Action1<T> {

    void call(T t);
}
