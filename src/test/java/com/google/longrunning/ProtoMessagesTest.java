package com.google.longrunning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.cloud.speech.v1.AudioRequest;
import com.google.cloud.speech.v1.InitialRecognizeRequest;
import com.google.cloud.speech.v1.InitialRecognizeRequest$AudioEncoding;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.rpc.Status;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class ProtoMessagesTest {
    @Test
    public void initialRecognizeRequestRoundTripsAndKeepsUnknownEncodings() throws Exception {
        InitialRecognizeRequest request = InitialRecognizeRequest.newBuilder().setEncoding(InitialRecognizeRequest$AudioEncoding.FLAC)
                .setSampleRate(16000).setLanguageCode("en-US").setMaxAlternatives(2).setContinuous(true)
                .setInterimResults(true).setOutputUri("gs://b/o").build();
        InitialRecognizeRequest parsed = InitialRecognizeRequest.parseFrom(request.toByteArray());
        assertEquals(request, parsed);
        assertEquals(InitialRecognizeRequest$AudioEncoding.FLAC, parsed.getEncoding());
        assertEquals("en-US", parsed.getLanguageCode());

        InitialRecognizeRequest unknown = InitialRecognizeRequest.parseFrom(
                InitialRecognizeRequest.newBuilder().setEncodingValue(42).build().toByteArray());
        assertEquals(42, unknown.getEncodingValue());
        assertEquals(InitialRecognizeRequest$AudioEncoding.UNRECOGNIZED, unknown.getEncoding());
        assertEquals(0, InitialRecognizeRequest.getDefaultInstance().toByteArray().length);
    }

    @Test
    public void audioRequestRoundTrips() throws Exception {
        AudioRequest content = AudioRequest.newBuilder().setContent(ByteString.copyFromUtf8("pcm")).build();
        assertEquals(content, AudioRequest.parseFrom(content.toByteArray()));
        AudioRequest uri = AudioRequest.newBuilder().setUri("gs://bucket/audio.flac").build();
        assertEquals("gs://bucket/audio.flac", AudioRequest.parseFrom(uri.toByteArray()).getUri());
    }

    private static byte[] operation(boolean error, boolean response) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "operations/1");
        out.writeBool(3, true);
        if (error) out.writeMessage(4, Status.newBuilder().setCode(5).setMessage("not found").build());
        if (response) out.writeMessage(5, Any.newBuilder().setTypeUrl("type/x").setValue(ByteString.copyFromUtf8("v")).build());
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void operationRoundTripsEitherResultAndTheLastResultWins() throws Exception {
        for (boolean error : new boolean[]{true, false}) {
            byte[] bytes = operation(error, !error);
            Operation parsed = Operation.getDefaultInstance().getParserForType().parseFrom(bytes);
            assertArrayEquals(bytes, parsed.toByteArray());
        }
        Operation both = Operation.getDefaultInstance().getParserForType().parseFrom(operation(true, true));
        assertArrayEquals(operation(false, true), both.toByteArray());
    }
}
