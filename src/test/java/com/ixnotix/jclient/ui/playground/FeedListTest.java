/*
 * Robolectric tests for the feed list screens and a lost-and-found row case. listJobs runs a
 * single scenario for each list type. Amy posts 12 picture-less feeds and Bob browses them. The
 * test checks paging from 10 to 12 rows, the view count, praise and its take-back, and a comment
 * sent through FeedCommentActivity while the list is stopped. It then checks that the avatar and
 * the row itself open the profile and detail screens. The count and tap helpers always act on row
 * 0.
 */
package com.ixnotix.jclient.ui.playground;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.ui.playground.comment.FeedCommentActivity;
import com.ixnotix.jclient.ui.playground.fleamarket.detail.FleaMarketDetailActivity;
import com.ixnotix.jclient.ui.playground.fleamarket.list.FleaMarketListActivity;
import com.ixnotix.jclient.ui.playground.lostfound.detail.LostFoundDetailActivity;
import com.ixnotix.jclient.ui.playground.lostfound.list.LostFoundListActivity;
import com.ixnotix.jclient.ui.playground.roommate.detail.RoommateDetailActivity;
import com.ixnotix.jclient.ui.playground.roommate.list.RoommateListActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedListTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Reads the text of view id in the first row, which gives the counts the awaits below compare.
     */
    private static String count(RecyclerView list, int id) throws Exception {
        return ((TextView) Ui.row(list, 0).findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click runs work the click posted, before the following
     * await polls.
     */
    private static void tap(RecyclerView list, int id) throws Exception {
        Ui.row(list, 0).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A list of the city's feeds: paging, view, praise and its take-back, comment, avatar and row. */
    private void listJobs(Class<? extends Activity> listClass, int type, Class<?> detailClass) throws Exception {
        User amy = backend.register("13800000001", "Amy", "secret");
        // Twelve feeds are more than one page: the first load shows 10, and scrolling to the end
        // brings the other 2.
        for (int i = 1; i <= 12; i++) {
            Backend.postFeed(amy, type, "Item " + i, "");
        }
        Backend.signIn(backend.register("13800000002", "Bob", "secret"));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(listClass).setup();
        Activity screen = controller.get();
        RecyclerView list = Ui.list(screen.findViewById(R.id.recycler_view));
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getAdapter();
        await(() -> adapter.getCount() == 10);
        Ui.scrollToEnd(list);
        await(() -> adapter.getCount() == 12);
        list.scrollToPosition(0);

        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list, R.id.view_feed_view);
        // The first view tap raises the view count from 0 to 1.
        await(() -> "1".equals(count(list, R.id.tv_view_count)));
        tap(list, R.id.view_feed_praise);
        // Praise toggles: the first tap sets the count to 1 and the second takes it back to 0.
        await(() -> "1".equals(count(list, R.id.tv_praise_count)));
        tap(list, R.id.view_feed_praise);
        await(() -> "0".equals(count(list, R.id.tv_praise_count)));

        tap(list, R.id.view_feed_comment);
        Intent commentIntent = Ui.started(screen);
        // The comment screen receives the feed type, so the same comment screen serves all three
        // lists.
        assertEquals(type, commentIntent.getIntExtra("INT_PLAYGROUND_FEED_TYPE", 0));
        Ui.forgetStarted(screen);
        controller.pause().stop(); // the comment screen covers the list
        FeedCommentActivity comment = Ui.launch(commentIntent);
        Ui.type(comment, R.id.et_content, "Still there?");
        // Sending is an options-menu action, so the item is taken from the shadow's created menu
        // and passed in by hand.
        comment.onOptionsItemSelected(org.robolectric.Shadows.shadowOf(comment).getOptionsMenu().findItem(R.id.action_send));
        // The comment screen finishes itself once the send has gone through.
        await(comment::isFinishing);
        controller.restart().resume();
        await(() -> "1".equals(count(list, R.id.tv_comment_count)));

        tap(list, R.id.iv_avatar);
        Intent profile = Ui.started(screen);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent names the feed's author, Amy, not the signed-in Bob.
        assertEquals("Amy", profile.getStringExtra("STR_USER_NAME"));
        Ui.clickRow(list, 0);
        assertEquals(detailClass.getName(), Ui.started(screen).getComponent().getClassName());
    }

    @Test
    public void fleaMarketList() throws Exception {
        // Type 2 is the flea market, matching the detail class that the row must open.
        listJobs(FleaMarketListActivity.class, 2, FleaMarketDetailActivity.class);
    }

    @Test
    public void lostFoundList() throws Exception {
        listJobs(LostFoundListActivity.class, 3, LostFoundDetailActivity.class);
    }

    @Test
    public void aLostFoundRowWithAShortNumberShowsNone() throws Exception {
        // Here Amy is signed in and also views her own list.
        User amy = Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        // This feed has the short number "110" and is posted before the nine others; the test
        // expects it as the last row, at position 9.
        RequestManager.getApiManager().newlostfoundfeed(amy.getToken(), String.valueOf(amy.getId()), "101", "Key", "A key",
                "Gym", System.currentTimeMillis(), "110", "").toBlocking().single();
        for (int i = 1; i <= 9; i++) {
            Backend.postFeed(amy, 3, "Item " + i, "");
        }
        RecyclerView list = Ui.list(Robolectric.buildActivity(LostFoundListActivity.class).setup().get().findViewById(R.id.recycler_view));
        // Ten rows: the numbered feed plus nine from postFeed, which is one full page.
        await(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 10);
        // row by row to the last, which reuses a row that showed a number
        for (int i = 1; i <= 9; i++) {
            // Scrolling one position at a time makes the list recycle views, so the last row can
            // be bound into a view that earlier showed a number.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        // await here yields the value the lambda returns once it is not null, here the row view at
        // position 9.
        View last = await(() -> list.findViewHolderForAdapterPosition(9) == null ? null : list.findViewHolderForAdapterPosition(9).itemView);
        // The short number must leave the mobile field empty, with nothing kept from the reused
        // view.
        assertEquals("", ((TextView) last.findViewById(R.id.tv_founder_mobile)).getText().toString());
    }

    @Test
    public void roommateList() throws Exception {
        listJobs(RoommateListActivity.class, 1, RoommateDetailActivity.class);
    }
}
