/*
 * Extends the base activity binding with the store and booth tiles and their image views. unbind
 * clears these four fields after the base binding has cleared its own.
 */
package com.garrelin.ui.activitys;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;

public class CheckInActivity_ViewBinding<T extends CheckInActivity> extends BaseActivity_ViewBinding<T> {
  public CheckInActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.viewStore = finder.findRequiredViewAsType(source, R.id.viewStore, "field 'viewStore'", LinearLayout.class);
    target.viewBooth = finder.findRequiredViewAsType(source, R.id.viewBooth, "field 'viewBooth'", LinearLayout.class);
    target.imgStote = finder.findRequiredViewAsType(source, R.id.imgStore, "field 'imgStote'", ImageView.class);
    target.imgBooth = finder.findRequiredViewAsType(source, R.id.imgBooth, "field 'imgBooth'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind, so these fields can still be cleared if
    // the base binding drops its own target reference.
    T target = this.target;

    super.unbind();

    target.viewStore = null;
    target.viewBooth = null;
    target.imgStote = null;
    target.imgBooth = null;
  }
}
