/*
 * Walks a fixed array from front to back as a read-only Iterator, using a single cursor index that
 * starts at zero and advances by one on each next call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayIterator<T> implements Iterator<T> {

    public final T[] array;
    public int index;

    public ArrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override // java.util.Iterator
    public T next() {
        // The index is advanced before the element is read, so past the end the catch steps it
        // back. For example, on a 2-element array a third call leaves index at 2 and throws
        // NoSuchElementException instead of the array exception.
        try {
            T[] items = this.array;
            int current = this.index;
            this.index = current + 1;
            return items[current];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            NoSuchElementException noSuchElementException = new NoSuchElementException(e.getMessage());
            throw noSuchElementException;
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        // Removal is rejected on every call because the iterator only reads the backing array.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
