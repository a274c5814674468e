/*
 * Shows a schedule history list filtered to one month at a time, where the month is picked from a
 * dropdown holding the current month and the three before it. When the view is created, a
 * ScheduleHistoryPresenter is built and asked to fetch the list. It answers through updateUI,
 * emptyViews and the progress callbacks. updateUI keeps a copy of the full list in data and first
 * shows the current month's entries. Picking another month re-filters that same copy without a new
 * fetch. Month labels are formatted by the saved language, and convertMonth turns them back into
 * two-digit month numbers before they are compared with each entry's date.
 */
package com.garrelin.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrelin.R;
import com.garrelin.api.response.ScheduleHistoryRespone;
import com.garrelin.common.Animation;
import com.garrelin.local.LocaleHelper;
import com.garrelin.presenter.ScheduleHistoryPresenter;
import com.garrelin.presenter.inter.IScheduleHistoryPresenter;
import com.garrelin.ui.adapters.ListMonthAdapter;
import com.garrelin.ui.adapters.ScheduleHistoryAdapter;
import com.garrelin.ui.base.BaseFragment;
import com.garrelin.ui.customview.CustomTextView;
import com.garrelin.ui.interfaces.IOnReloadListener;
import com.garrelin.ui.interfaces.IScheduleHistoryView;
import com.garrelin.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ScheduleHistoryFragment extends BaseFragment implements IScheduleHistoryView, IOnReloadListener {
    public final static String TAG = ScheduleHistoryFragment.class.getSimpleName();
    /**
     * Default value of mParent; processBackPressed is the only code here that reads mParent.
     */
    public static final String TYPE_PARENT_HOME = "HOME";
    public static final String ARG_PARENT = "ARG_PARENT";
    @BindView(R.id.rcvSchedeulHistory)
    RecyclerView rcvSchedeulHistory;

    @BindView(R.id.lvMonthScheduleHistory)
    ListView lvMonthScheduleHistory;

    @BindView(R.id.rlMonthScheduleHistory)
    RelativeLayout rlMonthScheduleHistory;

    @BindView(R.id.tvMonthScheduleHistory)
    CustomTextView tvMonthScheduleHistory;

    @BindView(R.id.imgArrow)
    ImageView imgArrow;

    @BindView(R.id.rlListMonth)
    RelativeLayout rlListMonth;

    @BindView(R.id.prbScheduleHistory)
    ProgressBar prbScheduleHistory;

    @BindView(R.id.tvNoScheDuleHistory)
    TextView tvNoScheDuleHistory;

    private ScheduleHistoryAdapter mAdapter;
    /**
     * Full list from the last updateUI call. Every month filter reads from it and never changes
     * it. It starts empty, so a filter run before the first result yields nothing.
     */
    private ArrayList<ScheduleHistoryRespone.ScheduleHistory> data = new ArrayList<>();
    private IScheduleHistoryPresenter presenter;
    private String mParent = TYPE_PARENT_HOME;
    /**
     * Created in loadDropdow before the item click listener is registered; the listener uses it to
     * mark the picked row.
     */
    private ListMonthAdapter monthAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initial runs, because initial calls loadData, which goes
        // straight to the presenter.
        presenter = new ScheduleHistoryPresenter(this);
        presenter.onCreate();
        initial();
    }

    private void initial() {
        // Starts the fetch; the result comes back later through updateUI or emptyViews.
        loadData();
        loadDropdow();

        rcvSchedeulHistory.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcvSchedeulHistory.setLayoutManager(linearLayoutManager);
        rlMonthScheduleHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterMonth();
            }
        });
        lvMonthScheduleHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvMonthScheduleHistory.setText(parent.getItemAtPosition(position).toString());
                // The month list is open when an item is tapped, so this toggle collapses it and
                // resets the arrow.
                FilterMonth();
                monthAdapter.setPostionSelect(position);

                // items are "<month> <year>"
                int separatorIndex = parent.getItemAtPosition(position).toString().indexOf(" ");
                // Splits the label at its first space into month text and year text. The label
                // must contain a space: without one, indexOf returns -1 and substring throws.
                String month = parent.getItemAtPosition(position).toString().substring(0, separatorIndex);
                String year = parent.getItemAtPosition(position).toString().substring(separatorIndex + 1, parent.getItemAtPosition(position).toString().length());
                onShowProgress();
                // mAdapter stays null until updateUI first runs, so a pick made before data
                // arrives only flashes the progress bar.
                if (mAdapter != null) {
                    // convertMonth turns the month text into a two-digit number, which
                    // filterScheduleHistory then matches with the year against the cached data.
                    mAdapter.swap(filterScheduleHistory(convertMonth(year, month), year));
                }
                onHideProgress();
            }
        });
    }

    /**
     * Builds four labels: the current month, then three more made by moving the calendar back one
     * month each pass. Calendar.add carries into the year, so stepping back from the first month
     * gives the last month of the year before. English format is used when the saved language is
     * "en" and the Chinese locale otherwise, the same rule getCurrentMonth uses, so the first
     * label matches the month updateUI filters to.
     */
    private void loadDropdow() {
        ArrayList<String> listString = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat;
        String mLanguage = LocaleHelper.getLanguage("en");
        if (mLanguage.equals("en")) {
            dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

        } else {
            dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.CHINESE);
        }
        String currentMonth = dateFormat.format(calendar.getTime());
        listString.add(currentMonth);
        for (int i = 0; i < 3; i++) {
            calendar.add(Calendar.MONTH, -1);
            String oldMonth = dateFormat.format(calendar.getTime());
            listString.add(oldMonth);
        }
        monthAdapter = new ListMonthAdapter(getActivity(),listString);
        lvMonthScheduleHistory.setAdapter(monthAdapter);
        // The header starts on the first entry, which is the current month.
        tvMonthScheduleHistory.setText(listString.get(0));
    }

    /**
     * Toggles the month list: it collapses if visible and expands otherwise, with the arrow icon
     * flipped to match.
     */
    private void FilterMonth() {
        if (rlListMonth.getVisibility() == View.VISIBLE) {
            Animation.collapse(rlListMonth);
            imgArrow.setImageResource(R.drawable.ic_dropdown);
        } else {
            Animation.expand(rlListMonth);
            imgArrow.setImageResource(R.drawable.ic_dropup);
        }
    }

    /**
     * Formats today's month and year with the same locale choice and pattern as loadDropdow's
     * labels.
     */
    private String getCurrentMonth() {
        String mLanguage = LocaleHelper.getLanguage("en");
        SimpleDateFormat dateFormat;
        Calendar calendar = Calendar.getInstance();
        if (mLanguage.equals("en")) {
            dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);

        } else {
            dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.CHINESE);
        }
        return dateFormat.format(calendar.getTime());
    }

    @Override
    public void updateUI(ArrayList<ScheduleHistoryRespone.ScheduleHistory> listData) {
        // clone makes a shallow copy of the list, so filtering works from this snapshot while
        // sharing the same entry objects.
        data = (ArrayList<ScheduleHistoryRespone.ScheduleHistory>) listData.clone();
        String currentMonth = getCurrentMonth();
        String month = currentMonth.substring(0, currentMonth.indexOf(" "));
        String year = currentMonth.substring(currentMonth.indexOf(" ") + 1, currentMonth.length());
        // Builds a new adapter on every call, always filtered to the current month, even if
        // another month was picked before a reload. The item click handler does nothing.
        mAdapter = new ScheduleHistoryAdapter(getActivity(), filterScheduleHistory(convertMonth(year,month), year), new ScheduleHistoryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }
        });
        rcvSchedeulHistory.setAdapter(mAdapter);
        onHideProgress();
    }

    @Override
    public void emptyViews() {
       // Shows the no-history text and hides the progress bar, the list and the month dropdown
       // list.
       tvNoScheDuleHistory.setVisibility(View.VISIBLE);
        prbScheduleHistory.setVisibility(View.GONE);
        rcvSchedeulHistory.setVisibility(View.GONE);
        rlListMonth.setVisibility(View.GONE);
    }

    @Override
    public void onShowMessage(String mesage) {}

    @Override
    public void onShowProgress() {
        // The list and the progress bar swap visibility; onHideProgress reverses this.
        rcvSchedeulHistory.setVisibility(View.GONE);
        prbScheduleHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgress() {
        rcvSchedeulHistory.setVisibility(View.VISIBLE);
        prbScheduleHistory.setVisibility(View.GONE);
    }

    @Override
    public void onReload() {
        // Fetches again through the presenter; the result arrives through updateUI as on first
        // load.
        loadData();
    }

    @Override
    public void loadData() {
        presenter.getListScheduleHistory();
    }
    /**
     * Takes a two-digit month and a year. For each entry with a non-empty date, it gets the date's
     * month and year through DateUtil and keeps the entry when both match. As a side effect, it
     * shows the no-history text and hides the list when nothing matches, and does the reverse
     * otherwise.
     */
    private ArrayList<ScheduleHistoryRespone.ScheduleHistory> filterScheduleHistory(String month, String year) {
        ArrayList<ScheduleHistoryRespone.ScheduleHistory> result = new ArrayList<>();
        if (month == null || !(month.length() >= 0)) {
            return result;
        }
        for (int position = 0; position < data.size(); position++) {
            String startDate = data.get(position).getDate();
            if (startDate != null && startDate.length() >= 1) {
                // compareDate parses both sides as integers, so "03" from convertMonth matches a
                // formatted month of "3" or "03".
                boolean existInRage = compareDate(DateUtil.formatDate(getActivity(), data.get(position).getDate(), DateUtil.PATTEN_MONTH, DateUtil.FORMAT_DATE), DateUtil.formatDate(getActivity(), data.get(position).getDate(), DateUtil.PATTEN_YEAR, DateUtil.FORMAT_DATE), month, year);
                if (existInRage) {
                    result.add(data.get(position));
                }
            }
        }
        if (result.size() == 0) {
            tvNoScheDuleHistory.setVisibility(View.VISIBLE);
            rcvSchedeulHistory.setVisibility(View.GONE);
        } else {
            tvNoScheDuleHistory.setVisibility(View.GONE);
            rcvSchedeulHistory.setVisibility(View.VISIBLE);
        }
        return result;
    }
    /**
     * Parses all four values as integers and returns true only when the months are equal and the
     * years are equal. A value that is not a number is caught and gives false.
     */
    private boolean compareDate(String month, String year, String currentMonth, String currentYear) {

        boolean result = false;

        if (isNotNull(month) && isNotNull(year) && isNotNull(year) && isNotNull(currentYear)) {
            try {
                int intMonth = Integer.parseInt(month);
                int intCurrentMonth = Integer.parseInt(currentMonth);
                int intYear = Integer.parseInt(year);
                int intCurrentYear = Integer.parseInt(currentYear);
                if ((intMonth == intCurrentMonth) && (intYear == intCurrentYear)) {
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Returns false only for null; an empty string counts as present.
     */
    private boolean isNotNull(String data) {
        if (data == null || !(data.length() >= 0)) {
            return false;
        }
        return true;
    }

    /**
     * Formats a sample date in each month with PATTEN_MONTH_2 and returns the two-digit number of
     * the first month whose text equals month. For example, if month equals the text for
     * "2016-03-10", it returns "03". year is not read, and text that matches no month gives "01".
     */
    private String convertMonth(String year,String month){

        if(DateUtil.formatDate(getActivity(), "2016-01-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "01";
        }else if(DateUtil.formatDate(getActivity(), "2016-02-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "02";
        }else if(DateUtil.formatDate(getActivity(), "2016-03-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "03";
        }else if(DateUtil.formatDate(getActivity(), "2016-04-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "04";
        }else if(DateUtil.formatDate(getActivity(), "2016-05-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "05";
        }else if(DateUtil.formatDate(getActivity(), "2016-06-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "06";
        }else if(DateUtil.formatDate(getActivity(), "2016-07-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "07";
        }else if(DateUtil.formatDate(getActivity(), "2016-08-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "08";
        }else if(DateUtil.formatDate(getActivity(), "2016-09-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "09";
        }else if(DateUtil.formatDate(getActivity(), "2016-10-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "10";
        }else if(DateUtil.formatDate(getActivity(), "2016-11-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "11";
        }else if(DateUtil.formatDate(getActivity(), "2016-12-10", DateUtil.PATTEN_MONTH_2, DateUtil.FORMAT_DATE).equals(month)){
            return "12";
        }

        return "01";
    }

    @Override
    protected int getFragmentLayout() {
        // Layout inflated by BaseFragment for this screen.
        return R.layout.schedule_history_fragment;
    }

    @Override
    protected void reloadWhenOpened() {

    }

    @Override
    protected void bindEventHandlers() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("", "");
    }

    @Override
    public boolean processBackPressed() {
        // Both branches open the schedule screen. This fragment is then removed, and true marks
        // the back press as handled.
        if (mParent.equals(MyScheduleFragment.TAG)) {
            getMainActivity().openMySchedule();
        } else {
            getMainActivity().openMySchedule();
        }

        removeFragment(getMainActivity().getSupportFragmentManager(), ScheduleHistoryFragment.class);
        return true;

    }
}
