/*
 * Shows cities as single-text rows and turns a tap on a row into opening the school list for that
 * city. The fragment passes the list in through updateData and calls notifyDataSetChanged itself.
 * Each holder keeps the context it was created with, and the click handler casts that context to
 * CityListActivity, both to read the select-only flag and to finish the activity. When the flag is
 * false, the city's id and name are also saved to preferences before the school list opens.
 */
package com.ixnotix.jclient.ui.city;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.City;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.ui.school.SchoolListActivity;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so changes to the passed list show up here, but rows only redraw after
     * notifyDataSetChanged.
     */
    private List<City> mCities;

    public void updateData(List<City> cities) {
        mCities = cities;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_list_item_single_text, parent, false);
        // The parent's context is handed to the holder because the click handler later casts it to
        // CityListActivity.
        return new CityListViewHolder(itemView, parent.getContext());
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((CityListViewHolder) holder).bindView(mCities.get(position));
    }

    @Override public int getItemCount() {

        return mCities.size();
    }

    public static class CityListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title) TextView mTitle;
        Context mContext;

        public CityListViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = context;
        }

        public void bindView(final City city) {
            mTitle.setText(city.getName());
            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Defaults to true, so without a context the city is not written to
                    // preferences.
                    boolean isOnlySelectSchool = true;
                    if (mContext != null) {
                        isOnlySelectSchool = ((CityListActivity) mContext).isOnlySelectSchool();
                    }

                    if (!isOnlySelectSchool){
                        // The id is stored as text under the same key that the intent extra uses;
                        // for example, city id 12 is stored as "12".
                        PreferenceManager.commitString(IntentExtras.STR_CITY_ID,
                                String.valueOf(city.getCityid()));
                        PreferenceManager.commitString(IntentExtras.STR_CITY_NAME, city.getName());
                    }
                    Intent intent = new Intent(mContext, SchoolListActivity.class);
                    intent.putExtra(IntentExtras.STR_CITY_ID, String.valueOf(city.getCityid()));
                    intent.putExtra(IntentExtras.STR_CITY_NAME, city.getName());
                    intent.putExtra(IntentExtras.BOL_IS_ONLY_SELECT_SCHOOL, isOnlySelectSchool);
                    // CLEAR_TOP closes any activities above an existing SchoolListActivity in the
                    // task, and finishing this activity next removes the city list from the back
                    // stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    ((CityListActivity) mContext).finish();
                }
            });
        }
    }
}
