/*
 * Gives a count of items and returns an item of type T by index.
 */
package adapter3;

public interface ItemProvider<T> {

    public int getCount();
    public T getItem(int index);

}
