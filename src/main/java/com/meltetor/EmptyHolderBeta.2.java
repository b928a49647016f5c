package com.meltetor;

/**
 * Has no members at all, so only the type name is usable.
 */
public final class EmptyHolderBeta {
}
