/*
 * Assigns ProfileFragment's four TextView fields from the source view in the constructor and
 * clears them again in unbind. findRequiredViewAsType throws if an id is missing or its view is
 * not a TextView, and the quoted field names label that error.
 */
package com.garrelin.ui.fragments;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.garrelin.R;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
    protected T target;

    public ProfileFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.tvpNamePromoter = (TextView) finder.findRequiredViewAsType(source, R.id.tvpNamePromoter, "field 'tvpNamePromoter'", TextView.class);
        target.tvpAddressPromoter = (TextView) finder.findRequiredViewAsType(source, R.id.tvpAddressPromoter, "field 'tvpAddressPromoter'", TextView.class);
        target.tvpPhonePromoter = (TextView) finder.findRequiredViewAsType(source, R.id.tvpPhonePromoter, "field 'tvpPhonePromoter'", TextView.class);
        target.tvpMailPromoter = (TextView) finder.findRequiredViewAsType(source, R.id.tvpMailPromoter, "field 'tvpMailPromoter'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call throws
        // IllegalStateException instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvpNamePromoter = null;
        target.tvpAddressPromoter = null;
        target.tvpPhonePromoter = null;
        target.tvpMailPromoter = null;
        this.target = null;
    }
}
