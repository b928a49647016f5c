/*
 * Declares an empty final class with no fields or methods.
 */
package com.meltetor;

public final class PlaceholderClassJuniper {}
