/*
 * Shows job offers in a list built on RecyclerFragment. onCreate creates a JobOfferPresenter and
 * the adapter, loadData asks the presenter for offers, and results come back through updateUI into
 * updateData. Tapping a row opens JobOfferDetailActivity with that offer's id, and
 * updateAfterAcceptOrReject reloads the list. The most recently created instance is kept in a
 * static field for getInstance, and back navigation opens the schedule screen and removes this
 * fragment.
 */
package com.garrelin.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.garrelin.R;
import com.garrelin.api.response.JobOfferRespone;
import com.garrelin.endlessrecyclerview.widget.BaseAdapter;
import com.garrelin.endlessrecyclerview.widget.DividerItemDecoration;
import com.garrelin.presenter.JobOfferPresenter;
import com.garrelin.presenter.inter.IJobOfferPresenter;
import com.garrelin.ui.activitys.JobOfferDetailActivity;
import com.garrelin.ui.adapters.JobOfferAdapter;
import com.garrelin.ui.fragments.base.RecyclerFragment;
import com.garrelin.ui.interfaces.IJobOfferView;

import java.util.List;

public class JobOfferFragment extends RecyclerFragment<JobOfferRespone.JobOfferData> implements JobOfferAdapter.OnItemClickListener, IJobOfferView {
    public static final String TAG = "JobOfferFragment";
    public static final String ARG_PARENT = "ARG_PARENT";
    public static final String TYPE_PARENT_HOME = "HOME";
    /**
     * Defaults to HOME and is replaced by the ARG_PARENT argument in onCreate when arguments are
     * present.
     */
    private String mParent = TYPE_PARENT_HOME;
    private JobOfferAdapter jobOfferAdapter;
    private IJobOfferPresenter presenter;

    public static JobOfferFragment getInstance() {
        return instance;
    }

    /**
     * Set in onCreate and not cleared in onDestroy; getInstance returns null until an instance has
     * been created.
     */
    private static JobOfferFragment instance;

    @Override
    protected int getFragmentLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParent = getArguments().getString(ARG_PARENT, TYPE_PARENT_HOME);
        }
        presenter = new JobOfferPresenter(this);
        presenter.onCreate();
        instance = this;
        jobOfferAdapter = new JobOfferAdapter(getActivity());
        jobOfferAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void bindEventHandlers() {
    }

    @Override
    protected void reloadWhenOpened() {
        // Each time the fragment is opened, the offer list is fetched again through the presenter.
        loadData();
    }


    @Override
    protected DividerItemDecoration getDivider() {
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {
            Intent intent = new Intent(getActivity(), JobOfferDetailActivity.class);
            Bundle bundle = new Bundle();
            // The id travels inside a Bundle stored under the extra key job_offer, not as a
            // top-level extra, so the detail screen must read that bundle first and then its id
            // entry.
            bundle.putString("id", jobOfferAdapter.getItem(position).id);
            intent.putExtra("job_offer",bundle);
            getActivity().startActivity(intent);
    }

    @Override
    public void loadData() {
        presenter.getJobOffer();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public String getStringNull() {
        return getResources().getString(R.string.no_job);
    }

    @Override
    public BaseAdapter getAdapter() {
        return jobOfferAdapter;
    }

    /**
     * Synchronized on the fragment, so concurrent updateUI calls on one instance run one at a
     * time.
     */
    @Override
    public synchronized void updateUI(List<JobOfferRespone.JobOfferData> list) {
        updateData(list);
    }

    @Override
    public void updateAfterAcceptOrReject() {
        onReload();
    }

    @Override
    public void onShowMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean processBackPressed() {
        // Both branches open the schedule screen, so mParent does not change what happens here.
        if (mParent.equals(MyScheduleFragment.TAG)) {
            getMainActivity().openMySchedule();
        } else {
            getMainActivity().openMySchedule();
        }

        // The fragment removes itself only after the schedule screen has been opened, then returns
        // true.
        removeFragment(getMainActivity().getSupportFragmentManager(), JobOfferFragment.class);
        return true;
    }


}
