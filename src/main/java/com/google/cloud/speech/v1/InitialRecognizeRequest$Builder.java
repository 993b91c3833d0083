package com.google.cloud.speech.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * <p>Protobuf type {@code com.google.cloud.speech.v1.InitialRecognizeRequest}
 */
public final class InitialRecognizeRequest$Builder extends
    GeneratedMessageLite.Builder<
      InitialRecognizeRequest, InitialRecognizeRequest$Builder> implements
    InitialRecognizeRequestOrBuilder {
  // Construct using com.google.cloud.speech.v1.InitialRecognizeRequest.newBuilder()
  InitialRecognizeRequest$Builder() {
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
  public final InitialRecognizeRequest$Builder setEncodingValue(int value) {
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
  public final InitialRecognizeRequest$AudioEncoding getEncoding() {
    return instance.getEncoding();
  }
  /**
   * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
   * @param value The encoding to set.
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder setEncoding(InitialRecognizeRequest$AudioEncoding value) {
    copyOnWrite();
    // Null throws NullPointerException, but only after the copy has been made.
    instance.setEncoding(value);
    return this;
  }
  /**
   * <code>.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding encoding = 1;</code>
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder clearEncoding() {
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
  public final InitialRecognizeRequest$Builder setSampleRate(int value) {
    copyOnWrite();
    instance.setSampleRate(value);
    return this;
  }
  /**
   * <code>int32 sample_rate = 2;</code>
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder clearSampleRate() {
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
  public final InitialRecognizeRequest$Builder setLanguageCode(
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
  public final InitialRecognizeRequest$Builder clearLanguageCode() {
    copyOnWrite();
    instance.clearLanguageCode();
    return this;
  }
  /**
   * <code>string language_code = 3;</code>
   * @param value The bytes for languageCode to set.
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder setLanguageCodeBytes(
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
  public final InitialRecognizeRequest$Builder setMaxAlternatives(int value) {
    copyOnWrite();
    instance.setMaxAlternatives(value);
    return this;
  }
  /**
   * <code>int32 max_alternatives = 4;</code>
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder clearMaxAlternatives() {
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
  public final InitialRecognizeRequest$Builder setProfanityFilter(boolean value) {
    copyOnWrite();
    instance.setProfanityFilter(value);
    return this;
  }
  /**
   * <code>bool profanity_filter = 5;</code>
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder clearProfanityFilter() {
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
  public final InitialRecognizeRequest$Builder setContinuous(boolean value) {
    copyOnWrite();
    instance.setContinuous(value);
    return this;
  }
  /**
   * <code>bool continuous = 6;</code>
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder clearContinuous() {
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
  public final InitialRecognizeRequest$Builder setInterimResults(boolean value) {
    copyOnWrite();
    instance.setInterimResults(value);
    return this;
  }
  /**
   * <code>bool interim_results = 7;</code>
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder clearInterimResults() {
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
  public final InitialRecognizeRequest$Builder setEnableEndpointerEvents(boolean value) {
    copyOnWrite();
    instance.setEnableEndpointerEvents(value);
    return this;
  }
  /**
   * <code>bool enable_endpointer_events = 8;</code>
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder clearEnableEndpointerEvents() {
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
  public final InitialRecognizeRequest$Builder setOutputUri(
      String value) {
    copyOnWrite();
    instance.setOutputUri(value);
    return this;
  }
  /**
   * <code>string output_uri = 9;</code>
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder clearOutputUri() {
    copyOnWrite();
    instance.clearOutputUri();
    return this;
  }
  /**
   * <code>string output_uri = 9;</code>
   * @param value The bytes for outputUri to set.
   * @return This builder for chaining.
   */
  public final InitialRecognizeRequest$Builder setOutputUriBytes(
      ByteString value) {
    copyOnWrite();
    // As with language_code, bytes that are not valid UTF-8 throw and the previous value remains.
    instance.setOutputUriBytes(value);
    return this;
  }
}
