/*
 * Names the cases of the Operation result oneof and maps wire numbers 4, 5 and 0 (unset) to them.
 */
package com.google.longrunning;

import com.google.protobuf.Internal;

public enum ResultCase implements Internal.EnumLite {
    ERROR(4),
    RESPONSE(5),
    RESULT_NOT_SET(0);
    private final int number;

    private ResultCase(int number) {
        this.number = number;
    }

    /**
     * Returns null for any number other than 0, 4 or 5.
     */
    public static ResultCase forNumber(int number) {
        switch(number) {
            case 0:
                return RESULT_NOT_SET;
            case 4:
                return ERROR;
            case 5:
                return RESPONSE;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
