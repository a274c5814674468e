package com.garrelin.ui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrelin.R;
import com.garrelin.endlessrecyclerview.widget.BaseAdapter;
import com.garrelin.endlessrecyclerview.widget.DividerItemDecoration;
import com.garrelin.endlessrecyclerview.widget.EndlessRecyclerView;
import com.garrelin.ui.base.BaseFragment;

import java.util.List;

/**
 * A list screen with its own layout (fragment_recycler): the subclass gives the adapter, loads
 * the data and hands it to updateData. The list loads when its view is created, each time the
 * screen is shown again, and on swipe-to-refresh.
 */
public abstract class RecyclerFragment<T> extends BaseFragment {

    @BindView(R.id.recyclerView)
    EndlessRecyclerView mRecyclerView;
    @BindView(R.id.empty)
    TextView mEmpty;
    @BindView(R.id.emptyImage)
    ImageView mEmptyImage;
    @BindView(R.id.progressBar)
    ProgressBar mLoading;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;

    public abstract void loadData();

    /**
     * The text shown when the list is empty.
     */
    public abstract String getStringNull();

    public abstract BaseAdapter getAdapter();

    /**
     * Null draws no divider.
     */
    protected DividerItemDecoration getDivider() {
        return new DividerItemDecoration(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        bindEventHandlers();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = getDivider();
        if (divider != null) {
            mRecyclerView.addItemDecoration(divider);
        }
        mRecyclerView.setAdapter(getAdapter());
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mLoading.setVisibility(View.VISIBLE);
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            loadData();
        }
    }

    /**
     * Shows the spinner of the swipe layout while the list loads again.
     */
    public void onReload() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        loadData();
    }

    /**
     * Fills the adapter; an empty or null list shows getStringNull() instead of the list.
     */
    @SuppressWarnings("unchecked")
    public void updateData(List<T> list) {
        getAdapter().setItems(list);
        if (mRecyclerView == null) {
            return;
        }
        mLoading.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        boolean isEmpty = list == null || list.isEmpty();
        mEmpty.setText(getStringNull());
        mEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mEmptyImage.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
