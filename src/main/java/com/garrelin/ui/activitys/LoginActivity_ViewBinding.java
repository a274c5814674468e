/*
 * Binds the login layout's root, user and password fields into a LoginActivity and routes the
 * login button's clicks to its login method, then clears all of it on unbind.
 */
package com.garrelin.ui.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.garrelin.R;
import com.garrelin.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The button has no field on the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View btnLoginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.rootLogin = finder.findRequiredView(source, R.id.rootLogin, "field 'rootLogin'");
    target.edtUserLogin = finder.findRequiredViewAsType(source, R.id.edtUserLogin, "field 'edtUserLogin'", EditText.class);
    target.edtPasswordLogin = finder.findRequiredViewAsType(source, R.id.edtPasswordLogin, "field 'edtPasswordLogin'", EditText.class);
    view = finder.findRequiredView(source, R.id.btnLogin, "method 'login'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    super.unbind();

    target.rootLogin = null;
    target.edtUserLogin = null;
    target.edtPasswordLogin = null;

    // Removing the listener drops its captured target, so the button no longer keeps the activity
    // reachable.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
