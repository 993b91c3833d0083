package com.google.cloud.speech.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>Protobuf type {@code com.google.cloud.speech.v1.InitialRecognizeRequest}
 */
public final class InitialRecognizeRequest extends
    GeneratedMessageLite<
        InitialRecognizeRequest, InitialRecognizeRequest.Builder> implements
    InitialRecognizeRequestOrBuilder {
  /**
   * Strings start as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize and
   * VISIT never see null. Numeric and boolean fields rely on Java's own 0 and false.
   */
  private InitialRecognizeRequest() {
    languageCode_ = "";
    outputUri_ = "";
  }

  public static final int ENCODING_FIELD_NUMBER = 1;
  private int encoding_;
  /**
   * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
   * @return The enum numeric value on the wire for encoding.
   */
  @java.lang.Override
  public final int getEncodingValue() {
    return encoding_;
  }
  /**
   * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
   * @return The encoding.
   */
  @java.lang.Override
  public final AudioEncoding getEncoding() {
    // forNumber returns null for numbers this enum does not list. Such numbers map to UNRECOGNIZED
    // here, while getEncodingValue still returns the raw wire number.
    AudioEncoding result = AudioEncoding.forNumber(encoding_);
    return result == null ? AudioEncoding.UNRECOGNIZED : result;
  }
  /**
   * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
   * @param value The enum numeric value on the wire for encoding to set.
   */
  final void setEncodingValue(int value) {
    // Any int is accepted, including numbers the enum does not list, and writeTo sends it
    // unchanged.
    encoding_ = value;
  }
  /**
   * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
   * @param value The encoding to set.
   */
  final void setEncoding(AudioEncoding value) {
    if (value == null) {
      throw new NullPointerException();
    }

    encoding_ = value.getNumber();
  }
  /**
   * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
   */
  final void clearEncoding() {

    encoding_ = 0;
  }

  public static final int SAMPLE_RATE_FIELD_NUMBER = 2;
  private int sampleRate_;
  /**
   * <code>int32 sample_rate = 2;</code>
   */
  @java.lang.Override
  public final int getSampleRate() {
    return sampleRate_;
  }
  /**
   * <code>int32 sample_rate = 2;</code>
   */
  final void setSampleRate(int value) {

    sampleRate_ = value;
  }
  /**
   * <code>int32 sample_rate = 2;</code>
   */
  final void clearSampleRate() {

    sampleRate_ = 0;
  }

  public static final int LANGUAGE_CODE_FIELD_NUMBER = 3;
  private java.lang.String languageCode_;
  /**
   * <code>string language_code = 3;</code>
   * @return The languageCode.
   */
  @java.lang.Override
  public final java.lang.String getLanguageCode() {
    return languageCode_;
  }
  /**
   * <code>string language_code = 3;</code>
   * @return The bytes for languageCode.
   */
  @java.lang.Override
  public final ByteString
      getLanguageCodeBytes() {
    // A fresh UTF-8 copy is made on every call; "en-US" gives 5 bytes.
    return ByteString.copyFromUtf8(languageCode_);
  }
  /**
   * <code>string language_code = 3;</code>
   * @param value The languageCode to set.
   */
  final void setLanguageCode(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    languageCode_ = value;
  }
  /**
   * <code>string language_code = 3;</code>
   */
  final void clearLanguageCode() {

    // The default instance holds "", so this empties the field, and writeTo then leaves it out.
    languageCode_ = getDefaultInstance().getLanguageCode();
  }
  /**
   * <code>string language_code = 3;</code>
   * @param value The bytes for languageCode to set.
   */
  final void setLanguageCodeBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Bytes that are not valid UTF-8 are rejected before the field changes, so a failed call keeps
    // the old value.
    checkByteStringIsUtf8(value);
    languageCode_ = value.toStringUtf8();

  }

  public static final int MAX_ALTERNATIVES_FIELD_NUMBER = 4;
  private int maxAlternatives_;
  /**
   * <code>int32 max_alternatives = 4;</code>
   */
  @java.lang.Override
  public final int getMaxAlternatives() {
    return maxAlternatives_;
  }
  /**
   * <code>int32 max_alternatives = 4;</code>
   */
  final void setMaxAlternatives(int value) {

    maxAlternatives_ = value;
  }
  /**
   * <code>int32 max_alternatives = 4;</code>
   */
  final void clearMaxAlternatives() {

    maxAlternatives_ = 0;
  }

  public static final int PROFANITY_FILTER_FIELD_NUMBER = 5;
  private boolean profanityFilter_;
  /**
   * <code>bool profanity_filter = 5;</code>
   */
  @java.lang.Override
  public final boolean getProfanityFilter() {
    return profanityFilter_;
  }
  /**
   * <code>bool profanity_filter = 5;</code>
   */
  final void setProfanityFilter(boolean value) {

    profanityFilter_ = value;
  }
  /**
   * <code>bool profanity_filter = 5;</code>
   */
  final void clearProfanityFilter() {

    profanityFilter_ = false;
  }

  public static final int CONTINUOUS_FIELD_NUMBER = 6;
  private boolean continuous_;
  /**
   * <code>bool continuous = 6;</code>
   */
  @java.lang.Override
  public final boolean getContinuous() {
    return continuous_;
  }
  /**
   * <code>bool continuous = 6;</code>
   */
  final void setContinuous(boolean value) {

    continuous_ = value;
  }
  /**
   * <code>bool continuous = 6;</code>
   */
  final void clearContinuous() {

    continuous_ = false;
  }

  public static final int INTERIM_RESULTS_FIELD_NUMBER = 7;
  private boolean interimResults_;
  /**
   * <code>bool interim_results = 7;</code>
   */
  @java.lang.Override
  public final boolean getInterimResults() {
    return interimResults_;
  }
  /**
   * <code>bool interim_results = 7;</code>
   */
  final void setInterimResults(boolean value) {

    interimResults_ = value;
  }
  /**
   * <code>bool interim_results = 7;</code>
   */
  final void clearInterimResults() {

    interimResults_ = false;
  }

  public static final int ENABLE_ENDPOINTER_EVENTS_FIELD_NUMBER = 8;
  private boolean enableEndpointerEvents_;
  /**
   * <code>bool enable_endpointer_events = 8;</code>
   */
  @java.lang.Override
  public final boolean getEnableEndpointerEvents() {
    return enableEndpointerEvents_;
  }
  /**
   * <code>bool enable_endpointer_events = 8;</code>
   */
  final void setEnableEndpointerEvents(boolean value) {

    enableEndpointerEvents_ = value;
  }
  /**
   * <code>bool enable_endpointer_events = 8;</code>
   */
  final void clearEnableEndpointerEvents() {

    enableEndpointerEvents_ = false;
  }

  public static final int OUTPUT_URI_FIELD_NUMBER = 9;
  private java.lang.String outputUri_;
  /**
   * <code>string output_uri = 9;</code>
   * @return The outputUri.
   */
  @java.lang.Override
  public final java.lang.String getOutputUri() {
    return outputUri_;
  }
  /**
   * <code>string output_uri = 9;</code>
   * @return The bytes for outputUri.
   */
  @java.lang.Override
  public final ByteString
      getOutputUriBytes() {
    return ByteString.copyFromUtf8(outputUri_);
  }
  /**
   * <code>string output_uri = 9;</code>
   * @param value The outputUri to set.
   */
  final void setOutputUri(
      java.lang.String value) {
    if (value == null) {
      throw new NullPointerException();
    }

    outputUri_ = value;
  }
  /**
   * <code>string output_uri = 9;</code>
   */
  final void clearOutputUri() {

    outputUri_ = getDefaultInstance().getOutputUri();
  }
  /**
   * <code>string output_uri = 9;</code>
   * @param value The bytes for outputUri to set.
   */
  final void setOutputUriBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    outputUri_ = value.toStringUtf8();

  }

  /**
   * A field equal to its default (0, false or "") is not written, so zero and unset cannot be told
   * apart on the wire. Fields go out in ascending field-number order. Every condition here must
   * match getSerializedSize, or the computed size and the written bytes disagree.
   */
  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    if (encoding_ != AudioEncoding.ENCODING_UNSPECIFIED.getNumber()) {
      output.writeEnum(1, encoding_);
    }
    if (sampleRate_ != 0) {
      // A negative int32 is sign-extended and takes 10 bytes plus the tag.
      output.writeInt32(2, sampleRate_);
    }
    if (!languageCode_.isEmpty()) {
      output.writeString(3, getLanguageCode());
    }
    if (maxAlternatives_ != 0) {
      output.writeInt32(4, maxAlternatives_);
    }
    if (profanityFilter_ != false) {
      output.writeBool(5, profanityFilter_);
    }
    if (continuous_ != false) {
      output.writeBool(6, continuous_);
    }
    if (interimResults_ != false) {
      output.writeBool(7, interimResults_);
    }
    if (enableEndpointerEvents_ != false) {
      output.writeBool(8, enableEndpointerEvents_);
    }
    if (!outputUri_.isEmpty()) {
      output.writeString(9, getOutputUri());
    }
  }

  @java.lang.Override
  public final int getSerializedSize() {
    // -1 means not yet computed. The cached size is never reset here, so fields must not change
    // after the first call; the setters are reached only through the builder, which copies first.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Example: encoding FLAC (2) is 1 tag byte + 1 value byte = 2; sample_rate 16000 is a 2-byte
    // varint + tag = 3; language_code "en-US" is tag + length + 5 bytes = 7; total 12.
    size = 0;
    if (encoding_ != AudioEncoding.ENCODING_UNSPECIFIED.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(1, encoding_);
    }
    if (sampleRate_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, sampleRate_);
    }
    if (!languageCode_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getLanguageCode());
    }
    if (maxAlternatives_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(4, maxAlternatives_);
    }
    if (profanityFilter_ != false) {
      size += CodedOutputStream
        .computeBoolSize(5, profanityFilter_);
    }
    if (continuous_ != false) {
      size += CodedOutputStream
        .computeBoolSize(6, continuous_);
    }
    if (interimResults_ != false) {
      size += CodedOutputStream
        .computeBoolSize(7, interimResults_);
    }
    if (enableEndpointerEvents_ != false) {
      size += CodedOutputStream
        .computeBoolSize(8, enableEndpointerEvents_);
    }
    if (!outputUri_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(9, getOutputUri());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every parse overload uses DEFAULT_INSTANCE as the prototype and throws
   * InvalidProtocolBufferException on malformed or truncated input.
   */
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * A varint length prefix is read first, then exactly that many bytes, so several messages can
   * follow one another in one stream.
   */
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.cloud.speech.v1.InitialRecognizeRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Fields of prototype that are not at their default overwrite the defaults; prototype itself is
   * not changed.
   */
  public static Builder newBuilder(com.google.cloud.speech.v1.InitialRecognizeRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.cloud.speech.v1.InitialRecognizeRequest();
      }
      // There are no required fields, so the answer is the same for every instance; a non-null
      // result means initialized.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // There are no repeated, map or message fields, so nothing needs freezing.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // In a merge, a field counts as set when it is not at its default. Booleans pass their own
        // value as the flag, so false in other never clears true here: continuous_ true merged
        // with false stays true.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        com.google.cloud.speech.v1.InitialRecognizeRequest other = (com.google.cloud.speech.v1.InitialRecognizeRequest) arg1;
        encoding_ = visitor.visitInt(encoding_ != 0, encoding_,
            other.encoding_ != 0, other.encoding_);
        sampleRate_ = visitor.visitInt(sampleRate_ != 0, sampleRate_,
            other.sampleRate_ != 0, other.sampleRate_);
        languageCode_ = visitor.visitString(!languageCode_.isEmpty(), languageCode_,
            !other.languageCode_.isEmpty(), other.languageCode_);
        maxAlternatives_ = visitor.visitInt(maxAlternatives_ != 0, maxAlternatives_,
            other.maxAlternatives_ != 0, other.maxAlternatives_);
        profanityFilter_ = visitor.visitBoolean(profanityFilter_, profanityFilter_,
            other.profanityFilter_, other.profanityFilter_);
        continuous_ = visitor.visitBoolean(continuous_, continuous_,
            other.continuous_, other.continuous_);
        interimResults_ = visitor.visitBoolean(interimResults_, interimResults_,
            other.interimResults_, other.interimResults_);
        enableEndpointerEvents_ = visitor.visitBoolean(enableEndpointerEvents_, enableEndpointerEvents_,
            other.enableEndpointerEvents_, other.enableEndpointerEvents_);
        outputUri_ = visitor.visitString(!outputUri_.isEmpty(), outputUri_,
            !other.outputUri_.isEmpty(), other.outputUri_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left by 3, or'ed with the wire type: 8 is field 1
            // varint, 26 is field 3 length-delimited, 74 is field 9 length-delimited. 0 means end
            // of input.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                // If a field occurs more than once, each occurrence overwrites the previous one,
                // so the last value wins.
                encoding_ = input.readEnum();
                break;
              case 16:
                sampleRate_ = input.readInt32();
                break;
              case 26:
                // Invalid UTF-8 throws here rather than yielding replacement characters.
                languageCode_ = input.readStringRequireUtf8();
                break;
              case 32:
                maxAlternatives_ = input.readInt32();
                break;
              case 40:
                profanityFilter_ = input.readBool();
                break;
              case 48:
                continuous_ = input.readBool();
                break;
              case 56:
                interimResults_ = input.readBool();
                break;
              case 64:
                enableEndpointerEvents_ = input.readBool();
                break;
              case 74:
                outputUri_ = input.readStringRequireUtf8();
                break;
              default:
                // Unknown fields are skipped and not kept, so they are lost if the message is
                // written again. skipField returns false on an end-group tag, which ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message is attached so the caller can see what was read before the
          // error.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain I/O errors are rewrapped so the RuntimeException always carries an
          // InvalidProtocolBufferException.
          throw new RuntimeException(
              new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // fall through
      case GET_DEFAULT_INSTANCE: {
        // A successful stream merge also falls through to here; the parsed data stays in this, not
        // in the returned object.
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: PARSER is volatile, and the local copy reads it only once on the
        // fast path. At most one parser is ever created.
        Parser<com.google.cloud.speech.v1.InitialRecognizeRequest> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.cloud.speech.v1.InitialRecognizeRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<com.google.cloud.speech.v1.InitialRecognizeRequest>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any method value not handled above ends here.
    throw new UnsupportedOperationException();
  }


  static final com.google.cloud.speech.v1.InitialRecognizeRequest DEFAULT_INSTANCE;
  static {
    // Built once at class load and then frozen. Builders and parsers start from it, so it must
    // never be mutated.
    DEFAULT_INSTANCE = new InitialRecognizeRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.google.cloud.speech.v1.InitialRecognizeRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<InitialRecognizeRequest> PARSER;

  public static Parser<InitialRecognizeRequest> parser() {
    // Returns the same lazily created PARSER that GET_PARSER hands out.
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * <p>Protobuf type {@code com.google.cloud.speech.v1.InitialRecognizeRequest}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        InitialRecognizeRequest, Builder> implements
      InitialRecognizeRequestOrBuilder {
    // Construct using com.google.cloud.speech.v1.InitialRecognizeRequest.newBuilder()
    Builder() {
      // Starts out sharing the default instance; copyOnWrite copies it before the first change, so
      // the shared default is never mutated.
      super(InitialRecognizeRequest.DEFAULT_INSTANCE);
    }


    /**
     * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
     * @return The enum numeric value on the wire for encoding.
     */
    @Override
    public final int getEncodingValue() {
      // Reads go straight to instance without copying.
      return instance.getEncodingValue();
    }
    /**
     * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
     * @param value The enum numeric value on the wire for encoding to set.
     * @return This builder for chaining.
     */
    public final Builder setEncodingValue(int value) {
      // copyOnWrite must run before every change. instance may still be the shared default or a
      // message already returned by build(), and mutating it in place would alter that message.
      copyOnWrite();
      // There is no check against the enum; unlisted numbers are kept and sent unchanged.
      instance.setEncodingValue(value);
      return this;
    }
    /**
     * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
     * @return The encoding.
     */
    @Override
    public final AudioEncoding getEncoding() {
      return instance.getEncoding();
    }
    /**
     * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
     * @param value The encoding to set.
     * @return This builder for chaining.
     */
    public final Builder setEncoding(AudioEncoding value) {
      copyOnWrite();
      // Null throws NullPointerException, but only after the copy has been made.
      instance.setEncoding(value);
      return this;
    }
    /**
     * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
     * @return This builder for chaining.
     */
    public final Builder clearEncoding() {
      copyOnWrite();
      instance.clearEncoding();
      return this;
    }

    /**
     * <code>int32 sample_rate = 2;</code>
     */
    @Override
    public final int getSampleRate() {
      return instance.getSampleRate();
    }
    /**
     * <code>int32 sample_rate = 2;</code>
     * @param value The sampleRate to set.
     * @return This builder for chaining.
     */
    public final Builder setSampleRate(int value) {
      copyOnWrite();
      instance.setSampleRate(value);
      return this;
    }
    /**
     * <code>int32 sample_rate = 2;</code>
     * @return This builder for chaining.
     */
    public final Builder clearSampleRate() {
      copyOnWrite();
      instance.clearSampleRate();
      return this;
    }

    /**
     * <code>string language_code = 3;</code>
     * @return The languageCode.
     */
    @Override
    public final String getLanguageCode() {
      return instance.getLanguageCode();
    }
    /**
     * <code>string language_code = 3;</code>
     * @return The bytes for languageCode.
     */
    @Override
    public final ByteString
        getLanguageCodeBytes() {
      return instance.getLanguageCodeBytes();
    }
    /**
     * <code>string language_code = 3;</code>
     * @param value The languageCode to set.
     * @return This builder for chaining.
     */
    public final Builder setLanguageCode(
        String value) {
      copyOnWrite();
      // Null throws NullPointerException after copyOnWrite, and the field stays unchanged.
      instance.setLanguageCode(value);
      return this;
    }
    /**
     * <code>string language_code = 3;</code>
     * @return This builder for chaining.
     */
    public final Builder clearLanguageCode() {
      copyOnWrite();
      instance.clearLanguageCode();
      return this;
    }
    /**
     * <code>string language_code = 3;</code>
     * @param value The bytes for languageCode to set.
     * @return This builder for chaining.
     */
    public final Builder setLanguageCodeBytes(
        ByteString value) {
      copyOnWrite();
      // Bytes that are not valid UTF-8 throw, and the field keeps its previous value.
      instance.setLanguageCodeBytes(value);
      return this;
    }

    /**
     * <code>int32 max_alternatives = 4;</code>
     */
    @Override
    public final int getMaxAlternatives() {
      return instance.getMaxAlternatives();
    }
    /**
     * <code>int32 max_alternatives = 4;</code>
     * @param value The maxAlternatives to set.
     * @return This builder for chaining.
     */
    public final Builder setMaxAlternatives(int value) {
      copyOnWrite();
      instance.setMaxAlternatives(value);
      return this;
    }
    /**
     * <code>int32 max_alternatives = 4;</code>
     * @return This builder for chaining.
     */
    public final Builder clearMaxAlternatives() {
      copyOnWrite();
      instance.clearMaxAlternatives();
      return this;
    }

    /**
     * <code>bool profanity_filter = 5;</code>
     */
    @Override
    public final boolean getProfanityFilter() {
      return instance.getProfanityFilter();
    }
    /**
     * <code>bool profanity_filter = 5;</code>
     * @param value The profanityFilter to set.
     * @return This builder for chaining.
     */
    public final Builder setProfanityFilter(boolean value) {
      copyOnWrite();
      instance.setProfanityFilter(value);
      return this;
    }
    /**
     * <code>bool profanity_filter = 5;</code>
     * @return This builder for chaining.
     */
    public final Builder clearProfanityFilter() {
      copyOnWrite();
      instance.clearProfanityFilter();
      return this;
    }

    /**
     * <code>bool continuous = 6;</code>
     */
    @Override
    public final boolean getContinuous() {
      return instance.getContinuous();
    }
    /**
     * <code>bool continuous = 6;</code>
     * @param value The continuous to set.
     * @return This builder for chaining.
     */
    public final Builder setContinuous(boolean value) {
      copyOnWrite();
      instance.setContinuous(value);
      return this;
    }
    /**
     * <code>bool continuous = 6;</code>
     * @return This builder for chaining.
     */
    public final Builder clearContinuous() {
      copyOnWrite();
      instance.clearContinuous();
      return this;
    }

    /**
     * <code>bool interim_results = 7;</code>
     */
    @Override
    public final boolean getInterimResults() {
      return instance.getInterimResults();
    }
    /**
     * <code>bool interim_results = 7;</code>
     * @param value The interimResults to set.
     * @return This builder for chaining.
     */
    public final Builder setInterimResults(boolean value) {
      copyOnWrite();
      instance.setInterimResults(value);
      return this;
    }
    /**
     * <code>bool interim_results = 7;</code>
     * @return This builder for chaining.
     */
    public final Builder clearInterimResults() {
      copyOnWrite();
      instance.clearInterimResults();
      return this;
    }

    /**
     * <code>bool enable_endpointer_events = 8;</code>
     */
    @Override
    public final boolean getEnableEndpointerEvents() {
      return instance.getEnableEndpointerEvents();
    }
    /**
     * <code>bool enable_endpointer_events = 8;</code>
     * @param value The enableEndpointerEvents to set.
     * @return This builder for chaining.
     */
    public final Builder setEnableEndpointerEvents(boolean value) {
      copyOnWrite();
      instance.setEnableEndpointerEvents(value);
      return this;
    }
    /**
     * <code>bool enable_endpointer_events = 8;</code>
     * @return This builder for chaining.
     */
    public final Builder clearEnableEndpointerEvents() {
      copyOnWrite();
      instance.clearEnableEndpointerEvents();
      return this;
    }

    /**
     * <code>string output_uri = 9;</code>
     * @return The outputUri.
     */
    @Override
    public final String getOutputUri() {
      return instance.getOutputUri();
    }
    /**
     * <code>string output_uri = 9;</code>
     * @return The bytes for outputUri.
     */
    @Override
    public final ByteString
        getOutputUriBytes() {
      return instance.getOutputUriBytes();
    }
    /**
     * <code>string output_uri = 9;</code>
     * @param value The outputUri to set.
     * @return This builder for chaining.
     */
    public final Builder setOutputUri(
        String value) {
      copyOnWrite();
      instance.setOutputUri(value);
      return this;
    }
    /**
     * <code>string output_uri = 9;</code>
     * @return This builder for chaining.
     */
    public final Builder clearOutputUri() {
      copyOnWrite();
      instance.clearOutputUri();
      return this;
    }
    /**
     * <code>string output_uri = 9;</code>
     * @param value The bytes for outputUri to set.
     * @return This builder for chaining.
     */
    public final Builder setOutputUriBytes(
        ByteString value) {
      copyOnWrite();
      // As with language_code, bytes that are not valid UTF-8 throw and the previous value remains.
      instance.setOutputUriBytes(value);
      return this;
    }
  }
}
