/*
 * Adapts a list of friends to RecyclerView rows inflated from view_list_item_friend, each with a
 * holder whose views ButterKnife binds and which keeps the parent's context. Row count and
 * per-position items come straight from the list held in mFriends. updateData only swaps that
 * reference, so a redraw has to be requested from the adapter separately.
 */
package com.ixnotix.jclient.ui.message.friendlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.Friend;

import java.util.List;

public class MessageFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Friend> mFriends;

    /**
     * The list is kept by reference, so later changes to it show up in the rows; it must not be
     * null, since getItemCount calls size() on it.
     */
    public MessageFriendsAdapter(List<Friend> friends) {
        mFriends = friends;
    }

    public void updateData(List<Friend> data) {
        mFriends = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row gets matching layout params.
        View view = inflater.inflate(R.layout.view_list_item_friend, parent, false);
        return new FriendListViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates nothing but FriendListViewHolder.
        FriendListViewHolder friendHolder = (FriendListViewHolder) holder;
        friendHolder.bindView(mFriends.get(position));
    }

    @Override
    public int getItemCount() {
        return mFriends.size();
    }

    public static class FriendListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mAvatar;
        @Bind(R.id.tv_name)
        TextView mName;

        Context mContext;

        public FriendListViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mContext = context;
        }

        public void bindView(final Friend friend){
        }
    }

}
