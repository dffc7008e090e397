/*
 * Describes an array type: its size, allocation, index lookup and name.
 */
package unnamed;

public interface TypeArrayOps<T> {
    int size();
    T newArray(int size);
    int indexOf(T value);
    String getName();
}
