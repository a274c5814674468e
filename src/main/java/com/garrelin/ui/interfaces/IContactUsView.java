package com.garrelin.ui.interfaces;

public interface IContactUsView extends IBaseView {
    /**
     * Returns nothing despite its name; it is a view callback like the rest.
     */
    void getPhoneNumber();
    void gotoTokenExp();
}
