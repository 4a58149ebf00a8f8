/*
 * Shows the schools of one city from the local Realm database. onCreateView binds the list, reads
 * the city id argument and sends DataService one school list request for that city. Each onStart
 * opens a Realm instance and runs an asynchronous query for schools whose cityid matches. The live
 * results go to the adapter, and the list redraws whenever they change. onStop removes that
 * listener and closes the Realm. The lifecycle runs onCreateView before onStart, so the adapter
 * and city id exist when the query starts.
 */
package com.ixnotix.jclient.ui.school;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.service.DataService;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.ValidateUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class SchoolListFragment extends BaseFragment {
    private static final String TAG = SchoolListFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SchoolListAdapter mSchoolListAdapter;
    private String mCityId;

    private Realm mRealm;
    private RealmResults<School> mSchools;
    /**
     * Kept in a field so onStop can remove the same listener that setupView added.
     */
    private RealmChangeListener mRealmChangeListener;

    public static SchoolListFragment newInstance(String cityId, String cityName) {
        SchoolListFragment fragment = new SchoolListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.STR_CITY_ID, cityId);
        bundle.putString(IntentExtras.STR_CITY_NAME, cityName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        mRealm = Realm.getDefaultInstance();
        setupView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mSchools != null) {
            mSchools.removeChangeListener(mRealmChangeListener);
        }
        mSchools = null;
        // Balances the getDefaultInstance call made in onStart.
        mRealm.close();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        if (getArguments() != null) {
            // A missing or null city id becomes an empty string; with no arguments at all mCityId
            // stays null.
            mCityId = getArguments().getString(IntentExtras.STR_CITY_ID, "");
        }

        // 2 requests the school list
        Intent intent = DataService.getCommonIntent(getActivity(), Const.DATA_REQUEST_TYPE.SCHOOL_LIST, false);
        intent.putExtra(IntentExtras.STR_CITY_ID, mCityId);
        // Sent once per view creation, not on every onStart.
        getActivity().startService(intent);

        return view;
    }

    private void initView() {
        // data
        mSchoolListAdapter = new SchoolListAdapter();

        // recyclerview
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mSchoolListAdapter);
    }

    private void setupView() {
        // Only a numeric city id runs the query; otherwise mSchools stays null, the adapter keeps
        // whatever list it had, and onStop has no listener to remove.
        if (ValidateUtils.isNumber(mCityId)) {
            // findAllAsync returns at once with results that fill in later; for a city id of "12"
            // it matches schools with cityid 12.
            mSchools = mRealm.where(School.class).equalTo("cityid", Integer.parseInt(mCityId)).findAllAsync();
            mSchoolListAdapter.updateData(mSchools);
            mRealmChangeListener = new RealmChangeListener() {
                @Override
                public void onChange(Object element) {
                    Logger.e(TAG, "<<<< onChange - mSchools: " + mSchools.size());
                    // Runs when the async query first delivers and on each later change to
                    // matching schools, since the adapter holds these same live results.
                    mSchoolListAdapter.notifyDataSetChanged();
                }
            };
            mSchools.addChangeListener(mRealmChangeListener);
        }
    }

}
