package com.garrelin.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garrelin.ui.activitys.MainActivity;

/**
 * Base of the screens shown in MainActivity's content frame. Each class is kept once in the
 * FragmentManager under its tag: opening it again shows that instance and hides the others.
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;

    protected abstract int getFragmentLayout();

    protected abstract void bindEventHandlers();

    protected abstract void reloadWhenOpened();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        bindEventHandlers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Returns true when the fragment handled Back itself.
     */
    public boolean processBackPressed() {
        return false;
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public void showAToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the instance of fragmentClass kept under tag (the class name when tag is null), or
     * adds a new one with args into containerId; the other fragments of containerId are hidden. Returns the
     * fragment now shown.
     */
    public static BaseFragment openFragment(FragmentManager fragmentManager, Class<? extends BaseFragment> fragmentClass,
                                            String tag, Bundle args, int containerId) {
        String fragmentTag = tag != null ? tag : fragmentClass.getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.getId() == containerId && !fragmentTag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create " + fragmentClass.getName(), e);
            }
            fragment.setArguments(args);
            transaction.add(containerId, fragment, fragmentTag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        return fragment;
    }

    /**
     * As openFragment, and an instance that was already there is asked to reload.
     */
    public static void openFragmentWithReload(FragmentManager fragmentManager, Class<? extends BaseFragment> fragmentClass,
                                              String tag, Bundle args, int containerId) {
        boolean existed = fragmentManager.findFragmentByTag(tag != null ? tag : fragmentClass.getName()) != null;
        BaseFragment fragment = openFragment(fragmentManager, fragmentClass, tag, args, containerId);
        if (existed) {
            fragment.reloadWhenOpened();
        }
    }

    public static void removeFragment(FragmentManager fragmentManager, Class<? extends BaseFragment> fragmentClass) {
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
