/*
 * Keeps at most one spare byte array and one spare char array per buffer type, indexed by the
 * enum's ordinal. An alloc call hands out the cached array and empties its slot, or makes a new
 * array of the type's size if the slot is empty. The matching release call puts an array back,
 * replacing whatever the slot held.
 */
package com.a.a.a.json;

public final class BufferRecycler {
    protected final byte[][] byteArrays = new byte[ByteBufferType.values().length][];
    protected final char[][] charArrays = new char[CharBufferType.values().length][];

    public final byte[] allocByteBuffer(ByteBufferType type) {
        int index = type.ordinal();
        byte[] buffer = byteArrays[index];
        if (buffer == null) {
            buffer = new byte[type.size];
        } else {
            byteArrays[index] = null;
        }
        return buffer;
    }

    public final void releaseByteBuffer(ByteBufferType type, byte[] buffer) {
        byteArrays[type.ordinal()] = buffer;
    }

    public final char[] allocCharBuffer(CharBufferType type) {
        return allocCharBuffer(type, 0);
    }

    public final char[] allocCharBuffer(CharBufferType type, int minSize) {
        int size;

        if (type.size > minSize) {
            size = type.size;
        } else {
            size = minSize;
        }
        int index = type.ordinal();
        char[] buffer = charArrays[index];
        // A cached array that is too short stays in its slot untouched, and a new array of the
        // wanted size is made instead.
        if (buffer == null || buffer.length < size) {
            buffer = new char[size];
        } else {
            charArrays[index] = null;
        }
        return buffer;
    }

    public final void releaseCharBuffer(CharBufferType type, char[] buffer) {
        charArrays[type.ordinal()] = buffer;
    }
}
