/*
 * Callbacks for a tap or long press on a list item at a position.
 */
package ui.recycler.listener;

public interface ItemClickListener<T> {
    void onClickItem(int position, T item);
    void onLongClickItem(int position, T item);
}
