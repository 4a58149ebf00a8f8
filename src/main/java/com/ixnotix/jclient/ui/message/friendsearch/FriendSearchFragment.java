/*
 * Runs a live user search. Each edit that leaves text in the search box sends that text, with the
 * signed-in user's id and the app token, to the findusers API, and the response replaces the
 * list's data. Tapping a result opens that user's profile. The cancel view appears after the
 * second touch on the box and closes the host activity. The adapter and current user are set in
 * onCreateView, so search and the list listeners depend on that method having run.
 */
package com.ixnotix.jclient.ui.message.friendsearch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.FriendSearch;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.FriendSearchResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.util.Logger;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendSearchFragment extends BaseFragment {
    private static final String TAG = FriendSearchFragment.class.getSimpleName();

    @Bind(R.id.et_search)
    EditText mEtSearch;

    @Bind(R.id.tv_cancel_search)
    TextView mTvCancelSearch;

    @Bind(R.id.list_view)
    ListView mListView;

    private FriendSearchAdapter mFriendSearchAdapter;

    private User mUser;

    public static FriendSearchFragment newInstance() {
        return new FriendSearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_search, container, false);
        ButterKnife.bind(this, view);

        // The current user is read once here, and search reads its id for every request.
        mUser = getCurrentUser();

        // The list starts empty, and search results later replace its data through updateData.
        mFriendSearchAdapter = new FriendSearchAdapter(getActivity().getApplicationContext(), new ArrayList<FriendSearch>());
        mListView.setAdapter(mFriendSearchAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current data list, which was last replaced by the
                // most recent search response.
                FriendSearch friendSearch = mFriendSearchAdapter.getData().get(position);
                if (friendSearch != null) {
                    startActivity(UserProfileActivity.getIntent(getActivity(), friendSearch));
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves text in the box fires its own request, so typing "abc"
                // sends three searches, for "a", "ab" and "abc". Clearing the box only hides the
                // cancel view and leaves the last results listed.
                if (s.length() > 0) {
                    Logger.d(TAG, "<<<< onTextChanged 搜索: " + s);
                    search((String.valueOf(s)));
                }else{
                    mTvCancelSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEtSearch.setOnTouchListener(new View.OnTouchListener() {
            // Counts every touch event on the box rather than every tap, and is never reset.
            int count;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                count++;
                // Fires once, on the second event. For a plain down-then-up tap, that event is the
                // lift of the first tap, and later touches push the count past 2 and change
                // nothing.
                if (count == 2){
                    mEtSearch.requestFocus();
                    mTvCancelSearch.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the event unconsumed, so the EditText still handles it
                // and can place the cursor or show the keyboard.
                return false;
            }
        });
        return view;
    }


    /**
     * The request runs on the io scheduler and delivers on the main thread, which the adapter
     * update needs because it redraws the list view. The subscription is stored in the inherited
     * mSubscriptions collection.
     */
    private void search(String content) {
        String userId = String.valueOf(mUser.getId());
        mSubscriptions.add(RequestManager.getApiManager().findusers(ClientApplication.getInstance().getToken(), userId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendSearchResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(FriendSearchResponse friendSearchResponse) {
                        // A null response or null data leaves the previous results on screen.
                        if (friendSearchResponse != null && friendSearchResponse.getData() != null) {
                            mFriendSearchAdapter.updateData(friendSearchResponse.getData());
                            mFriendSearchAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @OnClick(R.id.tv_cancel_search)
    public void onCancelClick() {
        getActivity().finish();
    }
}
