package com.a.a.a.json;

import com.bundled.stream.core.JsonGenerator;
import com.bundled.stream.core.PrettyPrinter;
import com.bundled.stream.core.SerializableString;
import com.bundled.stream.core.io.SerializedString;

import java.io.Serializable;

public final class IndentingPrettyPrinter implements PrettyPrinter,
        Serializable {
    public static final SerializedString defaultSeparator = new SerializedString(" ");
    // Both default to inline: this printer writes no line breaks of its own.
    protected Indenter arrayIndenter = () -> true;

    protected transient int indentLevel;
    protected Indenter objectIndenter = () -> true;
    protected SerializableString rootSeparator;
    protected boolean spacesAroundColon;

    @Override
    public final void writeRootValueSeparator(JsonGenerator jgen) {
        if (this.rootSeparator != null) {
            jgen.writeRawSerialized(this.rootSeparator);
        }
    }

    @Override
    public final void writeStartObject(JsonGenerator jgen) {
        jgen.writeRawChar('{');
        if (!this.objectIndenter.isInline()) {
            this.indentLevel++;
        }
    }

    @Override
    public final void writeObjectFieldValueSeparator(JsonGenerator jgen) {
        if (this.spacesAroundColon) {
            jgen.writeRawString(" : ");
        } else {
            jgen.writeRawChar(':');
        }
    }

    @Override
    public final void writeObjectEntrySeparator(JsonGenerator jgen) {
        jgen.writeRawChar(',');
    }

    @Override
    public final void writeEndObject(JsonGenerator jgen, int nrOfEntries) {
        if (!this.objectIndenter.isInline()) {
            this.indentLevel--;
        }
        if (nrOfEntries <= 0) {
            jgen.writeRawChar(' ');
        }
        jgen.writeRawChar('}');
    }

    @Override
    public final void writeStartArray(JsonGenerator jgen) {
        if (!this.arrayIndenter.isInline()) {
            this.indentLevel++;
        }
        jgen.writeRawChar('[');
    }

    @Override
    public final void writeArrayValueSeparator(JsonGenerator jgen) {
        jgen.writeRawChar(',');
    }

    @Override
    public final void writeEndArray(JsonGenerator jgen, int nrOfValues) {
        if (!this.arrayIndenter.isInline()) {
            this.indentLevel--;
        }
        if (nrOfValues <= 0) {
            jgen.writeRawChar(' ');
        }
        jgen.writeRawChar(']');
    }
}
