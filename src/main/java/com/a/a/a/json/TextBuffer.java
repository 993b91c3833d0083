/*
 * Collects the characters of one text value in one of three forms and hands them out as a String
 * or char array. Shared mode, marked by _inputStart >= 0, only points at a range of a caller's
 * array. Otherwise text is written straight into _currentSegment at _currentSegmentSize; when that
 * fills, the full segment moves to _segments and a larger one replaces it. Results are built on
 * first request and cached in _resultString or _resultArray, which then take priority in size()
 * and getTextBuffer(). A reset method must run before the buffer is reused for a new value, since
 * only the resets drop the caches and the old segments.
 */
package com.a.a.a.json;

import java.util.ArrayList;

public final class TextBuffer {
    /**
     * Created on the first segment expansion and kept afterwards; each stored array counts as
     * completely filled.
     */
    private ArrayList<char[]> _segments;
    public final BufferRecycler _allocator;
    public char[] _currentSegment;
    public char[] _inputBuffer;
    public int _inputLen;
    public int _inputStart;
    public String _resultString;
    public char[] _resultArray;
    public boolean hasSegments = false;
    /**
     * Total length of the arrays in _segments, not counting the current segment.
     */
    public int segmentsCharCount;
    static final char[] emptyChars = new char[0];
    public int _currentSegmentSize;

    public TextBuffer(BufferRecycler allocator) {
        this._allocator = allocator;
    }

    public final void reset() {
        this._inputStart = -1;
        this._currentSegmentSize = 0;
        this._inputLen = 0;
        this._inputBuffer = null;
        this._resultString = null;
        this._resultArray = null;
        if (this.hasSegments) {
            this.hasSegments = false;
            this._segments.clear();
            this.segmentsCharCount = 0;
            this._currentSegmentSize = 0;
        }
    }

    /**
     * The caller's array is referenced, not copied; size() and getTextBuffer() then report exactly
     * the range start to start+len of it.
     */
    public final void resetWithShared(char[] buf, int start, int len) {
        this._resultString = null;
        this._resultArray = null;
        this._inputBuffer = buf;
        this._inputStart = start;
        this._inputLen = len;
        if (this.hasSegments) {
            this.hasSegments = false;
            this._segments.clear();
            this.segmentsCharCount = 0;
            this._currentSegmentSize = 0;
        }
    }

    /**
     * Without an allocator the array has at least 1000 chars: minSize 0 gives 1000, and minSize
     * 5000 gives 5000.
     */
    public final char[] allocCharBuffer(int minSize) {
        if (this._allocator != null) {
            return this._allocator
                    .allocCharBuffer(CharBufferType.TEXT_BUFFER, minSize);
        }
        return new char[Math.max(minSize, 1000)];
    }

    /**
     * Needs _segments to exist, since the list is only created when a segment is added.
     */
    public final void clearSegments() {
        this.hasSegments = false;
        this._segments.clear();
        this.segmentsCharCount = 0;
        this._currentSegmentSize = 0;
    }

    /**
     * Checks the forms in the same order as getTextBuffer, so the length matches the array it
     * returns: two stored segments of 1000 and 1500 chars plus 200 in the current one give 2700.
     */
    public final int size() {
        if (this._inputStart >= 0) {
            return this._inputLen;
        }
        if (this._resultArray != null) {
            return this._resultArray.length;
        }
        if (this._resultString != null) {
            return this._resultString.length();
        }
        return this.segmentsCharCount + this._currentSegmentSize;
    }

    public final int getTextOffset() {
        return this._inputStart >= 0 ? this._inputStart : 0;
    }

    /**
     * Read the text from getTextOffset() for size() chars; with no stored segments the current
     * segment itself is returned, and it may be longer than the text.
     */
    public final char[] getTextBuffer() {
        if (this._inputStart >= 0) {
            return this._inputBuffer;
        }
        if (this._resultArray != null) {
            return this._resultArray;
        }
        if (this._resultString != null) {
            this._resultArray = this._resultString.toCharArray();
            return this._resultArray;
        }
        if (!this.hasSegments) {
            return this._currentSegment;
        }
        return contentsAsArray();
    }

    public final String contentsAsString() {
        if (this._resultString == null) {
            if (this._resultArray != null) {
                this._resultString = new String(this._resultArray);
            } else if (this._inputStart >= 0) {
                if (this._inputLen < 1) {
                    return this._resultString = "";
                }
                this._resultString = new String(this._inputBuffer,
                        this._inputStart, this._inputLen);
            } else {
                // With no stored segments the current segment alone holds the text, so no builder
                // is needed.
                int segLen = this.segmentsCharCount;
                int currLen = this._currentSegmentSize;
                if (segLen == 0) {
                    this._resultString = currLen == 0 ? ""
                            : new String(this._currentSegment, 0, currLen);
                } else {
                    StringBuilder sb = new StringBuilder(segLen + currLen);
                    if (this._segments != null) {
                        int i = 0;
                        for (int len = this._segments.size(); i < len; i++) {
                            char[] curr = this._segments.get(i);
                            sb.append(curr, 0, curr.length);
                        }
                    }
                    sb.append(this._currentSegment, 0,
                            this._currentSegmentSize);
                    this._resultString = sb.toString();
                }
            }
        }
        return this._resultString;
    }

    public final char[] contentsAsArray() {
        char[] result = this._resultArray;
        if (result == null) {
            this._resultArray = result = resultArray();
        }
        return result;
    }

    private char[] resultArray() {
        if (this._resultString != null) {
            return this._resultString.toCharArray();
        }
        if (this._inputStart >= 0) {
            int len = this._inputLen;
            if (len < 1) {
                return emptyChars;
            }
            char[] result = new char[len];
            System.arraycopy(this._inputBuffer, this._inputStart, result, 0,
                    len);
            return result;
        }
        // Same concatenation as contentsAsString: every stored segment whole, then the used part
        // of the current one.
        int size = size();
        if (size < 1) {
            return emptyChars;
        }
        int offset = 0;
        char[] result = new char[size];
        if (this._segments != null) {
            int i = 0;
            for (int len = this._segments.size(); i < len; i++) {
                char[] curr = this._segments.get(i);
                int currLen = curr.length;
                System.arraycopy(curr, 0, result, offset, currLen);
                offset += currLen;
            }
        }
        System.arraycopy(this._currentSegment, 0, result, offset,
                this._currentSegmentSize);
        return result;
    }

    public final char[] getCurrentSegment() {
        // A shared range is first copied into an owned segment with room for one more char, so the
        // caller can write at _currentSegmentSize.
        if (this._inputStart >= 0) {
            unshareToBuffer(1);
        } else {
            char[] curr = this._currentSegment;
            if (curr == null) {
                this._currentSegment = allocCharBuffer(0);
            } else if (this._currentSegmentSize >= curr.length) {
                expandAndAddSegment(1);
            }
        }
        return this._currentSegment;
    }

    public final char[] resetAndGetCurrentSegment() {
        this._inputStart = -1;
        this._currentSegmentSize = 0;
        this._inputLen = 0;
        this._inputBuffer = null;
        this._resultString = null;
        this._resultArray = null;
        if (this.hasSegments) {
            this.hasSegments = false;
            this._segments.clear();
            this.segmentsCharCount = 0;
            this._currentSegmentSize = 0;
        }
        // The previous segment array is kept for reuse; only its recorded size is reset to zero.
        char[] curr = this._currentSegment;
        char[] result = curr != null ? this._currentSegment: allocCharBuffer(0);
        this._currentSegment = result;
        return result;
    }

    public final char[] expandCurrentSegment() {
        char[] curr = this._currentSegment;
        int len = curr.length;
        // Grows by half, capped at 262144 chars: 1000 becomes 1500, and 200000 becomes 262144.
        int newLen = len + (len >> 1);
        if (newLen > 262144) {
            newLen = 262144;
        }
        if (this._segments == null) {
            this._segments = new ArrayList();
        }
        this.hasSegments = true;
        this._segments.add(curr);
        // The whole length is added, so this must only be called when the current segment is full.
        this.segmentsCharCount += len;
        curr = new char[newLen];
        this._currentSegmentSize = 0;
        return this._currentSegment = curr;
    }

    public final char[] resizeCurrentSegment() {
        char[] curr = this._currentSegment;
        int len = curr.length;
        int newLen;
        if (len == 262144) {
            newLen = 262145;
        } else {
            newLen = len + (len >> 1);
            if (newLen > 262144) {
                newLen = 262144;
            }
        }
        // Unlike expandCurrentSegment, the text stays in one array: the old contents are copied to
        // the start of a longer one, e.g. 1000 chars into a 1500-char array. At exactly 262144 the
        // new length is 262145.
        System.arraycopy(curr, 0, this._currentSegment = new char[newLen], 0, len);
        return this._currentSegment;
    }

    public final String toString() {
        return contentsAsString();
    }

    /**
     * Leaves shared mode by copying the shared range to the start of the current segment, reusing
     * that segment if it holds sharedLen + needExtra chars: 40 shared chars with needExtra 1 need
     * 41. The shared fields are cleared first, so the copy reads from the saved locals.
     */
    public final void unshareToBuffer(int needExtra) {
        int charsWanted = 0;
        int sharedLen = this._inputLen;
        this._inputLen = 0;
        char[] inputBuf = this._inputBuffer;
        this._inputBuffer = null;
        int start = this._inputStart;
        this._inputStart = -1;
        int needed = sharedLen + needExtra;
        if (this._currentSegment == null
                || needed > this._currentSegment.length) {
            this._currentSegment = allocCharBuffer(needed);
        }
        if (sharedLen > 0) {
            System.arraycopy(inputBuf, start, this._currentSegment,
                    charsWanted, sharedLen);
        }
        this.segmentsCharCount = 0;
        this._currentSegmentSize = sharedLen;
    }

    public final void expandAndAddSegment(int charsNeeded) {
        char[] curr = this._currentSegment;
        int newLen;
        int minNewSegmentSize;
        int sizeAddition;
        // The new segment grows by half the old length or by charsNeeded, whichever is larger,
        // capped at 262144: from 1000, needing 1 gives 1500 and needing 800 gives 1800.
        if ((newLen = (minNewSegmentSize = (sizeAddition = curr.length >> 1) >= charsNeeded ? curr.length
                + sizeAddition
                : curr.length + charsNeeded)) > 262144) {
            newLen = 262144;
        }
        if (this._segments == null) {
            this._segments = new ArrayList();
        }
        this.hasSegments = true;
        this._segments.add(curr);
        this.segmentsCharCount += curr.length;
        curr = new char[newLen];
        this._currentSegmentSize = 0;
        this._currentSegment = curr;
    }
}
