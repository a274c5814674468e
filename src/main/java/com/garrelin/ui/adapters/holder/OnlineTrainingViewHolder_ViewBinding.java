/*
 * Sets OnlineTrainingViewHolder's title, description and thumbnail fields by id with a class
 * check, and clears them in unbind. The desc view must be a ScrollingTextView in the layout, not
 * just any TextView, or its typed lookup fails.
 */
package com.garrelin.ui.adapters.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.customview.ScrollingTextView;

/**
 * Auto Generated Code
 */
public class OnlineTrainingViewHolder_ViewBinding<T extends OnlineTrainingViewHolder> implements Unbinder {
  protected T target;

  public OnlineTrainingViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.itemVideoTitleView, "field 'tvTitle'", TextView.class);
    target.desc = finder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", ScrollingTextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.itemThumbnailView, "field 'imageView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.desc = null;
    target.imageView = null;

    // Nulling target last makes any later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
