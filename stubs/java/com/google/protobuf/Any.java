// Stand-in for google.protobuf.Any as a lite message of the protobuf-lite 3.0.1 runtime, which no
// registry serves: a type URL (field 1) and a value (field 2), with the members Operation calls.
package com.google.protobuf;

import java.io.IOException;

/**
 * Unlike the generated Any, this stub has no getters, setters or newBuilder. A message gets its
 * type URL and value only by parsing or merging.
 */
public final class Any extends GeneratedMessageLite<Any, Any.Builder> {
    private static final Any DEFAULT_INSTANCE;
    private static volatile Parser<Any> PARSER;
    private String typeUrl_ = "";
    private ByteString value_ = ByteString.EMPTY;

    public static final class Builder extends GeneratedMessageLite.Builder<Any, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new Any();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Any() {}

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.typeUrl_.isEmpty()) {
            output.writeString(1, this.typeUrl_);
        }
        if (!this.value_.isEmpty()) {
            output.writeBytes(2, this.value_);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.typeUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.typeUrl_);
        }
        if (!this.value_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, this.value_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Any();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Any other = (Any) arg1;
                this.typeUrl_ = visitor.visitString(!this.typeUrl_.isEmpty(), this.typeUrl_, !other.typeUrl_.isEmpty(), other.typeUrl_);
                this.value_ = visitor.visitByteString(this.value_ != ByteString.EMPTY, this.value_, other.value_ != ByteString.EMPTY, other.value_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.typeUrl_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.value_ = input.readBytes();
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Any.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Any>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Any getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Any> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
