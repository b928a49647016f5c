/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.meltetor;

public final class EmptyHolder2 { }
