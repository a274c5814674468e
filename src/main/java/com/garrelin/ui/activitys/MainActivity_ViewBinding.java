/*
 * Looks up MainActivity's toolbar, drawer, navigation view and title text by id after the base
 * binding, and sets them back to null on unbind.
 */
package com.garrelin.ui.activitys;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActivity_ViewBinding<T> {
  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required, so a missing view or one of another type makes binding fail with
    // the quoted field name.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = finder.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.titleToolbar = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() so the fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.titleToolbar = null;
  }
}
