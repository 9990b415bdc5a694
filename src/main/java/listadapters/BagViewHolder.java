package listadapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.x_2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Keeps its adapter so bind code can reach onDeleteClick through the holder.
 */
public final class BagViewHolder extends ViewHolder
{
    public final x_2 binding;
    public final BagAdapter adapter;

    public BagViewHolder(BagAdapter bagAdapter, x_2 binding)
    {
        super((ConstraintLayout) binding.a);
        adapter = bagAdapter;
        this.binding = binding;
    }
}
