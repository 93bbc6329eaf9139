/*
 * Recycles byte arrays. put stores an array, and get hands back the first stored array that is
 * long enough, or allocates a new one.
 */
package app.pool;

import java.util.ArrayList;

/**
 * Keeps byte arrays handed back with put so that get can reuse them.
 */
public final class BufferPool {
    public final ArrayList<byte[]> free = new ArrayList<>();

    /**
     * A kept array at least size long, or a new one when none fits.
     */
    public synchronized byte[] get(int size) {
        for (int i = 0; i < free.size(); i++) {
            // This is first fit: with kept lengths 100 and 10, get(8) takes the 100-byte array.
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.add(array);
    }
}
