/*
 * Shows a full-screen dialog with a search box and two tabs, each tab hosting its own city list
 * page inside one frame. onCreateView builds both pages and hands each the located city, its own
 * hot-city list and the shared pick listener, then shows the domestic page first. Tab taps swap
 * which page fills the frame, while search text and location updates are sent to both pages at
 * once. Setters must run before the dialog is shown, because the pages only copy these values when
 * they are built. Cancel or back closes the dialog and reports onPick(0, null).
 */
package com.zaaach.cityselect;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaaach.cityselect.adapter.OnPickListener;
import com.zaaach.cityselect.model.City;
import com.zaaach.cityselect.model.HotCity;
import com.zaaach.cityselect.model.LocatedCity;

import java.util.List;

public class CityDialogFragment extends AppCompatDialogFragment implements TextWatcher, View.OnClickListener {
    private EditText searchEt;
    private TextView cancelTv;
    private ImageView backIv;

    private TextView tvIn, tvOut;
    private View inLineV, outLineV;
    private FrameLayout framelayout;
    private CitySelectDialogFragment fragment1, fragment2;

    //fragment1 是国内
    //fragment2 是国外

    private View mContentView;
    /**
     * Comes from the newInstance argument in onCreate and decides whether onCreateDialog applies
     * mAnimStyle.
     */
    private boolean enableAnim = false;
    private int mAnimStyle = R.style.DefaultCityPickerAnimation;

    private List<HotCity> mInHotCities, mOutHotCities; //国内 国外的热门城市 可通过dialog进行传递

    /**
     * The flag travels in the arguments Bundle under "cp_enable_anim", so it is read back in
     * onCreate rather than kept on the instance directly.
     */
    public static CityDialogFragment newInstance(boolean enableAnim) {
        CityDialogFragment fragment = new CityDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("cp_enable_anim", enableAnim);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments!=null){
            enableAnim = arguments.getBoolean("cp_enable_anim");
        }
    }

    /**
     * Only reaches the pages if called before onCreateView; later updates must go through
     * locationChanged.
     */
    public void setLocatedCity(LocatedCity city){
        this.mLocatedCity = city;
    }

    /**
     * A null or empty list is ignored and the previous value stays, so the domestic page gets null
     * if no list was ever set.
     */
    public void setInHotCities(List<HotCity> data) {
        if (data != null && !data.isEmpty()) {
            this.mInHotCities = data;
        }
    }

    public void setOutHotCities(List<HotCity> data) {
        if (data != null && !data.isEmpty()) {
            this.mOutHotCities = data;
        }
    }

    /**
     * Zero or a negative id falls back to the default animation, and the style only takes effect
     * when enableAnim is true.
     */
    public void setAnimationStyle(@StyleRes int style){
        this.mAnimStyle = style <= 0 ? R.style.DefaultCityPickerAnimation : style;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_city_dialog, container, false);
        framelayout = mContentView.findViewById(R.id.framelayout);
        tvIn = mContentView.findViewById(R.id.tv_in);
        tvOut = mContentView.findViewById(R.id.tv_out);
        inLineV = mContentView.findViewById(R.id.v_in_line);
        outLineV = mContentView.findViewById(R.id.v_out_line);
        searchEt = mContentView.findViewById(R.id.cp_search_box);
        cancelTv = mContentView.findViewById(R.id.cp_cancel);
        backIv = mContentView.findViewById(R.id.iv_back);

        cancelTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        searchEt.addTextChangedListener(this);

        // Both pages share enableAnim, the located city and the pick listener, but get separate
        // hot-city lists; the second argument is passed through as given.
        fragment1 = CitySelectDialogFragment.newInstance(enableAnim, 1);
        fragment2 = CitySelectDialogFragment.newInstance(enableAnim, 0);
        fragment1.setLocatedCity(mLocatedCity);
        fragment2.setLocatedCity(mLocatedCity);
        fragment1.setHotCities(mInHotCities);
        fragment1.setOnPickListener(mOnPickListener);
        fragment2.setHotCities(mOutHotCities);
        fragment2.setOnPickListener(mOnPickListener);

        // Only the domestic page is added here, so fragment2 is not attached until the foreign tab
        // is first tapped.
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.framelayout, fragment1)
                .commit();

        tvIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs moves the underline and highlight color to the tapped tab before
                // the frame content is swapped.
                inLineV.setVisibility(View.VISIBLE);
                outLineV.setVisibility(View.GONE);
                tvIn.setTextColor(getResources().getColor(R.color.color_508cfd));
                tvOut.setTextColor(getResources().getColor(R.color.color_666666));
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.framelayout, fragment1)
                        .commit();
            }
        });

        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inLineV.setVisibility(View.GONE);
                outLineV.setVisibility(View.VISIBLE);
                tvIn.setTextColor(getResources().getColor(R.color.color_666666));
                tvOut.setTextColor(getResources().getColor(R.color.color_508cfd));
                // A replace on the domestic tab removes fragment2, so it may not be attached; either
                // way it replaces whatever page is shown.
                if(getChildFragmentManager().getFragments().contains(fragment2)){
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.framelayout, fragment2)
                            .commit();
                }else {
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.framelayout, fragment2)
                            .commit();
                }
            }
        });


        return mContentView;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Padding is cleared and the background made transparent so the layout set to MATCH_PARENT
        // can fill the whole screen.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (enableAnim){
                window.setWindowAnimations(mAnimStyle);
            }
        }
        return dialog;
    }

    /**
     * Kept so that pages built after a location update still receive the latest city.
     */
    private LocatedCity mLocatedCity;
    private int locateState;

    /**
     * Before onCreateView the pages do not exist yet, so only the fields are updated; fragment1
     * and fragment2 are created together, which makes the single null check cover both.
     */
    public void locationChanged(LocatedCity location, int state) {
        this.mLocatedCity = location;
        this.locateState = state;
        if(fragment1!=null){
            fragment1.locationChanged(location, state);
            fragment2.locationChanged(location, state);
        }
    }

    private List<City> mResults;
    /**
     * Holds the latest search text and is replaced on every edit.
     */
    private String keyword;
    private OnPickListener mOnPickListener;

    public void setOnPickListener(OnPickListener listener) {
        this.mOnPickListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit is sent to both pages, whichever one is currently shown.
        keyword = s.toString();
        fragment1.searchData(keyword);
        fragment2.searchData(keyword);
    }

    @Override
    public void onClick(View v) {
        // Cancel and back share one path: the dialog closes first, then the listener gets position
        // 0 with a null city.
        if (v.getId() == R.id.cp_cancel || v.getId() == R.id.iv_back) {
            dismiss();
            if (mOnPickListener != null) {
                mOnPickListener.onPick(0, null);
            }
        }
    }
}
