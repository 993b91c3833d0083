package com.a.a.a.json;

/**
 * Tells IndentingPrettyPrinter whether an object or array stays on one line.
 */
public interface Indenter {
    boolean isInline();
}
