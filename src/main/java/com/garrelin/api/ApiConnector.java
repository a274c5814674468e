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

    private static ApiConnector instance;
    private final RestApi api;
    private
    final Bus bus;

    private ApiConnector() {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
        mOkHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(20, TimeUnit.MINUTES);
        mOkHttpClient.setRetryOnConnectionFailure(true);

        final RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(System.getProperty("promoter.endpoint", "http://203.0.113.10/promoter.php"));
        builder.setRequestInterceptor(new RequestInterceptor());
        builder.setClient(new OkClient(mOkHttpClient));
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

    public static <E> boolean hasNextPage(List<E> stores) {
        return !(stores == null || stores.size() < 1);
    }

    public synchronized static ApiConnector getInstance() {
        if (instance == null) {
            instance = new ApiConnector();
        }
        return instance;
    }


    public void register(final Object object) {
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler mainHandler = new Handler(PromoterApplication.getContext().getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ApiConnector.this.bus.register(object);
                    }
                });
            } else {
                ApiConnector.this.bus.register(object);
            }
        } catch (Exception ignore) {
        }
    }

    public void unregister(final Object object) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler mainHandler = new Handler(PromoterApplication.getContext().getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ApiConnector.this.bus.unregister(object);
                    } catch (Throwable ignore) {
                    }
                }
            });
        } else {
            ApiConnector.this.bus.unregister(object);
        }
    }

    private void post(final Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler mainHandler = new Handler(PromoterApplication.getContext().getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ApiConnector.this.bus.post(event);
                }
            });
        } else {
            ApiConnector.this.bus.post(event);
        }
    }

    public Bus getBus() {
        return bus;
    }

    public RestApi getApi() {
        return api;
    }

//================== API PART ====================

    private static class Callback<T extends BaseResponse> implements retrofit.Callback<T> {
        final Class<T> resultClass;

        public Callback(final Class<T> resultClass) {
            this.resultClass = resultClass;
        }

        @Override
        public void success(T o, Response response) {
            // Error code 102 means the session token has expired
            if (o.errorCode == 102) {
                TokenExpResponse newresp = new TokenExpResponse();
                newresp.errorCode = 102;
                newresp.errorMessage = "Token expired, please try login again";
                getInstance().post(newresp);
            } else {
                getInstance().post(o);
            }

        }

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
                T responseInstance = resultClass.newInstance();
                responseInstance.errorMessage = msg;
                responseInstance.errorCode = -1;
                getInstance().post(responseInstance);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Login
     *
     * @param email
     * @param pass
     */
    public void login(
            String email,
            String pass,
            String deviceId,
            String gcmId
    ) {
        api.login(email, pass, deviceId, gcmId, new Callback<>(
                MyProfileResponse.class));
    }

    /**
     * getListJobOffer
     */
    public void getListJobOffer(
            String promoterId
    ) {
        api.getListJobOffer(promoterId, new Callback<>(
                JobOfferRespone.class));
    }

    /**
     * getDetailJobOffer
     */
    public void getDetailJobOffer(
            String jobOfferId, String promoterId
    ) {
        api.getDetailJobOffer(jobOfferId, promoterId, new Callback<>(
                JobOfferDetailRespone.class));
    }

    /**
     * confirmRefresh
     *
     * @param promoterId
     */
    public void confirmRefresh(
            String bookingToken,
            String promoterId,
            String id
    ) {
        api.confirmRefresher(bookingToken, promoterId, id, new Callback<>(
                RefresherRespone.class));
    }

    /**
     * confirmScript
     *
     * @param promoterId
     */
    public void confirmScript(
            String bookingToken,
            String promoterId,
            String id
    ) {
        api.confirmScript(bookingToken, promoterId, id, new Callback<>(
                PromoterScriptRespone.class));
    }

    /**
     * confirmFQA
     *  @param promoterId
     * @param id
     */
    public void confirmFQA(
            String bookingToken,
            String promoterId,
            String id

    ) {
        api.confirmFQA(bookingToken, promoterId, id, new Callback<>(
                FQAConfirmRespone.class));
    }

    /**
     * getListMySchedule
     */
    public void getListMySchedule(
            String promoterId
    ) {
        api.getListMySchedule(promoterId, new Callback<>(
                MyScheduleResponse.class));
    }

    /**
     * acceptDetailJobOffer
     */
    public void acceptDetailJobOffer(
            String bookingToken,
            String jobOfferId,
            String promoterId
    ) {
        api.acceptDetailJobOffer(bookingToken, jobOfferId, promoterId, "", new Callback<>(
                AcceptRespone.class));
    }

    /**
     * rejectDetailJobOffer
     */
    public void rejectDetailJobOffer(
            String bookingToken,
            String jobOfferId,
            String promoterId,
            String reason
    ) {
        api.rejectDetailJobOffer(bookingToken, jobOfferId, promoterId, reason, new Callback<>(
                RejectRespone.class));
    }

    /**
     * getScheduleDetail
     */
    public void getScheduleDetail(
            String scheduleId,
            String promoterId
    ) {
        api.getScheduleDetail(scheduleId, promoterId, new Callback<>(
                MyScheduleDetailResponse.class));
    }

    /**
     * checkIn
     */
    public void checkIn(
            String bookingToken,
            String scheduleId,
            String promoterId,
            String longitude,
            String latitude,
            TypedFile file
    ) {
        api.checkIn(bookingToken, scheduleId, promoterId, longitude, latitude, file, new Callback<>
                (CheckInResponse.class));
    }

    /**
     * takeBreak
     */
    public void takeBreak(
            String bookingToken,
            String scheduleId,
            String promoterId,
            String longitude,
            String latitude
    ) {
        api.takeBreak(bookingToken, scheduleId, promoterId, longitude, latitude, new Callback<>(
                TakeBreakRespone.class));
    }

    /**
     * checkOut
     */
    public void checkOut(
            String bookingToken,
            String scheduleId,
            String promoterId,
            String longitude,
            String latitude
    ) {
        api.checkOut(bookingToken, scheduleId, promoterId, longitude, latitude, new Callback<>(
                CheckOutRespone.class));
    }

    /**
     * logOut
     */
    public void logOut(
            String promoterId
    ) {
        api.logOut(promoterId, new Callback<>(LogOutRespone.class));
    }

    /**
     * getScheduleReport
     */
    public void getScheduleReport(
            String scheduleId,
            String storeId
    ) {
        api.getScheduleReport(scheduleId, storeId, new Callback<>
                (ReportProgramRespone.class));
    }

    /**
     * reportProgram
     */
    public void reportProgram(
            String bookingToken,
            String scheduleId,
            String promoterId,
            String action,
            String storeId,
            String checkPoint1,
            String checkPoint2,
            String checkPoint3,
            JSONArray details,
            String signature,
            String promoter_signature,
            String remark
    ) {
        api.reportProgram(bookingToken, scheduleId, promoterId, action, storeId, checkPoint1,
                checkPoint2, checkPoint3, details, signature, promoter_signature, remark, new Callback<>(
                ReportResponse.class));
    }


    /**
     * getListScheduleHistory
     */
    public void getListScheduleHistory(
            String promoterId
    ) {
        api.getScheduleHistory(promoterId, new Callback<>
                (ScheduleHistoryRespone.class));
    }

    /**
     * contactUs
     */
    public void contactUs(
            String promoterId,
            String title,
            String content

    ) {
        api.contractUs(promoterId, title, content, new Callback<>
                (ContactsUsRespone.class));
    }

    /**
     * getListOnlineTraining
     */
    public void getListOnlineTraining(
            String promoterId
    ) {
        api.getListOnlineTraining(promoterId, new Callback<>(
                OnlineTrainingRespone.class));
    }
}
