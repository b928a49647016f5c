/*
 * Declares an empty final class with no members or behaviour.
 */
package com.meltetor;

public final class PlaceholderSeven {}
