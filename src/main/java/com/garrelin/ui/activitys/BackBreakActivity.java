/*
 * Shows the result of returning from a break. On creation it binds its views and calls
 * initialBack, which either records the check-in state or asks the user to come within the store
 * radius. The acknowledge button only closes the screen.
 */
package com.garrelin.ui.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrelin.R;
import com.garrelin.utils.Utils;

public class BackBreakActivity extends Activity {

    @BindView(R.id.tvMessageBackBreak)
    TextView tvMessageBackBreak;

    @OnClick(R.id.btnAcknowledgeBack)
    void exit(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_break);
        ButterKnife.bind(this);
        initialBack();

    }

    public void initialBack() {
        if (compareLocation()){
            sendCheckIn();
        }else {
            tvMessageBackBreak.setText(getString(R.string.please_check_in_radius_8_met));
        }
    }

    public boolean compareLocation(){
        return false;
    }

    void sendCheckIn(){

        tvMessageBackBreak.setText(getString(R.string.thank_you_for_checking_in_on_time));
        // Saves 4 as the schedule state in preferences; CheckoutActivity later sets the same key
        // to 0.
        Utils.getPrefManager(this).set("state_schedule").value(4).go();
    }
}
