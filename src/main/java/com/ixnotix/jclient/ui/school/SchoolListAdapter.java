/*
 * Lists schools as single-text rows and turns a tap on a row title into a school choice. The
 * hosting fragment passes its list in through updateData and refreshes the adapter itself. A tap
 * tags the school with the hosting activity's city name and posts a copy on the default EventBus.
 * Unless the activity is in select-only mode, it also stores the school in the application and in
 * preferences and opens the tab screen. The activity is finished in both cases.
 */
package com.ixnotix.jclient.ui.school;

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
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.ui.playground.activity.ActivityTabActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SchoolListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<School> mSchools;

    public void updateData(List<School> newsData) {
        // Keeps the caller's list object, so later changes to it show up only after the caller
        // notifies the adapter.
        mSchools = newsData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_single_text, parent, false);
        return new SchoolListViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SchoolListViewHolder) holder).bindView(mSchools.get(position));
    }

    @Override
    public int getItemCount() {
        // Before updateData, or with a null list, the list shows no rows.
        return mSchools == null ? 0 : mSchools.size();
    }


    public static class SchoolListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTitle;
        Context mContext;
        public SchoolListViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click handler casts this context to SchoolListActivity, so rows only work inside
            // that activity.
            mContext = context;
        }
        public void bindView(final School school) {
            mTitle.setText(school.getName());

            mTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    school.setCityName(((SchoolListActivity) mContext).getCityName());
                    // Subscribers get a new School built from the four fields, with the city name
                    // set just above.
                    EventBus.getDefault().post(new School(school.getId(), school.getName(), school.getCityid(), school.getCityName()));

                    if (!((SchoolListActivity) mContext).isOnlySelectSchool()) {

                        ClientApplication.getInstance().setSchool(school);
                        PreferenceManager.commitInt(IntentExtras.STR_SCHOOL_ID, school.getId());
                        PreferenceManager.commitString(IntentExtras.STR_SCHOOL_NAME, school.getName());
                        PreferenceManager.commitString(IntentExtras.STR_CITY_ID, String.valueOf(school.getCityid()));
                        PreferenceManager.commitString(IntentExtras.STR_CITY_NAME, school.getCityName());
                        Intent intent = new Intent(mContext, ActivityTabActivity.class);
                        // CLEAR_TOP with SINGLE_TOP brings back an existing tab screen in the task
                        // and drops the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                    ((SchoolListActivity) mContext).finish();
                }
            });
        }
    }
}
