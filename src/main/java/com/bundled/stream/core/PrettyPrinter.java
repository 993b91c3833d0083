package com.bundled.stream.core;

/**
 * Writes the separators and brackets of JSON content through a JsonGenerator.
 */
public interface PrettyPrinter {
    void writeRootValueSeparator(JsonGenerator jgen);

    void writeStartObject(JsonGenerator jgen);

    void writeObjectFieldValueSeparator(JsonGenerator jgen);

    void writeObjectEntrySeparator(JsonGenerator jgen);

    void writeEndObject(JsonGenerator jgen, int nrOfEntries);

    void writeStartArray(JsonGenerator jgen);

    void writeArrayValueSeparator(JsonGenerator jgen);

    void writeEndArray(JsonGenerator jgen, int nrOfValues);
}
