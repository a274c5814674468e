/*
 * Shows the text from the "message" extra on a dialog-style screen and closes with a result for a
 * caller using startActivityForResult. The OK button returns RESULT_OK and the No button returns
 * RESULT_CANCELED.
 */
package com.garrelin.ui.activitys;

import android.app.Activity;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrelin.R;
import com.garrelin.ui.customview.CustomTextView;

public class DialogActivity extends Activity {
    @BindView(R.id.tvMessageDialog)
    CustomTextView tvMessageDialog;

    @OnClick(R.id.btnOk)
    void yes() {
        setResult(Activity.RESULT_OK);
        finish();

    }

    @OnClick(R.id.btnNo)
    void no() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        String message = getIntent().getStringExtra("message");
        tvMessageDialog.setText(message);
    }
}
