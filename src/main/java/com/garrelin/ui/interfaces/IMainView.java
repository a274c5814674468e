/*
 * Main screen contract: open callbacks for each section, plus logout, login and title callbacks,
 * none of which take data except setTitle. updateBadge receives a list of job offer items, while
 * badgeNull takes no list. checkReportProgram receives a list of schedule items.
 */
package com.garrelin.ui.interfaces;

import com.garrelin.api.response.JobOfferRespone;
import com.garrelin.api.response.MyScheduleResponse;

import java.util.List;

public interface IMainView extends IBaseView{
    void openProfile();
    void openOnlineTraining();
    void openMySchedule();
    void openScheduleHistory();

    void reportSuccess();
    void openJoboffer();
    void openProgramReport();
    void openContactsCenter();
    void openHotline();

    void openSetting();
    void gotoLogout();

    void updateBadge(List<JobOfferRespone.JobOfferData> data);
    void badgeNull();

    void checkReportProgram(List<MyScheduleResponse.MyScheduleResponseData>  report);
    void gotoTokenExp();
    void setTitle(String title);
    void openLogin();
}
