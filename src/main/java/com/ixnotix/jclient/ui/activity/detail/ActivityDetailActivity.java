/*
 * Hosts the activity detail screen: it picks the detail fragment from the intent extras and runs a
 * favorite toggle in the toolbar menu. A menu click flips the item's title and icon at once, shows
 * a shared loading dialog and asks the fragment to favorite or unfavorite. The
 * FavoriteUpdateResultEvent that follows arrives over the default EventBus on the main thread,
 * dismisses the dialog and puts the item back if the update failed. The activity is registered
 * with the bus from onCreate to onDestroy, and shares to Sina Weibo or QZone through ShareSDK with
 * fixed parameters.
 */
package com.ixnotix.jclient.ui.activity.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.request.ActivityPublishRequest;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类的描述: 活动详情页
 */
public class ActivityDetailActivity extends BaseSingleFragmentActivity {

    /**
     * Log tag used by the Weibo share listener.
     */
    private static final String TAG = ActivityDetailActivity.class.getSimpleName();

    /**
     * Set only when the fragment is built from an id or a data Activity. It stays null for the
     * publish-request fragment, so favorite, cancelFavorite and share then do nothing.
     */
    private ActivityDetailFragment mActivityDetailFragment;

    /**
     * Null until onCreateOptionsMenu runs. While it is null, onFavoriteResultEvent and
     * updateFavoriteStatus ignore their input.
     */
    private MenuItem favoriteItem;

    /**
     * Created on the first favorite or cancel and then reused, with its content text set again on
     * each use.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * Carries only the activity id, so onCreateFragment takes its id branch.
     */
    public static Intent getIntent(Activity context, String activityId) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(IntentExtras.STR_ACTIVITY_ID, activityId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // Order of precedence: a non-empty id, then a parcelable data Activity under OBJ_ACTIVITY,
        // then the serializable ActivityPublishRequest. The data Activity is fully qualified
        // because android.app.Activity is already imported.
        String activityId = getIntent().getStringExtra(IntentExtras.STR_ACTIVITY_ID);
        if (StringUtils.isEmpty(activityId)) {
            com.ixnotix.jclient.data.Activity activity = getIntent().getParcelableExtra(IntentExtras.OBJ_ACTIVITY);
            if (activity == null) {
                ActivityPublishRequest activityPublishRequest = (ActivityPublishRequest) getIntent().getSerializableExtra(IntentExtras.OBJ_ACTIVITY_REQUEST);
                // Returned without being stored in mActivityDetailFragment, which leaves the
                // favorite and share actions inactive for this fragment.
                return ActivityDetailFragment.newInstance(activityPublishRequest);
            }
            mActivityDetailFragment = ActivityDetailFragment.newInstance(activity);
        } else {
            mActivityDetailFragment = ActivityDetailFragment.newInstance(activityId);
        }
        return mActivityDetailFragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onFavoriteResultEvent to receive events. The unregister in onDestroy keeps
        // the bus from holding a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_detail, menu);
        favoriteItem = menu.findItem(R.id.action_favorite);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_favorite) {
            favoriteItem = item;
            // The title is the only record of the state. Exactly "收藏" counts as not favorited and
            // any other title as favorited. The icon and title change before the request, and
            // onFavoriteResultEvent undoes them on failure.
            if (item.getTitle().equals("收藏")) {
                item.setTitle("已收藏");
                item.setIcon(R.drawable.ic_favorite_red_24dp);

                favorite();
            } else {
                item.setTitle("收藏");
                item.setIcon(R.drawable.ic_favorite_border_white_24dp);

                cancelFavorite();
            }
        }

        // Every item, handled or not, also goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void share() {
        if (mActivityDetailFragment != null) {
            // Four labels are offered, but index 0 has an empty branch and index 3 has none.
            String[] items = {"朋友圈", "新浪微博", "QQ空间", "QQ"};
            new MaterialDialog.Builder(this)
                    .title("分享")
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Runs on every selection, before either share method looks up its
                            // platform.
                            ShareSDK.initSDK(getApplicationContext());
                            if (which == 0) {

                            } else if (which == 1) {
                                shareSina();
                            } else if (which == 2) {
                                shareQQZone();
                            }
                        }
                    }).show();

        }
    }

    /**
     * 点击item 收藏活动
     */
    private void favorite() {
        if (mActivityDetailFragment != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = showLoadingDialogNoTitle("正在收藏...");
            }
            // Set every time because the shared dialog may still show the cancel text.
            mLoadingDialog.setContent("正在收藏...");
            mLoadingDialog.show();

            mActivityDetailFragment.favorite();
        }
    }

    /**
     * 点击item 取消收藏活动
     */
    private void cancelFavorite() {
        if (mActivityDetailFragment != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = showLoadingDialogNoTitle("正在收藏...");
            }
            // Overrides whichever text the dialog was created with.
            mLoadingDialog.setContent("正在取消收藏...");
            mLoadingDialog.show();

            mActivityDetailFragment.cancelFavorite();
        }
    }


    /**
     * 收藏活动后服务器返回
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteResultEvent(ActivityDetailFragment.FavoriteUpdateResultEvent result) {
        // If the menu has not been created yet, the event is dropped and the loading dialog stays
        // open.
        if (result != null && favoriteItem != null) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            // A failed cancel puts the item back to favorited, and a failed favorite puts it back
            // to not favorited. On success the optimistic change from onOptionsItemSelected
            // stands.
            if (result.isCancelFavorite) {
                if (!result.isUpdateSuccess) {
                    favoriteItem.setTitle("已收藏");
                    favoriteItem.setIcon(R.drawable.ic_favorite_red_24dp);
                }
            } else {
                if (!result.isUpdateSuccess) {
                    favoriteItem.setTitle("收藏");
                    favoriteItem.setIcon(R.drawable.ic_favorite_border_white_24dp);
                }
            }

        }
    }

    /**
     * 更新收藏状态
     *
     * @param hasFavorite 当前是否收藏
     */

    public void updateFavoriteStatus(boolean hasFavorite) {
        if (favoriteItem != null) {
            if (hasFavorite) {
                favoriteItem.setTitle("已收藏");
                favoriteItem.setIcon(R.drawable.ic_favorite_red_24dp);
            } else {
                favoriteItem.setTitle("收藏");
                favoriteItem.setIcon(R.drawable.ic_favorite_border_white_24dp);
            }
        }

    }

    /**
     * 取消或收藏后更新favoriteTitle标题
     *
     * @param isFavorited
     */
    public void updateFavoriteTip(boolean isFavorited) {
        // Precondition: the menu must exist, because favoriteItem is used here without a null
        // check.
        if (isFavorited) {
            favoriteItem.setTitle("已收藏");
            favoriteItem.setIcon(R.drawable.ic_favorite_red_24dp);
        } else {
            favoriteItem.setTitle("收藏");
            favoriteItem.setIcon(R.drawable.ic_favorite_border_white_24dp);
        }
    }

    private void shareSina() {
        final SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setText("测试分享的文本");
        sp.setUrl("http://cdn.example/images/467dd82f-7aad-4b57-afd1-3ba696c193fd.jpg");

        // The share text and image URL are fixed, and the listener only logs. Calling share on
        // this platform reports its outcome only through these callbacks.
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Logger.e(TAG, "<<<< onComplete: " + platform.getName());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Logger.e(TAG, "<<<< onError: " + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Logger.e(TAG, "<<<< onCancel: " + platform.getName());
            }
        });
        // 执行分享
        weibo.share(sp);
    }

    private void shareQQZone() {
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setTitle("测试分享的标题");
        sp.setTitleUrl("http://sharesdk.cn"); // 标题的超链接
        sp.setText("测试分享的文本");
        sp.setImageUrl("http://cdn.example/images/467dd82f-7aad-4b57-afd1-3ba696c193fd.jpg");
        sp.setSite("发布分享的网站名称");
        sp.setSiteUrl("https://www.baidu.com/");

        // Only an error gives any output, a printed stack trace. Completion and cancel are
        // ignored.
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 执行分享
        qzone.share(sp);
    }

}
