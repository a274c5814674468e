/*
 * Drives a logged-in MainActivity into ScheduleDetailsActivity for schedules 101, 102, 103 and
 * 108, and checks each day step against the stub server: the dialog text the app shows, the
 * request fields the stub recorded, the status it now holds, and the step icons. open() taps a row
 * in My Schedule and keeps the MainActivity in a field, so a test that opens a schedule twice goes
 * back through the same list. dialog() reads the newest showing dialog and dismisses it.
 * takePhoto() plays the camera round trip that the photo steps start. Tests whose steps need a GPS
 * fix call locate() before open().
 */
package com.garrelin.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.AppTest;
import com.garrelin.R;
import com.garrelin.api.response.MyScheduleResponse;
import com.garrelin.camera.CameraActivity;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.ui.activitys.ContactOpsCenterActivity;
import com.garrelin.ui.activitys.MainActivity;
import com.garrelin.ui.activitys.ScheduleDetailsActivity;
import com.garrelin.ui.adapters.MyScheduleAdapter;
import com.garrelin.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalTime;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The schedule day on the detail screen: check-in with photos, breaks, check-out, the ops centre. */
public class ScheduleDayTest extends AppTest {

    /**
     * Set on the first open() and reused after it, so a second open() returns to the same list
     * instead of logging in again.
     */
    private MainActivity main;

    /** The device's position, as its GPS reports it. */
    private void locate() {
        // Placed as the GPS provider's last known location. Tests that skip locate() have no
        // location and get the location dialogs instead of a request. The latitude reappears as
        // the "lattitude" field the stub records.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.3521);
        here.setLongitude(103.8198);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** From the app's start, taps the schedule's row in My Schedule. */
    private ScheduleDetailsActivity open(String scheduleId) throws Exception {
        if (main == null) {
            main = startLoggedIn();
        }
        // Waits until the list has an adapter with at least one row, since the schedules arrive
        // after the activity starts.
        RecyclerView list = waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.recyclerView);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        MyScheduleAdapter adapter = (MyScheduleAdapter) list.getAdapter();
        int row = 0;
        // Walks positions from 0 until a row's id equals scheduleId, so the id must be one of the
        // loaded rows.
        while (!((MyScheduleResponse.MyScheduleResponseData) adapter.getItem(row)).id.equals(scheduleId)) {
            row++;
        }
        final int position = row;
        // Scrolling first lets the row get a view holder, and the click then goes to its itemView
        // as a tap would.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView.performClick();
        ScheduleDetailsActivity detail = next(ScheduleDetailsActivity.class);
        // The detail is returned only after viewContainer is visible, and the card taps in the
        // tests come after that point.
        waitFor(() -> detail.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** The text of the newest dialog shown with a message. */
    private static String dialogText() {
        // Idles the main looper first, so dialogs posted by pending tasks are shown before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back and skips dismissed ones. The first with a tvTitle, or
        // else a tvMessageTakBreak, supplies the text; null means none is showing yet.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isShowing()) {
                continue;
            }
            TextView text = shown.get(i).findViewById(R.id.tvTitle);
            if (text == null) {
                text = shown.get(i).findViewById(R.id.tvMessageTakBreak);
            }
            if (text != null) {
                return text.getText().toString();
            }
        }
        return null;
    }

    /** Waits for the dialog the app shows, reads it, and closes it with its button as the user does. */
    private static String dialog() throws Exception {
        // The text is read before any button is clicked, because a clicked dialog stops showing
        // and dialogText skips it.
        String text = waitFor(ScheduleDayTest::dialogText);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Every dialog still showing is dismissed, with btnYes preferred over btnAcknowledge, so
        // no prompt is left for the next dialog() call to read.
        for (Dialog d : shown) {
            if (d.isShowing() && d.findViewById(R.id.btnYes) != null) {
                d.findViewById(R.id.btnYes).performClick();
            } else if (d.isShowing() && d.findViewById(R.id.btnAcknowledge) != null) {
                d.findViewById(R.id.btnAcknowledge).performClick();
            }
        }
        return text;
    }

    /** The resource the step's icon was drawn from. */
    private static int icon(Activity screen, int id) {
        // The check-in test treats a value of zero or less as a drawable not made from a resource,
        // such as the loaded store photo.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Answers the device camera's intent with a photo, then returns CameraActivity's result to the detail. */
    private byte[] takePhoto(ScheduleDetailsActivity detail, String label) throws Exception {
        // Pops started-for-result intents until one targets CameraActivity. Any other intent
        // popped on the way is dropped, and an empty queue yields null.
        ShadowActivity.IntentForResult toCamera = waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
            return started == null || started.intent.getComponent().getClassName().equals(CameraActivity.class.getName()) ? started : null;
        });
        // CameraActivity is built from the detail's own intent, so its title shows the label the
        // detail passed for this step.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup().get();
        assertEquals(label, camera.getTitle().toString());
        // CameraActivity in turn asks the system camera to capture into the Uri in EXTRA_OUTPUT.
        // The test writes a 64 by 48 black JPEG to that path itself.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), jpeg.toByteArray());
        // RESULT_OK makes CameraActivity finish. Its result code and intent are then handed to the
        // detail against the original request, as the framework does when the camera screen
        // closes.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        shadowOf(detail).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The bytes are returned so a test can compare them with the photo the stub received.
        return jpeg.toByteArray();
    }

    @Test
    public void checkInWithTheStorePhotoThenTheBoothPhotos() throws Exception {
        locate();
        ScheduleDetailsActivity detail = open("102");

        // The first check-in asks for the storage permission; once it is granted the camera opens.
        detail.findViewById(R.id.card_check_in).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the permission request that follows the dialog's positive button.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Granting in the shadow and calling onRequestPermissionsResult by hand plays the user's
        // answer; only then does the detail start the camera.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        byte[] store = takePhoto(detail, "Check-in");
        // Status 8 on the stub for schedule 102 marks the check-in as received. The same request
        // carried the latitude from locate() and the exact JPEG bytes written in takePhoto().
        waitFor(() -> "8".equals(StubServer.status("102")));
        assertEquals("8", StubServer.lastRequest("/checkIn").get("status"));
        assertEquals("1.3521", StubServer.lastRequest("/checkIn").get("lattitude"));
        assertArrayEquals(store, StubServer.lastPhoto());
        // The booth step's icon turns orange once check-in is done.
        waitFor(() -> icon(detail, R.id.imgSubmitBooth) == R.drawable.ic_booth_orange);

        // Opened again, the screen shows the store photo on the check-in step.
        ScheduleDetailsActivity again = open("102");
        // The check-in image now holds a drawable not made from a resource, the store photo, in
        // place of its icon.
        waitFor(() -> ((ImageView) again.findViewById(R.id.imgCheckIn)).getDrawable() != null
                && icon(again, R.id.imgCheckIn) <= 0);

        // Booth photos also go through /checkIn, which moves the stub's status for schedule 102
        // from 8 to 9.
        again.findViewById(R.id.card_submit_booth).performClick();
        takePhoto(again, "Submit Booth Photos");
        waitFor(() -> "9".equals(StubServer.status("102")));
        assertEquals("9", StubServer.lastRequest("/checkIn").get("status"));
    }

    @Test
    public void aPhotoSavedOverItsOwnFileIsReadBeforeItIsReplaced() throws Exception {
        // The image is written as booth.png, but saveFile is given the same path without the
        // extension.
        File photo = new File(app.getCacheDir(), "booth.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        File saved = Utils.saveFile(new File(app.getCacheDir(), "booth").getPath());
        assertTrue(saved.exists());
        // Decoding to width 64 shows the saved file holds the image written above.
        assertEquals(64, BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }

    @Test
    public void withoutALocationCheckInAndCheckOutAskForIt() throws Exception {
        // locate() is not called here, so there is no last known location. Each step stops at its
        // dialog, and the stub records neither request.
        ScheduleDetailsActivity detail = open("102");
        detail.findViewById(R.id.card_check_in).performClick();
        assertEquals(detail.getString(R.string.location_null), dialog());

        detail = open("103");
        detail.findViewById(R.id.card_check_out).performClick();
        // Check-out shows a literal message, not the location_null string that check-in uses.
        assertEquals("Please check the status of the location and try again", dialog());
        assertEquals(null, StubServer.lastRequest("/checkIn"));
        assertEquals(null, StubServer.lastRequest("/checkOut"));
    }

    @Test
    public void aStepAtTheWrongStatusShowsItsMessage() throws Exception {
        // Each tap below is refused with its own string resource: check-in and booth on 101,
        // check-in and the return from break on 103, and starting a break on 108.
        locate();
        ScheduleDetailsActivity detail = open("101");
        detail.findViewById(R.id.card_check_in).performClick();
        assertEquals(detail.getString(R.string.err_checkin), dialog());
        detail.findViewById(R.id.card_submit_booth).performClick();
        assertEquals(detail.getString(R.string.error_submit_booth), dialog());

        detail = open("103");
        detail.findViewById(R.id.card_check_in).performClick();
        assertEquals(detail.getString(R.string.checkin_limit), dialog());
        detail.findViewById(R.id.card_back_break).performClick();
        assertEquals(detail.getString(R.string.err_backBreak), dialog());

        detail = open("108");
        detail.findViewById(R.id.card_break).performClick();
        assertEquals(detail.getString(R.string.error_take_break), dialog());
        // None of the refused steps reaches the stub.
        assertEquals(null, StubServer.lastRequest("/checkIn"));
        assertEquals(null, StubServer.lastRequest("/takeBreak"));
    }

    @Test
    public void aBreakShowsItsWindowAndTheReturnThanks() throws Exception {
        // Starting a break needs no location fix, so locate() is not called.
        ScheduleDetailsActivity detail = open("103");
        detail.findViewById(R.id.card_break).performClick();
        // The message carries two HH:mm times exactly thirty minutes apart; for example, a break
        // started at 14:10 must end by 14:40.
        Matcher window = Pattern.compile("Your break started at (\\d\\d:\\d\\d)\\. Please return to your booth by (\\d\\d:\\d\\d)\\.")
                .matcher(dialog());
        assertTrue(window.matches());
        assertEquals(30, Duration.between(LocalTime.parse(window.group(1)), LocalTime.parse(window.group(2))).toMinutes());
        // The stub holds status 10 for schedule 103 after the break starts and 11 after the
        // return.
        assertEquals("10", StubServer.status("103"));
        assertEquals("103", StubServer.lastRequest("/takeBreak").get("schedule_id"));

        // The back-from-break card is tapped only after its icon switches to ic_break.
        waitFor(() -> icon(detail, R.id.imgBackBreak) == R.drawable.ic_break);
        detail.findViewById(R.id.card_back_break).performClick();
        assertEquals(detail.getString(R.string.thank_you_for_check_in_on_time), dialog());
        assertEquals("11", StubServer.status("103"));
    }

    @Test
    public void aReturnTheServerRefusesShowsTakeBreak() throws Exception {
        ScheduleDetailsActivity detail = open("108");
        // The promoter's other device has ended the break meanwhile.
        HttpURLConnection other = (HttpURLConnection) new URL(System.getProperty("promoter.endpoint") + "/takeBreak").openConnection();
        // setDoOutput makes this a POST straight to the stub with the session's token. It sets
        // schedule 108 to status 11 without the app knowing, so the screen still shows the earlier
        // state when its card is tapped.
        other.setDoOutput(true);
        other.getOutputStream().write(("token=" + AccountInteractor.INTERACTOR.getToken() + "&status=11&schedule_id=108").getBytes("UTF-8"));
        assertEquals(200, other.getResponseCode());
        assertEquals("11", StubServer.status("108"));

        detail.findViewById(R.id.card_back_break).performClick();
        // The return is refused, and the take_break string is shown instead.
        assertEquals(detail.getString(R.string.take_break), dialog());
    }

    @Test
    public void checkOutShowsTheTimeAndAwaitsTheReport() throws Exception {
        locate();
        ScheduleDetailsActivity detail = open("103");
        detail.findViewById(R.id.card_check_out).performClick();
        // The check-out time is in 12-hour form with am or pm, unlike the 24-hour times in the
        // break message.
        assertTrue(dialog().matches("You checked out at \\d{1,2}:\\d\\d (am|pm)\\. Please submit the program report\\."));
        assertEquals("12", StubServer.status("103"));
        assertEquals("1.3521", StubServer.lastRequest("/checkOut").get("lattitude"));
        // Check-out stores the schedule's id under id_current_schedule.
        assertEquals("103", Utils.getPrefManager(app).get("id_current_schedule").defaultValue("").go());

        // Once the end icon shows, a second tap on check-out gives the action_check_out message
        // rather than a new request.
        waitFor(() -> icon(detail, R.id.imgEnd) == R.drawable.end_of_program);
        detail.findViewById(R.id.card_check_out).performClick();
        assertEquals(detail.getString(R.string.action_check_out), dialog());
    }

    @Test
    public void theOpsCentreGetsEachReasonAndIsCalledForTheLastTwo() throws Exception {
        ScheduleDetailsActivity detail = open("103");
        detail.findViewById(R.id.btnContact).performClick();
        ContactOpsCenterActivity contact = next(ContactOpsCenterActivity.class);
        // The card at index type minus 1 sends that type, from 1 for cvNoStock to 4 for
        // cvRejectedStore.
        int[] reasons = {R.id.cvNoStock, R.id.cvUnableSetup, R.id.cvUnableBag, R.id.cvRejectedStore};
        for (int type = 1; type <= 4; type++) {
            contact.findViewById(reasons[type - 1]).performClick();
            // A final copy of type for the lambda, whose wait ends only when the stub's latest
            // /contractUs request carries this type.
            String sent = String.valueOf(type);
            waitFor(() -> StubServer.lastRequest("/contractUs") != null && sent.equals(StubServer.lastRequest("/contractUs").get("type")));
            assertEquals("103", StubServer.lastRequest("/contractUs").get("schedule_id"));
            // Types 1 and 2 end with the sms_suc dialog; types 3 and 4 start a phone call instead.
            if (type <= 2) {
                assertEquals(contact.getString(R.string.sms_suc), dialog());
            } else {
                // The main looper is advanced by 500 ms before the started call intent is looked
                // for.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Intent call = waitFor(() -> shadowOf(app).getNextStartedActivity());
                assertEquals(Intent.ACTION_CALL, call.getAction());
                assertEquals("tel:6560001234", call.getDataString());
            }
        }
    }
}
