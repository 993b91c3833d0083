/*
 * Read accessors shared by AudioRequest and its Builder, so code can read from either.
 */
package com.google.cloud.speech.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AudioRequestOrBuilder extends MessageLiteOrBuilder {
    ByteString getContent();

    String getUri();

    ByteString getUriBytes();
}
