package com.a.a.a.json;

import java.io.Serializable;

/**
 * Tells IndentingPrettyPrinter whether an object or array stays on one line.
 */
public interface Indenter extends Serializable {
    boolean isInline();
}
