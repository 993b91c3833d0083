package com.a.a.a.json;

/**
 * Kinds of byte buffers that BufferRecycler keeps, each with its allocation size.
 */
public enum ByteBufferType {
    READ_IO_BUFFER(4000);

    final int size;

    ByteBufferType(int size) {
        this.size = size;
    }
}
