/*
 * Adds to IBaseView a sent-confirmation callback and gotoTokenExp, neither taking any data.
 */
package com.garrelin.ui.interfaces;

public interface IContactUsView extends IBaseView {
    void onContactUsSent();
    void gotoTokenExp();
}
