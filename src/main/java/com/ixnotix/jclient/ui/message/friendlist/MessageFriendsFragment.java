/*
 * Shows the signed-in user's friends in a RecyclerView grouped under sticky first-letter headers.
 * onCreate fetches the list from the API on an IO thread and, back on the main thread, refills
 * mFriends with a local new-friends entry followed by the server data, then builds the adapter in
 * setupFriendsView. The inner adapter turns each friend's first letter into a header id, and
 * FriendListViewHolder loads avatars with Glide and opens either the new-friend screen or a
 * profile on click. Because the list is only drawn from the response callback, the views bound in
 * onCreateView must exist by then.
 */
package com.ixnotix.jclient.ui.message.friendlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Friend;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.FriendListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.messagelist.MessageListFragment;
import com.ixnotix.jclient.ui.message.newfriend.NewFriendActivity;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.view.other.DividerDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageFriendsFragment extends BaseFragment implements OnQuickSideBarTouchListener {

	private static final String TAG = MessageListFragment.class.getSimpleName();

	@Bind(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@Bind(R.id.quickSideBarTipsView)
	QuickSideBarTipsView quickSideBarTipsView;

	private List<Friend> mFriends;
	private FriendWithHeaderAdapter mFriendsAdapter;

	private Realm mRealm;
	private User mUser;
	/**
	 * Maps each first letter to the position of the first friend carrying it; setupFriendsView
	 * fills it.
	 */
	private HashMap<String, Integer> letters = new HashMap<>();

	public static MessageFriendsFragment newInstance() {
		return new MessageFriendsFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData must run before the request: it sets mUser, whose id is sent, and creates the
		// list that onNext clears and refills.
		initData();
		requestFriends(String.valueOf(mUser.getId()));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 为 Fragment 填充布局
		View v = inflater.inflate(R.layout.fragment_friend_list, container, false);
		// Binding here gives setupFriendsView its mRecyclerView once the friend request answers.
		ButterKnife.bind(this, v);

		return v;
	}

	private void initData() {
		mUser = getCurrentUser();
		mFriends = new ArrayList<>();
	}

	private void setupFriendsView() {
		if (null != mFriends) {
			mFriendsAdapter = new FriendWithHeaderAdapter();
			final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
			mRecyclerView.setLayoutManager(layoutManager);

			final ArrayList<String> customLetters = new ArrayList<>();
			// position counts every friend, so each letter maps to the index of its first friend;
			// letters ☆, A, A, B give ☆→0, A→1, B→3.
			int position = 0;
			for (Friend friend : mFriends) {
				String letter = friend.getFirstletter();
				// containsKey keeps only the first position seen for a letter, so later friends
				// with the same letter leave the entry alone.
				if (!letters.containsKey(letter)) {
					letters.put(letter, position);
					customLetters.add(letter);
				}
				position++;
			}
			mFriendsAdapter.addAll(mFriends);
			mRecyclerView.setAdapter(mFriendsAdapter);
			// The decoration draws headers from this adapter's getHeaderId and header holders;
			// sticky headers start a new header wherever neighbouring ids differ, so same-letter
			// friends must sit next to each other.
			final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mFriendsAdapter);
			mRecyclerView.addItemDecoration(headersDecor);
			mRecyclerView.addItemDecoration(new DividerDecoration(getActivity()));
		}
	}

	private void requestFriends(String userId) {
		// The subscription goes into the base fragment's mSubscriptions; the call runs on
		// Schedulers.io and callbacks come on the main thread, which the view work in onNext
		// needs.
		mSubscriptions.add(RequestManager.getApiManager().finduserfriends(ClientApplication.getInstance().getToken(), userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<FriendListResponse>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Errors are logged and shown; the current list stays as it was.
						Logger.d(TAG, "" + e.getMessage());
						handleError(e);
					}

					@Override
					public void onNext(FriendListResponse friendListResponse) {
						// A null response or null data leaves both the list and the view
						// unchanged.
						if (null != friendListResponse) {
							if (null != friendListResponse.getData()) {
								// Clearing first means each response replaces the list instead of
								// appending to the previous one.
								mFriends.clear();
								// The local entry goes first with letter ☆, so it is row 0 under
								// its own header; its isLocal flag routes clicks to
								// NewFriendActivity in bindView.
								mFriends.add(new Friend("☆", "新的朋友", true, R.drawable.ic_default_avatar));
								mFriends.addAll(friendListResponse.getData());
								Logger.d(TAG, "<<<< friends: " + mFriends.toString());
								// Each response builds a new adapter from the refilled mFriends.
								setupFriendsView();
							}
						}
					}
				}));
	}

	@Override
	public void onLetterChanged(String letter, int position, int itemHeight) {

	}

	@Override
	public void onLetterTouching(boolean touching) {

	}

	/**
	 * Item storage (getItem, addAll) comes from FriendsAdapter; this subclass adds row holders and
	 * sticky header support.
	 */
	public class FriendWithHeaderAdapter extends FriendsAdapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View view = inflater.inflate(R.layout.view_list_item_friend_list, parent, false);
			// The hosting activity is passed as context, so Glide loads and startActivity in the
			// holder use it.
			return new FriendListViewHolder(view, getActivity());
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			FriendListViewHolder friendListViewHolder = (FriendListViewHolder) holder;
			friendListViewHolder.bindView(getItem(position));
		}

		@Override
		public long getHeaderId(int position) {
			// The header id is the char code of the first letter's first character, so 'A' gives
			// 65; consecutive rows with equal ids share one header.
			return getItem(position).getFirstletter().charAt(0);
		}

		@Override
		public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_friend_list_header, parent, false);
			// An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
			// header holder needs no fields.
			return new RecyclerView.ViewHolder(view) {
			};
		}

		@Override
		public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
			((TextView) holder.itemView).setText(String.valueOf(getItem(position).getFirstletter()));
			holder.itemView.setBackgroundColor(getResources().getColor(R.color.background));
		}
	}

	/**
	 * mContext serves both Glide loads and the activity starts in the click listeners.
	 */
	static class FriendListViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_avatar)
		ImageView mAvatar;
		@Bind(R.id.root_view)
		View mRootView;
		@Bind(R.id.tv_username)
		TextView mUserName;
		@Bind(R.id.iv_sex)
		ImageView mSex;

		Context mContext;

		public FriendListViewHolder(View itemView, Context context) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			mContext = context;
		}

		public void bindView(final Friend friend) {
			// The local entry loads a bundled drawable by resource id and hides the sex icon.
			if (friend.isLocal()) {
				Glide.with(mContext)
						.load(friend.getIconResId())
						.placeholder(R.drawable.ic_default_avatar)
						.centerCrop()
						.crossFade()
						.bitmapTransform(new CropCircleTransformation(mContext))
						.into(mAvatar);
				mUserName.setText(friend.getUsername());
				mSex.setVisibility(View.GONE);
				// Holders are recycled across rows, so the listener is set again on every bind to
				// point at the current friend.
				mRootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mContext.startActivity(new Intent(mContext.getApplicationContext(), NewFriendActivity.class));
					}
				});
			} else {
				// Server friends load from their avatar value, with a thumbnail at 10% size shown
				// first and the default avatar as placeholder.
				Glide.with(mContext)
						.load(friend.getAvatar())
						.placeholder(R.drawable.ic_default_avatar)
						.centerCrop()
						.crossFade()
						.thumbnail(0.1f)
						.bitmapTransform(new CropCircleTransformation(mContext))
						.into(mAvatar);
				mUserName.setText(friend.getUsername());
				// A sex value of 1 shows the male icon; any other value, 0 included, shows the
				// female icon.
				mSex.setImageResource(friend.getSex() == 1 ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active);
				mRootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext.getApplicationContext(), UserProfileActivity.class);
						// putExtra with a Friend compiles only because Friend is Serializable or
						// Parcelable; the profile screen reads it back under
						// IntentExtras.OBJ_FRIEND.
						intent.putExtra(IntentExtras.OBJ_FRIEND, friend);
						mContext.startActivity(intent);
					}
				});
			}
		}
	}

}
