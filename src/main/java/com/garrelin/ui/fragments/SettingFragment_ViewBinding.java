/*
 * Assigns SettingFragment's radio group and both radio buttons from source by id, and clears them
 * in unbind. A missing view or wrong view type makes binding fail. unbind works once; a second
 * call throws because target is already null.
 */
package com.garrelin.ui.fragments;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;

// Generated code from Butter Knife. Do not modify!
public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  public SettingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rgLanguage = finder.findRequiredViewAsType(source, R.id.rgLanguage, "field 'rgLanguage'", RadioGroup.class);
    target.rbEnglish = finder.findRequiredViewAsType(source, R.id.rbEnglish, "field 'rbEnglish'", RadioButton.class);
    target.rbChinese = finder.findRequiredViewAsType(source, R.id.rbChinese, "field 'rbChinese'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgLanguage = null;
    target.rbEnglish = null;
    target.rbChinese = null;

    this.target = null;
  }
}
