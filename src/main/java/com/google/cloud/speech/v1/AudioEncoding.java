/*
 * Maps the audio encoding numbers 0 to 5 to enum constants and back for protobuf lite. Each
 * constant stores its number in value, which getNumber returns. forNumber turns a number back into
 * a constant with a switch, and valueOf and the shared internalValueMap both delegate to it, so
 * all three give null for unlisted numbers. The _VALUE int constants repeat the same numbers as
 * compile-time constants.
 */
package com.google.cloud.speech.v1;

import com.google.protobuf.Internal;

/**
 * <p>Protobuf enum {@code com.google.cloud.speech.v1.InitialRecognizeRequest.AudioEncoding}
 */
public enum AudioEncoding
    implements Internal.EnumLite {
  /**
   * <code>ENCODING_UNSPECIFIED = 0;</code>
   */
  ENCODING_UNSPECIFIED(0),
  /**
   * <code>LINEAR16 = 1;</code>
   */
  LINEAR16(1),
  /**
   * <code>FLAC = 2;</code>
   */
  FLAC(2),
  /**
   * <code>MULAW = 3;</code>
   */
  MULAW(3),
  /**
   * <code>AMR = 4;</code>
   */
  AMR(4),
  /**
   * <code>AMR_WB = 5;</code>
   */
  AMR_WB(5),
  /**
   * Not a wire value; forNumber never returns it. getEncoding returns it for numbers this enum
   * does not list, and it has no _VALUE constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ENCODING_UNSPECIFIED = 0;</code>
   */
  public static final int ENCODING_UNSPECIFIED_VALUE = 0;
  /**
   * <code>LINEAR16 = 1;</code>
   */
  public static final int LINEAR16_VALUE = 1;
  /**
   * <code>FLAC = 2;</code>
   */
  public static final int FLAC_VALUE = 2;
  /**
   * <code>MULAW = 3;</code>
   */
  public static final int MULAW_VALUE = 3;
  /**
   * <code>AMR = 4;</code>
   */
  public static final int AMR_VALUE = 4;
  /**
   * <code>AMR_WB = 5;</code>
   */
  public static final int AMR_WB_VALUE = 5;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED returns -1.
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static AudioEncoding valueOf(int value) {
    // Behaves exactly like forNumber, including the null result.
    return forNumber(value);
  }

  /**
   * Returns null for any unlisted number, including -1, so callers must handle null.
   */
  public static AudioEncoding forNumber(int value) {
    // Example: forNumber(2) returns FLAC, while forNumber(6) falls to the default branch.
    switch (value) {
      case 0: return ENCODING_UNSPECIFIED;
      case 1: return LINEAR16;
      case 2: return FLAC;
      case 3: return MULAW;
      case 4: return AMR;
      case 5: return AMR_WB;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<AudioEncoding>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * One shared map instance is built when the class initializes, and its lookup adds nothing
   * beyond forNumber.
   */
  private static final Internal.EnumLiteMap<
      AudioEncoding> internalValueMap =
        new Internal.EnumLiteMap<AudioEncoding>() {
          @Override
          public final AudioEncoding findValueByNumber(int number) {
            return AudioEncoding.forNumber(number);
          }
        };


  /**
   * Set once by the constructor from each constant's declared number, for example 5 for AMR_WB and
   * -1 for UNRECOGNIZED.
   */
  private final int value;

  AudioEncoding(int value) {
    this.value = value;
  }
}
