/*
 * Wraps a Retrofit REST interface behind a lazily created singleton and turns each asynchronous
 * call's outcome into an event posted on an Otto bus. Callers invoke a request method, which
 * returns immediately, and receive the typed response in a bus subscriber after calling register.
 * A shared Callback converts every outcome: a result with errorCode 102 becomes a
 * TokenExpResponse, and a transport failure becomes an instance of the expected response class
 * with errorCode -1 and a message. Because the bus enforces the main thread, register, unregister
 * and post move onto the main looper when called from another thread.
 */
package com.garrelin.api;

import android.os.Handler;
import android.os.Looper;

import com.garrelin.api.response.AcceptRespone;
import com.garrelin.api.response.BaseResponse;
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
import com.garrelin.common.Constants;
import com.garrelin.promoter.PromoterApplication;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ApiConnector implements Constants {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one HTTP
     * client, API proxy and bus.
     */
    private static ApiConnector instance;
    /**
     * Retrofit proxy built once in the constructor; each request method below delegates to it with
     * a Callback.
     */
    private final RestApi api;
    /**
     * Bus built with ThreadEnforcer.MAIN, so Otto rejects register, unregister and post calls made
     * off the main thread.
     */
    private
    final Bus bus;

    /**
     * Private so that instances come only from getInstance.
     */
    private ApiConnector() {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
        mOkHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);
        // Reads and connects time out after 60 seconds, but request bodies such as the check-in
        // file get up to 20 minutes to upload.
        mOkHttpClient.setWriteTimeout(20, TimeUnit.MINUTES);
        mOkHttpClient.setRetryOnConnectionFailure(true);

        final RestAdapter.Builder builder = new RestAdapter.Builder();
        // The base URL can be overridden through the promoter.endpoint system property; otherwise
        // the built-in default is used.
        builder.setEndpoint(System.getProperty("promoter.endpoint", "http://203.0.113.10/promoter.php"));
        builder.setRequestInterceptor(new RequestInterceptor());
        builder.setClient(new OkClient(mOkHttpClient));
        // NONE turns off Retrofit's request and response logging.
        builder.setLogLevel(RestAdapter.LogLevel.NONE);

        RestAdapter adapter = builder.build();
        api = adapter.create(RestApi.class);

        bus = new Bus(ThreadEnforcer.MAIN);
    }

    private static class RequestInterceptor implements retrofit.RequestInterceptor {
        private String token;

        public RequestInterceptor() {
        }

        // No headers or parameters are added to requests
        @Override
        public void intercept(RequestFacade request) {

        }
    }

    /**
     * Returns false for a null or empty page and true otherwise, so a caller stops paging after
     * the first empty result; for example, one element gives true and zero gives false.
     */
    public static <E> boolean hasNextPage(List<E> stores) {
        return !(stores == null || stores.size() < 1);
    }

    /**
     * Synchronized so that two threads making the first call cannot build two instances with
     * separate buses.
     */
    public synchronized static ApiConnector getInstance() {
        if (instance == null) {
            instance = new ApiConnector();
        }
        return instance;
    }


    /**
     * Off the main thread, registration is posted to the main looper and so happens later, not
     * before this method returns. Any exception from a direct registration, such as Otto's error
     * for an object without subscriber methods, is swallowed.
     */
    public void register(final Object object) {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mainHandler = new Handler(PromoterApplication.getContext().getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bus.register(object);
                    }
                });
            } else {
                bus.register(object);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Off the main thread, the unregister is deferred to the main looper and its errors are
     * ignored; on the main thread, an exception from bus.unregister (for example, for an object
     * that was never registered) reaches the caller.
     */
    public void unregister(final Object object) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler mainHandler = new Handler(PromoterApplication.getContext().getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        bus.unregister(object);
                    } catch (Throwable ignore) {
                    }
                }
            });
        } else {
            bus.unregister(object);
        }
    }

    /**
     * Every response event goes through here, so subscribers always run on the main thread
     * whichever thread delivers the Retrofit callback.
     */
    private void post(final Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler mainHandler = new Handler(PromoterApplication.getContext().getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        } else {
            bus.post(event);
        }
    }

    /**
     * Exposes the shared bus so that callers can post or subscribe directly; it carries the same
     * main-thread rule.
     */
    public Bus getBus() {
        return bus;
    }

    /**
     * Gives direct access to the proxy; calls made through it skip this class's callback
     * conversion unless the caller supplies one.
     */
    public RestApi getApi() {
        return api;
    }

//================== API PART ====================

    private static class Callback<T extends BaseResponse> implements retrofit.Callback<T> {
        /**
         * Kept so that failure can create an empty instance of the expected response type; each
         * response class therefore needs an accessible no-argument constructor.
         */
        final Class<T> resultClass;

        public Callback(final Class<T> resultClass) {
            this.resultClass = resultClass;
        }

        /**
         * Subscribers listening for the specific response type never see a 102 result: it is
         * replaced with a TokenExpResponse, so one handler can react to expired sessions for every
         * request.
         */
        @Override
        public void success(T result, Response response) {
            // Error code 102 means the session token has expired
            if (result.errorCode == 102) {
                // Only the code and a fixed message are set; the data from the original result is
                // dropped.
                TokenExpResponse newresp = new TokenExpResponse();
                newresp.errorCode = 102;
                newresp.errorMessage = "Token expired, please try login again";
                getInstance().post(newresp);
            } else {
                getInstance().post(result);
            }

        }

        /**
         * The failure kind picks the message text, and only NETWORK errors pass Retrofit's own
         * message through.
         */
        @Override
        public void failure(RetrofitError retrofitError) {
            String msg;
            switch (retrofitError.getKind()) {
                case HTTP:
                    msg = "OOPS! Cannot connect to server!";
                    break;
                case CONVERSION:
                    msg = "OOPS! Cannot retrieve data from server!";
                    break;
                case NETWORK:
                    msg = retrofitError.getMessage();
                    break;
                default:
                    msg = "OOPS! Something wrong!";
            }
            try {
                // A failed call still reaches the same subscriber as a success, with errorCode -1
                // to tell the two apart.
                T responseInstance = resultClass.newInstance();
                responseInstance.errorMessage = msg;
                responseInstance.errorCode = -1;
                getInstance().post(responseInstance);
            } catch (Exception e) {
                e.printStackTrace();
                // If the response class cannot be instantiated, the error is rethrown unchecked
                // and no event is posted.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Login
     *
     * @param nricNo
     * @param mobileNumber
     */
    public void login(
            String nricNo,
            String mobileNumber,
            String deviceType,
            String deviceToken
    ) {
        // The outcome arrives on the bus as a MyProfileResponse; callers must register before
        // calling to be sure of receiving it.
        api.login(nricNo, mobileNumber, deviceType, deviceToken, new Callback<>(
                MyProfileResponse.class));
    }

    /**
     * getListJobOffer
     */
    public void getListJobOffer(
            String token
    ) {
        api.getListJobOffer(token, new Callback<>(
                JobOfferRespone.class));
    }

    /**
     * getDetailJobOffer
     */
    public void getDetailJobOffer(
            String token, String jobOfferId
    ) {
        api.getDetailJobOffer(token, jobOfferId, new Callback<>(
                JobOfferDetailRespone.class));
    }

    /**
     * confirmRefresh
     *
     * @param scheduleId
     */
    public void confirmRefresh(
            String token,
            String scheduleId,
            String status
    ) {
        api.confirmRefresher(token, scheduleId, status, new Callback<>(
                RefresherRespone.class));
    }

    /**
     * confirmScript
     *
     * @param scheduleId
     */
    public void confirmScript(
            String token,
            String scheduleId,
            String status
    ) {
        api.confirmScript(token, scheduleId, status, new Callback<>(
                PromoterScriptRespone.class));
    }

    /**
     * confirmFQA
     *  @param scheduleId
     * @param status
     */
    public void confirmFQA(
            String token,
            String scheduleId,
            String status

    ) {
        api.confirmFQA(token, scheduleId, status, new Callback<>(
                FQAConfirmRespone.class));
    }

    /**
     * getListMySchedule
     */
    public void getListMySchedule(
            String token
    ) {
        api.getListMySchedule(token, new Callback<>(
                MyScheduleResponse.class));
    }

    /**
     * acceptDetailJobOffer
     */
    public void acceptDetailJobOffer(
            String token,
            String jobOfferId,
            String action
    ) {
        // An empty string is sent as the reason field, while rejectDetailJobOffer passes the
        // caller's reason through the same position.
        api.acceptDetailJobOffer(token, jobOfferId, action, "", new Callback<>(
                AcceptRespone.class));
    }

    /**
     * rejectDetailJobOffer
     */
    public void rejectDetailJobOffer(
            String token,
            String jobOfferId,
            String action,
            String reason
    ) {
        api.rejectDetailJobOffer(token, jobOfferId, action, reason, new Callback<>(
                RejectRespone.class));
    }

    /**
     * getScheduleDetail
     */
    public void getScheduleDetail(
            String token,
            String scheduleId
    ) {
        api.getScheduleDetail(token, scheduleId, new Callback<>(
                MyScheduleDetailResponse.class));
    }

    /**
     * checkIn
     */
    public void checkIn(
            String token,
            String scheduleId,
            String status,
            String latitude,
            String longitude,
            TypedFile file
    ) {
        // A multipart request that carries the file; the long write timeout set in the constructor
        // covers its upload.
        api.checkIn(token, scheduleId, status, latitude, longitude, file, new Callback<>
                (CheckInResponse.class));
    }

    /**
     * takeBreak
     */
    public void takeBreak(
            String token,
            String status,
            String scheduleId,
            String latitude,
            String longitude
    ) {
        api.takeBreak(token, status, scheduleId, latitude, longitude, new Callback<>(
                TakeBreakRespone.class));
    }

    /**
     * checkOut
     */
    public void checkOut(
            String token,
            String status,
            String scheduleId,
            String latitude,
            String longitude
    ) {
        api.checkOut(token, status, scheduleId, latitude, longitude, new Callback<>(
                CheckOutRespone.class));
    }

    /**
     * logOut
     */
    public void logOut(
            String token
    ) {
        // The outcome is posted as a LogOutRespone; a 102 error code here would surface as a
        // TokenExpResponse instead.
        api.logOut(token, new Callback<>(LogOutRespone.class));
    }

    /**
     * getScheduleReport
     */
    public void getScheduleReport(
            String token,
            String scheduleId
    ) {
        api.getScheduleReport(token, scheduleId, new Callback<>
                (ReportProgramRespone.class));
    }

    /**
     * reportProgram
     */
    public void reportProgram(
            String token,
            String scheduleId,
            String contactedNumber,
            String conversionNumber,
            String trialNumber,
            String customerFeedback,
            String competitorActivities,
            String remarks,
            JSONArray productReport,
            String contactedNumberNew,
            String conversionNumberNew,
            String trialNumberNew
    ) {
        // The product report is passed to the API as a JSONArray, alongside the plain string
        // counters and their newer variants in the order the API method declares.
        api.reportProgram(token, scheduleId, contactedNumber, conversionNumber, trialNumber, customerFeedback,
                competitorActivities, remarks, productReport, contactedNumberNew, conversionNumberNew, trialNumberNew, new Callback<>(
                ReportResponse.class));
    }


    /**
     * getListScheduleHistory
     */
    public void getListScheduleHistory(
            String token
    ) {
        api.getScheduleHistory(token, new Callback<>
                (ScheduleHistoryRespone.class));
    }

    /**
     * contactUs
     */
    public void contactUs(
            String token,
            String scheduleId,
            String type

    ) {
        // Forwards to the API's contractUs method; the result is posted as a ContactsUsRespone.
        api.contractUs(token, scheduleId, type, new Callback<>
                (ContactsUsRespone.class));
    }

    /**
     * getListOnlineTraining
     */
    public void getListOnlineTraining(
            String token
    ) {
        // Posts an OnlineTrainingRespone, or an instance of it with errorCode -1 if the request
        // fails.
        api.getListOnlineTraining(token, new Callback<>(
                OnlineTrainingRespone.class));
    }
}
