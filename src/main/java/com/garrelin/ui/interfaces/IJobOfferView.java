/*
 * Job offer list view: updateUI takes a list of JobOfferData items, and updateAfterAcceptOrReject
 * takes no data.
 */
package com.garrelin.ui.interfaces;

import com.garrelin.api.response.JobOfferRespone;

import java.util.List;

public interface IJobOfferView extends IBaseView{
    void updateUI(List<JobOfferRespone.JobOfferData> datas);
    void updateAfterAcceptOrReject();
}
