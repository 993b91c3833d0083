/*
 * Writes Jackson generator output as compact single-line JSON, with no newlines or indentation:
 * braces, brackets, commas and colons go straight to the generator as raw text. The options are a
 * separator between root-level values, written only when set, and spaces around the colon. Empty
 * objects and arrays get one space inside, so they come out as "{ }" and "[ ]". The indent level
 * is only counted when an indenter reports it is not inline, and nothing in this class reads it.
 */
package com.a.a.a.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.PrettyPrinter;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.SerializedString;

import java.io.IOException;
import java.io.Serializable;

public final class IndentingPrettyPrinter implements PrettyPrinter,
        Serializable {
    public static final SerializedString defaultSeparator = new SerializedString(" ");
    // Both default to inline: this printer writes no line breaks of its own.
    protected Indenter arrayIndenter = () -> true;

    /**
     * Transient, so a deserialized printer starts again at level zero.
     */
    protected transient int indentLevel;
    protected Indenter objectIndenter = () -> true;
    protected SerializableString rootSeparator;
    protected boolean spacesAroundColon;

    @Override
    public final void writeRootValueSeparator(JsonGenerator jgen) throws IOException {
        if (this.rootSeparator != null) {
            jgen.writeRaw(this.rootSeparator);
        }
    }

    @Override
    public final void writeStartObject(JsonGenerator jgen) throws IOException {
        jgen.writeRaw('{');
        if (!this.objectIndenter.isInline()) {
            this.indentLevel++;
        }
    }

    @Override
    public final void writeObjectFieldValueSeparator(JsonGenerator jgen) throws IOException {
        // With the flag set a field comes out as "a" : 1, otherwise as "a":1.
        if (this.spacesAroundColon) {
            jgen.writeRaw(" : ");
        } else {
            jgen.writeRaw(':');
        }
    }

    @Override
    public final void writeObjectEntrySeparator(JsonGenerator jgen) throws IOException {
        jgen.writeRaw(',');
    }

    @Override
    public final void writeEndObject(JsonGenerator jgen, int nrOfEntries) throws IOException {
        if (!this.objectIndenter.isInline()) {
            this.indentLevel--;
        }
        // nrOfEntries is zero for an empty object, giving "{ }"; when there are entries, the
        // closing brace follows the last value directly.
        if (nrOfEntries <= 0) {
            jgen.writeRaw(' ');
        }
        jgen.writeRaw('}');
    }

    @Override
    public final void writeStartArray(JsonGenerator jgen) throws IOException {
        if (!this.arrayIndenter.isInline()) {
            this.indentLevel++;
        }
        jgen.writeRaw('[');
    }

    @Override
    public final void writeArrayValueSeparator(JsonGenerator jgen) throws IOException {
        jgen.writeRaw(',');
    }

    @Override
    public final void writeEndArray(JsonGenerator jgen, int nrOfValues) throws IOException {
        if (!this.arrayIndenter.isInline()) {
            this.indentLevel--;
        }
        if (nrOfValues <= 0) {
            jgen.writeRaw(' ');
        }
        jgen.writeRaw(']');
    }

    // This printer writes no indentation, so nothing goes before the values or entries.
    @Override
    public final void beforeArrayValues(JsonGenerator jgen) {
    }

    @Override
    public final void beforeObjectEntries(JsonGenerator jgen) {
    }
}
