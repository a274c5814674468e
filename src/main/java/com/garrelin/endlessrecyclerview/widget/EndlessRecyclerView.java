/*
 * RecyclerView subclass that adds no behaviour of its own, so a layout can name this type.
 */
package com.garrelin.endlessrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view of RecyclerFragment's layout.
 */
public class EndlessRecyclerView extends RecyclerView {
    public EndlessRecyclerView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML; the layout attributes pass straight through to
     * RecyclerView.
     */
    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
