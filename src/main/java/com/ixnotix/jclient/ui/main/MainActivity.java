/*
 * Hosts four tab pages behind a bottom navigation bar, switching by hiding the shown page fragment
 * and showing the chosen one, which is added on first use and kept in a soft-reference cache keyed
 * by tab index. On creation it also starts an update check through a background service at most
 * once a day. When a user is present, it initializes and connects the chat kit and installs its
 * input extensions and click handling. While started it listens on the event bus for the update
 * result and offers to install the downloaded package, and an intent carrying the log-out action
 * sends the user to the login screen and closes this activity.
 */
package com.ixnotix.jclient.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.Bind;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentAction;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.FeedPhoto;
import com.ixnotix.jclient.data.LocalFeedPhoto;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.data.VersionInfo;
import com.ixnotix.jclient.event.VersionCheckEvent;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.service.DataService;
import com.ixnotix.jclient.ui.BaseActivity;
import com.ixnotix.jclient.ui.auth.login.LogInActivity;
import com.ixnotix.jclient.ui.message.MessageTabFragment;
import com.ixnotix.jclient.ui.my.MyTabFragment;
import com.ixnotix.jclient.ui.playground.PhotosPageActivity;
import com.ixnotix.jclient.ui.playground.PlaygroundTabFragment;
import com.ixnotix.jclient.ui.startup.StartUpTabFragment;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.view.bottomnavigation.BottomNavigationItem;
import com.ixnotix.jclient.view.bottomnavigation.BottomNavigationView;
import com.liulishuo.filedownloader.FileDownloader;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class MainActivity extends BaseActivity {
    private static final String TAG = MainActivity.class.getSimpleName();

    @Bind(R.id.bottom_navigation)
    BottomNavigationView mBottomNavigationView;

    private FragmentManager mFragmentManager;
    /**
     * Maps tab index 0..3 to its page fragment. An entry is created only when the index is absent
     * from the map, so a reference the runtime has cleared stays in place and later lookups for
     * that index return null.
     */
    private Map<Integer, SoftReference<Fragment>> mFragmentsCachedMap = new HashMap<>();

    /**
     * Index of the shown tab. It starts at 0 to match the page added in initView, and it is saved
     * under KEY_INDEX so it survives re-creation.
     */
    private int mCurrentIndex;
    /**
     * May be null, in which case initRongIM does no chat setup at all.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the views are built
        // with it.
        setTheme(R.style.AppTheme_NoActionBar_NotFitsWindows);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StatusBarCompat.translucentStatusBar(this, false);
        mUser = getCurrentUser();

        initView(savedInstanceState);
        initRongIM();

        // 检测更新（每天最多一次）
        Logger.d(TAG, "<<<< 检查更新: startService");
        // Runs the check only when more than one day has passed since the stored time. For
        // example, a check stored 30 hours ago gives 30h > 24h, so it runs. A missing value
        // defaults to 0 and so always triggers. The time is stored before the service starts, so
        // the next attempt waits a day even if this one fails.
        if (System.currentTimeMillis() - PreferenceManager.getLong(IntentExtras.LON_LATEST_VERSION_CHECK_TIME, 0) > TimeUnit.DAYS.toMillis(1)) {
            // 1、初始化文件下载器
            FileDownloader.init(getApplicationContext());
            // 2、记录本次检测更新的时间
            PreferenceManager.commitLong(IntentExtras.LON_LATEST_VERSION_CHECK_TIME, System.currentTimeMillis());
            // 3、开始检测更新
            startService(DataService.getCommonIntent(getApplicationContext(), Const.DATA_REQUEST_TYPE.CHECK_UPDATE, true));
        }

        // intent
        handleIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscriber is not sticky, and it is registered only between onStart and onStop. An
        // update result posted while the activity is stopped is therefore not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView(Bundle savedInstanceState) {
        // Start time for the duration logged at the end of this method.
        long startTime = System.currentTimeMillis();

        if (mBottomNavigationView != null) {
            mBottomNavigationView.isWithText(true);
            mBottomNavigationView.isColoredBackground(false);
            mBottomNavigationView.disableShadow();
        }

        // Initial the default fragment
        mFragmentManager = getSupportFragmentManager();
        Fragment fragment = mFragmentManager.findFragmentById(R.id.fragment_container);
        // Only a fresh start with an empty container adds page 0. On re-creation the fragment
        // manager restores the added fragments itself, and adding again would stack duplicates.
        // With no saved state but a fragment already in the container, neither branch runs and the
        // cache starts empty.
        if (savedInstanceState == null && fragment == null) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, findPageFragment(0));
            fragmentTransaction.commit();
        } else if (savedInstanceState != null) {
            // The restored tabs and the shown index carry on from before the re-creation.
            mCurrentIndex = savedInstanceState.getInt("KEY_INDEX");
            // The order must match the tab order added below and the cases in findPageFragment,
            // because the array position becomes the cache key.
            Class<?>[] pages = {StartUpTabFragment.class, PlaygroundTabFragment.class, MessageTabFragment.class, MyTabFragment.class};
            // Refills the cache with the restored instances so tab switches reuse them instead of
            // creating second copies. A null entry in the list matches no class, since isInstance
            // returns false for null.
            for (Fragment restored : mFragmentManager.getFragments()) {
                for (int i = 0; i < pages.length; i++) {
                    if (pages[i].isInstance(restored)) {
                        mFragmentsCachedMap.put(i, new SoftReference<Fragment>(restored));
                    }
                }
            }
        }

        // Bottom Navigation 4个 Tab
        BottomNavigationItem startUpItem = new BottomNavigationItem("创业", getResources().getColor(R.color.primary), R.drawable.ic_tab_start_up, R.drawable.ic_tab_start_up_active);
        BottomNavigationItem playgroundItem = new BottomNavigationItem("操场", getResources().getColor(R.color.primary), R.drawable.ic_tab_playgroud, R.drawable.ic_tab_playgroud_active);
        BottomNavigationItem messageItem = new BottomNavigationItem("消息", getResources().getColor(R.color.primary), R.drawable.ic_tab_message, R.drawable.ic_tab_message_active);
        BottomNavigationItem myItem = new BottomNavigationItem("我", getResources().getColor(R.color.primary), R.drawable.ic_tab_my, R.drawable.ic_tab_my_active);
        // The order of these four calls fixes the indices 0..3 that the click listener passes to
        // findPageFragment.
        mBottomNavigationView.addTab(startUpItem);
        mBottomNavigationView.addTab(playgroundItem);
        mBottomNavigationView.addTab(messageItem);
        mBottomNavigationView.addTab(myItem);

        mBottomNavigationView.setOnBottomNavigationItemClickListener(new BottomNavigationView.OnBottomNavigationItemClickListener() {
            @Override
            public void onNavigationItemClick(int index) {
                Logger.d(TAG, "<<<< onNavigationItemClick: " + index + ", currentIndex: " + mCurrentIndex);
                // Clicking the tab that is already shown does nothing.
                if (index != mCurrentIndex) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    // The previous page is hidden, not removed, so its view and state stay in
                    // place for the next time it is shown.
                    fragmentTransaction.hide(findPageFragment(mCurrentIndex));

                    Fragment pageFragment = findPageFragment(index);
                    if (pageFragment != null) {
                        // A page is added to the container only the first time it is shown; later
                        // switches just show it.
                        if (!pageFragment.isAdded()) {
                            fragmentTransaction.add(R.id.fragment_container, pageFragment);
                        }
                        fragmentTransaction.show(pageFragment);
                    }

                    fragmentTransaction.commit();
                    // Updated after the commit so the next click hides this page.
                    mCurrentIndex = index;
                }
            }
        });

        Logger.e(TAG, "<<<< initView 耗时: " + (System.currentTimeMillis() - startTime));

    }

    /**
     * Returns the cached page for the index, creating and caching a new instance when the index
     * has no entry yet. For example, the first call with 2 creates a MessageTabFragment and later
     * calls return that same instance. Indices outside 0..3 return null.
     */
    private Fragment findPageFragment(int index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                if (mFragmentsCachedMap.get(index) == null) {
                    mFragmentsCachedMap.put(index, new SoftReference<Fragment>(StartUpTabFragment.newInstance()));
                }
                fragment = mFragmentsCachedMap.get(index).get();
                break;
            case 1:
                if (mFragmentsCachedMap.get(index) == null) {
                    mFragmentsCachedMap.put(index, new SoftReference<Fragment>(PlaygroundTabFragment.newInstance()));
                }
                fragment = mFragmentsCachedMap.get(index).get();
                break;
            case 2:
                if (mFragmentsCachedMap.get(index) == null) {
                    mFragmentsCachedMap.put(index, new SoftReference<Fragment>(MessageTabFragment.newInstance()));
                }
                fragment = mFragmentsCachedMap.get(index).get();
                break;
            case 3:
                if (mFragmentsCachedMap.get(index) == null) {
                    mFragmentsCachedMap.put(index, new SoftReference<Fragment>(MyTabFragment.newInstance()));
                }
                fragment = mFragmentsCachedMap.get(index).get();
                break;
            default:
                break;
        }
        return fragment;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initView when the activity is re-created.
        outState.putInt("KEY_INDEX", mCurrentIndex);
    }


    private void initRongIM() {
        if (mUser != null) {
            String token = mUser.getToken();
            // The kit is initialized both in the app's own process and in a process named
            // io.rong.push. Any other process skips initialization.
            if (getApplicationInfo().packageName.equals(ClientApplication.getCurProcessName(getApplicationContext()))) {
                RongIM.init(getApplicationContext());
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            } else if ("io.rong.push".equals(ClientApplication.getCurProcessName(getApplicationContext()))) {
                RongIM.init(getApplicationContext());
                RongIM.getInstance().setMessageAttachedUserInfo(true);
            }

            // Only the app's own process connects with the user's token. Each connection outcome
            // is only logged, so a failure leaves chat disconnected with no retry here.
            if (getApplicationInfo().packageName.equals(ClientApplication.getCurProcessName(getApplicationContext()))) {
                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        Logger.d(TAG, "<<<< onTokenIncorrect");
                    }

                    @Override
                    public void onSuccess(String userid) {
                        Logger.d(TAG, "<<<< onSuccess" + userid);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.e(TAG, "<<<< 融云IM连接失败 onError" + errorCode);
                    }
                });
            }

            // Private conversations get image and camera extensions in the input area in place of
            // the existing ones.
            InputProvider.ExtendProvider[] provider = {
                    new ImageInputProvider(RongContext.getInstance()),//图片
                    new CameraInputProvider(RongContext.getInstance()),//相机
            };
            RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);

            // 消息点击事件
            RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {

                @Override
                public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                    // 返回 true 表示已自行处理点击，false 走融云默认处理方式。
                    toast(userInfo.getName());
                    return true;
                }

                @Override
                public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                    return false;
                }

                @Override
                public boolean onMessageClick(Context context, View view, Message message) {

                    MessageContent messageContent = message.getContent();
                    // Only image messages are handled here. A locally stored copy is preferred,
                    // and the remote address is the fallback.
                    if (messageContent instanceof ImageMessage) {

                        // Guards the getLocalUri call so a message without a local copy yields
                        // null and falls through to the remote branch.
                        String imagePath = ((ImageMessage) messageContent).getLocalUri() == null ? null : ((ImageMessage) messageContent).getLocalUri().getPath();
                        if (!StringUtils.isEmpty(imagePath)) {
                            ArrayList<LocalFeedPhoto> localFeedPhotos = new ArrayList<LocalFeedPhoto>();
                            LocalFeedPhoto feedPhoto = new LocalFeedPhoto();
                            feedPhoto.setLocalPath(((ImageMessage) messageContent).getLocalUri().getPath());
                            localFeedPhotos.add(feedPhoto);
                            // Opens a single-photo preview at position 0, passing the local list
                            // and null for the remote list.
                            startActivity(PhotosPageActivity.preview(MainActivity.this, null, localFeedPhotos, 0, false));
                        } else {
                            String remoteImagePath = ((ImageMessage) messageContent).getRemoteUri().toString();
                            if (!StringUtils.isEmpty(remoteImagePath)) {
                                ArrayList<FeedPhoto> remoteFeedPhotos = new ArrayList<FeedPhoto>();
                                FeedPhoto feedPhoto = new FeedPhoto(remoteImagePath);
                                remoteFeedPhotos.add(feedPhoto);
                                // In the remote case the lists are swapped: the remote list is
                                // passed with null for the local one, and the last argument is
                                // true.
                                startActivity(PhotosPageActivity.preview(MainActivity.this, remoteFeedPhotos, null, 0, true));
                            }
                        }
                    }

                    // Only a picture is handled here; other messages get the kit's own handling.
                    return messageContent instanceof ImageMessage;
                }

                @Override
                public boolean onMessageLinkClick(Context context, String link) {
                    // 返回 false，走融云默认处理方式。
                    return false;
                }

                @Override
                public boolean onMessageLongClick(Context context, View view, Message message) {
                    // 返回 false，走融云默认处理方式。
                    return false;
                }

            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersionCheckEvent(final VersionCheckEvent result) {
        Logger.w(TAG, "<<<< onVersionCheckEvent: " + result.toString());
        final VersionInfo versionInfo = result.getVersionInfo();
        // The dialog appears only when an update is needed, its download has finished and the
        // version info carries a non-empty url.
        if (result != null && result.isNeedUpdate() && result.isDownloadFinished()
                && versionInfo != null && !StringUtils.isEmpty(versionInfo.getUrl())) {
            // It is not cancelable, so it closes only through one of its two buttons.
            AlertDialog alertDialog = new AlertDialog.Builder(this).setCancelable(false).setTitle("提示").setMessage("更新安装包已经下载完成，点击进行更新。").setNegativeButton("暂不安装", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String path = result.getApkPath();
                    File installApkFile = new File(path);
                    // If the downloaded file no longer exists, pressing the button just closes the
                    // dialog.
                    if (installApkFile.exists()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Hands the file path as a file URI with the package-archive MIME type,
                        // which opens the system installer. The process is then killed so the app
                        // is not running while it is replaced.
                        i.setDataAndType(Uri.parse("file://" + result.getApkPath()), "application/vnd.android.package-archive");
                        startActivity(i);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            }).create();
            alertDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every non-null fragment in the manager, so each page must ignore
        // request codes it did not start. A null or empty list ends the method early.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }
        for (Fragment entity : fragments) {
            if (entity != null) {
                entity.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 获取通知栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when it is
        // absent, and the method then returns 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelOffset(resId);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing, so this activity and its
        // tabs stay alive in the background.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so that handleIntent, which reads getIntent, sees
        // it.
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            // The log-out action opens the login screen and finishes this activity. Any other
            // action, or none, changes nothing.
            if (!StringUtils.isEmpty(action) && action.equals(IntentAction.EXIT_LOG_IN)) {
                Logger.d(TAG, "<<<< 退出登录 <<<< ");
                Intent logInIntent = new Intent(getApplicationContext(), LogInActivity.class);
                logInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(logInIntent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only delegates, and nothing is released here.
        super.onDestroy();
    }


}
