/*
 * Holds a RecyclerView row built from a progress binding, keeping that binding alongside the root
 * view it uses as itemView.
 */
package ui.recycler.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ViewDataBinding progressBinding;

    public ProgressViewHolder(ViewDataBinding progressBinding) {
        super(progressBinding.getRoot());
        this.progressBinding = progressBinding;
    }
}
