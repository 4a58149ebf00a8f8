/*
 * Shows the city list and keeps it in step with the local Realm database. onCreateView inflates
 * and binds the layout, builds the adapter, shows or hides the current-school label and starts the
 * data service with a city-list request. onStart then opens a Realm, runs an async query for all
 * cities and hands the live results to the adapter. A change listener redraws the list when the
 * results load or change, and onStop removes the listener and closes the Realm. As a result, the
 * query and the Realm are rebuilt on every start.
 */
package com.ixnotix.jclient.ui.city;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.data.City;
import com.ixnotix.jclient.service.DataService;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class CityListFragment extends BaseFragment {
    private static final String TAG = CityListFragment.class.getSimpleName();

    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.tv_current_school) TextView mTvCurrentSchool;

    private RealmResults<City> mCities;
    private CityListAdapter mListAdapter;
    private RealmChangeListener mRealmChangeListener;
    /**
     * Opened in onStart and closed in onStop; results queried from it must not be read after
     * close.
     */
    private Realm mRealm;

    public static CityListFragment newInstance() {
        CityListFragment fragment = new CityListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so the adapter built in initView already exists when
        // setupView hands it the results.
        mRealm = Realm.getDefaultInstance();

        setupView();
    }

    @Override public void onStop() {
        super.onStop();
        // The listener is removed before closing the Realm, so no callbacks arrive for results of
        // a closed instance.
        mCities.removeChangeListener(mRealmChangeListener);
        if (!mRealm.isClosed()) {
            mRealm.close();
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_city_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Nothing here waits for the service; the list redraws only when the Realm city results
        // change, through the listener set in setupView.
        getActivity().startService(DataService.getCommonIntent(getActivity(), Const.DATA_REQUEST_TYPE.CITY_LIST, false));
        return view;
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager =
            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter changes never change its own size, so updates can
        // skip a full relayout of the view.
        mRecyclerView.setHasFixedSize(true);
        mListAdapter = new CityListAdapter();
        mRecyclerView.setAdapter(mListAdapter);

        String currentSchool = ClientApplication.getInstance().getCurrentSchoolName();
        // The label is hidden when the app has no current school name; otherwise the name is
        // formatted into the current_school string.
        if (StringUtils.isEmpty(currentSchool)) {
            mTvCurrentSchool.setVisibility(View.GONE);
        } else {
            mTvCurrentSchool.setVisibility(View.VISIBLE);
            mTvCurrentSchool.setText(getString(R.string.current_school, currentSchool));
        }
    }

    private void setupView() {
        // findAllAsync returns at once with results that are still empty and fill in later; the
        // change listener fires when they load, and that is what first fills the list.
        mCities = mRealm.where(City.class).findAllAsync();
        mListAdapter.updateData(mCities);
        mRealmChangeListener = new RealmChangeListener() {
            @Override public void onChange(Object element) {
                Logger.e(TAG, "<<<< onChange - cities: " + mCities.size());
                // Redraws every row, because the listener does not say which rows changed.
                mListAdapter.notifyDataSetChanged();
            }
        };
        mCities.addChangeListener(mRealmChangeListener);
    }

    @OnClick(R.id.tv_current_school)
    public void onClick() {
    }
}
