package com.bundled.stream.core;

/**
 * Writes raw JSON text into a StringBuilder.
 */
public class JsonGenerator {
    private final StringBuilder out;

    public JsonGenerator(StringBuilder out) {
        this.out = out;
    }

    public void writeRawChar(char c) {
        out.append(c);
    }

    public void writeRawString(String text) {
        out.append(text);
    }

    public void writeRawSerialized(SerializableString text) {
        out.append(text.getValue());
    }
}
