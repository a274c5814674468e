/*
 * Abstract RecyclerView adapter that keeps its own copy of the items and leaves row creation,
 * binding and ids to subclasses. RecyclerView calls the overrides here, and they forward to the
 * abstract content methods.
 */
package com.garrelin.endlessrecyclerview.widget;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses create and bind the rows; a row whose
 * dates can't be parsed is left as it was created.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Activity mContext;

    /**
     * Filled only by setItems, which copies the elements, so later changes to the caller's list do
     * not reach the adapter.
     */
    private final List<T> mItems = new ArrayList<>();

    public BaseAdapter(Activity activity) {
        this.mContext = activity;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 .. getItemCount() - 1.
     */
    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * Replaces the items; null gives an empty list.
     */
    public void setItems(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // Every row is redrawn, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Catching here keeps a ParseException out of RecyclerView's layout pass; the
            // exception is only printed.
            onBindContentViewHolder(holder, position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses these ids only when stable ids are turned on with
        // setHasStableIds(true).
        return getContentItemId(position);
    }

    protected abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) throws ParseException;

    public abstract long getContentItemId(int position);
}
