/*
 * Creates the binding for a ProgramReportFragment by passing the target, finder and source
 * straight to ProgramReportFragment_ViewBinding.
 */
package com.garrelin.ui.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProgramReportFragment_ViewBinder implements ViewBinder<ProgramReportFragment> {
  @Override
  public Unbinder bind(Finder finder, ProgramReportFragment target, Object source) {
    return new ProgramReportFragment_ViewBinding<>(target, finder, source);
  }
}
