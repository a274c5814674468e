/*
 * Lists the user's schedule entries on top of RecyclerFragment. A MySchedulePresenter made in
 * onCreate fetches them when loadData is called and returns them through updateUI into updateData,
 * and MyScheduleAdapter renders the rows. An accept or reject result reloads the list, while
 * messages and report results are ignored. Its TAG is compared by other fragments when they decide
 * where back navigation goes.
 */
package com.garrelin.ui.fragments;

import android.os.Bundle;

import com.garrelin.R;
import com.garrelin.api.response.MyScheduleResponse;
import com.garrelin.endlessrecyclerview.widget.BaseAdapter;
import com.garrelin.endlessrecyclerview.widget.DividerItemDecoration;
import com.garrelin.presenter.MySchedulePresenter;
import com.garrelin.presenter.inter.IMySchedulePresenter;
import com.garrelin.ui.adapters.MyScheduleAdapter;
import com.garrelin.ui.fragments.base.RecyclerFragment;
import com.garrelin.ui.interfaces.IMyScheduleView;

import java.util.List;

public class MyScheduleFragment extends RecyclerFragment<MyScheduleResponse.MyScheduleResponseData> implements IMyScheduleView {

    public static final String TAG = "MyScheduleFragment";

    private IMySchedulePresenter presenter;

    private MyScheduleAdapter adapter;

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
    protected DividerItemDecoration getDivider() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created and started before super.onCreate, so it exists before the base
        // class's onCreate runs.
        presenter = new MySchedulePresenter(this);
        presenter.onCreate();
        super.onCreate(savedInstanceState);
        adapter = new MyScheduleAdapter(getActivity());
    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void loadData() {
        presenter.getListMySchedule();
    }

    @Override
    public String getStringNull() {
        return getResources().getString(R.string.my_schedule_null);
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public synchronized void updateUI(List<MyScheduleResponse.MyScheduleResponseData> list) {
        updateData(list);
    }

    @Override
    public void updateAfterAcceptOrReject() {
        onReload();
    }

    @Override
    public void updateAfterReport() {

    }

    @Override
    public void onDestroy() {
        // The presenter is shut down before the base teardown, the reverse of the order in
        // JobOfferFragment.
        presenter.onDestroy();
        super.onDestroy();
    }
}
