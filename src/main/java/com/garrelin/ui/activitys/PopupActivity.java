/*
 * Activity that shows the activity_popup layout and binds its views with ButterKnife after the
 * content view is set.
 */
package com.garrelin.ui.activitys;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.garrelin.R;

/**
 * Plain popup screen; its Clear button closes it.
 */
public class PopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        ButterKnife.bind(this);
    }

    /**
     * Finishing returns to the screen that started the popup.
     */
    void clear() {
        finish();
    }
}
