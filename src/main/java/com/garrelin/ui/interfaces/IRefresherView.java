package com.garrelin.ui.interfaces;

public interface IRefresherView extends IBaseView {
    /**
     * exit takes the new status, unlike the no-argument exit in IDetailJobOfferView.
     */
    void exit(String status);
    void gotoTokenExp();
    void setTitle(String title);
}
