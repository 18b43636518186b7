/*
 * Keeps a list of data-bound rows for a RecyclerView and adds a progress row at its end while the
 * next page loads. endLessScrolled watches scrolling, appends a null placeholder when the last row
 * comes into view and calls the LoadMoreListener. The caller then hands the page to addItems,
 * which first drops that placeholder, or calls failedLoading. The items list, the loading flag and
 * the failed flag are shared by the scroll listener, the click callbacks and the binding methods.
 */
package app.watchface.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.recycler.holder.BindingViewHolder;
import ui.recycler.holder.ProgressViewHolder;
import ui.recycler.listener.ItemClickListener;
import ui.recycler.listener.LoadMoreListener;
import ui.recycler.listener.RecyclerTouchListener;

/**
 * A data-bound list whose rows come from getItemLayout; a null item stands for the progress row
 * that endless scrolling shows while the LoadMoreListener fetches the next page.
 */
public abstract class ListItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type that getItemViewType gives a null item; every data row gets 0, so the two
     * never clash.
     */
    private static final int VIEW_PROGRESS = -1;

    /**
     * Data rows in display order, plus at most one trailing null while a page is loading.
     */
    private final List<T> items = new ArrayList<>();
    private Context context;
    private LoadMoreListener loadMoreListener;
    /**
     * True from the moment a load is triggered until hiddenLoading runs, so a second scroll event
     * can't start a second load.
     */
    private boolean loading;
    /**
     * Set by failedLoading and cleared when the next load is triggered.
     */
    private boolean failed;

    /**
     * Only ever called with 0, because getItemViewType returns 0 or VIEW_PROGRESS and the progress
     * type is inflated from onProgressLayout.
     */
    public abstract int getItemLayout(int viewType);

    public abstract int onProgressLayout();

    public abstract void onBindView(ViewDataBinding binding, BindingViewHolder holder, int position, int dataType, T model);

    /**
     * Null until the adapter is attached to a RecyclerView.
     */
    public Context getContext() {
        return context;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * The placeholder is removed before start is read, so new rows follow the real items: 10 rows
     * plus the null is 11, hiddenLoading removes index 10, start is 10, and a page of 10 is
     * announced as inserted at 10 through 19.
     */
    public void addItems(List<T> newItems) {
        hiddenLoading();
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * The failed flag is left as it is.
     */
    public void removeAll() {
        items.clear();
        loading = false;
        notifyDataSetChanged();
    }

    /**
     * Removes the last item only when it is the null placeholder, so calling this with no load
     * running leaves the list untouched.
     */
    public void hiddenLoading() {
        int last = items.size() - 1;
        if (last >= 0 && items.get(last) == null) {
            items.remove(last);
            notifyItemRemoved(last);
        }
        loading = false;
    }

    /** Hides the progress row of a page that failed to load; only the user's next scroll down asks for it again. */
    public void failedLoading() {
        hiddenLoading();
        failed = true;
    }

    /**
     * Adds a listener and never removes it, so calling this twice on one RecyclerView makes two
     * listeners.
     */
    public void endLessScrolled(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager.
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                // Loads only when no load is running, a listener is set, the list isn't empty and
                // the last row is visible; after a failure it also needs a downward scroll (dy >
                // 0), so events with dy of 0 don't retry at once.
                if (!loading && (!failed || dy > 0) && loadMoreListener != null && !items.isEmpty()
                        && manager.findLastVisibleItemPosition() == items.size() - 1) {
                    // Both flags change before the post runs, so scroll events arriving meanwhile
                    // are already blocked.
                    loading = true;
                    failed = false;
                    // The insert is posted because RecyclerView doesn't allow adapter changes
                    // during a scroll callback.
                    view.post(() -> {
                        items.add(null);
                        notifyItemInserted(items.size() - 1);
                        loadMoreListener.onLoadMore();
                    });
                }
            }
        });
    }

    public void setOnClickItemListener(RecyclerView recyclerView, ItemClickListener<T> listener) {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(recyclerView.getContext(), recyclerView,
                new RecyclerTouchListener.ItemTouchCallback() {
                    @Override
                    public void onClick(int position) {
                        // Positions outside the list are ignored; the null placeholder sits inside
                        // the range, so a listener can receive a null item.
                        if (position >= 0 && position < items.size()) {
                            listener.onClickItem(position, items.get(position));
                        }
                    }

                    @Override
                    public void onLongClick(int position) {
                        if (position >= 0 && position < items.size()) {
                            listener.onLongClickItem(position, items.get(position));
                        }
                    }
                }));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item is the progress row; any other item is a data row of type 0.
        return items.get(position) == null ? VIEW_PROGRESS : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_PROGRESS) {
            return new ProgressViewHolder(DataBindingUtil.inflate(inflater, onProgressLayout(), parent, false));
        }
        return new BindingViewHolder(DataBindingUtil.inflate(inflater, getItemLayout(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only BindingViewHolder rows reach onBindView; any other holder gets no binding here.
        if (holder instanceof BindingViewHolder) {
            BindingViewHolder bindingHolder = (BindingViewHolder) holder;
            onBindView(bindingHolder.binding, bindingHolder, position, holder.getItemViewType(), items.get(position));
        }
    }
}
