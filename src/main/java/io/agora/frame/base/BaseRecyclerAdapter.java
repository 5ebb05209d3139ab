package io.agora.frame.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list it owns ({@link #data}); subclasses create the holders in
 * {@link #createHolder} and fill them in {@link #convert}.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The items shown, in order; a mutable copy of what was last set.
     */
    @NonNull
    public List<T> data = new ArrayList<>();

    /**
     * Creates the holder for a row of the given view type.
     */
    @NonNull
    protected abstract VH createHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Fills the holder with the item at position; data is this adapter's own list.
     */
    protected abstract void convert(@NonNull VH holder, List<T> data, int position);

    /**
     * Replaces all items; null clears the list.
     */
    public void setNewData(@Nullable List<T> list) {
        // Copies the list, so later changes to the caller's list never reach the adapter without a
        // notify.
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the item at index.
     */
    public void setData(int index, T item) {
        // index must lie in [0, size). Otherwise set throws IndexOutOfBoundsException before any
        // notify.
        data.set(index, item);
        notifyItemChanged(index);
    }

    /**
     * Appends an item.
     */
    public void addData(T item) {
        data.add(item);
        // After the add, the new item sits at size - 1, e.g. 4 when the list held 4 items.
        notifyItemInserted(data.size() - 1);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Passes the whole list; convert reads the item at position from it.
        convert(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
