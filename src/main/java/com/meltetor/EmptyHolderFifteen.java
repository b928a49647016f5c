package com.meltetor;

/**
 * A final class that holds no state and has only an empty constructor.
 */
public final class EmptyHolderFifteen {
    public EmptyHolderFifteen() {
        // Intentionally empty.
    }
}
