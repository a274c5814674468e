package com.garrelin.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

/**
 * Takes one photo with the device's camera app. The "camera" bundle's "done" label names the
 * step (check-in or booth photos). The photo is written to a file of this app; RESULT_OK returns
 * that file's Uri as the result's data, and a cancelled capture gives RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final String STATE_PHOTO_PATH = "photo_path";

    private File mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle camera = getIntent().getBundleExtra("camera");
        if (camera != null && camera.getString("done") != null) {
            setTitle(camera.getString("done"));
        }
        // Recreated while the camera app was open: its result is still to come.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTO_PATH) != null) {
            mPhotoFile = new File(savedInstanceState.getString(STATE_PHOTO_PATH));
            return;
        }

        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        mPhotoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        try {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Camera unavailable", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) {
            outState.putString(STATE_PHOTO_PATH, mPhotoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        // The camera app writes the photo into mPhotoFile; without it there is nothing to send.
        if (resultCode == RESULT_OK && mPhotoFile.exists()) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(mPhotoFile)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
