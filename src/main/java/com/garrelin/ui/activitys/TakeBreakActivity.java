/*
 * Shows a one-screen break notice. While allowBreak holds, it states the current time and the time
 * thirty minutes later as the return deadline; otherwise it shows an expiry message. The
 * Acknowledge button closes the screen.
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
import com.garrelin.utils.DateUtil;

import java.util.Calendar;

public class TakeBreakActivity extends Activity {

    boolean allowBreak = true;
    int timeRemain = 0;

    @BindView(R.id.tvMessageTakBreak)
    TextView tvMessageTakBreak;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_break);
        ButterKnife.bind(this);
        initialTake();
    }

    public void initialTake() {
        setViewMessage();
    }

    public void setViewMessage() {
        if (allowBreak) {
            // resultTime returns a full date-time string, and DateUtil.formatDate is given the
            // hour-minute and full-date patterns along with it.
            String hourMinuNow = DateUtil.formatDate(this, resultTime(0), DateUtil.PATTEN_HOUR_MIN, DateUtil.PATTEN_FULL_DATE);
            String hourMinuAfterMinute = DateUtil.formatDate(this, resultTime(30), DateUtil.PATTEN_HOUR_MIN, DateUtil.PATTEN_FULL_DATE);
            tvMessageTakBreak.setText("Time now is " + hourMinuNow + ", please  return to your booth promptly at " + hourMinuAfterMinute + ".");
        } else {
            tvMessageTakBreak.setText("Your time has expired");
        }
    }

    public String resultTime(int minute) {
        Calendar cal = Calendar.getInstance();
        // Calendar.add carries across hour and day borders: at 23:50, adding 30 gives 00:20 on the
        // next day.
        cal.add(Calendar.MINUTE, minute);
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", cal.getTime()).toString();
    }

    @OnClick(R.id.btnAcknowledge)
    void exit() {
        finish();
    }

}
