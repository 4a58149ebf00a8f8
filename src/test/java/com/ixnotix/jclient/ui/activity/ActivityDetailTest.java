/*
 * Drives the activity detail screen against the server the Backend rule runs: Amy registers and
 * publishes a talk, then Bob registers, is signed in, and views it. The tests cover the detail
 * text, toggling the favourite through the options menu while confirming the stored state with
 * direct API calls, following the interested users down to Bob's own page, opening the detail by
 * id from the default Realm, and signing up and leaving a comment. Screens the detail starts are
 * read from Robolectric's record of started intents and then launched with Ui.launch.
 */
package com.ixnotix.jclient.ui.activity;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.PublisherSimpleInfo;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.ui.activity.favorite.ActivityFavoriteActivity;
import com.ixnotix.jclient.ui.activity.map.ActivityMapActivity;
import com.ixnotix.jclient.ui.activity.msgadd.ActivityMessageAddActivity;
import com.ixnotix.jclient.ui.activity.signup.ActivitySignUpActivity;
import com.ixnotix.jclient.ui.user.PublisherUserDetailActivity;
import com.ixnotix.jclient.ui.user.UserDetailActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {

    /**
     * 24 * 3600 is computed as an int, then multiplying by 1000L makes the result a long:
     * 86,400,000 ms.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Rule
    public Backend backend = new Backend();

    private User amy;
    private User bob;
    private com.ixnotix.jclient.data.Activity talk;

    /**
     * The talk must be published and read back with Amy's token before Bob is signed in, since
     * signIn makes Bob the app's current user and token. It starts one day from now and ends two
     * days from now, at school 101 and city 330100.
     */
    @Before
    public void amyPublishesBobLooks() {
        amy = backend.register("13800000001", "Amy", "secret");
        backend.publish(amy, "Robot talk", 101, 330100, System.currentTimeMillis() + DAY, System.currentTimeMillis() + 2 * DAY);
        // Page 1 of Amy's activities, newest first; she has published only the talk, so index 0 is
        // it.
        talk = Backend.published(amy, 1).get(0);
        bob = Backend.signIn(backend.register("13800000002", "Bob", "secret"));
    }

    /**
     * Waits until some shown TextView reads exactly "Amy", meaning the publisher data has been
     * loaded and bound; the controller is returned so tests can drive the lifecycle.
     */
    private ActivityController<ActivityDetailActivity> open() throws Exception {
        ActivityController<ActivityDetailActivity> detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent().putExtra("OBJ_ACTIVITY", talk)).setup();
        await(() -> Ui.find(detail.get().getWindow().getDecorView(), "Amy") != null);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads Bob's favourite status from the API rather than the screen, so the test sees what the
     * server stored: 1 after favouriting, 0 after undoing it.
     */
    private int favoriteStatus() {
        return RequestManager.getApiManager().activitydetail(bob.getToken(), String.valueOf(talk.getId()), String.valueOf(bob.getId()))
                .toBlocking().single().getData().getFavoritestatus();
    }

    @Test
    public void detailFavouriteAndTheInterestedUsers() throws Exception {
        ActivityDetailActivity detail = open().get();
        assertEquals("Robot talk", text(detail, R.id.tv_activity_name));
        assertEquals("About Robot talk", text(detail, R.id.tv_activity_intro));
        assertEquals("浙江大学Main hall", text(detail, R.id.tv_address));
        assertEquals("还没有人感兴趣", text(detail, R.id.tv_no_favorite_hint));
        assertTrue(detail.findViewById(R.id.tv_no_favorite_hint).isShown());

        MenuItem favorite = Shadows.shadowOf(detail).getOptionsMenu().findItem(R.id.action_favorite);
        assertEquals("收藏", favorite.getTitle());
        // The menu title changes at once while the request completes later, so the server state is
        // awaited separately after each toggle; three toggles leave the talk favourited for the
        // reopening below.
        detail.onOptionsItemSelected(favorite);
        assertEquals("已收藏", favorite.getTitle());
        await(() -> favoriteStatus() == 1);
        detail.onOptionsItemSelected(favorite);
        assertEquals("收藏", favorite.getTitle());
        await(() -> favoriteStatus() == 0);
        detail.onOptionsItemSelected(favorite);
        await(() -> favoriteStatus() == 1);

        // A freshly opened detail must load the interest from the server: the count text, and one
        // avatar row narrower than a quarter of the list's width.
        ActivityDetailActivity again = open().get();
        await(() -> "1人感兴趣".equals(text(again, R.id.tv_favorite_count)));
        RecyclerView avatars = (RecyclerView) again.findViewById(R.id.rv_favorite_users);
        assertTrue(Ui.row(avatars, 0).getWidth() < avatars.getWidth() / 4);
        Ui.click(again, R.id.view_publisher);
        Intent publisher = Ui.started(again);
        assertEquals(PublisherUserDetailActivity.class.getName(), publisher.getComponent().getClassName());
        // The publisher screen receives Amy's id in the parcelable under OBJ_PUBLISHER_USER_INFO.
        assertEquals(amy.getId(), ((PublisherSimpleInfo) publisher.getParcelableExtra("OBJ_PUBLISHER_USER_INFO")).getUserid());
        Ui.click(again, R.id.view_address);
        assertEquals(ActivityMapActivity.class.getName(), Ui.started(again).getComponent().getClassName());

        Ui.click(again, R.id.view_favorite_users);
        Intent interested = Ui.started(again);
        assertEquals(ActivityFavoriteActivity.class.getName(), interested.getComponent().getClassName());
        // The interested list should hold Bob's single row; tapping its root_view opens
        // UserDetailActivity, whose title is Bob and whose list holds the talk he favourited.
        Activity list = Ui.launch(interested);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.root_view).performClick();
        Intent user = Ui.started(list);
        assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
        Activity bobsPage = Ui.launch(user);
        assertEquals("Bob", ((android.support.v7.app.AppCompatActivity) bobsPage).getSupportActionBar().getTitle());
        // Ui.list takes the RecyclerView two levels inside the EasyRecyclerView, whose adapter is
        // a RecyclerArrayAdapter.
        RecyclerView favourites = Ui.list(bobsPage.findViewById(R.id.recycler_view));
        await(() -> ((RecyclerArrayAdapter<?>) favourites.getAdapter()).getCount() == 1);
        assertEquals("Robot talk", ((com.ixnotix.jclient.data.Activity) ((RecyclerArrayAdapter<?>) favourites.getAdapter()).getItem(0)).getTitle());

        // a refused first page says why
        com.ixnotix.jclient.app.ClientApplication.getInstance().setToken("not-a-token");
        // With the app's token replaced by an invalid one, relaunching the same user page gets its
        // first page refused; the test waits for the toast text shown for that.
        Ui.launch(user);
        await(() -> "登录异常请稍后重试".equals(Ui.toast()));
    }

    @Test
    public void detailByIdFromTheStoredActivities() throws Exception {
        // The talk is written to the default Realm so the detail can find it by STR_ACTIVITY_ID
        // alone.
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(talk);
        realm.commitTransaction();
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent().putExtra("STR_ACTIVITY_ID", String.valueOf(talk.getId()))).setup().get();
        // Asserted without waiting, so the title comes from the stored copy; the publisher name is
        // still awaited because it arrives later.
        assertEquals("Robot talk", text(detail, R.id.tv_activity_name));
        await(() -> Ui.find(detail.getWindow().getDecorView(), "Amy") != null);
    }

    @Test
    public void signUpAndComment() throws Exception {
        ActivityController<ActivityDetailActivity> controller = open();
        ActivityDetailActivity detail = controller.get();
        Ui.click(detail, R.id.btn_sign_up);
        Intent signUpIntent = Ui.started(detail);
        assertEquals(ActivitySignUpActivity.class.getName(), signUpIntent.getComponent().getClassName());
        Activity signUp = Ui.launch(signUpIntent);
        // The sign-up form is prefilled with the signed-in user's mobile, Bob's.
        assertEquals("13800000002", text(signUp, R.id.et_mobile));
        Ui.click(signUp, R.id.btn_sign_up);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // After the confirmation dialog shows, the detail is paused and resumed, after which its
        // button is expected to read the signed-up label.
        controller.pause().resume();
        await(() -> "已报名".equals(text(detail, R.id.btn_sign_up)));

        Ui.click(detail, R.id.tv_add_message);
        // The comment screen is started for a result, so it is taken from the for-result queue
        // rather than getNextStartedActivity.
        ShadowActivity.IntentForResult add = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ActivityMessageAddActivity.class.getName(), add.intent.getComponent().getClassName());
        ActivityMessageAddActivity message = Ui.launch(add.intent);
        Ui.type(message, R.id.et_content, "See you there");
        message.onOptionsItemSelected(Shadows.shadowOf(message).getOptionsMenu().findItem(R.id.action_done));
        await(() -> message.isFinishing());
        // The comment screen must finish with result code 4096; that code is then handed back to
        // the detail with no data intent, and the comment list is expected to reload with Bob's
        // comment and name.
        assertEquals(4096, Shadows.shadowOf(message).getResultCode());
        Shadows.shadowOf(detail).receiveResult(add.intent, 4096, null);
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rv_message);
        await(() -> comments.getAdapter().getItemCount() == 1 && Ui.find(comments, "See you there") != null);
        assertTrue(Ui.find(comments, "Bob") != null);
    }
}
