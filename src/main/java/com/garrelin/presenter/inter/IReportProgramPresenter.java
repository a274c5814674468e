/*
 * Fetches one schedule's detail, then submits its program report. The report holds string counts,
 * feedback, remarks, a JSON array of product reports and the extra New counts.
 */
package com.garrelin.presenter.inter;

import org.json.JSONArray;

public interface IReportProgramPresenter extends IBasePresenter {
    void getScheduleDetail(String scheduleId);
    void reportProgramSchedule(String scheduleId,String contactedNumber,String conversionNumber, String trialNumber, String customerFeedback,String competitorActivities,String remarks,JSONArray productReport,String contactedNumberNew,String conversionNumberNew,String trialNumberNew);
}
