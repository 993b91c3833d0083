/*
 * Read interface shared by Operation and OperationBuilder; it declares no accessors.
 */
package com.google.longrunning;

import com.google.protobuf.MessageLiteOrBuilder;

public interface OperationOrBuilder extends MessageLiteOrBuilder {
}
