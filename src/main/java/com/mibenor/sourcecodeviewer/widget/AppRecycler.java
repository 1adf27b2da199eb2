package com.mibenor.sourcecodeviewer.widget;

import android.view.View;

/**
 * Types shared by the app's RecyclerView wrappers: the layout a wrapper uses and the callback for
 * item taps.
 */
public final class AppRecycler {

    private AppRecycler() {
    }

    public enum LayoutType {
        GRID
    }

    /**
     * Called when an item view is tapped, with its adapter position and the item bound to it.
     */
    public interface IRecyclerItemClicked<T> {
        void onRecyclerItemClick(int position, T item, View view);
    }
}
