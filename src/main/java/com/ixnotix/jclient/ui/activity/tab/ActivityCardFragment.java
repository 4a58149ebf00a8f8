/*
 * Shows one activity as a single card page. newInstance packs the activity into the fragment
 * arguments as a Parcelable. onCreateView inflates the layout, binds the views, reads that
 * activity back and fills in the picture, title, address and time. A tap anywhere on the card
 * opens the detail screen for the activity's id. Because the activity is read only from the
 * arguments, it is still there when the system recreates the fragment.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.util.TimeUtils;

/**
 * 活动卡片 Fragment
 */
public class ActivityCardFragment extends BaseFragment {
    private static final String TAG = ActivityCardFragment.class.getSimpleName();

    @Bind(R.id.iv_pic)      ImageView mIvPic;
    @Bind(R.id.tv_title)    TextView mTitleTv;
    @Bind(R.id.tv_address)  TextView mTvAddress;
    @Bind(R.id.tv_time)     TextView mTvTime;

    /**
     * Set from the arguments in onCreateView; onClick reads its id.
     */
    private Activity mActivity;


    public static ActivityCardFragment newInstance(Activity activity) {
        ActivityCardFragment fragment = new ActivityCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(IntentExtras.OBJ_ACTIVITY, activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_activity_card, container, false);
        // Binding must come before initView, which writes into the bound fields.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null){
            mActivity = bundle.getParcelable(IntentExtras.OBJ_ACTIVITY);
        }

        initView();
        return view;
    }

    private void initView(){
        // With no arguments or no parcel under the key, the views keep the defaults from the
        // layout.
        if (mActivity != null){
            Glide.with(getActivity()).load(mActivity.getPicurl()).centerCrop().into(mIvPic);
            mTitleTv.setText(mActivity.getTitle());
            String schoolname = mActivity.getSchoolname();
            if (schoolname != null ){
                // The school name goes directly in front of the address with no separator, e.g.
                // "North Campus" and "Hall 3" become "North CampusHall 3".
                mTvAddress.setText(String.format("%s%s", schoolname, mActivity.getAddress()));
            } else {
                mTvAddress.setText(mActivity.getAddress());
            }

            mTvTime.setText(TimeUtils.getFriendActivityCardDate(mActivity.getStartdate(), mActivity.getEnddate()));
        }
    }

    @OnClick(R.id.root_view)
    public void onClick() {
        // The id is turned into a String and handed to ActivityDetailActivity, which builds the
        // intent.
        startActivity(ActivityDetailActivity.getIntent(getActivity(),String.valueOf(mActivity.getId())));
    }
}
