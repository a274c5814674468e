/*
 * Confirms that the user is leaving the store. On creation it shows a deadline two hours from now
 * for the program report and resets the saved schedule state to 0. The acknowledge button only
 * closes the screen.
 */
package com.garrelin.ui.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrelin.R;
import com.garrelin.utils.Utils;

import java.util.Calendar;

public class CheckoutActivity extends Activity {

    @BindView(R.id.tvMessageCheckout)
    TextView tvMessageCheckout;

    @OnClick(R.id.btnAcknowledgeCheckout)
    void exit() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        ButterKnife.bind(this);
        initial();
    }

    public void initial() {
        // 2 hour from now
        tvMessageCheckout.setText("You are leaving the store now.\nPlease submit Program report before " + resultTime(2) + ".");
        // Resets the state key that BackBreakActivity sets to 4.
        Utils.getPrefManager(this).set("state_schedule").value(0).go();

    }

    /**
     * Adds hour hours to the current time and formats the result as 12-hour clock time. Example:
     * 3:15 PM plus 2 gives 5:15 PM, and 11:30 PM gives 1:30 AM with no date shown.
     */
    public String resultTime(int hour) {
        Calendar calendar = Calendar.getInstance();

        // Add the hours to the current time
        calendar.add(Calendar.HOUR_OF_DAY, hour);

        // Display the hour in a 12 hour format with the hour field
        return DateFormat.format("h:mm aaa", calendar.getTime()).toString();
    }
}
