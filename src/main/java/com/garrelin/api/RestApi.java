/*
 * Declares the app's server calls in Retrofit's first API: each method becomes an asynchronous
 * POST to the path in its annotation, and its Callback gets the JSON reply parsed into the named
 * response class. Login is the only call without a token field, and its profile reply includes a
 * token. The other calls cover schedules, job offers, attendance, reports, reminders, contact and
 * training lists. Several methods share one path and differ only in the class the reply is parsed
 * into.
 */
package com.garrelin.api;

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

import org.json.JSONArray;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

/**
 * Interface containing REST api defines and calls
 */

public interface RestApi {

    /**
     * Sends nric_no and mobile_number as form fields with the device type and device token, and
     * receives the profile in MyProfileResponse.
     */
    @FormUrlEncoded
    @POST("/login")
    void login(@Field("nric_no") String nric_no,@Field("mobile_number") String mobile_number ,@Field("type_device") String type_device ,@Field("device_token") String device_token,Callback<MyProfileResponse> cb);
    @FormUrlEncoded
    @POST("/getListMySchedule")
    void getListMySchedule(@Field("token") String token,Callback<MyScheduleResponse> cb);
    @FormUrlEncoded
    @POST("/getListHistory")
    void getScheduleHistory(@Field("token") String token,Callback<ScheduleHistoryRespone> cb);
    @FormUrlEncoded
    @POST("/getScheduleDetail")
    void getScheduleDetail(@Field("token") String token,@Field("schedule_id") String schedule_id,Callback<MyScheduleDetailResponse> cb);
    @FormUrlEncoded
    @POST("/getListJobOffer")
    void getListJobOffer(@Field("token") String token,Callback<JobOfferRespone> cb);
    @FormUrlEncoded
    @POST("/getDetailJobOffer")
    void getDetailJobOffer(@Field("token") String token,@Field("job_offer_id") String job_offer_id,Callback<JobOfferDetailRespone> cb);
    /**
     * Accept and reject below post the same four fields to the same /acceptJobOffer path. Only the
     * action value the caller passes tells them apart on the wire; the methods differ just in
     * callback type.
     */
    @FormUrlEncoded
    @POST("/acceptJobOffer")
    void acceptDetailJobOffer(@Field("token") String token,@Field("job_offer_id") String job_offer_id, @Field("action") String action , @Field("reason_quiz") String reason_quiz,Callback<AcceptRespone> cb);
    @FormUrlEncoded
    @POST("/acceptJobOffer")
    void rejectDetailJobOffer(@Field("token") String token,@Field("job_offer_id") String job_offer_id, @Field("action") String action , @Field("reason_quiz") String reason_quiz,Callback<RejectRespone> cb);
    /**
     * checkOut and takeBreak post the same fields to different paths. Coordinates travel as
     * strings under the wire names lattitude and longtitude, spelled exactly as written here.
     */
    @FormUrlEncoded
    @POST("/checkOut")
    void checkOut(@Field("token") String token,@Field("status") String status, @Field("schedule_id") String schedule_id ,@Field("lattitude") String lattitude,@Field("longtitude") String longtitude,Callback<CheckOutRespone> cb);
    @FormUrlEncoded
    @POST("/takeBreak")
    void takeBreak(@Field("token") String token,@Field("status") String status, @Field("schedule_id") String schedule_id,@Field("lattitude") String lattitude,@Field("longtitude") String longtitude,Callback<TakeBreakRespone> cb);
    /**
     * Every report figure is a form field. Retrofit turns product_report into text with
     * JSONArray's toString, so the array goes as one JSON string. The _new counters have their own
     * keys beside the originals.
     */
    @FormUrlEncoded
    @POST("/report")
    void reportProgram(@Field("token") String token,@Field("schedule_id") String schedule_id, @Field("contacted_number") String contact_number,@Field("conversion_number") String conversion_number,
                        @Field("trial_number") String trial_number, @Field("customer_feedback") String customer_feedback ,
                        @Field("competior_activeties") String competior_activeties ,@Field("remarks") String remarks,
                        @Field("product_report") JSONArray product_report,@Field("contacted_number_new") String contact_number_new,
                        @Field("conversion_number_new") String conversion_number_new,@Field("trial_number_new") String trial_number_new, Callback<ReportResponse> cb);
    @FormUrlEncoded
    @POST("/logOut")
    void logOut(@Field("token") String token,Callback<LogOutRespone> cb);
    /**
     * The only multipart request, so the file in arrFile goes up with its own MIME type under the
     * part name file_path, beside the plain text parts.
     */
    @Multipart
    @POST("/checkIn")
    void checkIn(@Part("token") String token, @Part("schedule_id") String schedule_id,@Part("status") String status,@Part("lattitude") String lattitude,@Part("longtitude") String longtitude,
                 @Part("file_path") TypedFile arrFile,
                 Callback<CheckInResponse> cb);
    /**
     * Same /getScheduleDetail path as getScheduleDetail, but the same reply is read through
     * ReportProgramRespone's fields instead.
     */
    @FormUrlEncoded
    @POST("/getScheduleDetail")
    void getScheduleReport(@Field("token") String token,@Field("schedule_id") String schedule_id,Callback<ReportProgramRespone> cb);
    @FormUrlEncoded
    @POST("/contractUs")
    void contractUs(@Field("token") String token,@Field("schedule_id") String schedule_id, @Field("type") String type,Callback<ContactsUsRespone> cb);
    /**
     * confirmScript, confirmRefresher and confirmFQA all post identical fields to
     * /confirmReminder. The path doesn't tell them apart; only the field values do.
     */
    @FormUrlEncoded
    @POST("/confirmReminder")
    void confirmScript(@Field("token") String token,@Field("schedule_id") String schedule_id, @Field("status") String status,Callback<PromoterScriptRespone> cb);
    @FormUrlEncoded
    @POST("/confirmReminder")
    void confirmRefresher(@Field("token") String token,@Field("schedule_id") String schedule_id, @Field("status") String status,Callback<RefresherRespone> cb);
    @FormUrlEncoded
    @POST("/confirmReminder")
    void confirmFQA(@Field("token") String token,@Field("schedule_id") String schedule_id, @Field("status") String status,Callback<FQAConfirmRespone> cb);
    @FormUrlEncoded
    @POST("/getListOnlineTraining")
    void getListOnlineTraining(@Field("token") String token,Callback<OnlineTrainingRespone> cb);




}
