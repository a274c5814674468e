package com.garrelin.ui.base;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;

/**
 * Base of every activity binding. toolbar and tvToolbar are optional, so layouts without them
 * (login, main's own toolbar title) leave the fields null.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbar = finder.findOptionalViewAsType(source, R.id.tvToolbar, "field 'tvToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvToolbar = null;

    this.target = null;
  }
}
