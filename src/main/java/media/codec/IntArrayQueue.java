/*
 * Holds ints in arrival order: add writes after tail and remove takes from head, and both move
 * their index with a bit mask so that they wrap around the array.
 */
package media.codec;

import java.util.NoSuchElementException;

/** A growable first-in first-out queue of ints in a circular array. */
public final class IntArrayQueue {
    public int head;
    public int tail = -1;
    public int size;
    private int[] data = new int[16];
    /**
     * Masking works only because the length stays a power of two: it starts at 16 and doubles on
     * every growth.
     */
    private int wrapAroundMask = data.length - 1;

    public void add(int value) {
        if (size == data.length) {
            doubleArraySize();
        }
        tail = (tail + 1) & wrapAroundMask;
        data[tail] = value;
        size++;
    }

    public int remove() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        int value = data[head];
        head = (head + 1) & wrapAroundMask;
        size--;
        return value;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Only the indices are reset; the array keeps its grown length and its old values.
     */
    public void clear() {
        head = 0;
        tail = -1;
        size = 0;
    }

    private void doubleArraySize() {
        int[] newData = new int[data.length * 2];
        // Unrolls the ring into the new array, oldest first. With 16 slots and head 5, slots 5–15
        // go to 0–10 and slots 0–4 go to 11–15; head then becomes 0 and tail 15.
        int itemsToRight = data.length - head;
        System.arraycopy(data, head, newData, 0, itemsToRight);
        System.arraycopy(data, 0, newData, itemsToRight, head);
        head = 0;
        tail = size - 1;
        data = newData;
        wrapAroundMask = data.length - 1;
    }
}
