/*
 * Holds friends in a list that only grows through addAll, which refreshes every row. Subclasses
 * create and bind the view holders.
 */
package com.ixnotix.jclient.ui.message.friendlist;

import android.support.v7.widget.RecyclerView;

import com.ixnotix.jclient.data.Friend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of friends; subclasses make and bind the rows.
 */
public abstract class FriendsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<Friend> mItems = new ArrayList<>();

    /**
     * Appends and never replaces, so duplicates are kept. The whole list redraws.
     */
    public void addAll(Collection<Friend> friends) {
        mItems.addAll(friends);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Friend getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
