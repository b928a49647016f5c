/*
 * Declares an empty final class that carries no state or logic.
 */
package com.meltetor;

public final class EmptyMarker {
}
