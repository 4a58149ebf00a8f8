/*
 * Opens a chat screen described by the launch intent's data URI: it reads the targetId, title and
 * targetIds query parameters and takes the conversation type from the URI's last path segment. It
 * registers a RongIM user-info provider that describes the logged-in user and returns null for any
 * other id. handleMessage switches the action bar title by message code, either back to the
 * target-based title or to one of two fixed typing titles. The real-time location callbacks have
 * empty bodies.
 */
package com.ixnotix.jclient.ui.message.conversation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.ui.BaseActivity;
import com.ixnotix.jclient.util.StringUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends BaseActivity implements
        RongIMClient.RealTimeLocationListener, Handler.Callback {
    private static final String TAG = ConversationActivity.class.getSimpleName();

    /**
     * Message codes read from msg.what in handleMessage, which picks the action bar title for
     * each.
     */
    public static final int SET_TARGETID_TITLE = 0;
    public static final int SET_TEXT_TYPING_TITLE = 1;
    public static final int SET_VOICE_TYPING_TITLE = 2;

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private String mTitle;
    private String mTargetIds;
    private final String TextTypingTitle = "对方正在输入...";
    private final String VoiceTypingTitle = "对方正在讲话...";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        Intent intent = getIntent();
        // Without a data URI the screen keeps its layout but every conversation field stays null
        // and no provider is registered.
        if (intent == null || intent.getData() == null) {
            return;
        }
        mTargetId = intent.getData().getQueryParameter("targetId");
        // A target id of "10000" also stops setup here, so type, title and provider are left
        // unset.
        if (mTargetId != null && mTargetId.equals("10000")) {
            return;
        }
        // Upper-casing maps a segment such as "private" to PRIVATE; a segment matching no constant
        // makes valueOf throw IllegalArgumentException.
        mConversationType = Conversation.ConversationType.valueOf(intent
                .getData().getLastPathSegment().toUpperCase(Locale.getDefault()));

        mTitle = intent.getData().getQueryParameter("title");

        mTargetIds = intent.getData().getQueryParameter("targetIds");

        // 为融云提供用户信息：只回答当前用户，其他用户返回 null
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                User user = getCurrentUser();
                // Matching is by string form of the id, so a user with id 42 matches only the
                // exact string "42".
                if (!String.valueOf(user.getId()).equals(userId)) {
                    return null;
                }
                return new UserInfo(String.valueOf(user.getId()), user.getName(), Uri.parse(user.getAvatar()));
            }
        }, true);


        setActionBarTitle(mConversationType, mTargetId);

        // Runs after setActionBarTitle, so a non-empty title parameter takes precedence over the
        // target-based title.
        if (!StringUtils.isEmpty(mTitle)) {
            actionBar.setTitle(mTitle);
        }

    }

    private void setActionBarTitle(Conversation.ConversationType conversationType, String mTargetId) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SET_TARGETID_TITLE:
                setActionBarTitle(mConversationType, mTargetId);
                break;
            case SET_TEXT_TYPING_TITLE:
                getSupportActionBar().setTitle(TextTypingTitle);
                break;
            case SET_VOICE_TYPING_TITLE:
                getSupportActionBar().setTitle(VoiceTypingTitle);
                break;
        }
        // Returns true for every code, including unknown ones, so the message always counts as
        // handled.
        return true;
    }


    @Override
    public void onStatusChange(RealTimeLocationConstant.RealTimeLocationStatus realTimeLocationStatus) {

    }

    @Override
    public void onReceiveLocation(double latitude, double longitude, String userId) {

    }

    @Override
    public void onParticipantsJoin(String userId) {

    }

    @Override
    public void onParticipantsQuit(String userId) {

    }

    @Override
    public void onError(RealTimeLocationConstant.RealTimeLocationErrorCode realTimeLocationErrorCode) {

    }

}
