package com.a.a.a.json;

/**
 * Kinds of char buffers that BufferRecycler keeps, each with its smallest allocation size.
 */
public enum CharBufferType {
    TEXT_BUFFER(1000);

    final int size;

    CharBufferType(int size) {
        this.size = size;
    }
}
