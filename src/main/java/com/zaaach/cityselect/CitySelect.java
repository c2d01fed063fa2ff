package com.zaaach.cityselect;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.lang.ref.WeakReference;

import com.zaaach.cityselect.adapter.OnPickListener;
import com.zaaach.cityselect.model.LocatedCity;

/**
 * 城市选择：builds and shows the CityDialogFragment and hands it the location once the caller has
 * found it.
 */
public class CitySelect {

    private static final String TAG = "CitySelect";
    private static final CitySelect INSTANCE = new CitySelect();

    private WeakReference<FragmentManager> mFragmentManager;
    private LocatedCity mLocatedCity;
    private OnPickListener mOnPickListener;
    private WeakReference<OnPickListener> mShownListener;

    private CitySelect() {
    }

    public static CitySelect getInstance() {
        return INSTANCE;
    }

    public CitySelect setFragmentManager(FragmentManager fm) {
        mFragmentManager = new WeakReference<>(fm);
        return this;
    }

    /**
     * @param location the city already located, or null to locate on request
     */
    public CitySelect setLocatedCity(LocatedCity location) {
        mLocatedCity = location;
        return this;
    }

    public CitySelect setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
        mShownListener = new WeakReference<>(listener);
        return this;
    }

    public void show() {
        FragmentManager fm = mFragmentManager == null ? null : mFragmentManager.get();
        Fragment prev = fm.findFragmentByTag(TAG);
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }
        CityDialogFragment cityDialogFragment = CityDialogFragment.newInstance(false);
        cityDialogFragment.setLocatedCity(mLocatedCity);
        cityDialogFragment.setOnPickListener(mShownListener == null ? null : mShownListener.get());
        mOnPickListener = null;
        cityDialogFragment.show(fm, TAG);
    }

    /**
     * Reports the location found after OnPickListener.onLocate to the dialog, if it is still open.
     *
     * @param state a LocateState
     */
    public void locateComplete(LocatedCity location, int state) {
        FragmentManager fm = mFragmentManager == null ? null : mFragmentManager.get();
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment instanceof CityDialogFragment) {
            ((CityDialogFragment) fragment).locationChanged(location, state);
        }
    }
}
