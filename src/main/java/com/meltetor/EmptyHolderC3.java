/*
 * Holds nothing: an empty final class with only the implicit constructor.
 */
package com.meltetor;

public final class EmptyHolderC3 {
}
