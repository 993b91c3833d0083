package com.bundled.stream.core;

/**
 * A string that a JsonGenerator writes as it is.
 */
public interface SerializableString {
    String getValue();
}
