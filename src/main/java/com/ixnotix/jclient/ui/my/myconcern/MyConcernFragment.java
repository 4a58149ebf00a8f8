/*
 * Shows the publishers the current user follows as a vertical list. The request is sent in
 * onCreate, before the view exists, and its reply is handled on the main thread. A successful
 * reply replaces the adapter's list and notifies the adapter. A rejected reply shows the server
 * message as a toast. mMyConcernAdapter is only assigned in onCreateView, and the reply handler
 * uses that field.
 */
package com.ixnotix.jclient.ui.my.myconcern;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.FavoritePublisherListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyConcernFragment extends BaseFragment {

    private static final String TAG = MyConcernFragment.class.getSimpleName();

    @Bind( R.id.recycler_view )
    RecyclerView mRecyclerView;

    private MyConcernAdapter mMyConcernAdapter;

    /**
     * Read once in onCreate; its id selects whose followed publishers are requested.
     */
    private User mUser;

    public static MyConcernFragment newInstance() {
        return new MyConcernFragment();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // mUser has to be set before refreshRequest, which reads its id.
        mUser = getCurrentUser();
        refreshRequest();
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.fragment_single_recycler_view, container, false );
        ButterKnife.bind( this, view );
        LinearLayoutManager layoutManager =
                new LinearLayoutManager( getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false );
        mRecyclerView.setLayoutManager( layoutManager );
        // With a fixed size the RecyclerView does not re-measure itself when the adapter contents
        // change.
        mRecyclerView.setHasFixedSize( true );

        mMyConcernAdapter = new MyConcernAdapter();
        mRecyclerView.setAdapter( mMyConcernAdapter );

        return view;
    }

    private void refreshRequest() {
        // The network call runs on the io scheduler and results arrive on the main thread, so the
        // subscriber can touch views and the adapter directly.
        RequestManager.getApiManager()
                .findfavoritepublishers( ClientApplication.getInstance().getToken(),
                        String.valueOf( mUser.getId() ) )
                .subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Subscriber<FavoritePublisherListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError( Throwable e ) {
                        handleError( e );
                        Logger.d( TAG, "<<<< refreshRequest - onError: " + e.getMessage() );
                    }

                    @Override
                    public void onNext( FavoritePublisherListResponse response ) {
                        // isSuccess tells a reply the server rejected apart from a transport
                        // failure, which goes to onError instead.
                        if ( response.isSuccess() ) {
                            mMyConcernAdapter.updateData( response.getData() );
                            // updateData does not notify the adapter itself, so this call is what
                            // redraws the rows.
                            mMyConcernAdapter.notifyDataSetChanged();
                        } else {
                            toast( response.getMessage() );
                        }
                    }
                } );
    }
}
