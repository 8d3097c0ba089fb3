package com.fasterxml.jackson.databind.util;

/**
 * Helper class for constructing arrays by appending chunks of values
 * and then copying all values into a single contiguous array.
 * Intermediate chunks are linked together using a linked list.
 */
public abstract class t_2<T>
{
    static final class a_2<T>
    {
        /**
         * Data stored in this segment
         */
        final T a;

        /**
         * Number of entries in current segment
         */
        final int b;

        /* Link to next segment (if need to expand)
         */

        a_2<T> c;

        public a_2(T data, int length) {
            a = data;
            b = length;
        }

        /**
         * Copies this segment's b entries into resultArray starting at ptr, and returns the offset
         * where the next segment starts.
         */
        public int a(T resultArray, int ptr) {
            System.arraycopy(a, 0, resultArray, ptr, b);
            return ptr+b;
        }

        public void c(a_2<T> next) {
            // A segment may be linked only once. Relinking would silently drop the segments after
            // it.
            if (c != null) { // sanity check
                throw new IllegalStateException();
            }
            c = next;
        }

        public T b() { return a; }
        public a_2<T> d() { return c; }
    }

    /**
     * Linked list of chunks
     */
    protected a_2<T> b, c;

    /**
     * Current number of elements in linked list, excluding the last collector
     */
    protected int d;

    /**
     * Reusable array, kept from the last chunk on reset.
     */
    protected T a;

    /*
    /**********************************************************
    /* Life cycle
    /**********************************************************
     */

    protected t_2() { }

    /**
     * Abstract method for construction appropriately sized
     * array.
     */
    protected abstract T a(int size);

    /*
    /**********************************************************
    /* Building
    /**********************************************************
     */

    /**
     * Method called to reset internal matter to support
     * consecutive usage
     */
    protected void b()
    {
        // reset internal structures
        if (c != null) {
            // The last appended chunk is the largest, so it is kept for f() to hand out again.
            a = c.b();
        }
        c = null;
        b = null;
        d = 0;
    }

    /**
     * Appends a full chunk and returns a new, larger array for the caller to fill next. The chunk
     * is kept by reference until e() copies it, so the caller must not write to it afterwards.
     */
    public final T c(T newChunk, int length) {
        a_2<T> next = new a_2<>(newChunk, length);
        if (b == null) {
            b = c = next;
        } else {
            c.c(next);
            c = next;
        }
        d += length;
        // grow maybe exponentially?
        int newLen = (length < 16384) ? (length+length) : (length + (length >> 2));
        return a(newLen);
    }

    /**
     * Method called to combine collected chunks into a
     * single array.
     */
    public T e(T lastChunk, int lastChunkEntries)
    {
        // d counts only linked chunks, so the partly filled last chunk is added separately.
        int totalSize = lastChunkEntries + d;
        T resultArray = a(totalSize);
        int ptr = 0;
        for (a_2<T> n = b; n != null; n = n.d()) {
            ptr = n.a(resultArray, ptr);
        }
        System.arraycopy(lastChunk, 0, resultArray, ptr, lastChunkEntries);
        ptr += lastChunkEntries;
        // Guards against d drifting from the lengths actually stored in the segments.
        if (ptr != totalSize) {
            throw new IllegalStateException("Should have gotten "+totalSize+" entries, got "+ptr);
        }
        return resultArray;
    }

    public T f()
    {
        b();
        // Reusable anything?
        T buffer = a;
        // nope: simple, create buffer
        if (buffer == null) {
            // With no chunk kept from earlier use, it starts with a small array of 12.
            return a(12);
        }
        return buffer;
    }

    /*
    /**********************************************************
    /* State dump
    /**********************************************************
     */

    public int d() {
        return d;
    }
}
