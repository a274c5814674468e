/*
 * Gives ButterKnife's bind entry point for RecyclerFragment, handing the finder, fragment and view
 * source to RecyclerFragment_ViewBinding, which does every lookup.
 */
package com.garrelin.ui.fragments.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerFragment_ViewBinder implements ViewBinder<RecyclerFragment> {
    @Override
    public Unbinder bind(Finder finder, RecyclerFragment target, Object source) {
        return new RecyclerFragment_ViewBinding(target, finder, source);
    }
}
