/*
 * Butter Knife factory for ProfileFragment: bind creates a ProfileFragment_ViewBinding, which
 * looks up the four TextViews and serves as the Unbinder.
 */
package com.garrelin.ui.fragments;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileFragment_ViewBinder implements ViewBinder<ProfileFragment> {
    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, ProfileFragment target, Object source) {
        return new ProfileFragment_ViewBinding<>(target, finder, source);
    }
}
