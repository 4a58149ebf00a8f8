/*
 * Takes the comment text from one input field and submits it for one feed item, choosing the
 * endpoint by feed type. newInstance puts type, id and list index into the arguments, onCreate
 * copies them into fields along with the current user, and onCreateView binds mEtContent; only
 * then can the host activity call comment(). Each submit path shows a loading dialog, runs the
 * request on an IO thread and handles the reply on the main thread. There it dismisses the dialog,
 * posts a FeedCommentActivity.CommentResult on EventBus and, on success, closes the host activity.
 */
package com.ixnotix.jclient.ui.playground.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedCommentFragment extends BaseFragment {
    private static final String TAG = FeedCommentFragment.class.getSimpleName();

    @Bind(R.id.et_content)
    EditText mEtContent;
    /**
     * Read once in onCreate; its id is sent as the commenter id with every request.
     */
    private User mUser;
    /**
     * Loading dialog of the most recent request; each submit replaces it, and dismissDialog closes
     * whichever one is stored.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * List position of the item being commented on, sent back in every CommentResult so the list
     * can find its row.
     */
    private int mIndex;
    private int mFeedType;
    private int mFeedId;

    /**
     * The values go into the arguments bundle, which the framework restores when it recreates the
     * fragment, so onCreate reads them from there rather than relying only on fields.
     */
    public static FeedCommentFragment newInstance(int type, int feedId, int position) {
        FeedCommentFragment fragment = new FeedCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IntentExtras.INT_PLAYGROUND_FEED_TYPE, type);
        bundle.putInt(IntentExtras.INT_PLAYGROUND_FEED_ID, feedId);
        bundle.putInt(IntentExtras.INT_FEED_LIST_INDEX, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUser = getCurrentUser();
        // Without arguments, the three ints keep their default of 0.
        if (getArguments() != null) {
            mFeedType = getArguments().getInt(IntentExtras.INT_PLAYGROUND_FEED_TYPE);
            mFeedId = getArguments().getInt(IntentExtras.INT_PLAYGROUND_FEED_ID);
            mIndex = getArguments().getInt(IntentExtras.INT_FEED_LIST_INDEX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roommate_comment, container, false);
        // mEtContent is null until this binding runs, so comment() must not be called before the
        // view exists.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each FEED_TYPE goes to its own endpoint; any other value is ignored without feedback.
     */
    public void comment() {
        if (mFeedType == Const.FEED_TYPE.ROOMMATE) {
            roommateComment();
        } else if (mFeedType == Const.FEED_TYPE.FLEA_MARKET) {
            fleaMarketComment();
        } else if (mFeedType == Const.FEED_TYPE.LOST_FOUND) {
            lostFoundComment();
        }
    }


    /**
     * The text is trimmed first, so input such as "  " becomes empty, shows a toast and sends
     * nothing. Otherwise the request carries the app token, the feed id and the user id as
     * strings, the comment text, and null as the last argument.
     */
    public void roommateComment() {
        String commentContent = mEtContent.getText().toString().trim();
        if (StringUtils.isEmpty(commentContent)) {
            toast("还没有输入评论内容哦");
        } else {
            mMaterialDialog = showLoadingDialogNoTitle("正在评论...");
            // Kept in mSubscriptions, the collection BaseFragment holds for this fragment's
            // requests.
            mSubscriptions.add(RequestManager.getApiManager().roommatecomment(
                    ClientApplication.getInstance().getToken(),
                    String.valueOf(mFeedId),
                    String.valueOf(mUser.getId()),
                    commentContent, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BooleanResponse>() {
                        // Nothing happens on completion; the dialog is closed in onNext and
                        // onError instead.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error from the request goes to handleError and posts no
                            // CommentResult, unlike a reply that the server marks as failed.
                            handleError(e);
                            dismissDialog();
                        }

                        @Override
                        public void onNext(BooleanResponse booleanResponse) {
                            // Dismissed before the branch so the dialog closes on both success and
                            // failure.
                            dismissDialog();
                            if (booleanResponse.isSuccess()) {
                                // The event is posted even if the fragment has been detached, so
                                // the list still learns the result.
                                EventBus.getDefault().post(new FeedCommentActivity.CommentResult(mIndex, true));
                                // The reply can arrive after the host activity is gone; in that
                                // case the toast and finish are skipped.
                                if (getActivity() != null) {
                                    toast("评论成功");
                                    getActivity().finish();
                                }
                            } else {
                                // When the comment is rejected, the screen stays open with its
                                // text, so the user can send again.
                                EventBus.getDefault().post(new FeedCommentActivity.CommentResult(mIndex, false));
                                toast(booleanResponse.getMessage());
                            }

                        }
                    }));
        }
    }

    /**
     * Same flow as roommateComment, with lostfoundcomment as the endpoint.
     */
    public void lostFoundComment() {
        String commentContent = mEtContent.getText().toString().trim();
        if (StringUtils.isEmpty(commentContent)) {
            toast("还没有输入评论内容哦");
        } else {
            mMaterialDialog = showLoadingDialogNoTitle("正在评论...");
            mSubscriptions.add(RequestManager.getApiManager().lostfoundcomment(
                    ClientApplication.getInstance().getToken(),
                    String.valueOf(mFeedId),
                    String.valueOf(mUser.getId()),
                    commentContent, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BooleanResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                            dismissDialog();
                        }

                        @Override
                        public void onNext(BooleanResponse booleanResponse) {
                            dismissDialog();
                            if (booleanResponse.isSuccess()) {
                                EventBus.getDefault().post(new FeedCommentActivity.CommentResult(mIndex, true));
                                if (getActivity() != null) {
                                    toast("评论成功");
                                    getActivity().finish();
                                }
                            } else {
                                EventBus.getDefault().post(new FeedCommentActivity.CommentResult(mIndex, false));
                                toast(booleanResponse.getMessage());
                            }

                        }
                    }));
        }
    }

    /**
     * Same flow as roommateComment, with fleamarketcomment as the endpoint.
     */
    public void fleaMarketComment() {
        String commentContent = mEtContent.getText().toString().trim();
        if (StringUtils.isEmpty(commentContent)) {
            toast("还没有输入评论内容哦");
        } else {
            mMaterialDialog = showLoadingDialogNoTitle("正在评论...");
            mSubscriptions.add(RequestManager.getApiManager().fleamarketcomment(
                    ClientApplication.getInstance().getToken(),
                    String.valueOf(mFeedId),
                    String.valueOf(mUser.getId()),
                    commentContent, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BooleanResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                            dismissDialog();
                        }

                        @Override
                        public void onNext(BooleanResponse booleanResponse) {
                            dismissDialog();
                            if (booleanResponse.isSuccess()) {
                                EventBus.getDefault().post(new FeedCommentActivity.CommentResult(mIndex, true));
                                if (getActivity() != null) {
                                    toast("评论成功");
                                    getActivity().finish();
                                }
                            } else {
                                EventBus.getDefault().post(new FeedCommentActivity.CommentResult(mIndex, false));
                                toast(booleanResponse.getMessage());
                            }

                        }
                    }));
        }
    }

    /**
     * Skips the dismiss when no dialog was shown or the fragment is no longer attached to an
     * activity.
     */
    private void dismissDialog() {
        if (mMaterialDialog != null && getActivity() != null) {
            mMaterialDialog.dismiss();
        }
    }
}
