package com.bundled.stream.core.io;

import com.bundled.stream.core.SerializableString;

/**
 * A fixed string for a JsonGenerator to write.
 */
public final class SerializedString implements SerializableString {
    private final String value;

    public SerializedString(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
