/*
 * Lets the user switch the app language between English and Chinese. The radio buttons start from
 * the language LocaleHelper has saved. A change saves "en" or "zh", recreates the activity and
 * removes this fragment. Back returns to the schedule screen.
 */
package com.garrelin.ui.fragments;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.garrelin.R;
import com.garrelin.local.LocaleHelper;
import com.garrelin.ui.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    public final static String TAG = SettingFragment.class.getSimpleName();
    public static final String TYPE_PARENT_HOME = "HOME";
    public static final String ARG_PARENT = "ARG_PARENT";
    private String mParent = TYPE_PARENT_HOME;
    @BindView(R.id.rgLanguage)
    RadioGroup rgLanguage;
    @BindView(R.id.rbEnglish)
    RadioButton rbEnglish;
    @BindView(R.id.rbChinese)
    RadioButton rbChinese;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Parent comes from the arguments and falls back to TYPE_PARENT_HOME when the key is
            // absent.
            mParent = getArguments().getString(ARG_PARENT, TYPE_PARENT_HOME);
        }
        setHasOptionsMenu(true);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.setting_fragment;
    }

    @Override
    protected void reloadWhenOpened() {

    }

    @Override
    protected void bindEventHandlers() {
        initial();

    }
    void initial(){
        String langPref = LocaleHelper.getLanguage("en");
        // The saved language is checked before the listener is attached, so this setChecked call
        // does not trigger a locale change and a recreate.
        if(langPref.equals("en")) {
            rbEnglish.setChecked(true);
        } else {
            rbChinese.setChecked(true);
        }

        rgLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the English button selects "zh".
                if(R.id.rbEnglish == checkedId) {
                    LocaleHelper.setLocale("en");
                } else {
                    LocaleHelper.setLocale("zh");
                }

                // refresh main screen
                getMainActivity().unCheckMenuItemSetting();
                // recreate rebuilds the activity so its views are inflated again under the new
                // language.
                getActivity().recreate();
                removeFragment(getMainActivity().getSupportFragmentManager(), SettingFragment.class);

            }
        });

    }

    @Override
    public boolean processBackPressed() {
        // Both branches open the schedule screen; the fragment is then removed and the back press
        // is reported as handled.
        if (mParent.equals(MyScheduleFragment.TAG)){
            getMainActivity().openMySchedule();
        } else{
            getMainActivity().openMySchedule();
        }

        removeFragment(getMainActivity().getSupportFragmentManager(), SettingFragment.class);
        return true;

    }

}
