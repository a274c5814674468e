/*
 * Shows the saved profile's name, address, phone and email in four TextViews that Butter Knife
 * binds from profile_fragment. bindEventHandlers reads the profile stored by ShareReferenceManager
 * and fills the fields. When nothing is stored, the fields keep their layout text. Back navigation
 * opens the schedule screen and removes this fragment.
 */
package com.garrelin.ui.fragments;

import android.widget.TextView;

import butterknife.BindView;

import com.garrelin.R;
import com.garrelin.api.response.MyProfileResponse;
import com.garrelin.local.ShareReferenceManager;
import com.garrelin.ui.base.BaseFragment;

public class ProfileFragment extends BaseFragment {

    /**
     * These fields are package-private so that the generated ProfileFragment_ViewBinding in the
     * same package can assign them.
     */
    @BindView(R.id.tvpNamePromoter)
    TextView tvpNamePromoter;
    @BindView(R.id.tvpAddressPromoter)
    TextView tvpAddressPromoter;
    @BindView(R.id.tvpPhonePromoter)
    TextView tvpPhonePromoter;
    @BindView(R.id.tvpMailPromoter)
    TextView tvpMailPromoter;


    public static final String TAG = "ProfileFragment";
    public static final String ARG_PARENT = "ARG_PARENT";
    public static final String TYPE_PARENT_HOME = "HOME";
    private String mParent = TYPE_PARENT_HOME;

    @Override
    protected int getFragmentLayout() {
        return R.layout.profile_fragment;
    }

    @Override
    protected void bindEventHandlers() {
       // The bound TextViews are used directly, so this must run after the views have been bound
       // or the setText calls hit null fields.
       MyProfileResponse.DataMyProfile myProfileFromPrefs = ShareReferenceManager.getMyProfileFromPrefs();
       if(myProfileFromPrefs != null){
           tvpNamePromoter.setText(myProfileFromPrefs.getPromoter_name());
           tvpAddressPromoter.setText(myProfileFromPrefs.getAddress());
           tvpPhonePromoter.setText(myProfileFromPrefs.getMobile_number());
           tvpMailPromoter.setText(myProfileFromPrefs.getEmail());
       }
    }

    @Override
    protected void reloadWhenOpened() {

    }


    @Override
    public boolean processBackPressed() {

        // Both branches open the schedule screen, so mParent, which stays HOME here, does not
        // affect the result.
        if (mParent.equals(MyScheduleFragment.TAG)) {
            getMainActivity().openMySchedule();
        } else {
            getMainActivity().openMySchedule();
        }

        removeFragment(getMainActivity().getSupportFragmentManager(), ProfileFragment.class);
        return true;
    }
}
