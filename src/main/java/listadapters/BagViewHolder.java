/*
 * Keeps a bag row's binding, whose root is the row view, together with the owning adapter so
 * binding code can reach its delete callback.
 */
package listadapters;

import listadapters.ItemBagEntryBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BagViewHolder extends ViewHolder
{
    public final ItemBagEntryBinding binding;
    public final BagAdapter adapter;

    public BagViewHolder(BagAdapter bagAdapter, ItemBagEntryBinding binding)
    {
        super(binding.root);
        adapter = bagAdapter;
        this.binding = binding;
    }
}
