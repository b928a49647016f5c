/*
 * Final class with no fields or methods; it holds no state.
 */
package com.meltetor;

public final class EmptyHolderD2 {
}
