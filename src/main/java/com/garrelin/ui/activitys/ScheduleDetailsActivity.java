/*
 * Shows one work schedule and walks its shift through numbered status codes, where check-in, booth
 * photos, break, back from break, check-out and end of program each move or check the status.
 * onCreate picks a schedule id from the intent and asks the presenter for the details. The
 * presenter calls back into the IScheduleDetailsView methods, such as updataUI, checkInDone and
 * updateCheckOut, which store the data in mDataBean and mStatus and redraw the step icons. Every
 * click handler reads mDataBean, so the handlers need a loaded schedule. Check-in and booth steps
 * also need GPS coordinates and, on Android M and later, runtime permissions before the camera
 * opens; the photo comes back through onActivityResult and goes to the presenter.
 */
package com.garrelin.ui.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrelin.R;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.camera.CameraActivity;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.MyScheduleDatailPresenter;
import com.garrelin.presenter.inter.IScheduleDetailPresenter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.IScheduleDetailsView;
import com.garrelin.utils.DateUtil;
import com.garrelin.utils.FileUtils;
import com.garrelin.utils.StringUtil;
import com.garrelin.utils.Utils;

import io.nlopez.smartlocation.SmartLocation;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.mime.TypedFile;

public class ScheduleDetailsActivity extends BaseActivity
    implements IScheduleDetailsView, View.OnClickListener, DialogUtils.IDialogWanning,
    DialogUtils.IActionDialogTakeBreak, DialogUtils.IDialogCheckLocation{
  private static final String TAG = ScheduleDetailsActivity.class.getSimpleName();
  /**
   * Request code compared in onActivityResult; an OK result with this code finishes the screen.
   */
  public static int REQUEST_REPORT_PROGRAM_CODE = 90;

  @BindView(R.id.rootJobDetail) View rootJobDetail;
  @BindView(R.id.viewContainer) View viewContainer;
  @BindView(R.id.tvProgram) TextView tvProgram;
  @BindView(R.id.tvDate) TextView tvDate;
  @BindView(R.id.tvTime) TextView tvTime;
  @BindView(R.id.tvRetailer)
  TextView tvRetailer;
  @BindView(R.id.tvLocation) TextView tvLocation;

  @BindView(R.id.btnContact) CardView btnContact;

  @BindView(R.id.imgRemin) ImageView imgRemin;
  @BindView(R.id.card_break) CardView cardBreak;
  @BindView(R.id.imgBreack) ImageView imgBreack;
  @BindView(R.id.card_back_break) CardView cardBackBreak;
  @BindView(R.id.imgBackBreak) ImageView imgBackBreak;
  @BindView(R.id.card_reminder) CardView cardReminder;
  @BindView(R.id.card_check_in) CardView cardCheckIn;
  @BindView(R.id.imgCheckIn) ImageView imgCheckIn;
  @BindView(R.id.card_check_out) CardView cardCheckOut;
  @BindView(R.id.imgCheckOut) ImageView imgCheckOut;
  @BindView(R.id.card_end) CardView cardEnd;
  @BindView(R.id.imgEnd) ImageView imgEnd;
  @BindView(R.id.imgSubmitBooth) ImageView imgSubmitBooth;

  private IScheduleDetailPresenter presenter;
  /**
   * onCreate sets only one of these ids: mIdNotification when the intent has HAS_DETAIL set to
   * true, otherwise mId from Utils.ARG_ScheduleDetails.
   */
  private String mId, mIdNotification;
  /**
   * Latest status pushed by checkInDone or updateStatus; null until one of them runs, and several
   * checks prefer it over mDataBean.status when it is set.
   */
  private String mStatus;
  private ProgressDialog dialog;

  /**
   * Null until updataUI runs; the click handlers dereference it without a null check.
   */
  private MyScheduleDetailResponse.DataBean mDataBean;

  @Override public void onCreate(Bundle savedInstanceState) {
    // Ids are read and the presenter is built before super.onCreate, and the bound views are used
    // only after it.
    final Bundle bunde = getIntent().getExtras();
    if (bunde != null && bunde.getBoolean("HAS_DETAIL")) {
      this.mIdNotification = bunde.getString("id");
    } else {
      this.mId = getIntent().getStringExtra(Utils.ARG_ScheduleDetails);
    }
    this.presenter = new MyScheduleDatailPresenter(this, getActivity());
    this.presenter.onCreate();
    super.onCreate(savedInstanceState);
    dialog = new ProgressDialog(this);
    dialog.setIndeterminate(true);
    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    dialog.setMessage(getResources().getString(R.string.please_wait));
    dialog.setCancelable(false);
    // Hides the spinner if it is still showing 3.5 seconds after the screen starts; progress shown
    // later through onShowProgress is not limited this way.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (dialog != null && dialog.isShowing()) {
          dialog.hide();
        }
      }
    }, 3500);
    if (this.mId != null) {
      // The container stays hidden until updataUI makes it visible again.
      this.viewContainer.setVisibility(View.GONE);
      this.presenter.getScheduleDetail(!mId.isEmpty() ? this.mId : this.mIdNotification);
    }

    if (this.mIdNotification != null) {
      this.presenter.getScheduleDetail(this.mIdNotification);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Redraws the step icons from the cached status, for example after returning from the camera
    // or report screen.
    if (mDataBean!=null) {
      updateImageItem(mDataBean.status);
    }
    Log.d(TAG, "onResume: ");
  }

  @Override protected void initToolbar(Bundle savedInstanceState) {
    setSupportActionBar(toolbar);
    // The action bar's own title is blanked, and setTitle writes the text into tvToolbar instead.
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
    setTitle(getResources().getString(R.string.schedule_detail));
  }

  @Override protected void initComponents(Bundle savedInstanceState) {
      // These cards share onClick; card_submit_booth and tvLocation are wired through @OnClick
      // instead.
      cardReminder.setOnClickListener(this);
      cardBackBreak.setOnClickListener(this);
      cardBreak.setOnClickListener(this);
      cardCheckIn.setOnClickListener(this);
      cardCheckOut.setOnClickListener(this);
      cardEnd.setOnClickListener(this);
      btnContact.setOnClickListener(this);
      btnContact.setSelected(true);
  }

  @Override protected int getMainLayout() {
    return R.layout.activity_schedule_details;
  }

  @Override public void setTitle(String title) {
    // A null or empty title is ignored, so the previous toolbar text stays.
    if (StringUtil.isEmptyString(title)) {
      return;
    }
    this.tvToolbar.setText(title);
  }

  /**
   * Resets every step icon to its default drawable and enables it, then loads any stored check-in
   * photo into imgCheckIn and booth photo into imgSubmitBooth.
   */
  @Override protected void bindEventHandlers() throws ParseException {
    if (mDataBean!=null){
      imgBackBreak.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
      imgBreack.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
      imgCheckIn.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_in_c));
      imgCheckOut.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_out_c));
      imgEnd.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.end_of_program_c));

      imgBackBreak.setEnabled(true);
      imgBreack.setEnabled(true);
      imgCheckIn.setEnabled(true);
      imgCheckOut.setEnabled(true);
      imgEnd.setEnabled(true);
      if (mDataBean.img_store!=null){
        Glide.with(this).load(mDataBean.img_store).into(imgCheckIn);

      }
      if (mDataBean.img_booth!=null){
        Glide.with(this).load(mDataBean.img_booth).into(imgSubmitBooth);

      }
    }
  }

  /**
   * Stores the details as mDataBean, which every click handler reads, loads the stored photos
   * (bindEventHandlers), then fills the fields and shows the container that was hidden while loading.
   */
  @Override public void updataUI(MyScheduleDetailResponse.DataBean data) {
    Log.d(TAG, "updateUI: " + data.id + " | Status " + data.status);
    this.mDataBean = data;
    try {
      bindEventHandlers();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // Start and end times are converted from PATTEN_HOUR_MIN to FORMAT_TIME and joined as "start -
    // end".
    String sHour = DateUtil.formatDate(this, data.startTime, DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
    String eHour = DateUtil.formatDate(this, data.endTime, DateUtil.PATTEN_HOUR_MIN, DateUtil.FORMAT_TIME);
    this.tvProgram.setText(data.programName);
    this.tvDate.setText(
        DateUtil.formatDate(this, data.date, DateUtil.PATTEN_DATE, DateUtil.FORMAT_DATE));
    this.tvTime.setText(sHour + " - " + eHour);
    this.tvRetailer.setText(data.retailerName);
    this.tvLocation.setText(data.storeName);

    // The status icons are drawn after bindEventHandlers has reset them to the defaults.
    updateImageItem(data.status);
    Log.d(TAG, "updataUI: " + data.status);
    onHideProgress();
    this.viewContainer.setVisibility(View.VISIBLE);
  }

  /**
   * A time of zero or less shows a timeout dialog and does not reload the schedule. Otherwise
   * breakType "11" shows a thank-you message, and any other number shows a range built from
   * formatDateTimeMin(0.0) and formatDateTimeMin(time). Both of those branches then reload the
   * details.
   */
  @Override public void updateTimeBreak(double time, String breakType) {
    if (time <= 0) {
      DialogUtils.dialogTakeBreak(ScheduleDetailsActivity.this, "Timeout");
    } else {
      if (breakType != null && breakType.length() >= 1) {
        try {
          int bType = Integer.parseInt(breakType);
          if (bType == 11) {
            DialogUtils.dialogTakeBreak(ScheduleDetailsActivity.this, getResources().getString(R.string.thank_you_for_check_in_on_time));
          } else {
            String min = DateUtil.formatDate(this, StringUtil.formatDateTimeMin(0.0), DateUtil.PATTEN_HOUR_MIN, DateUtil.PATTEN_FULL_DATE);
            String max = DateUtil.formatDate(this, StringUtil.formatDateTimeMin(time), DateUtil.PATTEN_HOUR_MIN, DateUtil.PATTEN_FULL_DATE);
            DialogUtils.dialogTakeBreak(ScheduleDetailsActivity.this,getResources().getString(R.string.time_break, min, max));
          }
          presenter.getScheduleDetail(mDataBean.id != null ? mDataBean.id : mIdNotification);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override public void errorOrNotBackFromBreak() {
    DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.take_break));
  }

  @Override public void updateCheckOut(String data) {
    // Only status "12" is handled; any other value does nothing.
    if (data.equals("12")) {
      String cTime = StringUtil.resultTimeCheckOut(ScheduleDetailsActivity.this);
      // The time is lowercased for the message, for example "5:30 PM" becomes "5:30 pm".
      String result = cTime.replace("AM", "am").replace("PM", "pm");
      DialogUtils.dialogTakeBreak(this, getResources().getString(R.string.check_out_done, result));
      presenter.getScheduleDetail(mDataBean.id != null ? mDataBean.id : mIdNotification);
      // Stores the schedule id under id_current_schedule, the same key that endProgram writes and
      // exit removes.
      Utils.getPrefManager(this).set("id_current_schedule")
          .value(mDataBean.id != null ? mDataBean.id : mIdNotification)
          .go();
    }
  }

  @Override public void errorOrCheckOut() {
    DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.action_check_out));
    // Reloads the details so the icons match the status on the server after a failed check-out.
    presenter.getScheduleDetail(mDataBean.id != null ? mDataBean.id : mIdNotification);
  }

  @Override public void onShowProgress() {
    dialog.show();
  }

  @Override public void onHideProgress() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  @Override public void onShowMessage(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * ParseException from any step handler is printed and the click is dropped.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.card_reminder:
        checkReminder();
        break;
      case R.id.card_break:
        try {
          takeBreak();
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
      case R.id.card_back_break:
        try {
          backBreak();
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
      case R.id.card_check_in:
        try {
          checkIn();
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
      case R.id.card_check_out:
        try {
          checkOut();
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
      case R.id.card_end:
        try {
          endProgram();
        } catch (ParseException e) {
          e.printStackTrace();
        }
        break;
      case R.id.btnContact:
        contactCenter();
        break;
      default:
        break;
    }
  }

  /**
   * A break is allowed only from status 9 or 11 and sends "10" to the presenter. Status 10 already
   * means on a break and shows error_take_break. Status 12 and above shows checkin_limit, and
   * lower values show err_takeBreak. For example, status "9" sends takeBreak("10", id, lat, lng),
   * while "8" only warns.
   */
  private void takeBreak() throws ParseException {

    String status = this.mDataBean.status;

    if (status.equals("9") || status.equals("10") || status.equals("11")) {
      if (status.equals("10")){
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.error_take_break));
      } else {
        this.presenter.takeBreak("10", this.mDataBean.id, latitudePosition, longitudePosition );
      }
    } else {
      int status_int = Integer.parseInt(this.mDataBean.status);
      if (status_int >= 12) {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.checkin_limit));
      } else {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.err_takeBreak));
      }
    }
  }

  /**
   * Returning from a break is allowed only from status 10 and sends "11". Status 11 shows
   * error_back_break, status 12 and above shows checkin_limit, and anything else shows
   * err_backBreak.
   */
  private void backBreak() throws ParseException {
    if (this.mDataBean.status.equals("10") || this.mDataBean.status.equals("11")) {
      if (this.mDataBean.status.equals("11")){
        DialogUtils.dialogWanning(
            ScheduleDetailsActivity.this, getResources().getString(R.string.error_back_break));
      } else {
        this.presenter.takeBreak("11", this.mDataBean.id, latitudePosition, longitudePosition);
      }
    } else {
      int status_int = Integer.parseInt(this.mDataBean.status);
      if (status_int >= 12) {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.checkin_limit));
      } else {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.err_backBreak));
      }
    }
  }

  private void checkReminder() {
    Utils.launchReminder(this, this.mDataBean);
  }

  /**
   * Only status "7" goes on to checkViewStore. Status 8 and above warns with checkin_limit, and
   * lower values warn with err_checkin.
   */
  private void checkIn() throws ParseException {

    String status = this.mDataBean.status;

    if (status.equals("7")) {
      checkViewStore();
    } else {
      int status_int = Integer.parseInt(this.mDataBean.status);
      if (status_int >= 8) {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.checkin_limit));
      } else {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.err_checkin));
      }
    }
  }

  @OnClick(R.id.card_submit_booth)
  void checkInBooth() {
    // The effective status is mStatus when set, else mDataBean.status, and it must be in the range
    // 8 to 11 to continue. For example, mStatus null and status "11" passes here, but
    // checkInViewBooth then rejects it because it needs exactly 8.
    if (((mStatus != null && Integer.parseInt(mStatus) >= 8) || (mStatus == null && Integer.parseInt(mDataBean.status) >= 8))&&
        ((mStatus != null && Integer.parseInt(mStatus) < 12) || (mStatus == null && Integer.parseInt(mDataBean.status) < 12))){
      checkInViewBooth();
    } else {
      // Status 12 and above gets checkin_limit; lower values outside the range get
      // error_submit_booth.
      if (Integer.parseInt(mDataBean.status) < 12 && (mStatus == null || Integer.parseInt(mStatus) < 12)) {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.error_submit_booth));
      }else {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.checkin_limit));
      }
    }
  }

  /**
   * Check-out is allowed from status 9 or 11 and sends "12" once both coordinates are known.
   * Without coordinates it shows the location dialog, whose OK button calls dialogOk. Status 12
   * reports that check-out is already done, and other values show err_checkOut.
   */
  private void checkOut() throws ParseException {

    String status = this.mDataBean.status;

    if (status.equals("11") || status.equals("9")) {
      if (latitudePosition != null && longitudePosition != null) {
        this.presenter.checkOut("12", this.mDataBean.id, latitudePosition, longitudePosition);
      } else {
        DialogUtils.dialogCheckLocation(this, "Please check the status of the location and try again");
      }
    } else {
      if (status.equals("12")) {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.action_check_out));
      }else {
        DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.err_checkOut));
      }
    }
  }

  private void endProgram() throws ParseException {

    String status = this.mDataBean.status;

    // Only a checked-out schedule (status 12) opens the report screen. The id is saved in
    // preferences and also passed as id_schedule_report.
    if (status.equals("12")) {
      Intent intent = new Intent(this, ReportProgramDetail.class);
      Utils.getPrefManager(this).set("id_current_schedule").value(this.mDataBean.id).go();
      intent.putExtra("id_schedule_report", this.mDataBean.id);
      startActivity(intent);
    } else {
      DialogUtils.dialogWanning(ScheduleDetailsActivity.this, getResources().getString(R.string.err_End));
    }
  }

  private void contactCenter() {
    Utils.laundContactUs(this, this.mDataBean.id);
  }

  @Override public void dialogOk() {
    checkLocationSetting();
  }

  /**
   * Coordinates are used first and the address second. Locale.ENGLISH keeps a dot as the decimal
   * separator, so "10.5" is written as 10.500000. Extra format arguments are ignored by
   * String.format. A bad number, or an intent that cannot be started, is caught and printed.
   */
  @OnClick(R.id.tvLocation) void viewLocation() {
    String addr = mDataBean.address;
    String lat = mDataBean.lattitude;
    String lnt = mDataBean.longtitude;
    try {
      String uri = null;
      if (lat!=null && lnt!=null && lat.length()>=1 && lnt.length()>=1){
        double lat_d = Double.parseDouble(lat);
        double lnt_d = Double.parseDouble(lnt);
        uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f ",  lat_d, lnt_d, this.mDataBean.address);
      } else if (addr!=null && addr.length()>=1){
        uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%s",  Uri.encode(addr), "");
      } else {
        // With no coordinates and no address, uri stays null after the snackbar.
        Utils.showSnackBarInview(rootJobDetail, "Location unavailable");
      }
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
      // Pins the intent to this maps activity instead of letting the system choose an app.
      intent.setClassName("com.google.android.apps.maps",
          "com.google.android.maps.MapsActivity");
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    this.presenter.onDestroy();
    dialog.dismiss();
  }

  @Override public Activity getActivity() {
    return this;
  }

  /**
   * Maps a status to the icon set: below 7 all defaults, 7 lights check-in, 8 the booth icon, 9
   * and 11 the break and check-out icons, 10 the back-from-break icon, and 12 the end icon. Null
   * or empty input returns early. Non-numeric input is caught, and values above 12 leave the icons
   * as they are.
   */
  private void updateImageItem(String status) {
    if (status == null) {
      return;
    }

    if (status.length() >= 1) {
      try {
        int stt = Integer.parseInt(status);
        if (stt < 7) {
          imgBackBreak.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgBreack.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgCheckIn.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_in_c));
          imgCheckOut.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_out_c));
          imgEnd.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.end_of_program_c));
          imgSubmitBooth.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_booth_grey));

        } else if (stt == 7) {
          imgBackBreak.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgBreack.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgCheckIn.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_in));
          imgSubmitBooth.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_booth_grey));
          imgCheckOut.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_out_c));
          imgEnd.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.end_of_program_c));

        } else if (stt == 8) {
          //Submit booth photos
          imgBackBreak.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgBreack.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgCheckIn.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_in_c));
          imgSubmitBooth.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_booth_orange));
          imgCheckOut.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_out_c));
          imgEnd.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.end_of_program_c));

        } else if (stt == 9) {
          imgBackBreak.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgBreack.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_break));
          imgCheckIn.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_in_c));
          imgCheckOut.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.shape));
          imgSubmitBooth.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_booth_grey));

          imgEnd.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.end_of_program_c));

        } else if (stt == 10) {

          //Take a break
          imgBackBreak.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_break));
          imgBreack.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgCheckIn.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_in_c));
          imgSubmitBooth.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_booth_grey));
          imgCheckOut.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_out_c));
          imgEnd.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.end_of_program_c));

        } else if (stt == 11) {

          //Back from break
          imgBackBreak.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgBreack.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_break));
          imgCheckIn.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_in_c));
          imgCheckOut.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.shape));
          imgSubmitBooth.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_booth_grey));

          imgEnd.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.end_of_program_c));

        } else if (stt == 12) {

          //Check out
          imgBackBreak.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgBreack.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.break_gray));
          imgCheckIn.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_in_c));
          imgSubmitBooth.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.ic_booth_grey));
          imgCheckOut.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.check_out_c));
          imgEnd.setImageDrawable(ContextCompat.getDrawable(ScheduleDetailsActivity.this,R.drawable.end_of_program));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // This does not return, so the code below still runs for the same result.
    if ((requestCode == REQUEST_REPORT_PROGRAM_CODE) && (resultCode == RESULT_OK)) {
      finish();
    }
    // A cancelled or failed camera result stops here and sends no check-in.
    if (resultCode != RESULT_OK) {
      return;
    }

    if (requestCode == REQUEST_CAMERA) {
      // The returned content Uri is turned into a file path and wrapped with its MIME type for
      // upload.
      String filePath = FileUtils.getPath(this, data.getData());
      mFile = new File(filePath);
      TypedFile typedImage = new TypedFile(FileUtils.getMimeType(mFile), mFile);
      // Status 7 uploads the store photo as step "8", and status 8 uploads the booth photo as step
      // "9"; both checks also consult mStatus.
      if (this.mDataBean.status.equals("7")|| (mStatus !=null && Integer.parseInt(mStatus) == 7)){
        this.presenter.checkIn(this.mDataBean.id, "8", latitudePosition, longitudePosition, typedImage);
      }
      if (this.mDataBean.status.equals("8") || (mStatus !=null && Integer.parseInt(mStatus) == 8)) {
        this.presenter.checkIn(this.mDataBean.id, "9", latitudePosition, longitudePosition, typedImage);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private File mFile;
  /**
   * Request code for the camera screen that launch starts, matched in onActivityResult.
   */
  private static final int REQUEST_CAMERA = 0;

  @Override public void exit() {
    // Clears the id that updateCheckOut and endProgram store before closing.
    Utils.getPrefManager(this).remove("id_current_schedule").confirm();
    this.finish();
  }

  @Override public void gotoTokenExp() {
    // On an expired token, the stored profile, token and profile cache are cleared before the
    // login screen opens and this one finishes.
    ShareReferenceManager.clearProfile();
    AccountInteractor.INTERACTOR.setToken(null);
    AccountInteractor.INTERACTOR.setMyProfile(null);
    startActivity(new Intent(this, LoginActivity.class));
    finish();
  }

  @Override public void dialogNo() {

  }

  @Override public void dialogYes() {

  }

  /**
   * Both copies of the status are updated, so later checks agree. runOnUiThread lets a background
   * callback safely redraw the icons.
   */
  @Override public void checkInDone(String status) {
    mStatus = status;
    this.mDataBean.status = status;
    runOnUiThread(new Runnable() {
      @Override public void run() {
        updateImageItem(status);
      }
    });
  }

  /**
   * Updates the status without redrawing the icons; they change on the next onResume or
   * checkInDone.
   */
  @Override public void updateStatus(String status) {
    mStatus = status;
    this.mDataBean.status = status;
  }

  /**
   * When GPS is unavailable the stored coordinates are cleared, so stale values cannot pass the
   * location check. Check-in then requires status 7 and an mStatus that is null or at most 7. On
   * Android M and later, permissions are checked first; earlier versions open the camera directly.
   */
  private void checkViewStore() {
    if (!SmartLocation.with(this).location().state().isGpsAvailable()){
      latitudePosition = null;
      longitudePosition = null;
    }
    if (latitudePosition != null && longitudePosition != null){
      if (this.mDataBean.status.equals("7") && (mStatus==null || Integer.parseInt(mStatus) <= 7)){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          checkPermissions();
        } else {
          launch();
        }
      } else {
        DialogUtils.dialogWanning(this, getResources().getString(R.string.checkin_limit));
      }
    } else {
      DialogUtils.dialogCheckLocation(this, getResources().getString(R.string.location_null));
    }
  }

  /**
   * Same location and permission path as checkViewStore, but the effective status must be exactly
   * 8. Status 7 or lower gets "Please check the previous step", and 9 or higher gets
   * checkin_limit.
   */
  private void checkInViewBooth (){
    if (!SmartLocation.with(this).location().state().isGpsAvailable()){
      latitudePosition = null;
      longitudePosition = null;
    }
    if (latitudePosition != null && longitudePosition != null){
      if ((mStatus != null && Integer.parseInt(mStatus) == 8)|| (mStatus == null && Integer.parseInt(mDataBean.status) == 8)){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          checkPermissions();
        } else {
          launch();
        }
      } else {
        if (Integer.parseInt(mDataBean.status) < 9 && (mStatus == null || Integer.parseInt(mStatus) < 9)) {
          DialogUtils.dialogWanning(this, "Please check the previous step");
        } else {
          DialogUtils.dialogWanning(this, getResources().getString(R.string.checkin_limit));
        }
      }
    } else {
      DialogUtils.dialogCheckLocation(this, getResources().getString(R.string.location_null));
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  private void checkPermissions() {
    List<String> permission = new ArrayList<>();
    List<String> permissionsList = new ArrayList<String>();

    if (!addPermission(permissionsList, Manifest.permission.CAMERA)) {
      permission.add("Camera");
    }
    if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      permission.add("Write Storage");
    }
    if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      permission.add("Read Storage");
    }
    if (permissionsList.size() > 0) {
      if (permission.size() > 0) {
        String message = "You need to grant access to " + permission.get(0);
        for (int i = 1; i < permission.size(); i++) {
          message = message + ", " + permission.get(i);
        }
        showMessageOKCancel(message, new DialogInterface.OnClickListener() {
          @Override
          @TargetApi(Build.VERSION_CODES.M)
          public void onClick(DialogInterface dialog, int which) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
          }
        });
        return;
      }
      requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
          REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
      return;
    }
    launch();
  }

  /**
   * Sets the camera screen's "done" label: status 7 gives "Check-in", and status 8 (or mStatus 8)
   * gives "Submit Booth Photos". When both hold, the second label replaces the first.
   */
  private void launch (){
    Intent intent = new Intent(this, CameraActivity.class);
    Bundle camera = new Bundle();
    if (this.mDataBean.status.equals("7")) {
      camera.putString("done", "Check-in");
    } if ((mStatus != null && Integer.parseInt(mStatus) == 8) || (Integer.parseInt(mDataBean.status) == 8)) {
      camera.putString("done", "Submit Booth Photos");
    }
    intent.putExtra("camera", camera);
    startActivityForResult(intent, REQUEST_CAMERA);
  }

  /**
   * Must match the code that checkPermissions passes to requestPermissions, or
   * onRequestPermissionsResult ignores the answer.
   */
  private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

  /**
   * The camera opens once every permission that checkPermissions asked for is granted.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // An empty result array, which comes from an interrupted request, is ignored without a
    // message.
    if (requestCode != REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS || grantResults.length == 0) {
      return;
    }
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
        return;
      }
    }
    launch();
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @TargetApi(Build.VERSION_CODES.M)
  private boolean addPermission(List<String> permissionsList, String permission) {
    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
      // Check for Rationale Option
      permissionsList.add(permission);
      if (!shouldShowRequestPermissionRationale(permission)) return false;
    }
    return true;
  }
  private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
    // Cancel has no listener, so it only closes the dialog and no permission request is made.
    new AlertDialog.Builder(ScheduleDetailsActivity.this).setMessage(message)
        .setPositiveButton("OK", okListener)
        .setNegativeButton("Cancel", null)
        .create()
        .show();
  }
}
