/*
 * Finds the five views of RecyclerFragment's layout by resource id when constructed and stores
 * them in the fragment's fields, then sets those fields back to null on unbind. The binding keeps
 * the fragment as its target between the two calls, so unbind has to follow construction and can
 * succeed only once, because it clears the target at its end.
 */
package com.garrelin.ui.fragments.base;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.endlessrecyclerview.widget.EndlessRecyclerView;

public class RecyclerFragment_ViewBinding<T extends RecyclerFragment> implements Unbinder {
    protected T target;

    public RecyclerFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup is required, so a missing id or a view of the wrong type makes the finder
        // throw, and fields later in this list are then never set.
        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", EndlessRecyclerView.class);
        target.mEmpty = finder.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
        target.mEmptyImage = finder.findRequiredViewAsType(source, R.id.emptyImage, "field 'mEmptyImage'", ImageView.class);
        target.mLoading = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'mLoading'", ProgressBar.class);
        target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        target.mEmpty = null;
        target.mEmptyImage = null;
        target.mLoading = null;
        target.mRefreshLayout = null;
        this.target = null;
    }
}
