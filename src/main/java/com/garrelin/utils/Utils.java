/*
 * Static helpers for the app's screens: most build Intents that open a screen with schedule data
 * wrapped by Parceler under a fixed extra key, while others show short Snackbars, underline text,
 * get an encrypted preference manager, and size, decode or rewrite images. Most launchers wrap the
 * payload, add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, and then start the
 * screen. The image helpers read only the bounds first, so the pixels are not loaded, and then
 * either compute target sizes or pick a sample factor. The class keeps no fields besides its key
 * constants.
 */
package com.garrelin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.local.PairInt;
import com.garrelin.ui.activitys.CheckInActivity;
import com.garrelin.ui.activitys.CompulsoryReminderActivity;
import com.garrelin.ui.activitys.ContactOpsCenterActivity;
import com.garrelin.ui.activitys.FQAsActivity;
import com.garrelin.ui.activitys.PromoterScriptActivity;
import com.garrelin.ui.activitys.RefresherActivity;
import com.garrelin.ui.activitys.ScheduleDetailsActivity;
import com.garrelin.ui.activitys.ViewVideoActivity;
import com.google.android.material.snackbar.Snackbar;
import com.prashantsolanki.secureprefmanager.SecurePrefManager;
import com.prashantsolanki.secureprefmanager.SecurePrefManagerInit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.parceler.Parcels;

public class Utils {
    /**
     * Extra key for the schedule id sent by launchScheduleDetails; the receiving screen must read
     * the same key.
     */
    public static final String ARG_ScheduleDetails = "ARG_ScheduleDetails";

    /**
     * launchCheckIn also uses this key, so CheckInActivity reads its data under the reminder key,
     * not a key of its own.
     */
    public static final String ARG_REMINDER = "arg_reminder";
    public static final String ARG_REFRESHER = "arg_refresher";
    public static final String ARG_PROMOTER_SCRIPT = "arg_promoter_script";
    public static final String ARG_FQA = "arg_fqa";
    public static final String ARG_VIDEO = "arg_video";
    public static final String ARG_CONTACT = "arg_contact";

    /**
     * Only the first call initializes the library with encryption on; isInit makes later calls
     * skip that step and just return a manager for the given context.
     */
    public static SecurePrefManager getPrefManager(Context context) {
        if (!SecurePrefManagerInit.isInit()) {
            new SecurePrefManagerInit.Initializer(context)
                    .useEncryption(true)
                    .initialize();
        }

        return SecurePrefManager.with(context);
    }

    /**
     * A null view makes the call do nothing instead of failing in Snackbar.make.
     */
    public static void showSnackBarInview(View view, String message) {
        if (view == null) {
            return;
        }

        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The null check must come before the string lookup, because the resource id is resolved
     * through the view's own context.
     */
    public static void showSnackBarInView(View view, int id) {
        if (view == null) {
            return;
        }
        String message = view.getContext().getString(id);
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The span covers the whole text, from index 0 to its length, with no span flags.
     */
    public static SpannableString underLineTextView(String title) {
        SpannableString content = new SpannableString(title);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

    /**
     * Request code 22 is the value the caller's onActivityResult must match, and the cast requires
     * context to be an Activity.
     */
    public static void launchScheduleDetails(Context context, String scheduleId) {
        Intent intent = new Intent(context, ScheduleDetailsActivity.class);
        intent.putExtra(ARG_ScheduleDetails, scheduleId);
        ((Activity) context).startActivityForResult(intent, 22);
    }


    public static void launchReminder(Context context, MyScheduleDetailResponse.DataBean data) {
        Intent intent = new Intent(context, CompulsoryReminderActivity.class);
        intent.putExtra(ARG_REMINDER, Parcels.wrap(data));
        // Android requires a new task when an activity is started from a non-Activity context,
        // such as the application, so the flag is added only in that case.
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchCheckIn(Context context, MyScheduleDetailResponse.DataBean data) {
        Intent intent = new Intent(context, CheckInActivity.class);
        intent.putExtra(ARG_REMINDER, Parcels.wrap(data));
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same pattern as launchReminder, but with its own target screen and extra key;
     * laundPromoterScript and laundFQA below follow it too.
     */
    public static void laundRefresher(Context context, MyScheduleDetailResponse.DataBean data) {
        Intent intent = new Intent(context, RefresherActivity.class);
        intent.putExtra(ARG_REFRESHER, Parcels.wrap(data));
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    public static void laundPromoterScript(Context context, MyScheduleDetailResponse.DataBean data) {
        Intent intent = new Intent(context, PromoterScriptActivity.class);
        intent.putExtra(ARG_PROMOTER_SCRIPT, Parcels.wrap(data));
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void laundFQA(Context context, MyScheduleDetailResponse.DataBean data) {
        Intent intent = new Intent(context, FQAsActivity.class);
        intent.putExtra(ARG_FQA, Parcels.wrap(data));
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Any EXIF value other than the three rotations, a missing tag, or any read failure gives 0
     * degrees.
     */
    private static int getImageOrientation(File file) {
        int orientation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(file.getAbsolutePath());
            int exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    orientation = 0;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;

                default:
                    orientation = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            orientation = 0;
        } catch (Exception e) {
            orientation = 0;
        }

        return orientation;
    }

    /**
     * Returns null when the file is missing. Otherwise it scales so that the shorter side becomes
     * destSide and the aspect ratio is kept.
     */
    public static PairInt calculateResizeImage(String fileSrc, int destSide) {
        File file = new File(fileSrc);
        if (!file.exists()) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Get dimension of image without loading into memory
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileSrc, options);
        //scale size
        int newW;
        int newH;
        int originalW = options.outWidth;
        int originalH = options.outHeight;

        // Example with destSide 1000: a 4000x3000 image gives newH 750, which is below 1000, so
        // newW becomes 1333 and newH 1000. A 3000x4000 image gives newH 1333, so newW is 1000.
        newH = (int) ((float) destSide / (float) originalW * originalH);
        if (newH < destSide) {
            newW = (int) ((float) destSide / (float) originalH * originalW);
            newH = destSide;
        } else {
            newW = destSide;
        }

        int imageOrientation = getImageOrientation(file);
        // At 90 or 270 degrees the stored pixels are turned, so width and height are swapped to
        // match the image as shown; 1333x1000 becomes 1000x1333.
        int modulo = imageOrientation % 180;
        if (modulo == 0) {
            return new PairInt(newW, newH);
        }
        return new PairInt(newH, newW);
    }

    /**
     * The Uri is stored as a string under "video" in a nested Bundle placed at ARG_VIDEO. No
     * NEW_TASK flag is added here, unlike the other launchers.
     */
    public static void launchVideoView(Context context, Uri uri) {
        Intent intent = new Intent(context, ViewVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video", uri.toString());
        intent.putExtra(ARG_VIDEO, bundle);
        context.startActivity(intent);
    }

    /**
     * The schedule id is passed as a plain string, not wrapped by Parceler.
     */
    public static void laundContactUs(Context context, String scheduleId) {
        Intent intent = new Intent(context, ContactOpsCenterActivity.class);
        intent.putExtra(ARG_CONTACT, scheduleId);
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Picks the largest power-of-two sample factor that keeps both decoded sides at or above
     * desiredWidth. Example: 4000x3000 with desiredWidth 800 halves once to 2000x1500 (factor 2);
     * the next halving gives 750 for the height, which stops the loop, so the bitmap decodes at
     * 2000x1500. Images already smaller keep factor 1.
     */
    public static Bitmap decodeUri(Context c, Uri uri, int desiredWidth) throws IOException {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        // This first pass only fills outWidth and outHeight and consumes the stream, so the stream
        // is opened again for the real decode.
        InputStream stream = c.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(stream, null, decodeOptions);
        stream.close();
        int w = decodeOptions.outWidth, h = decodeOptions.outHeight;
        int inSampleSize = 1;
        while (true) {
            w /= 2;
            if (w < desiredWidth)
                break;
            h /= 2;
            if (h < desiredWidth)
                break;
            inSampleSize *= 2;
        }
        // New options reset inJustDecodeBounds to false, so this pass returns pixels.
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = inSampleSize;
        stream = c.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
        stream.close();
        return bitmap;
    }


    /**
     * Decodes path plus ".png". If that file exists, it is deleted and the bitmap is written to
     * the same relative path under external storage, with parent folders created. Otherwise the
     * bitmap is written back to path plus ".png".
     */
    public static File saveFile(String  path) {

        String root = Environment.getExternalStorageDirectory().toString();
        File file = new File(path + ".png");
        // Read before the file is deleted.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (file.exists()) {
            file.delete();
            file = new File(root, path + ".png");
            file.getParentFile().mkdirs();
            Log.e("file exist", file + ",Bitmap= " + path);
        }
        // A file that can't be read or written gives null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 50 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Log.e("file", "" + file);
        return file;

    }
}
