/*
 * Job offer detail view: loadData receives the JobOfferDetailRespone object, while exit,
 * viewLocation, confirmAccept and gotoTokenExp take no arguments.
 */
package com.garrelin.ui.interfaces;

import com.garrelin.api.response.JobOfferDetailRespone;

public interface IDetailJobOfferView extends IBaseView {
    void loadData(JobOfferDetailRespone data);
    void exit();
    void viewLocation();
    void confirmAccept();
    void gotoTokenExp();
}
