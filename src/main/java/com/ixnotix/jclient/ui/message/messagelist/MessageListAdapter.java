/*
 * Feeds a RecyclerView one message row per ChatRecord. onCreateViewHolder inflates the row layout
 * and wraps it in MessageListViewHolder, which binds its views, and onBindViewHolder passes the
 * record at each position to that holder. The list is held by reference, so callers change the
 * rows by passing a new list to updateData and then notifying the adapter.
 */
package com.ixnotix.jclient.ui.message.messagelist;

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
import com.ixnotix.jclient.data.ChatRecord;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private List<ChatRecord> mChatRecords;

	public MessageListAdapter(List<ChatRecord> chatRecords) {
		mChatRecords = chatRecords;
	}

	/**
	 * Only swaps the reference; nothing is redrawn until the adapter is notified.
	 */
	public void updateData(List<ChatRecord> data){mChatRecords = data;}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_message, parent, false);
		return new MessageListViewHolder(view, parent.getContext());
	}

	/**
	 * The cast holds because onCreateViewHolder creates only MessageListViewHolder, whatever the
	 * viewType.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((MessageListViewHolder)holder).bindView(mChatRecords.get(position));
	}

	@Override
	public int getItemCount() {
		// The list must not be null, because its size is read directly.
		return mChatRecords.size();
	}

	public static class MessageListViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_avatar)
		ImageView mAvatar;

		@Bind(R.id.tv_name)
		TextView mName;

		@Bind(R.id.tv_last_msg_time)
		TextView mLastMsgTime;

		@Bind(R.id.tv_last_msg_content)
		TextView mLastMsgContent;

		/**
		 * Context of the parent RecyclerView, taken when the holder is created.
		 */
		Context mContext;

		public MessageListViewHolder(View itemView, Context context) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			mContext = context;
		}

		public void bindView(ChatRecord chatRecord){
		}
	}
}
