/*
 * Shows the current user's incoming friend applications in a vertical list and lets the user
 * accept one. onCreateView binds the views, reads the current user, builds the adapter and then
 * requests the list. Accepting an entry calls applyPass, and when the server confirms, it reloads
 * the list through applicationListRequest. Both requests subscribe on the io scheduler, deliver on
 * the main thread and are added to mSubscriptions. They share mLoadingDialog, so a later request
 * overwrites the reference to the earlier dialog.
 */
package com.ixnotix.jclient.ui.message.newfriend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.FriendApplication;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.FriendApplicationListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.friendapply.FriendApplyAdapter;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.view.other.DividerDecoration;

import io.realm.RealmResults;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewFriendFragment extends BaseFragment {

    private static final String TAG = NewFriendFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;


    //数据
    private User mUser;
    private RealmResults<FriendApplication> mData;
    private FriendApplyAdapter mAdapter;

    /**
     * Holds whichever loading dialog the most recent request opened, so that request's callbacks
     * can dismiss it.
     */
    private MaterialDialog mLoadingDialog;

    public static NewFriendFragment newInstance() {
        return new NewFriendFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_firend, container, false);
        ButterKnife.bind(this, view);

        // mUser must be set before applicationListRequest, which sends its id; applyPass sends the
        // same id again when accepting.
        mUser = getCurrentUser();

        // initView runs before the request so that mAdapter exists by the time the response is
        // delivered.
        initView();
        applicationListRequest();

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity()));


        // A tap on accept becomes a request for the applicant, whose getFrienduserid value is
        // passed on as a string.
        mAdapter = new FriendApplyAdapter(new FriendApplyAdapter.OnFriendApplyPassListener() {
            @Override
            public void onApplyPass(FriendApplication data) {
                applyPass(String.valueOf(data.getFrienduserid()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }


    private void setupView() {

    }


    /**
     * 查找别人对我的请求
     */
    private void applicationListRequest() {
        Logger.d(TAG, "<<<< applicationListRequest <<<<");

        mLoadingDialog = showLoadingDialogNoTitle("正在加载...");
        mSubscriptions.add(RequestManager.getApiManager()
                .findfriendapplications(ClientApplication.getInstance().getToken(),
                        String.valueOf(mUser.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendApplicationListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss the dialog and report while the fragment is attached
                        // to an activity; once detached, they are ignored.
                        if (getActivity() != null) {
                            mLoadingDialog.dismiss();
                            handleError(e);
                        }
                    }

                    @Override
                    public void onNext(FriendApplicationListResponse friendApplicationListResponse) {
                        mLoadingDialog.dismiss();
                        // A delivered response can still report a server-side failure; in that
                        // case the list is left as it is and the server message is shown as a
                        // toast.
                        if (friendApplicationListResponse.isSuccess()) {
                            List<FriendApplication> applications = friendApplicationListResponse.getData();
                            // The whole returned list goes to the adapter, then
                            // notifyDataSetChanged redraws every row.
                            mAdapter.updateData(applications);
                            mAdapter.notifyDataSetChanged();
                        }
                        else {
                            toast(friendApplicationListResponse.getMessage());
                        }
                    }
                }));

    }


    /**
     * 同意添加好友
     */
    private void applyPass(String friendUserId) {
        Logger.d(TAG, "<<<< applyPass <<<<");

        // Replaces the dialog reference, so any later dismiss applies to this new "正在发送..."
        // dialog.
        mLoadingDialog = showLoadingDialogNoTitle("正在发送...");
        mSubscriptions.add(RequestManager.getApiManager()
                .friendapplypass(ClientApplication.getInstance().getToken(),
                        String.valueOf(mUser.getId()), friendUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() != null) {
                            mLoadingDialog.dismiss();
                            handleError(e);
                        }
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        mLoadingDialog.dismiss();
                        // Acceptance counts only when the call succeeded and its data is true; for
                        // example, success with data false falls through to the toast of the
                        // server message.
                        if (booleanResponse.isSuccess() && booleanResponse.getData()) {
                            toast("添加成功");
                            // The list is fetched again, so the accepted application disappears if
                            // the server no longer returns it.
                            applicationListRequest();
                        }
                        else {
                            toast(booleanResponse.getMessage());
                        }
                    }
                }));
    }
}
