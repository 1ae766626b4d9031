/*
 * Read-only, index-based access to a sized list of items of one type.
 */
package app.collection;

public interface ItemList<T>
{
    int size();

    T getItem(int index);

    int indexOf(T item);
}
