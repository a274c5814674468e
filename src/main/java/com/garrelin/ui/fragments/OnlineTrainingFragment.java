/*
 * Lists online training videos on RecyclerFragment. onCreate reads the parent tag and creates an
 * OnlineTrainingPresenter and the adapter. loadData asks the presenter for the list, and updateUI
 * passes the results to updateData. Presenter messages appear as short toasts. On destroy the
 * adapter is flagged as destroyed before the presenter stops, and back navigation opens the
 * schedule screen and removes this fragment.
 */
package com.garrelin.ui.fragments;

import android.os.Bundle;
import android.widget.Toast;

import com.garrelin.R;
import com.garrelin.api.response.OnlineTrainingRespone;
import com.garrelin.endlessrecyclerview.widget.BaseAdapter;
import com.garrelin.presenter.OnlineTrainingPresenter;
import com.garrelin.presenter.inter.IOnlineTrainingPresenter;
import com.garrelin.ui.adapters.OnlineTrainingAdapter;
import com.garrelin.ui.fragments.base.RecyclerFragment;
import com.garrelin.ui.interfaces.IOnlineTrainingView;

import java.util.List;

public class OnlineTrainingFragment extends RecyclerFragment<OnlineTrainingRespone.DataVine> implements IOnlineTrainingView {

    public static final String TAG = "OnlineTrainingFragment";
    public static final String ARG_PARENT = "ARG_PARENT";
    public static final String TYPE_PARENT_HOME = "HOME";
    private String mParent = TYPE_PARENT_HOME;

    private IOnlineTrainingPresenter presenter;
    private OnlineTrainingAdapter mAdapter;

    @Override
    protected int getFragmentLayout() {
        return 0;
    }

    @Override
    protected void bindEventHandlers() {
    }

    @Override
    protected void reloadWhenOpened() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before the presenter is created and before super.onCreate; without an
        // ARG_PARENT entry, mParent stays HOME.
        if (getArguments() != null) {
            mParent = getArguments().getString(ARG_PARENT,TYPE_PARENT_HOME);
        }
        presenter = new OnlineTrainingPresenter(this);
        presenter.onCreate();
        super.onCreate(savedInstanceState);
        mAdapter = new OnlineTrainingAdapter(getActivity());
    }

    @Override
    public void loadData() {
        presenter.getListOnlineTraining();
    }

    @Override
    public String getStringNull() {
        return getResources().getString(R.string.video_null);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public boolean processBackPressed() {

        // Both branches open the schedule screen, so the parent tag read in onCreate does not
        // change the outcome.
        if (mParent.equals(MyScheduleFragment.TAG)) {
            getMainActivity().openMySchedule();
        } else {
            getMainActivity().openMySchedule();
        }

        removeFragment(getMainActivity().getSupportFragmentManager(), OnlineTrainingFragment.class);
        return true;
    }

    @Override
    public void updateUI(List<OnlineTrainingRespone.DataVine> list) {
        updateData(list);
    }


    @Override
    public void onShowMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The adapter is flagged as destroyed first, then the presenter is shut down, and only
        // then does the base teardown run.
        mAdapter.setDestroy(true);
        presenter.onDestroy();
        super.onDestroy();
    }


}
