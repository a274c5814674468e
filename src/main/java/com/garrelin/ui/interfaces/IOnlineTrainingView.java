/*
 * Training list view outside IBaseView: it has only a message callback and updateUI with DataVine
 * items, and no progress methods.
 */
package com.garrelin.ui.interfaces;

import com.garrelin.api.response.OnlineTrainingRespone;

import java.util.List;

public interface IOnlineTrainingView {
    void onShowMessage(String message);
    void updateUI(List<OnlineTrainingRespone.DataVine> datas);
}
