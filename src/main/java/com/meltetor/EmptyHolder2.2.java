package com.meltetor;

/**
 * Final and without members, so it holds no state.
 */
public final class EmptyHolder2 {}
