/*
 * Shows the FQA entries attached to one scheduled job and lets the user confirm that job. The job
 * arrives as a parcel under "arg_fqa". initComponents turns each of its reminders of type "7" into
 * an expandable FQAsResponse group with one child, then shows either that list or the empty panel.
 * The confirm button sends status "7" through FQAPresenter, and the view callbacks exit,
 * confirmFail and gotoTokenExp handle what comes back. mAdapter carries the expand state that is
 * saved and restored with the instance state.
 */
package com.garrelin.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.garrelin.R;
import com.garrelin.api.response.FQAsResponse;
import com.garrelin.api.response.MyScheduleDetailResponse;
import com.garrelin.interactor.AccountInteractor;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.presenter.FQAPresenter;
import com.garrelin.presenter.inter.IFQAPresenter;
import com.garrelin.ui.adapters.FQAsAdapter;
import com.garrelin.ui.base.BaseActivity;
import com.garrelin.ui.interfaces.IFQAView;
import com.garrelin.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcels;

public class FQAsActivity extends BaseActivity implements IFQAView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.emptyImage)
    ImageView emptyImage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnYes)
    Button btnConfirm;
    @BindView(R.id.btnGoBack)
    Button btnGoBack;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tvTitleCategory)
    TextView tvTitleCategory;
    @BindView(R.id.viewButton)
    View viewButton;
    @BindView(R.id.rootFqa)
    View rootFQA;
    @BindView(R.id.llViewContainer)
    LinearLayout llViewContainer;
    @BindView(R.id.rlNoFQAAvailable) RelativeLayout rlNoFQAAvailable;
    private FQAsAdapter mAdapter;
    private IFQAPresenter presenter;
    /**
     * The job passed in by the caller. status, id, retailerName and reminder are all read from it
     * without null checks, so it must be present.
     */
    private MyScheduleDetailResponse.DataBean mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Unwrapped before super.onCreate, so the job is already in place for any setup the base
        // class runs during creation. The "arg_fqa" extra is required, because initComponents
        // dereferences mData directly.
        mData = Parcels.unwrap(getIntent().getParcelableExtra("arg_fqa"));

        super.onCreate(savedInstanceState);

        // Built after super.onCreate; paired with presenter.onDestroy in onDestroy.
        presenter = new FQAPresenter(this, this);
        presenter.onCreate();
    }

    @Override
    protected void initComponents(Bundle savedInstanceState) {
        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        int colorAccent = ContextCompat.getColor(this, R.color.colorAccent);
        int colorPrimaryDark = ContextCompat.getColor(this, R.color.primary_dark);
        int colorDesignerNews = ContextCompat.getColor(this, R.color.designer_news);
        mRefreshLayout.setColorSchemeColors(colorPrimary, colorAccent, colorPrimaryDark, colorDesignerNews);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh reloads nothing here. The spinner is just cleared 300 ms later
                // on the UI thread.
                new Handler().postDelayed(() -> {
                    mRefreshLayout.setRefreshing(false);
                }, 300);

            }
        });
        // status must be a decimal string or parseInt throws. A job at status 7 or above, such as
        // "8", hides the confirm area, while "6" keeps it shown.
        int status = Integer.parseInt(mData.status);
        if (status >= 7) {
            viewButton.setVisibility(View.GONE);
        }
        tvTitleCategory.setText(mData.retailerName + " FQAs");
        List<FQAsResponse> responseList = new ArrayList<>();
        if (mData.reminder != null && mData.reminder.size() > 0) {

            // Only reminders whose type equals "7" become FQA groups. Each one is titled by its
            // category and has exactly one child, its categoryDescription, so reminders of types
            // "7", "3", "7" give two groups.
            for (int i = 0; i < mData.reminder.size(); i++) {
                if (mData.reminder.get(i).type.equals("7")) {
                    List<FQAsResponse.CategoryDescription> categoryList = Collections
                            .singletonList(new FQAsResponse.CategoryDescription(mData.reminder.get(i).categoryDescription));
                    FQAsResponse fqaItem = new FQAsResponse(mData.reminder.get(i).category, categoryList
                    );
                    responseList.add(fqaItem);
                }
            }
            // The adapter is created even when no reminder matched, so the state save and restore
            // still have an adapter to call.
            mAdapter = new FQAsAdapter(this, responseList);
            mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
                @Override
                public void onListItemExpanded(int position) {
                }

                @Override
                public void onListItemCollapsed(int position) {

                }
            });

            // Reminders exist but none has type "7": the empty panel is shown, and the confirm
            // area keeps whatever the status check decided.
            if (responseList.size() < 1) {
                rlNoFQAAvailable.setVisibility(View.VISIBLE);
                llViewContainer.setVisibility(View.GONE);
            } else {
                recyclerView.setAdapter(mAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                rlNoFQAAvailable.setVisibility(View.GONE);
                llViewContainer.setVisibility(View.VISIBLE);
            }
        }else{
            // With no reminders at all, the confirm area is hidden too, whatever the status.
            viewButton.setVisibility(View.GONE);
            rlNoFQAAvailable.setVisibility(View.VISIBLE);
            llViewContainer.setVisibility(View.GONE);
        }

    }

    @Override
    protected void bindEventHandlers() {

    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_fqas;
    }

    @Override
    public void setTitle(String title) {
        // An empty title leaves the toolbar text unchanged.
        if (title.isEmpty()) return;
        tvToolbar.setText(title);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mAdapter is null when the job had no reminders, so there is no expand state to keep.
        if (mAdapter != null) {
            mAdapter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reapplies the saved expand state to the adapter that initComponents rebuilt.
        if (mAdapter != null) {
            mAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        setTitle(getResources().getString(R.string.fqas));
    }

    @OnClick(R.id.btnYes)
    public void onClickConfirn() {
        // Confirming needs a non-empty job id. Only a job whose status is exactly "6" is sent on
        // as status "7"; any other status just shows the already-confirmed message.
        if (mData.id != null && mData.id.length() >= 1) {
            if (!mData.status.equals("6")) {
                Utils.showSnackBarInview(rootFQA, getString(R.string.you_have_confirm));
            } else {
                presenter.confirm(mData.id, "7");
            }
        } else {
            Utils.showSnackBarInview(rootFQA, "Id Job is null");
        }
    }

    @OnClick(R.id.btnGoBack)
    public void onClickGoBack() {

        finish();
    }

    @Override
    public void exit(String status) {
        // The status argument is ignored; the screen just closes.
        finish();
    }

    @Override
    public void confirmFail(String message) {
        Utils.showSnackBarInview(rootFQA, message);
    }

    @Override
    public void gotoTokenExp() {
        //Clear Account
        ShareReferenceManager.clearProfile();

        // The in-memory token and profile are cleared after the stored profile, so no later
        // request in this process uses the expired session.
        AccountInteractor.INTERACTOR.setToken(null);
        AccountInteractor.INTERACTOR.setMyProfile(null);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every screen in the task, so back cannot return
        // here from the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has torn the screen down.
        presenter.onDestroy();
    }
}
