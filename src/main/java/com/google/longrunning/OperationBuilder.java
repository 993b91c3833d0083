/*
 * Builder for Operation that starts from the frozen default instance.
 */
package com.google.longrunning;

public final class OperationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Operation, OperationBuilder> implements OperationOrBuilder {
    OperationBuilder() {
        super(Operation.defaultInstance);
    }
}
