/*
 * Runs the app's main screen: a toolbar and navigation drawer whose items swap BaseFragment
 * screens into the frameContent container, each screen receiving the previous screen's tag as
 * ARG_PARENT from currentFragmentTag. A MainPresenter created in onCreate drives the activity back
 * through the IMainView callbacks, which update the job-offer badge, store or remove the current
 * schedule id, and handle logout and token expiry. Launch extras and later intents carry
 * notification data that opens the job offers or a schedule's details, detouring through
 * SplashActivity when no token is held. The badge count is written back to the cached profile each
 * time it is set.
 */
package com.garrelin.ui.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.garrelin.R;
import com.garrelin.api.response.JobOfferRespone;
import com.garrelin.api.response.MyProfileResponse;
import com.garrelin.api.response.MyScheduleResponse;
import com.garrelin.gcm.GcmUtility;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.LocaleHelper;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.MainPresenter;
import com.garrelin.presenter.inter.IMainPresenter;
import com.garrelin.promoter.PromoterApplication;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.base.BaseFragment;
import com.garrelin.ui.customview.BadgeView;
import com.garrelin.ui.dialogs.DialogUtils;
import com.garrelin.ui.fragments.JobOfferFragment;
import com.garrelin.ui.fragments.MyScheduleFragment;
import com.garrelin.ui.fragments.OnlineTrainingFragment;
import com.garrelin.ui.fragments.ProfileFragment;
import com.garrelin.ui.fragments.ProgramReportFragment;
import com.garrelin.ui.fragments.ScheduleHistoryFragment;
import com.garrelin.ui.fragments.SettingFragment;
import com.garrelin.ui.interfaces.IMainView;
import com.garrelin.ui.interfaces.IOnReloadListener;
import com.garrelin.utils.PermissionUtils;
import com.garrelin.utils.StringUtil;
import com.garrelin.utils.Utils;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

/**
 * Registers itself as the drawer item listener and as the callback for the logout confirmation
 * dialog, whose dialogYes and dialogNo are below.
 */
public class MainActivity extends BaseActivity implements IMainView, NavigationView.OnNavigationItemSelectedListener, DialogUtils.IDialogWanning {
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.tvTitle)
    TextView titleToolbar;
    private IMainPresenter presenter;
    private BadgeView badgeView;
    /**
     * Tag of the screen opened last; the open* methods that build a bundle put the old value into
     * ARG_PARENT before overwriting it, while openMySchedule sets it without passing a parent.
     */
    private String currentFragmentTag = MyScheduleFragment.TAG;
    private IOnReloadListener mReloadListener;
    /**
     * Set and cleared again inside onCreate; it only gates the one notification-routing call
     * there.
     */
    private boolean isOpenForNotification = false;
    /**
     * Static, so it is shared by all instances and outlives each one; onDestroy sets it back to
     * true.
     */
    private static boolean openMyScheduleFirst = true;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindEventHandlers() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and started before any routing below; onDestroy and dialogYes call it without a
        // null check.
        presenter = new MainPresenter(this, this);
        presenter.onCreate();
        Bundle bundle = getIntent().getExtras();

        // TYPE-based routing runs here only when the launching extras carry HAS_NOTIFICATION true;
        // onNewIntent routes by TYPE without needing this flag.
        if (bundle != null && bundle.getBoolean("HAS_NOTIFICATION")) {
            isOpenForNotification = true;
        }
        if (isOpenForNotification) {
            isOpenForNotification = false;
            openForNotification(getIntent().getExtras());
        }
        // HAS_JOB is the flag openForNotification hands to SplashActivity when no token exists;
        // any existing JobOfferFragment is removed before openJoboffer runs.
        if (bundle != null && bundle.getBoolean("HAS_JOB")) {
            BaseFragment.removeFragment(getSupportFragmentManager(), JobOfferFragment.class);
            openJoboffer();
        }
        // Forwards the id to ScheduleDetailsActivity under the lowercase key "id", the same key
        // the token-holding branch of openForNotification uses.
        if (bundle != null && bundle.getBoolean("HAS_DETAIL")) {
            Bundle bundleDetailSchedule = new Bundle();
            bundleDetailSchedule.putBoolean("HAS_DETAIL", true);
            bundleDetailSchedule.putString("id", bundle.getString("id"));
            Intent intent = new Intent(MainActivity.this, ScheduleDetailsActivity.class);
            intent.putExtras(bundleDetailSchedule);
            startActivity(intent);
            Log.d(TAG, "onCreate: " + bundle.getString("id"));
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked because screen titles are shown in titleToolbar
        // through setTitle(String).
        getSupportActionBar().setTitle("");
        MyProfileResponse.DataMyProfile myProfileInPrefs = ShareReferenceManager.getMyProfileFromPrefs();
        // Links the drawer to the toolbar's navigation button; syncState sets the icon to match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // Seeds the badge from the profile cached in preferences; updateBadge and badgeNull later
        // overwrite it.
        setNumberUnRead(myProfileInPrefs);
    }

    /**
     * Attaches badge_menu_layout as the action view of the job offers drawer item and keeps its
     * unread_indicator BadgeView for setBadge; the cached new-offer count must be a decimal
     * integer string, since Integer.parseInt throws on anything else, null included.
     */
    private void setNumberUnRead(MyProfileResponse.DataMyProfile dataMyProfileInPref) {
        MenuItemCompat.setActionView(navigationView.getMenu().findItem(R.id.nav_job),
                R.layout.badge_menu_layout);
        RelativeLayout relativeLayout = (RelativeLayout) MenuItemCompat.getActionView(navigationView.getMenu()
                .findItem(R.id.nav_job));
        badgeView = relativeLayout.findViewById(R.id.unread_indicator);

        if (dataMyProfileInPref != null) {
            setBadge(Integer.parseInt(dataMyProfileInPref.getNew_offer()));
        }
    }

    /**
     * Does nothing until setNumberUnRead has found badgeView. Otherwise the count is saved back
     * into the cached profile and shown, e.g. 3 shows "3" while 0 or a negative number hides the
     * badge.
     */
    private void setBadge(int number) {
        if (badgeView == null)
            return;

        ShareReferenceManager.saveChangeNewOfferInMyProfile(String.valueOf(number));
        badgeView.setText(String.valueOf(number));
        badgeView.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        String deviceToken = GcmUtility.getRegistrationId(PromoterApplication.getContext());
        // Logs only whether a registration token exists, never its value.
        Log.d(TAG, "deviceToken available: " + (deviceToken != null));
        // Picks the first screen from the static openMyScheduleFirst shared across instances.
        if (openMyScheduleFirst) {
            openMySchedule();
        } else {
            openProgramReport();
        }
    }

    /**
     * Scans fragments from the most recently added back; the first visible BaseFragment whose
     * processBackPressed returns true consumes the press and rechecks drawer item 2, the one
     * openMySchedule checks. Fragments returning false let the scan go on to earlier ones, then an
     * open drawer is closed, and only after that does the default back handling run.
     */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) {
                if (fragment instanceof BaseFragment) {
                    boolean isTop = ((BaseFragment) fragment).processBackPressed();
                    if (isTop) {
                        navigationView.getMenu().getItem(2).setChecked(true);
                        return;
                    }
                }
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Later intents are routed only by their TYPE extra; HAS_JOB and HAS_DETAIL are handled in
     * onCreate alone.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            openForNotification(bundle);
        }
    }

    /**
     * TYPE "1" leads to the job offers and "2" to a schedule's details; a missing or other TYPE
     * does nothing. Without a token the flag and id are handed to SplashActivity and this activity
     * finishes, otherwise the screen is opened directly.
     */
    private void openForNotification(Bundle bundle) {
        String notificationType = bundle.getString("TYPE");
        if (notificationType == null) {
            return;
        }
        switch (notificationType) {
            case "1":
                if (AccountInteractor.INTERACTOR.getToken() == null) {
                    BaseFragment.removeFragment(getSupportFragmentManager(), JobOfferFragment.class);
                    Intent intentJobOffer = new Intent(this, SplashActivity.class);
                    Bundle bundleJobOffer = new Bundle();
                    bundleJobOffer.putBoolean("HAS_JOB", true);
                    intentJobOffer.putExtras(bundleJobOffer);
                    startActivity(intentJobOffer);
                    finish();
                } else {
                    openJoboffer();
                }
                break;
            case "2":
                if (AccountInteractor.INTERACTOR.getToken() == null) {
                    Intent intentSchedule = new Intent(this, SplashActivity.class);
                    Log.d(TAG, "openForNotification: " + bundle.getString("ID"));
                    Bundle bundleSchedule = new Bundle();
                    bundleSchedule.putBoolean("HAS_DETAIL", true);
                    // The id travels under the uppercase key "ID" here, while
                    // ScheduleDetailsActivity below receives it as "id".
                    bundleSchedule.putString("ID", bundle.getString("ID"));
                    intentSchedule.putExtras(bundleSchedule);
                    startActivity(intentSchedule);
                    finish();
                } else {
                    Bundle bundleDetailSchedule = new Bundle();
                    bundleDetailSchedule.putBoolean("HAS_DETAIL", true);
                    bundleDetailSchedule.putString("id", bundle.getString("ID"));
                    Intent intentScheduleDetail = new Intent(this, ScheduleDetailsActivity.class);
                    intentScheduleDetail.putExtras(bundleDetailSchedule);
                    startActivity(intentScheduleDetail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each item opens its screen and the drawer is then closed; logout only shows the confirmation
     * dialog, with the real work in dialogYes. Returning true marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_job:
                openJoboffer();
                break;
            case R.id.nav_my_schedule:
                openMySchedule();
                break;
            case R.id.nav_schedule_history:
                openScheduleHistory();
                break;
            case R.id.nav_program_reporting:
                openProgramReport();
                break;
            case R.id.nav_setting:
                openSetting();
                break;
            case R.id.nav_profile:
                openProfile();
                break;
            case R.id.nav_training:
                openOnlineTraining();
                break;
            case R.id.nav_demo_hotline:
                openHotline();
                break;
            case R.id.nav_logout:
                DialogUtils.dialogLogOut(this, getResources().getString(R.string.logOut));
                break;
            default:
                break;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Titles that StringUtil.isEmptyString reports as empty are ignored, so the previous title
     * stays visible.
     */
    @Override
    public void setTitle(String title) {
        if (StringUtil.isEmptyString(title)) {
            return;
        }
        titleToolbar.setText(title);
    }

    /**
     * Opens the schedule without an ARG_PARENT bundle and checks drawer item 2.
     */
    @Override
    public void openMySchedule() {
        currentFragmentTag = MyScheduleFragment.TAG;
        navigationView.getMenu().getItem(2).setChecked(true);
        openFragment(R.string.my_schedule, MyScheduleFragment.class, null);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setReloadListener(IOnReloadListener listener) {
        this.mReloadListener = listener;
    }

    /**
     * Clears the listener only when the caller is the one registered, so a screen leaving after
     * another has registered does not remove the newer listener.
     */
    public void removeReloadListener(IOnReloadListener listener) {
        if (this.mReloadListener == listener) this.mReloadListener = null;
    }

    /**
     * Passes the previous tag as ARG_PARENT and records JobOfferFragment.TAG only after opening,
     * e.g. coming from the schedule the bundle holds MyScheduleFragment.TAG.
     */
    @Override
    public void openJoboffer() {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PARENT", currentFragmentTag);
        openFragment(R.string.list_offer, JobOfferFragment.class, bundle);
        navigationView.getMenu().getItem(0).setChecked(true);
        currentFragmentTag = JobOfferFragment.TAG;
    }

    /**
     * Sets the toolbar title from the string resource, then lets BaseFragment.openFragment place
     * the screen in frameContent with the given arguments.
     */
    private void openFragment(int titleRes, Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        setTitle(getResources().getString(titleRes));
        BaseFragment.openFragment(getSupportFragmentManager(),
                fragmentClass, null, bundle, R.id.frameContent);
    }

    @Override
    public void openSetting() {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PARENT", currentFragmentTag);
        openFragment(R.string.setting, SettingFragment.class, bundle);
        currentFragmentTag = SettingFragment.TAG;

    }

    @Override
    public void openContactsCenter() {

    }

    @Override
    public void openProfile() {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PARENT", currentFragmentTag);
        currentFragmentTag = ProfileFragment.TAG;
        openFragment(R.string.profile, ProfileFragment.class, bundle);
    }

    /**
     * Unlike the other screens it goes through BaseFragment.openFragmentWithReload and sets its
     * own title; the tag is updated after the bundle is filled, so ARG_PARENT still holds the
     * previous screen.
     */
    @Override
    public void openProgramReport() {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PARENT", currentFragmentTag);
        currentFragmentTag = ProgramReportFragment.TAG;
        setTitle(getResources().getString(R.string.program_reporting));
        BaseFragment.openFragmentWithReload(getSupportFragmentManager(),
                ProgramReportFragment.class, null, bundle, R.id.frameContent);

    }

    @Override
    public void openScheduleHistory() {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PARENT", currentFragmentTag);
        openFragment(R.string.schedule_history, ScheduleHistoryFragment.class, bundle);
        currentFragmentTag = ScheduleHistoryFragment.TAG;
    }

    @Override
    public void openOnlineTraining() {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PARENT", currentFragmentTag);
        openFragment(R.string.online_training, OnlineTrainingFragment.class, bundle);
        currentFragmentTag = OnlineTrainingFragment.TAG;
    }


    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowMessage(String msgError) {

    }


    /**
     * Unlike gotoTokenExp it clears no saved profile or token itself.
     */
    @Override
    public void gotoLogout() {
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        //reset value localChange  = EN;
        LocaleHelper.setLocale("en");
        finish();
    }

    /**
     * Clears the session both in preferences and in memory before going to login, so the expired
     * token is not kept anywhere.
     */
    @Override
    public void gotoTokenExp() {
        //Xóa MyPro and Token in pref
        ShareReferenceManager.clearProfile();
        //Xóa MyPro and Token in ram
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        openLogin();
    }

    @Override
    public void openLogin() {
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Counts offers that are non-null and not yet read; a null list counts as 0. E.g. unread,
     * read, null, unread gives a badge of 2.
     */
    @Override
    public void updateBadge(List<JobOfferRespone.JobOfferData> list) {
        int n = 0;
        if (list != null) {
            for (JobOfferRespone.JobOfferData offerData : list) {
                if (offerData != null && !offerData.is_read) {
                    n++;
                }
            }
        }
        setBadge(n);
    }

    @Override
    public void badgeNull() {
        setBadge(0);
    }

    /**
     * Drops the stored current schedule id once a report has succeeded.
     */
    @Override
    public void reportSuccess() {
        Utils.getPrefManager(MainActivity.this).remove("id_current_schedule").confirm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        // Restores the static flag so the next instance's initComponents opens the schedule first.
        openMyScheduleFirst = true;
    }

    /**
     * Runs only with an internet connection: the presenter logs out, then the cached profile, all
     * preferences and the in-memory token and profile are cleared. Offline, only a toast is shown
     * and the session is kept.
     */
    @Override
    public void dialogYes() {
        if (com.garrelin.endlessrecyclerview.utils.Utils.hasInternet(this)) {
            presenter.logOut();
            ShareReferenceManager.clearProfile();
            Utils.getPrefManager(MainActivity.this).clear();
            AccountInteractor.INTERACTOR.setToken(null);
            AccountInteractor.INTERACTOR.setMyProfile(null);
        } else {
            Toast.makeText(this, "Check internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dialogNo() {

    }

    /**
     * Keeps "id_current_schedule" in step with the schedule list: a null or empty list removes it,
     * each entry with an empty status removes it and each with status 12 stores its id. The loop
     * does not stop early, so later entries win, e.g. [12 with id A, empty] stores A then removes
     * it. A non-numeric status makes Integer.parseInt throw.
     */
    @Override
    public void checkReportProgram(List<MyScheduleResponse.MyScheduleResponseData> data) {
        if (data != null) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).status == null || data.get(i).status.length() < 1) {
                        Utils.getPrefManager(MainActivity.this).remove("id_current_schedule").confirm();
                    } else {
                        if (Integer.parseInt(data.get(i).status) == 12) {
                            Utils.getPrefManager(MainActivity.this).set("id_current_schedule").value(data.get(i).id).go();
                        }
                    }
                }
            } else {
                Utils.getPrefManager(MainActivity.this).remove("id_current_schedule").confirm();
            }
        } else {
            Utils.getPrefManager(MainActivity.this).remove("id_current_schedule").confirm();
        }
    }

    /**
     * Checks drawer item 5 and calls only when the account holds a phone number.
     */
    @Override
    public void openHotline() {
        navigationView.getMenu().getItem(5).setChecked(true);
        String phone = AccountInteractor.INTERACTOR.getPhoneNumber();
        if (phone != null) {
            callCentre(phone);
        }
    }

    /**
     * Dials directly with ACTION_CALL, e.g. phone 1234 becomes tel:+1234; if PermissionUtils
     * reports no phone-call permission a snackbar is shown on the drawer, and the second check
     * returns silently when CALL_PHONE is not granted.
     */
    private void callCentre(String phone) {
        if (PermissionUtils.checkPermissionPhoneCall(this)) {

            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:+" + phone));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } else {
            Utils.showSnackBarInview(drawer, "Function unavailable");
        }
    }

    /**
     * Moves the drawer's selection to nav_my_schedule and unchecks the item at index 7.
     */
    public void unCheckMenuItemSetting() {
        navigationView.setCheckedItem(R.id.nav_my_schedule);
        navigationView.getMenu().getItem(7).setChecked(false);
    }
}
