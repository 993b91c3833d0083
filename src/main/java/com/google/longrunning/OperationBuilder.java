package com.google.longrunning;

/**
 * Builder that starts from the shared default Operation.
 */
public final class OperationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<Operation, OperationBuilder> implements OperationOrBuilder {
    private OperationBuilder() {
        super(Operation.defaultInstance);
    }

    /**
     * Package-private entry used by NEW_BUILDER. The byte argument is ignored.
     */
    OperationBuilder(byte b) {
        this();
    }
}
