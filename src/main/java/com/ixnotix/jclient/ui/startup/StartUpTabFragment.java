/*
 * Shows a list of start-up news under a header that holds an auto-rolling banner and four entry
 * tiles, with both filled from a local Realm cache before the network replies. On start, cached
 * non-banner rows fill the list, then page 1 is requested; a successful reply replaces both the
 * adapter contents and those cached rows. Banners follow the same cache-then-network path each
 * time the header is bound. Pull-to-refresh reruns both requests, and reaching the list's end
 * requests the page held in mPageNum. One Realm instance, opened in onCreate and closed in
 * onDestroy, serves every query and write here.
 */
package com.ixnotix.jclient.ui.startup;

import android.graphics.Color;
import android.os.Bundle;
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
import com.ixnotix.jclient.data.StartUpNews;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.StartUpNewsBannerResponse;
import com.ixnotix.jclient.response.StartUpNewsListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.WebActivity;
import com.ixnotix.jclient.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.thefinestartist.finestwebview.FinestWebView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both listener interfaces so the list widget calls onLoadMore at the list's end and
 * onRefresh on a pull-down.
 */
public class StartUpTabFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = StartUpTabFragment.class.getSimpleName();

    /**
     * Set by the generated binder inside onCreateView, so it is only usable after that call.
     */
    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    private StartUpNewsTabListAdapter mStartUpNewsListAdapter;
    /**
     * Next page to request. It starts at 1, becomes 2 after a successful refresh and goes up by
     * one per successful load-more; for example, a refresh then two load-mores request pages 1, 2
     * and 3 and leave it at 4.
     */
    private int mPageNum = 1;
    private StartUpTabBannerAdapter mTabBannerAdapter;

    /**
     * Read once in onCreate; each header tile appends its id to the page it opens.
     */
    private User mUser;
    /**
     * Used on the main thread only, since the reply callbacks are observed on the main thread
     * before they touch it.
     */
    private Realm mRealm;

    public static StartUpTabFragment newInstance() {
        StartUpTabFragment fragment = new StartUpTabFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUser = getCurrentUser();
        mRealm = Realm.getDefaultInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_start_up, container, false);
        // Binding has to come before initView, which uses mRecyclerView.
        ButterKnife.bind(this, view);

        Logger.d(TAG, "<<<< StartUpTabFragment - onCreateView <<<<");
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Cached rows are shown first so the list has content while page 1 is loading; a
        // successful refresh then overwrites them.
        setupLocalNewsList();
        refreshRequest();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mStartUpNewsListAdapter = new StartUpNewsTabListAdapter(getActivity());
        // Pull-to-refresh on the widget calls onRefresh on this fragment.
        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);
        // Registers this fragment as the load-more listener; the more footer is shown while the
        // next page loads.
        mStartUpNewsListAdapter.setMore(R.layout.view_more, this);
        mStartUpNewsListAdapter.setNoMore(R.layout.view_nomore);
        // The error footer appears after pauseMore in loadMoreRequest; tapping it calls resumeMore
        // to try loading again.
        mStartUpNewsListAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartUpNewsListAdapter.resumeMore();
            }
        });
        mStartUpNewsListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StartUpNews entity = mStartUpNewsListAdapter.getItem(position);
                String url = getNewsUrl(entity.getId());
                Logger.d(TAG, "<<<< startup - news - url : " + url);

                // Opens the article in an in-app web view that shows the item's own title and does
                // not take the title from the page HTML.
                new FinestWebView.Builder(getActivity())
                        .disableIconMenu(false)

                        .stringResCopiedToClipboard(R.string.copied_to_clipboard)
                        .stringResRefresh(R.string.refresh)
                        .stringResShareVia(R.string.share)
                        .stringResCopyLink(R.string.copy_link)
                        .stringResOpenWith(R.string.open_with)

                        .showSwipeRefreshLayout(false)
                        .titleDefault(entity.getTitle())
                        .updateTitleFromHtml(false)

                        .show(url);
            }
        });

        // onBindView runs initHeaderView on every header bind, so each bind builds a new banner
        // adapter and sends another banner request.
        mStartUpNewsListAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_startup_tab_header, null);
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {
                initHeaderView(headerView);
            }
        });

        // Shows the progress layout until the adapter receives data.
        mRecyclerView.setAdapterWithProgress(mStartUpNewsListAdapter);
    }

    private void initHeaderView(View headerView) {
        List<View> newTypeList = new ArrayList<>();

        RollPagerView rollPagerView = (RollPagerView) headerView.findViewById(R.id.roll_view_pager);

        newTypeList.add(ButterKnife.findById(headerView, R.id.view_start_up_1));
        newTypeList.add(ButterKnife.findById(headerView, R.id.view_start_up_2));
        newTypeList.add(ButterKnife.findById(headerView, R.id.view_start_up_3));
        newTypeList.add(ButterKnife.findById(headerView, R.id.view_start_up_4));

        // Each of the four tiles opens WebActivity on a different list page carrying the user id,
        // along with its own title and subtitle.
        headerView.findViewById(R.id.view_start_up_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterWebActivity("http://portal.example/project/projectlist/?startUpUserId=" + mUser.getId(), "\u521b\u4e1a\u9879\u76ee", "\u9884\u7ea6\u8def\u6f14");
            }
        });
        headerView.findViewById(R.id.view_start_up_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterWebActivity("http://portal.example/mentor/mentorlist/?startUpUserId=" + mUser.getId(), "\u521b\u4e1a\u5bfc\u5e08", "\u9884\u7ea6\u5bfc\u5e08");
            }
        });
        headerView.findViewById(R.id.view_start_up_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterWebActivity("http://portal.example/capital/capitallist/?startUpUserId=" + mUser.getId(), "\u521b\u4e1a\u8d44\u672c", "\u5bfb\u6c42\u878d\u8d44");
            }
        });
        headerView.findViewById(R.id.view_start_up_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterWebActivity("http://portal.example/partner/partnerlist/?startUpUserId=" + mUser.getId(), "\u521b\u4e1a\u5408\u4f19\u4eba", "\u5bfb\u627e\u5408\u4f19\u4eba");
            }
        });

        // The field always points at the newest adapter, so setUpLocalBanner and the banner reply
        // update the banner that is on screen.
        mTabBannerAdapter = new StartUpTabBannerAdapter(getActivity());

        rollPagerView.setAdapter(mTabBannerAdapter);
        // Pages advance every 5000 ms with a 500 ms transition; the hint dots are yellow for the
        // current page and white for the others.
        rollPagerView.setPlayDelay(5000);
        rollPagerView.setAnimationDurtion(500);
        rollPagerView.setHintView(new ColorPointHintView(getActivity(), Color.YELLOW, Color.WHITE));

        // Cached banners come first, then the network request replaces them.
        setUpLocalBanner();
        bannerRequest();
    }

    private void setUpLocalBanner() {
        // Banners and news share the StartUpNews table and are told apart by the isbanner flag;
        // news rows have it set to false.
        List<StartUpNews> bannerNewsList = mRealm.where(StartUpNews.class).equalTo("isbanner", true).findAll();
        // When the cache has no banners, the adapter is left unchanged.
        if (bannerNewsList == null || bannerNewsList.isEmpty()) {
            return;
        } else {
            Logger.d(TAG, "<<<< bannerNewsList: " + bannerNewsList.size());
            mTabBannerAdapter.updateData(bannerNewsList);
            mTabBannerAdapter.notifyDataSetChanged();
        }
    }

    private void setupLocalNewsList() {
        List<StartUpNews> newsList = mRealm.where(StartUpNews.class)
                .equalTo("isbanner", false)
                .findAll();

        if (newsList == null || newsList.isEmpty()) {
            return;
        } else {
            Logger.d(TAG, "<<<< newsList : " + newsList.size());
            // Clearing before adding keeps repeated onStart calls from showing rows twice.
            mStartUpNewsListAdapter.clear();
            mStartUpNewsListAdapter.addAll(newsList);
            mStartUpNewsListAdapter.notifyDataSetChanged();
        }
    }

    private void bannerRequest() {
        Logger.d(TAG, "<<<< bannerRequest <<<<");
        // The request runs on the io scheduler and its reply is delivered on the main thread,
        // where the Realm and the views are used. The subscription is added to mSubscriptions.
        mSubscriptions.add(RequestManager.getApiManager().findstartupbanner(ClientApplication.getInstance().getToken(), 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StartUpNewsBannerResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, so any cached banners stay on screen.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StartUpNewsBannerResponse response) {
                        // A null adapter means the header has not been bound yet, so there is
                        // nowhere to show the result.
                        if (response == null || response.getData() == null || mTabBannerAdapter == null) {
                            return;
                        } else {
                            Logger.d(TAG, "<<<< response : " + response.getData().size());
                            // Replace the cached banners with the fresh ones
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Deleting the old banner rows first removes banners missing
                                    // from the reply; copyToRealmOrUpdate then inserts each new
                                    // row or updates it by primary key.
                                    final RealmResults<StartUpNews> banners = mRealm.where(StartUpNews.class).equalTo("isbanner", true).findAll();
                                    banners.deleteAllFromRealm();

                                    mRealm.copyToRealmOrUpdate(response.getData());
                                }
                            });

                            // Reloads from Realm so the adapter shows the rows that were just
                            // stored.
                            setUpLocalBanner();
                        }

                    }
                }));
    }


    private void refreshRequest() {
        // A refresh always starts again from the first page, ten items per page.
        mPageNum = 1;
        mSubscriptions.add(RequestManager.getApiManager().startupnewslist(ClientApplication.getInstance().getToken(), mPageNum, 10, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StartUpNewsListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no rows to show, the full-screen error view replaces the list;
                        // otherwise the existing rows stay and only the refresh spinner is
                        // stopped.
                        if (mStartUpNewsListAdapter == null || mStartUpNewsListAdapter.getCount() == 0) {
                            mRecyclerView.showError();
                        } else {
                            mRecyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(StartUpNewsListResponse response) {
                        if (response == null || response.getData() == null) {
                            return;
                        } else {
                            // Replaces the list with page 1 and sets the next page to 2.
                            mStartUpNewsListAdapter.clear();
                            mStartUpNewsListAdapter.addAll(response.getData().getList());
                            mPageNum = 2;

                            // Replace the cached news list with the first page
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // Removes only the non-banner rows, so the cache then holds
                                    // the banners plus this first page.
                                    final RealmResults<StartUpNews> banners = mRealm.where(StartUpNews.class).equalTo("isbanner", false).findAll();
                                    banners.deleteAllFromRealm();

                                    mRealm.copyToRealmOrUpdate(response.getData().getList());
                                }
                            });
                        }

                    }
                }));
    }

    private void loadMoreRequest() {
        // Requests whatever page mPageNum currently holds, again ten items per page.
        mSubscriptions.add(RequestManager.getApiManager().startupnewslist(ClientApplication.getInstance().getToken(), mPageNum, 10, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StartUpNewsListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error footer, which stays until the user taps it to retry.
                        mStartUpNewsListAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(StartUpNewsListResponse response) {
                        // A null reply leaves mPageNum unchanged, so the next load-more asks for
                        // the same page.
                        if (response == null || response.getData() == null) {

                            return;
                        } else {
                            // Appends without checking for duplicates; pages loaded here are not
                            // written to the cache.
                            mStartUpNewsListAdapter.addAll(response.getData().getList());
                            mPageNum++;
                        }
                    }
                }));
    }

    /**
     * Builds the detail page address by putting the article id in the id query parameter.
     */
    private String getNewsUrl(int newsId) {
        return "http://portal.example/startUp/detailArticle/?id=" + newsId;
    }

    private void enterWebActivity(String url, String title, String subTitle) {
        startActivity(WebActivity.getIntent(getActivity(), url, title, subTitle));
    }


    @Override
    public void onLoadMore() {
        loadMoreRequest();
    }

    @Override
    public void onRefresh() {
        refreshRequest();
        bannerRequest();
    }
}
