package com.garrelin.ui.interfaces;

public interface IRefresherView extends IBaseView {
    /**
     * exit takes an id, unlike the no-argument exit in IDetailJobOfferView.
     */
    void exit(String id);
    void gotoTokenExp();
    void setTitle(String title);
}
