package com.mibenor.sourcecodeviewer.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A view holding a RecyclerView laid out as a grid of gridColumns() columns. Subclasses create and
 * bind the item holders. The list passed to setItems is kept, not copied, so the caller may keep
 * adding to it and then notify the grid.
 */
public abstract class GridRecyclerWrapper<T> extends FrameLayout {
    private final RecyclerView recyclerView;
    private final GridAdapter adapter = new GridAdapter();
    private List<T> items;
    private AppRecycler.IRecyclerItemClicked<T> itemClicked;
    private boolean adapterSet;

    public GridRecyclerWrapper(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public abstract int gridColumns();

    public abstract RecyclerView.ViewHolder getGridItemViewHolder(int viewType);

    protected abstract void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    /**
     * Shows the given list. The grid is set up on the first call.
     */
    public void setItems(List<T> items) {
        this.items = items;
        refreshView();
    }

    /**
     * Redraws every item.
     */
    public void refreshView() {
        if (!adapterSet) {
            setAdapter(AppRecycler.LayoutType.GRID);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        if (items != null) {
            items.remove(item);
        }
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Sets the layout manager for the given type and (re)attaches the adapter.
     */
    public void setAdapter(AppRecycler.LayoutType layoutType) {
        if (layoutType == AppRecycler.LayoutType.GRID) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridColumns()));
        }
        recyclerView.setAdapter(adapter);
        adapterSet = true;
    }

    public void notifyDataChangedAtPosition(int position) {
        if (adapterSet) {
            adapter.notifyItemChanged(position);
        }
    }

    public void setIRecyclerItemClicked(AppRecycler.IRecyclerItemClicked<T> itemClicked) {
        this.itemClicked = itemClicked;
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return getGridItemViewHolder(viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final T item = items.get(position);
            // Set before binding, so a holder that sets its own listener on itemView keeps it.
            if (itemClicked != null) {
                holder.itemView.setOnClickListener(v -> itemClicked.onRecyclerItemClick(holder.getAdapterPosition(), item, v));
            }
            bindGridViewHolder(holder, position, item);
        }

        @Override
        public int getItemCount() {
            return GridRecyclerWrapper.this.getItemCount();
        }
    }
}
