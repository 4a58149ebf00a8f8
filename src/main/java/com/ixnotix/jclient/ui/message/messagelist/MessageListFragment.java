/*
 * Shows a single linear RecyclerView with a MessageListAdapter over a new, empty list of chat
 * records. This fragment keeps no reference to the list or the adapter.
 */
package com.ixnotix.jclient.ui.message.messagelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.ChatRecord;
import com.ixnotix.jclient.ui.BaseFragment;

import java.util.ArrayList;

/**
 * The conversations page of the message tab. The IM kit keeps the conversations, so the list
 * starts empty.
 */
public class MessageListFragment extends BaseFragment {

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_recycler_view, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty list is created inline and not stored, so this fragment adds no records later.
        recyclerView.setAdapter(new MessageListAdapter(new ArrayList<ChatRecord>()));
        return view;
    }
}
