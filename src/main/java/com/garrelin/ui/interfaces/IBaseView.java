/*
 * Shared progress show/hide and text-message callbacks, extended by most view interfaces in this
 * package.
 */
package com.garrelin.ui.interfaces;

public interface IBaseView {
    void onShowProgress();
    void onHideProgress();
    void onShowMessage(String message);
}
