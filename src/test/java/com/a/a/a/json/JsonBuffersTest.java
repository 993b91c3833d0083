/*
 * Unit tests for the package's buffer recycler, segmented text buffer and indenting pretty
 * printer. The recycler test checks default sizes and that a released buffer is handed back
 * exactly once. The text buffer test sets the segment size field directly to force growth, then
 * switches to shared input. The printer test calls the write methods straight against a Jackson
 * generator over a StringWriter and compares the raw text.
 */
package com.a.a.a.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

public class JsonBuffersTest {
    @Test
    public void recyclerHandsBackAReleasedBufferOnce() {
        BufferRecycler recycler = new BufferRecycler();
        byte[] bytes = recycler.allocByteBuffer(ByteBufferType.READ_IO_BUFFER);
        assertEquals(4000, bytes.length);
        recycler.releaseByteBuffer(ByteBufferType.READ_IO_BUFFER, bytes);
        // The released array comes back on the next request; after that the slot is empty, so a
        // new array is made.
        assertSame(bytes, recycler.allocByteBuffer(ByteBufferType.READ_IO_BUFFER));
        assertNotSame(bytes, recycler.allocByteBuffer(ByteBufferType.READ_IO_BUFFER));

        char[] chars = recycler.allocCharBuffer(CharBufferType.TEXT_BUFFER, 10);
        assertEquals(1000, chars.length);
        recycler.releaseCharBuffer(CharBufferType.TEXT_BUFFER, chars);
        // 5000 exceeds the held 1000-char buffer, so a new array is made and the held one stays
        // for the next call.
        assertEquals(5000, recycler.allocCharBuffer(CharBufferType.TEXT_BUFFER, 5000).length);
        assertSame(chars, recycler.allocCharBuffer(CharBufferType.TEXT_BUFFER));
    }

    @Test
    public void textBufferGrowsPastASegmentAndKeepsAllText() {
        TextBuffer text = new TextBuffer(new BufferRecycler());
        char[] segment = text.resetAndGetCurrentSegment();
        assertEquals(1000, segment.length);
        Arrays.fill(segment, 'a');
        // Marking the segment full makes getCurrentSegment start a second, larger segment of 1500
        // chars.
        text._currentSegmentSize = segment.length;
        char[] next = text.getCurrentSegment();
        assertEquals(1500, next.length);
        assertTrue(text.hasSegments);
        next[0] = 'b';
        text._currentSegmentSize = 1;
        // 1000 chars in the finished segment plus 1 in the current one.
        assertEquals(1001, text.size());
        String all = text.contentsAsString();
        assertEquals(1001, all.length());
        assertEquals('b', all.charAt(1000));
        assertEquals(all, new String(text.contentsAsArray()));

        text.resetWithShared("xhellox".toCharArray(), 1, 5);
        assertEquals("hello", text.contentsAsString());
        assertEquals(1, text.getTextOffset());
        assertEquals(0, text.segmentsCharCount);
        // Asking for a segment after shared input keeps the 5 chars as content and sets
        // _inputStart to -1.
        text.getCurrentSegment();
        assertEquals(5, text.size());
        assertEquals(-1, text._inputStart);
    }

    @Test
    public void textBufferWithoutRecyclerAllocatesAtLeastAThousand() {
        TextBuffer text = new TextBuffer(null);
        // A 10-char request is raised to 1000, while a 2000-char request is kept as asked.
        assertEquals(1000, text.allocCharBuffer(10).length);
        assertEquals(2000, text.allocCharBuffer(2000).length);
    }

    @Test
    public void prettyPrinterWritesSeparatorsAndEmptyContainers() throws IOException {
        StringWriter out = new StringWriter();
        JsonGenerator gen = new JsonFactory().createGenerator(out);
        IndentingPrettyPrinter printer = new IndentingPrettyPrinter();
        printer.writeStartObject(gen);
        printer.writeStartArray(gen);
        printer.writeEndArray(gen, 0);
        printer.writeEndObject(gen, 1);
        gen.flush();
        assertEquals("{[ ]}", out.toString());
        // Clears the writer's buffer; the generator still writes to it, so only the second round
        // is compared.
        out.getBuffer().setLength(0);
        printer.objectIndenter = () -> false;
        printer.arrayIndenter = () -> true;
        printer.spacesAroundColon = true;
        printer.rootSeparator = IndentingPrettyPrinter.defaultSeparator;
        printer.writeStartObject(gen);
        assertEquals(1, printer.indentLevel);
        gen.writeRaw("\"a\"");
        printer.writeObjectFieldValueSeparator(gen);
        printer.writeStartArray(gen);
        printer.writeEndArray(gen, 0);
        printer.writeEndObject(gen, 1);
        printer.writeRootValueSeparator(gen);
        printer.writeStartObject(gen);
        printer.writeEndObject(gen, 0);
        gen.flush();
        // spacesAroundColon gives " : ", an empty array prints as "[ ]", an empty object as "{ }",
        // and the root separator adds the space between the two root objects.
        assertEquals("{\"a\" : [ ]} { }", out.toString());
        assertEquals(0, printer.indentLevel);
    }
}
