/*
 * Two-argument callback: call receives one A and one B.
 */
package cn.dalrelia.com.common.callback;

public interface Action2<A, B> {

    void call(A a, B b);
}
