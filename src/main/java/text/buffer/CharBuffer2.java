/*
 * Holds text that grows by appending, in one of three states. With sourceStart at 0 or above, the
 * content is a slice of an outside array. Otherwise it may be held as a cached string. Failing
 * both, it is held in earlier full segments plus a current buffer. Every append first copies a
 * shared slice into an owned buffer and clears both caches. Readers such as toCharArray and
 * buildString assemble the content once and cache it until the next change. Buffers can come from,
 * and go back to, slot 2 of an ActionBuilder pool.
 */
package text.buffer;

import java.util.ArrayList;
import java.util.Arrays;

import text.chars.CharHasher;

/**
 * A char buffer whose content is held either as a shared source array, a cached string,
 * or a current buffer plus a list of already filled segments.
 */
public final class CharBuffer2 {

    public final static char[] EMPTY_CHARS = new char[0];

    /**
     * sourceStart of 0 or more means the content is sourceChars[sourceStart, sourceStart +
     * sourceLength); -1 means it is not in that state.
     */
    public int sourceStart, sourceLength;
    public char[] sourceChars;

    public String cachedString;
    public char[] cachedChars;

    /**
     * segments holds earlier full buffers in order, and segmentedLength is their total size, so
     * buffered content length is segmentedLength + position.
     */
    public ArrayList segments;
    public int segmentedLength;

    public char[] buffer;
    public int position;

    public final ActionBuilder pool;
    public boolean hasSegments;

    /**
     * Wraps the array as already full (position = length), so the next append starts a new segment
     * instead of overwriting it.
     */
    public CharBuffer2(char[] buffer) {
        this.pool = null;
        this.buffer = buffer;
        this.position = buffer.length;
        this.sourceStart = -1;
    }

    /**
     * sourceStart keeps its default 0 with no source chars, so the first append passes through
     * moveToBuffer, which allocates and copies nothing.
     */
    public CharBuffer2(ActionBuilder pool) {
        this.pool = pool;
    }

    /**
     * Appends one char, first copying any shared source chars into the buffer.
     */
    public void append(char cur) {
        // The shared array is never written; its chars are copied out first, with room for the
        // chars about to be added.
        if (sourceStart >= 0) {
            moveToBuffer(16);
        }
        cachedString = null;
        cachedChars = null;
        // A full buffer is moved into segments rather than copied, so chars already written are
        // not copied again.
        if (position >= buffer.length) {
            expandSegment();
        }
        buffer[position++] = cur;
    }

    public void appendString(int start, int length, String value) {
        if (sourceStart >= 0) {
            moveToBuffer(length);
        }
        cachedString = null;
        cachedChars = null;
        // Fills what is left of the current buffer, then loops over new segments. For example,
        // with a 500-char buffer at position 490 and length 30, 10 chars are copied, a 750-char
        // buffer follows, and 20 more land there, leaving position at 20.
        int aLen = buffer.length - position;
        if (aLen >= length) {
            value.getChars(start, start + length, buffer, position);
            position += length;
            return;
        }
        if (aLen > 0) {
            value.getChars(start, start + aLen, buffer, position);
            start += aLen;
            length -= aLen;
        }
        for (; ; ) {
            expandSegment();
            aLen = Math.min(buffer.length, length);
            value.getChars(start, start + aLen, buffer, 0);
            position += aLen;
            start += aLen;
            length -= aLen;
            if (length <= 0) break;
        }
    }

    /**
     * Works like appendString on an array. The do-while is enough because after a partial fill the
     * remaining length is always positive.
     */
    public void appendChars(char[] value, int start, int length) {
        if (sourceStart >= 0) {
            moveToBuffer(length);
        }
        cachedString = null;
        cachedChars = null;
        int aLen = buffer.length - position;
        if (aLen >= length) {
            System.arraycopy(value, start, buffer, position, length);
            position += length;
            return;
        }
        if (aLen > 0) {
            System.arraycopy(value, start, buffer, position, aLen);
            start += aLen;
            length -= aLen;
        }
        do {
            expandSegment();
            aLen = Math.min(buffer.length, length);
            System.arraycopy(value, start, buffer, 0, aLen);
            position += aLen;
            start += aLen;
            length -= aLen;
        } while (length > 0);
    }

    /**
     * Takes a buffer from the pool, or allocates one of at least 500 chars without a pool.
     */
    public char[] allocate(int capacity) {
        char[] buf;
        if (pool != null) {
            // Slot 2 is the same pool slot that releaseBuffer returns the buffer to.
            buf = pool.take(2, capacity);
        } else {
            buf = new char[Math.max(capacity, 500)];
        }
        return buf;
    }

    /**
     * Drops the collected segments and resets the length counters.
     */
    public void clearSegments() {
        hasSegments = false;
        // Only the segments go; the current buffer is kept. Callers check hasSegments, which is
        // set only after segments exists.
        segments.clear();
        segmentedLength = 0;
        position = 0;
    }

    /**
     * Returns the content as a char array and caches it.
     */
    public final char[] toCharArray() {
        char[] result = cachedChars;
        if (result == null) {
            if (cachedString != null) {
                result = cachedString.toCharArray();
            } else if (sourceStart >= 0) {
                int len = sourceLength;
                result = len < 1 ? EMPTY_CHARS : sourceStart == 0 ? Arrays.copyOf(sourceChars, len) :
                        Arrays.copyOfRange(sourceChars, sourceStart, sourceStart + len);
            } else {
                int resultLen = currentLength();
                if (resultLen < 1) result = EMPTY_CHARS;
                else {
                    result = new char[resultLen];
                    int offset = 0;
                    // Segments are copied in order, then the used part of the buffer, so offset
                    // reaches segmentedLength before the last copy.
                    if (segments != null) {
                        int sz = segments.size();
                        for (int i = 0; i < sz; i++) {
                            char[] segment = (char[]) segments.get(i);
                            int len = segment.length;
                            System.arraycopy(segment, 0, result, offset, len);
                            offset += len;
                        }
                    }
                    System.arraycopy(buffer, 0, result, offset, position);
                }
            }
            cachedChars = result;
        }
        return result;
    }

    /**
     * With invert set, the hash skips the first char, covers one char fewer, and is negated; for
     * "abc" that is the negated hash of "bc".
     */
    public int computeHash(boolean invert) {
        if (sourceStart >= 0 && sourceChars != null) {
            return invert ? (-CharHasher.hash(sourceStart + 1, sourceChars, sourceLength - 1)) :
                    CharHasher.hash(sourceStart, sourceChars, sourceLength);
        } else {
            return invert ? (-CharHasher.hash(1, buffer, position - 1)) :
                    CharHasher.hash(0, buffer, position);
        }
    }

    /**
     * Make a full string for additional use
     */
    public String buildString() {
        // The string is cached until the next change, and built from cachedChars or the source
        // slice first when present.
        if (cachedString == null) {
            String string;
            if (cachedChars != null) {
                string = new String(cachedChars);
            } else if (sourceStart >= 0) {
                int len = sourceLength;
                string = len < 1 ? "" : new String(sourceChars, sourceStart, len);
            } else if (segmentedLength == 0) {
                string = position != 0 ? new String(buffer, 0, position) : "";
            } else {
                StringBuilder sb = new StringBuilder(segmentedLength + position);
                if (segments != null) {
                    for (int i = 0, sz = segments.size(); i < sz; i++) {
                        char[] seg = (char[]) segments.get(i);
                        sb.append(seg, 0, seg.length);
                    }
                }
                string = sb.append(buffer, 0, position).toString();
            }
            cachedString = string;
        }
        return cachedString;
    }

    /**
     * Returns to empty buffer mode, keeping an existing buffer for reuse; without a pool,
     * allocate(0) yields 500 chars.
     */
    public char[] resetAndGetBuffer() {
        sourceStart = -1;
        position = 0;
        sourceLength = 0;
        sourceChars = null;
        cachedString = null;
        cachedChars = null;
        if (hasSegments) {
            clearSegments();
        }
        if (buffer == null) {
            buffer = allocate(0);
        }
        return buffer;
    }

    /**
     * Moves the full buffer into the segment list and starts a new one of 1.5 times its size,
     * kept between 500 and 65536 chars.
     */
    public void expandSegment() {
        if (segments == null) {
            segments = new ArrayList();
        }
        segments.add(buffer);
        hasSegments = true;
        segmentedLength += buffer.length;
        position = 0;
        // The new size is 1.5 times the old, kept within 500 and 65536: 100 gives 500, 500 gives
        // 750, and 50000 gives 65536.
        int cap = buffer.length + (buffer.length >> 1);
        buffer = new char[cap >= 500 ? (cap <= 65536 ? cap : 65536) : 500];
    }

    /**
     * Grows in place by copying, with no new segment and no change to position. When 1.5 times the
     * size would pass 65536 it grows by a quarter instead, so 50000 becomes 62500.
     */
    public char[] growBuffer() {
        int cap = buffer.length + (buffer.length >> 1);
        return buffer = Arrays.copyOf(buffer, cap > 65536 ? buffer.length + (buffer.length >> 2) : cap);
    }

    /**
     * Does the same as expandSegment but returns the fresh buffer to the caller.
     */
    public char[] replaceBuffer() {
        if (segments == null) {
            segments = new ArrayList();
        }
        hasSegments = true;
        segments.add(buffer);
        segmentedLength += buffer.length;
        position = 0;
        int cap = buffer.length + (buffer.length >> 1);
        return buffer = new char[cap >= 500 ? (cap <= 65536 ? cap : 65536) : 500];
    }

    /**
     * Makes room for at least one more char and returns the current buffer.
     */
    public char[] ensureCapacity() {
        // Afterwards buffer[position] can be written, whichever state the object was in.
        if (sourceStart >= 0) {
            moveToBuffer(1);
        } else if (buffer == null) {
            buffer = allocate(0);
        } else if (position >= buffer.length) {
            expandSegment();
        }
        return buffer;
    }

    /**
     * The returned array can be longer than the content, and may be the live buffer or
     * sourceChars, so read it with getCurrentStart and currentLength.
     */
    public char[] getCurrentChars() {
        if (sourceStart >= 0) {
            return sourceChars;
        } else if (cachedChars != null) {
            return cachedChars;
        } else if (cachedString != null) {
            return cachedChars = cachedString.toCharArray();
        } else if (!hasSegments) {
            return buffer == null ? EMPTY_CHARS : buffer;
        } else {
            return toCharArray();
        }
    }

    public int getCurrentStart() {
        return sourceStart < 0 ? 0 : sourceStart;
    }

    public void releaseBuffer() {
        sourceStart = -1;
        position = 0;
        sourceLength = 0;
        sourceChars = null;
        cachedChars = null;
        if (hasSegments) {
            clearSegments();
        }
        // The buffer goes back to pool slot 2 and is dropped here, so the next ensureCapacity or
        // resetAndGetBuffer must allocate again.
        if (pool != null && buffer != null) {
            char[] local = buffer;
            buffer = null;
            pool.buffers.set(2, local);
        }
    }

    /**
     * Discards the current content and copies the first length chars of the string into an owned
     * buffer.
     */
    public void setInitialString(int length, String contentString) {
        sourceChars = null;
        sourceStart = -1;
        sourceLength = 0;
        cachedString = null;
        cachedChars = null;
        if (hasSegments) {
            clearSegments();
        } else if (buffer == null) {
            buffer = allocate(length);
        }
        segmentedLength = 0;
        position = 0;
        appendString(0, length, contentString);
    }

    /**
     * The array is kept by reference, so changes to it show in the content until the first append
     * copies it out.
     */
    public void setSharedChars(int start, char[] chars, int length) {
        cachedString = null;
        cachedChars = null;
        sourceChars = chars;
        sourceStart = start;
        sourceLength = length;
        if (hasSegments) {
            clearSegments();
        }
    }

    /**
     * The string itself becomes the content; position is reset to 0 so buffered chars no longer
     * count.
     */
    public void setStringValue(String value) {
        sourceChars = null;
        sourceStart = -1;
        sourceLength = 0;
        cachedString = value;
        cachedChars = null;
        if (hasSegments) {
            clearSegments();
        }
        position = 0;
    }

    /**
     * The checks follow the same order of precedence as getCurrentChars: source slice,
     * cachedChars, cachedString, then segments plus buffer.
     */
    public int currentLength() {
        if (sourceStart >= 0) {
            return sourceLength;
        } else if (cachedChars != null) {
            return cachedChars.length;
        } else if (cachedString != null) {
            return cachedString.length();
        } else {
            return segmentedLength + position;
        }
    }

    @Override
    public String toString() {
        return buildString();
    }

    /**
     * Copies the shared source chars into the buffer, leaving room for moreCount more chars.
     */
    public void moveToBuffer(int moreCount) {
        int srcLen = sourceLength;
        sourceLength = 0;
        char[] srcChars = sourceChars;
        sourceChars = null;
        int srcStart = sourceStart;
        sourceStart = -1;

        // The buffer must fit the slice plus moreCount more chars; an existing buffer that is
        // large enough is reused.
        int minCap = moreCount + srcLen;
        if (buffer == null || minCap > buffer.length) {
            buffer = allocate(minCap);
        }
        if (srcLen > 0) {
            System.arraycopy(srcChars, srcStart, buffer, 0, srcLen);
        }
        segmentedLength = 0;
        position = srcLen;
    }
}
