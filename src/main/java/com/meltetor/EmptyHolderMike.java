/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.meltetor;

public final class EmptyHolderMike {
}
