/*
 * Declares an empty final class that has no members or behavior.
 */
package com.meltetor;

public final class EmptyStub07 {}
