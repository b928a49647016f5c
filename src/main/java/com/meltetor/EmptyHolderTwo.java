package com.meltetor;

/**
 * A final class that holds no state and has only an empty constructor.
 */
public final class EmptyHolderTwo {
    public EmptyHolderTwo() {
        // Intentionally empty.
    }
}
