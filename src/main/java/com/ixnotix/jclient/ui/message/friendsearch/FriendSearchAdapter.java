/*
 * Renders search results in a ListView adapter. Each row reuses a recycled view when one is given,
 * loads the avatar as a circle through Glide, and shows the name. The list is held by reference,
 * and updateData swaps it without a refresh.
 */
package com.ixnotix.jclient.ui.message.friendsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.FriendSearch;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * The users a search found: avatar and name, marked when already a friend.
 */
public class FriendSearchAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Not final because updateData replaces it. The list passed in is stored as is, not copied.
     */
    private List<FriendSearch> mData;

    public FriendSearchAdapter(Context context, List<FriendSearch> data) {
        mContext = context;
        mData = data;
    }

    public List<FriendSearch> getData() {
        return mData;
    }

    /**
     * Swaps the list without notifying; callers notify afterwards.
     */
    public void updateData(List<FriendSearch> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public FriendSearch getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable across data swaps.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, and inflates a new one only otherwise.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.view_list_item_friend, parent, false);
        // A user with isfriend equal to 1 gets a suffix after the name; any other value shows the
        // bare name.
        FriendSearch friendSearch = getItem(position);
        // Shows the default avatar until the image loads, then crops it to a circle.
        Glide.with(mContext)
                .load(friendSearch.getAvatar())
                .placeholder(R.drawable.ic_default_avatar)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into((ImageView) view.findViewById(R.id.iv_avatar));
        ((TextView) view.findViewById(R.id.tv_name)).setText(friendSearch.getIsfriend() == 1
                ? friendSearch.getName() + "（已是好友）" : friendSearch.getName());
        return view;
    }
}
