/*
 * Runs the two-photo check-in for one schedule. When the schedule is at 7, a store photo is
 * submitted as status 8; when it is at 8, a booth photo is submitted as status 9. Tapping a tile
 * checks the location and the status, requests runtime permissions where the SDK needs them, then
 * opens CameraActivity for a result. The returned photo goes to the presenter's checkIn, and the
 * view callback checkInDone records each newer status in mStatus. Every decision reads mStatus
 * first and falls back to the status loaded with the schedule while mStatus is still null.
 */
package com.garrelin.ui.activitys;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.garrelin.R;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.camera.CameraActivity;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.CheckInPresenter;
import com.garrelin.presenter.inter.ICheckInPresenter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.interfaces.ICheckInView;
import com.garrelin.utils.FileUtils;
import com.garrelin.utils.StringUtil;
import com.garrelin.utils.Utils;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import retrofit.mime.TypedFile;

public class CheckInActivity extends BaseActivity implements ICheckInView, View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, DialogUtils.IDialogWanning {

    /**
     * Created in onCreate and told of onCreate and onDestroy; it performs the check-in submission.
     */
    private ICheckInPresenter presenter;
    /**
     * Each onShowProgress call replaces this dialog, so onHideProgress dismisses only the latest
     * one.
     */
    private ProgressDialog dialog;
    /**
     * Schedule unwrapped from the arg_reminder extra; its status stays fixed for this screen. The
     * status must be a numeric string, because several checks parse it with Integer.parseInt.
     */
    private MyScheduleDetailResponse.DataBean mDataBean;

    @BindView(R.id.viewStore)
    LinearLayout viewStore;
    @BindView(R.id.viewBooth)
    LinearLayout viewBooth;
    @BindView(R.id.imgStore)
    ImageView imgStote;
    @BindView(R.id.imgBooth)
    ImageView imgBooth;

    /**
     * Request code for CameraActivity; onActivityResult acts only on this code.
     */
    private final static int REQUEST_CAMERA = 0;
    private final static int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Request code for the batched permission request; onRequestPermissionsResult matches it
     * before deciding whether to launch the camera.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Latest photo returned by the camera, still held after it is wrapped for upload.
     */
    private File mFile;
    /**
     * Latest status passed to checkInDone. It is null until the first callback and is read in
     * preference to mDataBean.status.
     */
    private String mStatus;


    @Override
    protected int getMainLayout() {
        return R.layout.activity_check_in;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both fields are assigned before super.onCreate, so any overridden hook run from the base
        // onCreate finds them set.
        mDataBean = Parcels.unwrap(getIntent().getParcelableExtra("arg_reminder"));
        presenter = new CheckInPresenter(this, this);
        presenter.onCreate();
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // getString returns a String, so this calls the setTitle(String) override below, which
        // writes the toolbar TextView rather than the activity title.
        setTitle(getResources().getString(R.string.check_in));
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        viewBooth.setOnClickListener(this);
        viewStore.setOnClickListener(this);
    }


    @Override
    protected void bindEventHandlers() {
        // Shows store and booth images carried by the schedule; a null value leaves that view as
        // it is in the layout.
        if (mDataBean.img_store != null){
            Glide.with(this).load(mDataBean.img_store).into(imgStote);
        }

        if (mDataBean.img_booth != null){
            Glide.with(this).load(mDataBean.img_booth).into(imgBooth);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setTitle(String title) {
        // A title that StringUtil.isEmptyString rejects leaves the toolbar text unchanged.
        if (StringUtil.isEmptyString(title))
            return;
        tvToolbar.setText(title);
    }

    @Override
    public void checkInDone(String status) {
        mStatus = status;
        // Status 9 comes from the booth step, the last one this screen submits, so the screen
        // closes. Any other status keeps it open with mStatus updated.
        if (mStatus != null && mStatus.equals("9"))
            finish();
    }

    @Override
    public void gotoTokenExp() {
        // Clears the saved profile, then the in-memory token and profile, so that LoginActivity
        // starts without the expired session.
        ShareReferenceManager.clearProfile();
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);

        Intent intent = new Intent(CheckInActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onShowProgress() {
        // Each call builds a new spinner dialog. The user can cancel it with back, and
        // onHideProgress allows for that by checking isShowing.
        dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(R.string.please_wait));
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onShowMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.viewBooth:
                // Both tiles need coordinates from the inherited location fields; while either one
                // is null, only the location warning is shown.
                if (latitudePosition != null && longitudePosition != null) {
                    // The booth tile is allowed at status 8, read from mStatus after checkInDone
                    // has run and from the schedule before that. Example: a schedule at 7 followed
                    // by checkInDone("8") gives 8 and opens the camera, while a schedule at 7 with
                    // mStatus null falls through to the next branch.
                    if ((mStatus!= null && Integer.parseInt(mStatus) == 8) || (mStatus == null && mDataBean.status.equals("8"))) {
                        // Android M and later need runtime permissions before the camera opens;
                        // older versions launch it directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermissions();
                        } else {
                            launch();
                        }
                    } else if (Integer.parseInt(mDataBean.status) < 9 && (mStatus== null || (mStatus != null && Integer.parseInt(mStatus) < 9 ))) {
                        DialogUtils.dialogWanning(this, "Please check the previous step");
                    } else {
                        DialogUtils.dialogWanning(this, getResources().getString(R.string.checkin_limit));
                    }
                } else {
                    DialogUtils.dialogWanning(this, getResources().getString(R.string.location_null));
                }
                break;
            case R.id.viewStore:
                if (latitudePosition != null && longitudePosition != null) {
                    // The store tile is allowed only when the schedule arrived at 7 and no later
                    // status has been reported. Example: a schedule at 7 with mStatus "8" is
                    // refused with the limit message.
                    if (mDataBean.status.equals("7") && (mStatus == null || Integer.parseInt(mStatus) <= 7)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermissions();
                        } else {
                            launch();
                        }
                    } else {
                        DialogUtils.dialogWanning(this, getResources().getString(R.string.checkin_limit));
                    }
                } else {
                    DialogUtils.dialogWanning(this, getResources().getString(R.string.location_null));
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture returns here without submitting anything and without
        // calling super.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // data and its URI must be present for a successful result; the resolved path
                // becomes both the upload file and the preview source.
                String path = FileUtils.getPath(this, data.getData());
                mFile = new File(path);
                Utils.calculateResizeImage(path, 300);
                TypedFile typedFile = new TypedFile(FileUtils.getMimeType(mFile), mFile);
                // Store step: it runs only for a schedule that arrived at 7 before any status came
                // back, and submits status 8.
                if (mDataBean.status.equals("7") && mStatus == null) {
                    Glide.with(this).load(path).into(imgStote);
                    presenter.checkIn(mDataBean.id, "8", latitudePosition, longitudePosition, typedFile);
                }
                // Booth step, which submits status 9. The first if needs status 7 with mStatus
                // null, and that case never matches this condition, so one result never triggers
                // both submissions.
                if (mDataBean.status.equals("8") || (mStatus!=null && Integer.parseInt(mStatus) == 8)) {
                    Glide.with(this).load(path).into(imgBooth);
                    presenter.checkIn(mDataBean.id, "9", latitudePosition, longitudePosition, typedFile);
                }
                break;

        }

        // Reached only for successful results, because of the early return above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissions() {
        // Collects the missing permissions into permissionsList and short labels into
        // permissionsNeeded, then explains, requests or launches.
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();

        // addPermission returns false only for a missing permission for which Android offers no
        // rationale, such as one never requested before, so its label goes into the explanation.
        if (!addPermission(permissionsList, Manifest.permission.CAMERA))
            permissionsNeeded.add("Camera");
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write Storage");
        if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read Storage");

        // Any missing permission stops the launch here; the camera opens later from
        // onRequestPermissionsResult if all three permissions are granted.
        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                // Need Rationale
                String message = "You need to grant access to " + permissionsNeeded.get(0);
                // Joins the labels with commas. For example, with all three missing the message
                // reads You need to grant access to Camera, Write Storage, Read Storage.
                for (int i = 1; i < permissionsNeeded.size(); i++)
                    message = message + ", " + permissionsNeeded.get(i);
                showMessageOKCancel(message, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The system request is made only when the user presses OK; Cancel drops
                        // the attempt.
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
        // All three permissions are already granted, so the camera opens straight away.
        launch();
        return;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(CheckInActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean addPermission(List<String> permissionsList, String permission) {
        // Adds the permission to the list whenever it is not granted, whatever this method
        // returns.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        // True means the permission is granted, or it is missing but Android offers a rationale
        // for it.
        return true;
    }

    private void showPermissionRationaleDialog(String msg, final String permission) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestForPermission(permission);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    private void requestForPermission(String permission) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{permission}, REQUEST_CAMERA_PERMISSION);


    }


    private void launch() {
        Intent intent = new Intent(this, CameraActivity.class);
        Bundle bundle = new Bundle();
        // The camera screen's button label depends on the step. If the schedule arrived at 7 and
        // mStatus is now 8, the second assignment wins and gives Register Attendance.
        if (mDataBean.status.equals("7")) {
            bundle.putString("done", "Done");
        }
        if ((mStatus != null && Integer.parseInt(mStatus) == 8) || (mStatus == null && mDataBean.status.equals("8"))) {
            bundle.putString("done", "Register Attendance");
        }
        // The label travels in a nested Bundle under the camera extra; the photo comes back to
        // onActivityResult under REQUEST_CAMERA.
        intent.putExtra("camera", bundle);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                // Every entry starts as granted, so a permission left out of the request because
                // it was already granted still passes the check below.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initial
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // permissions and grantResults are parallel arrays; each returned result
                // overwrites its starting entry.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    launch();
                } else {
                    // Permission Denied
                    Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
                .show();
                }
                break;
            default:
                // Other request codes go to the base handler.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told of destruction after the base teardown has run.
        presenter.onDestroy();
    }

    @Override
    public void dialogYes() {

    }

    @Override
    public void dialogNo() {

    }
}
