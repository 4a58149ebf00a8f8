/*
 * Adapts NearbyUser entries for the EasyRecyclerView array adapter. Each row gets a new
 * NearbyUserListViewHolder, which inflates the nearby-people row layout. setData then fills that
 * row with a circle-cropped avatar loaded through Glide, the username, a readable distance and the
 * motto.
 */
package com.ixnotix.jclient.ui.message.nearbypeople;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.NearbyUser;
import com.ixnotix.jclient.util.PositionUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NearbyPeopleAdapter extends RecyclerArrayAdapter<NearbyUser> {
    public NearbyPeopleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearbyUserListViewHolder(parent);
    }

    /**
     * Declared as a non-static inner class, so each holder keeps a reference to its enclosing
     * adapter.
     */
    public  class NearbyUserListViewHolder extends BaseViewHolder<NearbyUser> {
        ImageView mAvatar;

        TextView mUserName;

        TextView mDistance;

        TextView mMotto;

        public NearbyUserListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_nearby_people);
            // The four views are looked up once per holder here and reused by every later setData
            // call as rows are recycled.
            mAvatar = $(R.id.iv_avatar);
            mUserName = $(R.id.tv_user_name);
            mDistance = $(R.id.tv_distance);
            mMotto = $(R.id.tv_motto);
        }

        @Override
        public void setData(NearbyUser data) {
            // The load first shows a copy at a tenth of the target size, then crops the image to
            // fill the view and applies a circle crop so the avatar shows as a round image.
            Glide.with(getContext())
                    .load(data.getAvatar())
                    .centerCrop()
                    .crossFade()
                    .thumbnail(0.1f)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(mAvatar);
            mUserName.setText(data.getUsername());
            // PositionUtils.getFriendlyDistance turns the raw distance into display text, and the
            // %s format only converts that result to a String.
            mDistance.setText(String.format("%s", PositionUtils.getFriendlyDistance(data.getDistance())));
            mMotto.setText(data.getMotto());
        }
    }
}
