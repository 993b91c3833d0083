/*
 * Checks protobuf wire handling of the speech request messages and of the longrunning Operation:
 * round trips, unknown enum values, the default instance's encoding, and equality that looks
 * inside nested Any and Status payloads. Operation bytes are written field by field with
 * CodedOutputStream rather than with a builder. That fixes the exact wire bytes, so they can be
 * compared with what the parsed message serializes again.
 */
package com.google.longrunning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.cloud.speech.v1.AudioRequest;
import com.google.cloud.speech.v1.InitialRecognizeRequest;
import com.google.cloud.speech.v1.AudioEncoding;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ProtoMessagesTest {
    @Test
    public void initialRecognizeRequestRoundTripsAndKeepsUnknownEncodings() throws Exception {
        InitialRecognizeRequest request = InitialRecognizeRequest.newBuilder().setEncoding(AudioEncoding.FLAC)
                .setSampleRate(16000).setLanguageCode("en-US").setMaxAlternatives(2).setContinuous(true)
                .setInterimResults(true).setOutputUri("gs://b/o").build();
        InitialRecognizeRequest parsed = InitialRecognizeRequest.parseFrom(request.toByteArray());
        assertEquals(request, parsed);
        assertEquals(AudioEncoding.FLAC, parsed.getEncoding());
        assertEquals("en-US", parsed.getLanguageCode());

        // 42 is not a defined encoding; the parsed message keeps the raw number but reports
        // UNRECOGNIZED, as proto3 open enums do.
        InitialRecognizeRequest unknown = InitialRecognizeRequest.parseFrom(
                InitialRecognizeRequest.newBuilder().setEncodingValue(42).build().toByteArray());
        assertEquals(42, unknown.getEncodingValue());
        assertEquals(AudioEncoding.UNRECOGNIZED, unknown.getEncoding());
        // Every field is at its default value, and proto3 writes no default fields, so the
        // encoding is empty.
        assertEquals(0, InitialRecognizeRequest.getDefaultInstance().toByteArray().length);
    }

    @Test
    public void audioRequestRoundTrips() throws Exception {
        AudioRequest content = AudioRequest.newBuilder().setContent(ByteString.copyFromUtf8("pcm")).build();
        assertEquals(content, AudioRequest.parseFrom(content.toByteArray()));
        AudioRequest uri = AudioRequest.newBuilder().setUri("gs://bucket/audio.flac").build();
        assertEquals("gs://bucket/audio.flac", AudioRequest.parseFrom(uri.toByteArray()).getUri());
    }

    /**
     * A functional interface of its own lets the lambdas below throw checked exceptions.
     */
    private interface Fields {
        void write(CodedOutputStream out) throws Exception;
    }

    private static byte[] bytes(Fields fields) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers its writes; without the flush the array could come back short
        // or empty.
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Field 1 is the type URL and field 2 the value bytes, the layout of google.protobuf.Any.
     */
    private static byte[] any(String typeUrl, String value) throws Exception {
        return bytes(out -> {
            out.writeString(1, typeUrl);
            out.writeBytes(2, ByteString.copyFromUtf8(value));
        });
    }

    /**
     * Code, then the message "not found", then one Any as details, the layout of
     * google.rpc.Status.
     */
    private static byte[] status(int code, byte[] detail) throws Exception {
        return bytes(out -> {
            out.writeInt32(1, code);
            out.writeString(2, "not found");
            out.writeByteArray(3, detail);
        });
    }

    /**
     * Fields 1 to 5 are name, metadata, done, error and response. Error and response share a
     * oneof, and fields are written in ascending order, matching how protobuf serializes.
     */
    private static byte[] operation(byte[] metadata, byte[] error, byte[] response) throws Exception {
        return bytes(out -> {
            out.writeString(1, "operations/7");
            if (metadata != null) out.writeByteArray(2, metadata);
            out.writeBool(3, true);
            if (error != null) out.writeByteArray(4, error);
            if (response != null) out.writeByteArray(5, response);
        });
    }

    private static Operation parse(byte[] bytes) throws Exception {
        // Parses through the default instance's parser, the same path generated code uses.
        return Operation.getDefaultInstance().getParserForType().parseFrom(bytes);
    }

    @Test
    public void operationRoundTripsAndComparesMetadataAndEitherResultAndTheLastResultWins() throws Exception {
        byte[] any = any("type/x", "v");
        // Each pair: an operation, and one that differs only inside its metadata, response, error
        // code or error details.
        byte[][][] pairs = {
            {operation(any, null, null), operation(any("type/y", "v"), null, null)},
            {operation(null, null, any), operation(null, null, any("type/x", "w"))},
            {operation(null, status(5, any), null), operation(null, status(6, any), null)},
            {operation(null, status(5, any), null), operation(null, status(5, any("type/x", "w")), null)},
        };
        for (byte[][] pair : pairs) {
            // The parsed message must serialize back to exactly the input bytes, which holds
            // because the input was written in field order.
            assertArrayEquals(pair[0], parse(pair[0]).toByteArray());
            assertEquals(parse(pair[0]), parse(pair[0]));
            assertNotEquals(parse(pair[0]), parse(pair[1]));
        }
        // Both error and response are on the wire; in the oneof the response parsed last replaces
        // the error, so the output equals an operation with the response alone.
        assertArrayEquals(operation(null, null, any), parse(operation(null, status(5, any), any)).toByteArray());
    }
}
