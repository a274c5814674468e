/*
 * Screen for picking reasons to reject a job offer. The reasons list is built from the static
 * mData plus a final Other entry and shown with a ReasonRejectAdapter. Checked state is not kept
 * in a model; it is read from the rows' checkboxes only when it is needed. Cancel returns
 * RESULT_CANCELED with no data.
 */
package com.garrelin.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrelin.R;
import com.garrelin.ui.adapters.ReasonRejectAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reasons for rejecting a job offer: one checkbox per entry of mData (the offer's days, set by
 * JobOfferDetailActivity before starting this screen) and a last "Other" entry that opens a text
 * field. Submitting returns RESULT_OK with the chosen reasons, joined by ", ", under "reason".
 */
public class ReasonRejectActivity extends Activity implements ReasonRejectAdapter.OnItemClickListener {

    /**
     * Being static, it keeps the last array set until it is replaced; null gives a list with only
     * Other.
     */
    public static String[] mData;

    private ArrayList<String> reasons = new ArrayList<>();
    private RecyclerView rcvReasonReject;
    private EditText edtOtherReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reason_reject);
        rcvReasonReject = findViewById(R.id.rcvReasonReject);
        edtOtherReason = findViewById(R.id.edtOtherReason);

        if (mData != null) {
            reasons.addAll(Arrays.asList(mData));
        }
        // Other is always the last entry, and onItemClick and submit rely on it being at index
        // reasons.size() - 1.
        reasons.add(getString(R.string.other_reason));
        rcvReasonReject.setLayoutManager(new LinearLayoutManager(this));
        rcvReasonReject.setAdapter(new ReasonRejectAdapter(reasons, this, this));

        findViewById(R.id.btnSubmitReason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.btnCancelReason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * The adapter calls this for the last ("Other") row only: its text field follows the box.
     */
    @Override
    public void onItemClick() {
        edtOtherReason.setVisibility(isChecked(reasons.size() - 1) ? View.VISIBLE : View.GONE);
    }

    private boolean isChecked(int position) {
        // findViewByPosition returns null for a row that is not laid out, for example one scrolled
        // off screen, and such a row counts as unchecked.
        View row = rcvReasonReject.getLayoutManager().findViewByPosition(position);
        return row != null && ((CheckBox) row.findViewById(R.id.chkReasonReject)).isChecked();
    }

    private void submit() {
        ArrayList<String> chosen = new ArrayList<>();
        // Stops before the last index, so the Other label itself is never sent.
        for (int i = 0; i < reasons.size() - 1; i++) {
            if (isChecked(i)) {
                chosen.add(reasons.get(i));
            }
        }
        String other = edtOtherReason.getText().toString().trim();
        // Example: with reasons A, B, Other, checking B and Other with the text "too far" gives
        // "B, too far"; Other checked with blank text adds nothing.
        if (isChecked(reasons.size() - 1) && other.length() > 0) {
            chosen.add(other);
        }
        // When nothing is chosen, the screen stays open with a toast instead of returning an empty
        // reason.
        if (chosen.isEmpty()) {
            Toast.makeText(this, "Please choose a reason", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("reason", TextUtils.join(", ", chosen));
        setResult(RESULT_OK, intent);
        finish();
    }
}
