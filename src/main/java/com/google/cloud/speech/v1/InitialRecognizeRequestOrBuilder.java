/*
 * Read-only getters that a request message and its builder both offer: the audio encoding as a raw
 * number and as AudioEncoding, the sample rate, the language code and output URI as String and
 * ByteString, an alternatives count and several boolean flags.
 */
package com.google.cloud.speech.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read accessors shared by InitialRecognizeRequest and its Builder.
 */
public interface InitialRecognizeRequestOrBuilder extends MessageLiteOrBuilder {
    int getEncodingValue();

    AudioEncoding getEncoding();

    int getSampleRate();

    String getLanguageCode();

    ByteString getLanguageCodeBytes();

    int getMaxAlternatives();

    boolean getProfanityFilter();

    boolean getContinuous();

    boolean getInterimResults();

    boolean getEnableEndpointerEvents();

    String getOutputUri();

    ByteString getOutputUriBytes();
}
