/*
 * updataUI receives the whole ReportProgramRespone rather than a list, and reportSuccess and
 * gotoTokenExp take no arguments.
 */
package com.garrelin.ui.interfaces;

import com.garrelin.api.response.ReportProgramRespone;

public interface IReportProgramView extends IBaseView{
    void updataUI(ReportProgramRespone response);
    void  gotoTokenExp();
    void  reportSuccess();
}
