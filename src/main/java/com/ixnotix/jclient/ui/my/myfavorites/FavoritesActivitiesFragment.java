/*
 * Lists the current user's favorite activities ten per page, with pull-to-refresh and loading of
 * more items at the end of the list. refreshRequest fetches page 1, replaces the adapter's items
 * and sets mPageNum to 2. loadMoreRequest fetches page mPageNum, appends the items and advances
 * the counter, so the two methods share mPageNum as the next page to fetch. Both run the request
 * on the io scheduler and handle the reply on the main thread. Tapping a row opens the detail
 * screen and passes the item as a Parcelable extra.
 */
package com.ixnotix.jclient.ui.my.myfavorites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.ui.my.myactivities.HistoryActivitiesAdapter;
import com.ixnotix.jclient.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavoritesActivitiesFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = FavoritesActivitiesFragment.class.getSimpleName();

    @Bind( R.id.recycler_view )
    EasyRecyclerView mRecyclerView;

    private HistoryActivitiesAdapter mMyActivitiesAdapter;

    private User mUser;
    /**
     * Next page to request, and 1 before any successful refresh. For example, after a refresh and
     * two load-mores it holds 4: the refresh sets 2, the first load-more fetches page 2 and sets
     * 3, and the second fetches page 3 and sets 4.
     */
    private int mPageNum = 1;

    public static FavoritesActivitiesFragment newInstance() {
        return new FavoritesActivitiesFragment();
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Set before refreshRequest, which reads the user's id for the request.
        mUser = getCurrentUser();
        refreshRequest();
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.fragment_single_easy_recycler_view, container, false );
        ButterKnife.bind( this, view );
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager( getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false );
        mRecyclerView.setLayoutManager( layoutManager );

        mMyActivitiesAdapter = new HistoryActivitiesAdapter( getActivity() );
        mRecyclerView.setAdapterWithProgress( mMyActivitiesAdapter );

        // Pull-to-refresh calls onRefresh, which runs the page-1 request again.
        mRecyclerView.setRefreshListener( this );

        mRecyclerView.setEmptyView( R.layout.view_empty );
        mRecyclerView.setErrorView( R.layout.view_refresh_error );
        mRecyclerView.setProgressView( R.layout.view_progress );

        // Reaching the more footer calls onLoadMore on this fragment, which requests page
        // mPageNum.
        mMyActivitiesAdapter.setMore( R.layout.view_more, this );
        mMyActivitiesAdapter.setNoMore( R.layout.view_nomore );
        // The error footer appears after pauseMore in loadMoreRequest's onError. Tapping it
        // resumes loading, and the same page is requested again because mPageNum only advances on
        // success.
        mMyActivitiesAdapter.setError( R.layout.view_error ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                mMyActivitiesAdapter.resumeMore();
            }
        } );
        mMyActivitiesAdapter.setOnItemClickListener( new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( int position ) {
                Intent intent = new Intent( getActivity(), ActivityDetailActivity.class );
                // The item is cast to Parcelable for the extra, so the adapter's item type must
                // implement Parcelable.
                intent.putExtra( IntentExtras.OBJ_ACTIVITY, (Parcelable) mMyActivitiesAdapter.getItem( position ) );
                getActivity().startActivity( intent );
            }
        } );

        return view;
    }

    @Override
    public void onLoadMore() {
        Logger.d( TAG, "<<<< onLoadMore" );
        loadMoreRequest();
    }

    @Override
    public void onRefresh() {
        Logger.d( TAG, "<<<< onRefresh" );
        refreshRequest();
    }

    private void refreshRequest() {
        // Resetting to 1 restarts paging from the first page.
        mPageNum = 1;
        RequestManager.getApiManager()
                .favoriteactivities( ClientApplication.getInstance().getToken(), mPageNum, 10,
                        String.valueOf( mUser.getId() ) )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError( Throwable e ) {
                        handleError( e );
                        Logger.d( TAG, "<<<< refreshRequest - onError: " );
                        // A failed refresh replaces the list with the error view, whereas a failed
                        // load-more only pauses the footer.
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext( ActivityListResponse activityListResponse ) {
                        // A null response or null data is ignored, and the list and mPageNum stay
                        // unchanged.
                        if ( activityListResponse != null && activityListResponse.getData() != null ) {
                            // Clearing first makes a refresh replace the items from earlier pages
                            // instead of appending to them.
                            mMyActivitiesAdapter.clear();
                            mMyActivitiesAdapter.addAll( activityListResponse.getData().getList() );
                            // Page 1 is now loaded, so the next load-more asks for page 2.
                            mPageNum = 2;
                        }
                    }

                } );
    }

    private void loadMoreRequest() {
        // Uses mPageNum as it stands. The counter only advances once the page has arrived, so a
        // failed call can be retried for the same page.
        RequestManager.getApiManager()
                .favoriteactivities( ClientApplication.getInstance().getToken(), mPageNum, 10,
                        String.valueOf( mUser.getId() ) )
                .subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError( Throwable e ) {
                        handleError( e );
                        // pauseMore shows the error footer that was set up in onCreateView.
                        mMyActivitiesAdapter.pauseMore();
                    }

                    @Override
                    public void onNext( ActivityListResponse activityListResponse ) {
                        if ( activityListResponse != null && activityListResponse.getData() != null ) {
                            mMyActivitiesAdapter.addAll( activityListResponse.getData().getList() );
                            // Moves to the next page only after a non-null reply has been
                            // appended.
                            mPageNum++;
                        }
                    }
                } );
    }
}
