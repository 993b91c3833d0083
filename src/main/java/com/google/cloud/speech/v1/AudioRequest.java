/*
 * Holds raw audio bytes in content_ and a text uri_ as a protobuf lite message, with both fields
 * starting empty rather than null. Callers build instances through Builder, whose setters copy the
 * instance before writing into it, and serialize them with writeTo and getSerializedSize, which
 * skip empty fields. The static parseFrom and parseDelimitedFrom methods pass the input and
 * DEFAULT_INSTANCE to the runtime. The runtime then calls back into dynamicMethod to create an
 * object, read tags from the stream, merge another message or get the shared parser.
 */
package com.google.cloud.speech.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class AudioRequest extends GeneratedMessageLite<AudioRequest, AudioRequest.Builder> implements AudioRequestOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 1;
    /**
     * Shared empty message, frozen in the static block; builders and parsers start from it, and
     * the clear methods copy its field values.
     */
    static final AudioRequest DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER; volatile so a thread that sees it non-null also sees a fully
     * built parser.
     */
    private static volatile Parser<AudioRequest> PARSER;
    public static final int URI_FIELD_NUMBER = 2;
    private ByteString content_;
    private String uri_;

    /**
     * Each setter calls copyOnWrite before changing the wrapped instance, so messages already
     * built from this builder, and the default instance, keep their values.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<AudioRequest, Builder> implements AudioRequestOrBuilder {
        Builder() {
            super(AudioRequest.DEFAULT_INSTANCE);
        }

        @Override
        public final ByteString getContent() {
            return this.instance.getContent();
        }

        public final Builder setContent(ByteString byteString) {
            copyOnWrite();
            this.instance.setContent(byteString);
            return this;
        }

        public final Builder clearContent() {
            copyOnWrite();
            this.instance.clearContent();
            return this;
        }

        @Override
        public final String getUri() {
            return this.instance.getUri();
        }

        @Override
        public final ByteString getUriBytes() {
            return this.instance.getUriBytes();
        }

        public final Builder setUri(String value) {
            copyOnWrite();
            this.instance.setUri(value);
            return this;
        }

        public final Builder clearUri() {
            copyOnWrite();
            this.instance.clearUri();
            return this;
        }

        public final Builder setUriBytes(ByteString value) {
            copyOnWrite();
            this.instance.setUriBytes(value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new AudioRequest();
        // Freezing the default lets it be shared across threads and returned from
        // getDefaultInstance without being changed.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private AudioRequest() {
        // Empty defaults let writeTo and getSerializedSize test isEmpty without null checks.
        this.content_ = ByteString.EMPTY;
        this.uri_ = "";
    }

    @Override
    public final ByteString getContent() {
        return this.content_;
    }

    final void setContent(ByteString value) {
        // Null is rejected so content_ is never null and the serialization methods need no null
        // check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
    }

    final void clearContent() {
        // Resets to the default's empty bytes, so writeTo will no longer emit field 1.
        this.content_ = getDefaultInstance().getContent();
    }

    @Override
    public final String getUri() {
        return this.uri_;
    }

    @Override
    public final ByteString getUriBytes() {
        // Encodes the string again on every call and keeps no cached result.
        return ByteString.copyFromUtf8(this.uri_);
    }

    final void setUri(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.uri_ = value;
    }

    final void clearUri() {
        this.uri_ = getDefaultInstance().getUri();
    }

    final void setUriBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Bytes that are not valid UTF-8 are rejected before uri_ is changed, so a failed call
        // leaves the old value in place.
        checkByteStringIsUtf8(value);
        this.uri_ = value.toStringUtf8();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Empty fields are not written, matching proto3 defaults; a parser reading the output sees
        // them as empty again.
        if (!this.content_.isEmpty()) {
            output.writeBytes(1, this.content_);
        }
        if (!this.uri_.isEmpty()) {
            output.writeString(2, getUri());
        }
    }

    @Override
    public final int getSerializedSize() {
        // The base class keeps -1 until the size is first computed. The cached value is reused
        // afterwards, so it is only correct while the fields do not change after the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.content_.isEmpty()) {
            // Example: 3 content bytes give 1 tag byte + 1 length byte + 3 = 5, and uri "ab" adds
            // 1 + 1 + 2 = 4, for a size of 9.
            size = 0 + CodedOutputStream.computeBytesSize(1, this.content_);
        }
        if (!this.uri_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getUri());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static AudioRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AudioRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AudioRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AudioRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AudioRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AudioRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AudioRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
     * can follow one another on one stream.
     */
    public static AudioRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AudioRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AudioRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AudioRequest prototype) {
        // Starts from the default and merges the prototype in, so the builder begins with the
        // prototype's non-empty fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioRequest();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized; this message has no
                // required fields to check.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                AudioRequest other = (AudioRequest) arg1;
                // Content presence is tested by identity with ByteString.EMPTY, while uri presence
                // is tested with isEmpty. These flags tell the visitor which side holds a value.
                this.content_ = visitor.visitByteString(this.content_ != ByteString.EMPTY, this.content_, other.content_ != ByteString.EMPTY, other.content_);
                this.uri_ = visitor.visitString(!this.uri_.isEmpty(), this.uri_, !other.uri_.isEmpty(), other.uri_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is (field number << 3) | wire type: 10 = (1 << 3) | 2 for
                        // length-delimited content, 18 = (2 << 3) | 2 for uri. Tag 0 marks the end
                        // of the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.content_ = input.readBytes();
                                break;
                            case 18:
                                // Invalid UTF-8 makes this read throw, and the catch below wraps
                                // the error.
                                this.uri_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown fields are skipped. A false result, as for an end-group
                                // tag, stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception carries this partly filled message so a caller can inspect
                        // what was read before the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // After the stream is read, falls through to return the default instance.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Reading the volatile field into a local once, then checking again under the
                // class lock, makes sure only one parser is ever stored.
                Parser<AudioRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AudioRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<AudioRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static AudioRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AudioRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
