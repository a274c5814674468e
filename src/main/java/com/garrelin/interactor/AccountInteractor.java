/*
 * Sits between screens and ApiConnector as one shared object. Request methods pass the caller's
 * inputs, with the stored session token in front, on to ApiConnector. The @Subscribe handlers
 * receive the matching response objects and republish each one as one of the event classes at the
 * bottom, on a private Otto bus. Screens call register to get those events and unregister when
 * done, and initialize must run before any request so that responses reach this object. A
 * successful login fills the token and profile that every later request reads, and a successful
 * schedule list fills the system time and phone number.
 */
package com.garrelin.interactor;

import android.os.Handler;
import android.os.Looper;

import com.garrelin.api.ApiConnector;
import com.garrelin.api.response.AcceptRespone;
import com.garrelin.api.response.CheckInResponse;
import com.garrelin.api.response.CheckOutRespone;
import com.garrelin.api.response.ContactsUsRespone;
import com.garrelin.api.response.FQAConfirmRespone;
import com.garrelin.api.response.JobOfferDetailRespone;
import com.garrelin.api.response.JobOfferRespone;
import com.garrelin.api.response.LogOutRespone;
import com.garrelin.api.response.MyProfileResponse;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.api.response.MyScheduleResponse;
import com.garrelin.api.response.OnlineTrainingRespone;
import com.garrelin.api.response.PromoterScriptRespone;
import com.garrelin.api.response.RefresherRespone;
import com.garrelin.api.response.RejectRespone;
import com.garrelin.api.response.ReportProgramRespone;
import com.garrelin.api.response.ReportResponse;
import com.garrelin.api.response.ScheduleHistoryRespone;
import com.garrelin.api.response.TakeBreakRespone;
import com.garrelin.api.response.TokenExpResponse;
import com.garrelin.gcm.GcmUtility;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.promoter.PromoterApplication;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit.mime.TypedFile;

/**
 * A one-constant enum gives a single process-wide instance, so the token, profile, time and phone
 * fields below are shared by every caller and every screen.
 */
public enum AccountInteractor {
    INTERACTOR;

    /**
     * Sent as the first argument of every API request. It stays null until a successful login or a
     * call to setToken, so requests made before that pass a null token.
     */
    private String token;
    /**
     * system_time and phoneNumber are written only by their setters and by whenGetListMySchedule
     * on success, so a later failed list request keeps the old values.
     */
    public String system_time;
    public String phoneNumber;
    /**
     * ThreadEnforcer.MAIN makes Otto reject register, unregister and post calls made off the main
     * thread. The three wrappers below therefore move such calls onto the main looper first.
     */
    private Bus bus = new Bus(ThreadEnforcer.MAIN);

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Holds the data block of the last successful login response; whenLoginSuccess also persists
     * it through ShareReferenceManager.
     */
    private MyProfileResponse.DataMyProfile myProfile;

    public MyProfileResponse.DataMyProfile getMyProfile() {
        return myProfile;
    }

    public void setMyProfile(MyProfileResponse.DataMyProfile myProfile) {
        this.myProfile = myProfile;
    }

    public String getSystem_time() {
        return system_time;
    }

    public void setSystem_time(String system_time) {
        this.system_time = system_time;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void register(final Object object) {
        // Off the main thread the registration is queued on the main looper, so this method
        // returns before the object is actually registered.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(PromoterApplication.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    bus.register(object);
                }
            });
        } else {
            bus.register(object);
        }
    }

    public void unregister(final Object object) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(PromoterApplication.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Otto throws when an object that is not registered is unregistered. The
                    // Throwable is swallowed, so repeated or early unregister calls do not
                    // propagate an error, whichever thread they come from.
                    try {
                        bus.unregister(object);
                    } catch (Throwable ignore) { }
                }
            });
        } else {
            try {
                bus.unregister(object);
            } catch (Throwable ignore) { }
        }
    }

    /**
     * Every event leaves through here, so subscribers always run on the main thread, whichever
     * thread delivered the API response.
     */
    private void post(final Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(PromoterApplication.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        } else {
            bus.post(event);
        }
    }

    public void initialize() {
        ApiConnector.getInstance().register(this);
    }

    public void uninitialize() {
        ApiConnector.getInstance().unregister(this);
    }

    public void login(String userName, String password) {
        // With no stored registration id, the credentials are handed to
        // GcmUtility.gcmRegisterAsyncToLogin rather than to the API. Otherwise the stored id is
        // sent at once with the fixed platform value "android".
        String regId = GcmUtility.getRegistrationId(PromoterApplication.getContext());

        if (regId.isEmpty()) {
            GcmUtility.gcmRegisterAsyncToLogin(PromoterApplication.getContext(), userName, password);
        } else {
            ApiConnector.getInstance().login(userName, password, "android", regId);
        }
    }

    /**
     * The registration id is sent as given. The platform value is always "android".
     */
    public void login(String userName, String password, String regId) {
        ApiConnector.getInstance().login(userName, password, "android", regId);
    }

    /**
     * On success the token and profile are stored before the event is posted, so a listener that
     * reacts to LoginSuccessEvent by starting another request already sends the new token. A
     * failed response leaves the previous token and profile untouched and only reports the
     * message.
     */
    @Subscribe
    public void whenLoginSuccess(MyProfileResponse respone) {
        if (respone.isSuccessful()) {
            INTERACTOR.setToken(respone.data.getToken());
            setMyProfile(respone.data);
            ShareReferenceManager.saveMyProfile(respone.data);
            post(new LoginSuccessEvent(true, respone.errorMessage));
        } else {
            post(new LoginSuccessEvent(false, respone.errorMessage));
        }
    }

    /**
     * Any TokenExpResponse clears the persisted profile and posts isSuccessful as true, whatever
     * the response holds. The in-memory token and profile are not changed here.
     */
    @Subscribe
    public void whenTokenExp(TokenExpResponse respone) {
        ShareReferenceManager.clearProfile();
        post(new TokenExpEvent(true, respone.errorMessage));
    }

    /**
     * The only static event class, so it can be built without the enum instance. Otto delivers it
     * to subscribers whose parameter type is TokenExpEvent.
     */
    public static class TokenExpEvent {
        public boolean isSuccessful;
        public String message;

        public TokenExpEvent(boolean isSuccessful, String message) {
            this.isSuccessful = isSuccessful;
            this.message = message;
        }
    }

    public void getDetailJobOffer(String jobDetailId) {
        ApiConnector.getInstance().getDetailJobOffer(getToken(), jobDetailId);
    }

    public void acceptDetailJobOffer(String jobDetailId, String action) {
        ApiConnector.getInstance().acceptDetailJobOffer(getToken(), jobDetailId, action);
    }

    /**
     * action and reason are passed through unchanged, and the outcome arrives as a RejectRespone
     * in whenRejectDetailJobOfferSuccess.
     */
    public void rejectDetailJobOffer(String jobDetailId, String action, String reason) {
        ApiConnector.getInstance().rejectDetailJobOffer(getToken(), jobDetailId, action, reason);
    }

    /**
     * On failure the event carries a null response, so listeners must check isSuccessful before
     * reading detailRespone.
     */
    @Subscribe
    public void whenGetDetailJobOfferSuccess(JobOfferDetailRespone respone) {
        if (respone.isSuccessful()) {
            post(new DetailJobOfferSuccessEvent(true, respone.errorMessage, respone));
        } else {
            post(new DetailJobOfferSuccessEvent(false, respone.errorMessage, null));
        }

    }

    @Subscribe
    public void whenAcceptDetailJobOfferSuccess(AcceptRespone respone) {
        if (respone.isSuccessful()) {
            post(new AcceptDetailJobOfferEvent(true, respone.errorMessage));
        } else {
            post(new AcceptDetailJobOfferEvent(false, respone.errorMessage));
        }

    }

    @Subscribe
    public void whenRejectDetailJobOfferSuccess(RejectRespone respone) {
        if (respone.isSuccessful()) {
            post(new RejectDetailJobOfferEvent(true, respone.errorMessage));
        } else {
            post(new RejectDetailJobOfferEvent(false, respone.errorMessage));
        }

    }

    public void getListJobOffer() {
        ApiConnector.getInstance().getListJobOffer(getToken());
    }

    /**
     * errorCode is passed on both branches so listeners can tell failure kinds apart, while the
     * data list is null on failure.
     */
    @Subscribe
    public void whenGetListJobOffer(JobOfferRespone respone) {
        if (respone.isSuccessful()) {
            post(new GetListJobOfferEvent(true, respone.errorMessage, respone.data, respone.errorCode));
        } else {
            post(new GetListJobOfferEvent(false, respone.errorMessage, null, respone.errorCode));
        }
    }

    public void confirmRefresher(String scheduleId, String status) {
        ApiConnector.getInstance().confirmRefresh(getToken(), scheduleId, status);
    }

    /**
     * Both branches pass respone.getData(), so the status string reaches listeners even when the
     * request failed; the branches differ only in the flag.
     */
    @Subscribe
    public void whenConfirmRefresherSuccess(RefresherRespone respone) {
        if (respone.isSuccessful()) {
            post(new ConfirmRefreshEvent(true, respone.errorMessage, respone.getData()));
        } else {
            post(new ConfirmRefreshEvent(false, respone.errorMessage, respone.getData()));
        }
    }

    public void confirmScript(String scheduleId, String status) {
        ApiConnector.getInstance().confirmScript(getToken(), scheduleId, status);
    }

    /**
     * As in whenConfirmRefresherSuccess, the status from getData() is forwarded on failure too.
     */
    @Subscribe
    public void whenConfirmScriptSuccess(PromoterScriptRespone respone) {
        if (respone.isSuccessful()) {
            post(new ConfirmPromoterScriptEvent(true, respone.errorMessage, respone.getData()));
        } else {
            post(new ConfirmPromoterScriptEvent(false, respone.errorMessage, respone.getData()));
        }
    }

    public void confirmFQA(String scheduleId, String status) {
        ApiConnector.getInstance().confirmFQA(getToken(), scheduleId, status);
    }

    /**
     * As in whenConfirmRefresherSuccess, the status from getData() is forwarded on failure too.
     */
    @Subscribe
    public void whenConfirmFQASuccess(FQAConfirmRespone respone) {
        if (respone.isSuccessful()) {
            post(new ConfirmFQAEvent(true, respone.errorMessage, respone.getData()));
        } else {
            post(new ConfirmFQAEvent(false, respone.errorMessage, respone.getData()));
        }
    }

    public void getListMySchedule() {
        ApiConnector.getInstance().getListMySchedule(getToken());
    }

    /**
     * Server time and phone number are saved before the event is posted, so listeners can read
     * them from the getters while handling it.
     */
    @Subscribe
    public void whenGetListMySchedule(MyScheduleResponse respone) {
        if (respone.isSuccessful()) {
            INTERACTOR.setSystem_time(respone.time_system);
            setPhoneNumber(respone.phoneNumber);
            post(new GetListMyScheduleEvent(true, respone.errorMessage, respone.data, respone.errorCode));
        } else {
            post(new GetListMyScheduleEvent(false, respone.errorMessage, null, respone.errorCode));
        }
    }

    public void getScheduleDetail(String scheduleId) {
        ApiConnector.getInstance().getScheduleDetail(getToken(), scheduleId);
    }

    /**
     * Success also requires non-null data, so a successful response without a data block is
     * reported as a failure with null mData.
     */
    @Subscribe
    public void whenGetScheduleDetail(MyScheduleDetailResponse respone) {
        if (respone.isSuccessful() && respone.data != null) {
            post(new GetMyScheduleDetailEvent(true, respone.errorMessage, respone.data));
        } else {
            post(new GetMyScheduleDetailEvent(false, respone.errorMessage, null));
        }
    }

    /**
     * The photo goes through as a retrofit TypedFile. Here scheduleId comes before status, whereas
     * takeBreak and checkOut take status first.
     */
    public void checkIn(String scheduleId, String status, String latitude, String longitude, TypedFile file) {
        ApiConnector.getInstance().checkIn(getToken(), scheduleId, status, latitude, longitude, file);
    }

    /**
     * On failure data is an empty string rather than null, as in whenCheckOut, while
     * whenTakeBreakSuccess uses null.
     */
    @Subscribe
    public void whenCheckIn(CheckInResponse respone) {
        if (respone.isSuccessful()) {
            post(new CheckInEvent(true, respone.errorMessage, respone.errorCode, respone.data));
        } else {
            post(new CheckInEvent(false, respone.errorMessage, respone.errorCode, ""));
        }
    }

    /**
     * Parameters are status then scheduleId, and they are forwarded to ApiConnector in that same
     * order after the token.
     */
    public void takeBreak(String status, String scheduleId, String latitude, String longitude) {
        ApiConnector.getInstance().takeBreak(getToken(), status, scheduleId, latitude, longitude);
    }

    @Subscribe
    public void whenTakeBreakSuccess(TakeBreakRespone respone) {
        if (respone.isSuccessful()) {
            post(new TakeBreakEvent(true, respone.errorMessage, respone.data, respone.errorCode));
        } else {
            post(new TakeBreakEvent(false, respone.errorMessage, null, respone.errorCode));
        }
    }

    /**
     * Same argument order as takeBreak: status first, then scheduleId, then the coordinates.
     */
    public void checkOut(String status, String scheduleId, String latitude, String longitude) {
        ApiConnector.getInstance().checkOut(getToken(), status, scheduleId, latitude, longitude);
    }

    @Subscribe
    public void whenCheckOut(CheckOutRespone respone) {
        if (respone.isSuccessful()) {
            post(new CheckOutEvent(true, respone.errorMessage, respone.data, respone.errorCode));
        } else {
            post(new CheckOutEvent(false, respone.errorMessage, "", respone.errorCode));
        }
    }

    /**
     * Only sends the token; neither this method nor whenLogOut clears the stored token or profile.
     */
    public void logOut() {
        ApiConnector.getInstance().logOut(getToken());
    }

    @Subscribe
    public void whenLogOut(LogOutRespone respone) {
        if (respone.isSuccessful()) {
            post(new LogOutEvent(true, respone.errorMessage));
        } else {
            post(new LogOutEvent(false, respone.errorMessage));
        }
    }

    /**
     * The result arrives as a ReportProgramRespone in whenGetScheduleReport. A submission through
     * reportProgramSchedule answers with a ReportResponse handled by whenReportProgramSuccess
     * instead.
     */
    public void getReportSchedule(String scheduleId) {
        ApiConnector.getInstance().getScheduleReport(getToken(), scheduleId);
    }

    /**
     * All values except productReport are passed as strings, and the productReport JSONArray is
     * forwarded unchanged. The token is prepended as for every other call.
     */
    public void reportProgramSchedule(String scheduleId, String contactedNumber, String conversionNumber,
                                      String trialNumber, String customerFeedback, String competitorActivities, String remarks,
                                      JSONArray productReport, String contactedNumberNew, String conversionNumberNew, String trialNumberNew) {
        ApiConnector.getInstance().reportProgram(getToken(), scheduleId, contactedNumber, conversionNumber, trialNumber,
                customerFeedback, competitorActivities, remarks, productReport, contactedNumberNew, conversionNumberNew, trialNumberNew);
    }

    /**
     * The whole response object is forwarded on both branches, so listeners get it even when the
     * request failed.
     */
    @Subscribe
    public void whenGetScheduleReport(ReportProgramRespone respone) {
        if (respone.isSuccessful()) {
            post(new ScheduleReportEvent(true, respone.errorMessage, respone));
        } else {
            post(new ScheduleReportEvent(false, respone.errorMessage, respone));
        }
    }

    @Subscribe
    public void whenReportProgramSuccess(ReportResponse respone) {
        if (respone.isSuccessful()) {
            post(new ReportProgramEvent(true, respone.errorMessage));
        } else {
            post(new ReportProgramEvent(false, respone.errorMessage));
        }
    }

    public void getListScheduleHistory() {
        ApiConnector.getInstance().getListScheduleHistory(getToken());
    }

    /**
     * The history list comes from getData() on success and is null on failure; errorCode is passed
     * either way.
     */
    @Subscribe
    public void whenGetScheduleHistory(ScheduleHistoryRespone respone) {
        if (respone.isSuccessful()) {
            post(new ScheduleHistoryEvent(true, respone.errorMessage, respone.getData(), respone.errorCode));
        } else {
            post(new ScheduleHistoryEvent(false, respone.errorMessage, null, respone.errorCode));
        }
    }

    /**
     * scheduleId and type are forwarded as given, and the outcome arrives as a ContactsUsRespone
     * in whenContactsUs.
     */
    public void contactsUs(String scheduleId, String type) {
        ApiConnector.getInstance().contactUs(getToken(), scheduleId, type);
    }

    @Subscribe
    public void whenContactsUs(ContactsUsRespone respone) {
        if (respone.isSuccessful()) {
            post(new ContactsUsEvent(true, respone.errorMessage));
        } else {
            post(new ContactsUsEvent(false, respone.errorMessage));
        }
    }

    public void getListOnlineTraining() {
        ApiConnector.getInstance().getListOnlineTraining(getToken());
    }

    /**
     * The training list is null when the request failed.
     */
    @Subscribe
    public void whenListOnlineTraining(OnlineTrainingRespone respone) {
        if (respone.isSuccessful()) {
            post(new OnlineTrainingEvent(true, respone.errorMessage, respone.data));
        } else {
            post(new OnlineTrainingEvent(false, respone.errorMessage, null));
        }
    }

    /**
     * This and the event classes below are inner (non-static) classes, so each instance holds a
     * reference to the enum constant. Outside the enum they can only be created with
     * INTERACTOR.new.
     */
    public class OnlineTrainingEvent {
        public boolean isSuccess;
        public String message;
        public List<OnlineTrainingRespone.DataVine> data;

        public OnlineTrainingEvent(boolean isSuccess, String message, List<OnlineTrainingRespone.DataVine> data) {
            this.isSuccess = isSuccess;
            this.message = message;
            this.data = data;
        }
    }

    public class ContactsUsEvent {
        public boolean isSuccess;
        public String message;

        public ContactsUsEvent(boolean isSuccess, String message) {
            this.isSuccess = isSuccess;
            this.message = message;
        }
    }

    /**
     * code carries the response errorCode on both branches, and mData is null whenever isSuccess
     * is false.
     */
    public class ScheduleHistoryEvent {
        public boolean isSuccess;
        public String errorMessage;
        public ArrayList<ScheduleHistoryRespone.ScheduleHistory> mData;
        public int code;

        public ScheduleHistoryEvent(boolean isSuccess, String errorMessage,
                                    ArrayList<ScheduleHistoryRespone.ScheduleHistory> mData, int code) {
            this.isSuccess = isSuccess;
            this.errorMessage = errorMessage;
            this.mData = mData;
            this.code = code;
        }
    }

    public class ReportProgramEvent {
        public boolean isSuccess;
        public String message;

        public ReportProgramEvent(boolean isSuccess, String message) {
            this.isSuccess = isSuccess;
            this.message = message;
        }
    }

    /**
     * scheduleReport is the same response object passed to whenGetScheduleReport, set on both
     * branches.
     */
    public class ScheduleReportEvent {
        public boolean isSuccess;
        public String message;
        public ReportProgramRespone scheduleReport;

        public ScheduleReportEvent(boolean isSuccess, String message, ReportProgramRespone scheduleReport) {
            this.isSuccess = isSuccess;
            this.message = message;
            this.scheduleReport = scheduleReport;
        }
    }

    public class LogOutEvent {
        public boolean isSuccess;
        public String message;

        public LogOutEvent(boolean isSuccess, String message) {
            this.isSuccess = isSuccess;
            this.message = message;
        }
    }

    /**
     * data is an empty string when the checkout failed, never the response data.
     */
    public class CheckOutEvent {
        public boolean isSuccess;
        public String errorMessage;
        public String data;
        public int errorCode;

        public CheckOutEvent(boolean isSuccess, String errorMessage, String data, int errorCode) {
            this.isSuccess = isSuccess;
            this.errorMessage = errorMessage;
            this.data = data;
            this.errorCode = errorCode;
        }
    }

    /**
     * data is null when isSuccess is false, unlike CheckOutEvent and CheckInEvent, which use an
     * empty string.
     */
    public class TakeBreakEvent {
        public boolean isSuccess;
        public String errMessage;
        public TakeBreakRespone.DataTakeBreak data;
        public int errorCode;

        public TakeBreakEvent(boolean isSuccess, String errMessage, TakeBreakRespone.DataTakeBreak data, int errorCode) {
            this.isSuccess = isSuccess;
            this.errMessage = errMessage;
            this.data = data;
            this.errorCode = errorCode;
        }
    }

    /**
     * Constructor order is errorCode before data, the reverse of CheckOutEvent; the int and String
     * types stop the two from being swapped by mistake.
     */
    public class CheckInEvent {
        public boolean isSuccess;
        public String message;
        public int errorCode;
        public String data;

        public CheckInEvent(boolean isSuccess, String message, int errorCode, String data) {
            this.isSuccess = isSuccess;
            this.message = message;
            this.errorCode = errorCode;
            this.data = data;
        }
    }

    /**
     * mData is null whenever isSuccess is false, including a successful response that had no data
     * block.
     */
    public class GetMyScheduleDetailEvent {
        public boolean isSuccess;
        public String errorMessage;
        public MyScheduleDetailResponse.DataBean mData;

        public GetMyScheduleDetailEvent(boolean isSuccess, String errorMessage, MyScheduleDetailResponse.DataBean mData) {
            this.isSuccess = isSuccess;
            this.errorMessage = errorMessage;
            this.mData = mData;
        }
    }

    /**
     * mData is null on failure, and code carries the response errorCode on both branches.
     */
    public class GetListMyScheduleEvent {
        public boolean isSuccess;
        public String errorMessage;
        public List<MyScheduleResponse.MyScheduleResponseData> mData;
        public int code;

        public GetListMyScheduleEvent(boolean isSuccess, String errorMessage, List<MyScheduleResponse.MyScheduleResponseData> mData,
                                      int code) {
            this.isSuccess = isSuccess;
            this.errorMessage = errorMessage;
            this.mData = mData;
            this.code = code;
        }
    }

    /**
     * status holds the response's getData() value whatever the outcome, as do
     * ConfirmPromoterScriptEvent and ConfirmRefreshEvent.
     */
    public class ConfirmFQAEvent {
        public boolean isSuccessful;
        public String message;
        public String status;

        public ConfirmFQAEvent(boolean isSuccessful, String message, String status) {
            this.isSuccessful = isSuccessful;
            this.message = message;
            this.status = status;
        }

    }

    public class ConfirmPromoterScriptEvent {
        public boolean isSuccessful;
        public String message;
        public String status;

        public ConfirmPromoterScriptEvent(boolean isSuccessful, String message, String status) {
            this.isSuccessful = isSuccessful;
            this.message = message;
            this.status = status;
        }

    }

    public class ConfirmRefreshEvent {
        public boolean isSuccessful;
        public String message;
        public String status;

        public ConfirmRefreshEvent(boolean isSuccessful, String message, String status) {
            this.isSuccessful = isSuccessful;
            this.message = message;
            this.status = status;
        }

    }

    /**
     * mData is null on failure, while code always carries the response errorCode.
     */
    public class GetListJobOfferEvent {
        public boolean isSuccessful;
        public String message;
        public List<JobOfferRespone.JobOfferData> mData;
        public int code;

        public GetListJobOfferEvent(boolean isSuccessful, String message, List<JobOfferRespone.JobOfferData> mData, int code) {
            this.isSuccessful = isSuccessful;
            this.message = message;
            this.mData = mData;
            this.code = code;
        }
    }

    public class RejectDetailJobOfferEvent {
        public boolean isSuccessful;
        public String message;

        public RejectDetailJobOfferEvent(boolean isSuccessful, String message) {
            this.isSuccessful = isSuccessful;
            this.message = message;
        }
    }

    public class AcceptDetailJobOfferEvent {
        public boolean isSuccessful;
        public String message;

        public AcceptDetailJobOfferEvent(boolean isSuccessful, String message) {
            this.isSuccessful = isSuccessful;
            this.message = message;
        }
    }

    /**
     * detailRespone is null when isSuccessful is false, and is the full response object otherwise.
     */
    public class DetailJobOfferSuccessEvent {
        public boolean isSuccessful;
        public String message;
        public JobOfferDetailRespone detailRespone;

        public DetailJobOfferSuccessEvent(boolean isSuccessful, String message, JobOfferDetailRespone respone) {
            this.isSuccessful = isSuccessful;
            this.message = message;
            this.detailRespone = respone;
        }
    }

    /**
     * When this is posted with isSuccessful true, getToken and getMyProfile already return the new
     * login's values.
     */
    public class LoginSuccessEvent {
        public boolean isSuccessful;
        public String message;

        public LoginSuccessEvent(boolean isSuccessful, String message) {
            this.isSuccessful = isSuccessful;
            this.message = message;
        }
    }
}
