/*
 * Single callback, onLoadMore, with no arguments and no result.
 */
package ui.recycler.listener;

public interface LoadMoreListener {
    void onLoadMore();
}
