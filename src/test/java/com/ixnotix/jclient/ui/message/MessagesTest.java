/*
 * Tests the message tab and the friend flow under Robolectric with two registered users, Amy
 * signed in by default. Each screen is either built directly or launched from the intent the
 * previous screen started. Server state is seeded or checked through RequestManager's API calls,
 * blocking on each one. The main case walks a friend request from search to apply and has Bob
 * accept it. It then checks Amy's friend list order, the conversation screen behind the message
 * button, and that a new search marks Bob as a friend. Other cases cover the tab's pages and
 * entries, and the nearby list with its distance label.
 */
package com.ixnotix.jclient.ui.message;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.ui.message.conversation.ConversationActivity;
import com.ixnotix.jclient.ui.message.friendadd.FriendAddActivity;
import com.ixnotix.jclient.ui.message.friendapply.FriendApplyActivity;
import com.ixnotix.jclient.ui.message.friendlist.MessageFriendsFragment;
import com.ixnotix.jclient.ui.message.friendsearch.FriendSearchActivity;
import com.ixnotix.jclient.ui.message.nearbypeople.NearbyPeopleActivity;
import com.ixnotix.jclient.ui.message.newfriend.NewFriendActivity;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public Backend backend = new Backend();

    private User amy;
    private User bob;

    /**
     * JUnit builds a new test instance, and so a new Backend rule, for each test; both users are
     * registered each time, but only Amy is signed in, and tests that act as Bob sign in again.
     */
    @Before
    public void amyAndBob() {
        amy = backend.register("13800000001", "Amy", "secret");
        bob = backend.register("13800000002", "Bob", "secret");
        Backend.signIn(amy);
    }

    /**
     * Presses the done item through the options menu Robolectric recorded, which exists only
     * because setup() created the menu.
     */
    private static void done(Activity activity) {
        activity.onOptionsItemSelected(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.action_done));
    }

    @Test
    public void messageTabPagesAndEntries() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        // The fragment's view may not exist right after the click, so Ui.view goes through await,
        // whose result is that view.
        View tab = await(() -> Ui.view(main, MessageTabFragment.class));
        ViewPager pages = (ViewPager) tab.findViewById(R.id.view_pager);
        assertEquals("会话", pages.getAdapter().getPageTitle(0));
        assertEquals("好友", pages.getAdapter().getPageTitle(1));
        Ui.click(tab, R.id.view_search);
        assertEquals(FriendSearchActivity.class.getName(), Ui.started(main).getComponent().getClassName());
        // Ui.started is read after each click, so the search intent is checked before the add
        // click fires its own.
        Ui.click(tab, R.id.view_add);
        Intent add = Ui.started(main);
        assertEquals(FriendAddActivity.class.getName(), add.getComponent().getClassName());

        Activity friendAdd = Ui.launch(add);
        // Both entries are found by their label text, so changing those strings changes what the
        // test clicks.
        Ui.clickText(friendAdd.getWindow().getDecorView(), "查找好友");
        assertEquals(FriendSearchActivity.class.getName(), Ui.started(friendAdd).getComponent().getClassName());
        Ui.clickText(friendAdd.getWindow().getDecorView(), "附近的人");
        assertEquals(NearbyPeopleActivity.class.getName(), Ui.started(friendAdd).getComponent().getClassName());
    }

    @Test
    public void searchApplyPassThenTheyAreFriendsAndChat() throws Exception {
        // Amy finds Bob and applies
        Activity search = Robolectric.buildActivity(FriendSearchActivity.class).setup().get();
        // Bo is only a prefix, so the search must match partial names; the await then needs
        // exactly one row, and it must be Bob.
        Ui.type(search, R.id.et_search, "Bo");
        ListView results = (ListView) search.findViewById(R.id.list_view);
        await(() -> results.getAdapter().getCount() == 1 && Ui.find(results, "Bob") != null);
        results.performItemClick(results.getChildAt(0), 0, 0);
        Activity profile = Ui.launch(Ui.started(search));
        assertEquals(UserProfileActivity.class, profile.getClass());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_apply_friend).getVisibility());
        Ui.click(profile, R.id.btn_apply_friend);
        Intent applyIntent = Ui.started(profile);
        assertEquals(FriendApplyActivity.class.getName(), applyIntent.getComponent().getClassName());
        Activity apply = Ui.launch(applyIntent);
        // The reason field is pre-filled with 我是 plus the sender's name, and that same text later
        // shows on Bob's application row.
        assertEquals("我是Amy", ((TextView) apply.findViewById(R.id.et_reason)).getText().toString());
        done(apply);
        // The apply screen finishing is taken as the application having been sent.
        await(apply::isFinishing);

        // Bob passes it
        Backend.signIn(bob);
        Activity newFriends = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        RecyclerView applications = (RecyclerView) newFriends.findViewById(R.id.recycler_view);
        // The single row must show its pass button first; after the click the same row stays, but
        // the button hides and the row shows 已添加.
        await(() -> applications.getChildCount() == 1 && applications.getChildAt(0).findViewById(R.id.btn_apply_pass).isShown());
        assertTrue(Ui.find(applications, "我是Amy") != null);
        applications.getChildAt(0).findViewById(R.id.btn_apply_pass).performClick();
        await(() -> applications.getChildCount() == 1 && !applications.getChildAt(0).findViewById(R.id.btn_apply_pass).isShown());
        assertNotNull(Ui.find(applications, "已添加"));
        // Checks the server side: Bob's friend list, fetched with his own token, has exactly one
        // entry.
        assertEquals(1, RequestManager.getApiManager().finduserfriends(bob.getToken(), String.valueOf(bob.getId()))
                .toBlocking().single().getData().size());

        // Amy's friends: the new-friends row first, then each under their letter (Ada joined after Bob)
        User ada = backend.register("13800000003", "Ada", "secret");
        // Ada is made Amy's friend straight through the API, applying and then passing, so Amy
        // ends up with two friends and no UI steps.
        RequestManager.getApiManager().friendapply(ada.getToken(), String.valueOf(ada.getId()), String.valueOf(amy.getId()), "Hi").toBlocking().single();
        RequestManager.getApiManager().friendapplypass(amy.getToken(), String.valueOf(amy.getId()), String.valueOf(ada.getId())).toBlocking().single();
        Backend.signIn(amy);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        ViewPager pages = (ViewPager) await(() -> Ui.view(main, MessageTabFragment.class)).findViewById(R.id.view_pager);
        pages.setCurrentItem(1);
        RecyclerView friends = (RecyclerView) await(() -> Ui.view(main, MessageFriendsFragment.class)).findViewById(R.id.recycler_view);
        // Three rows are expected: the fixed first row plus Ada and Bob; all three must also be
        // laid out as children, not just counted by the adapter.
        await(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() == 3 && friends.getChildCount() == 3);
        assertEquals("新的朋友", ((TextView) friends.getChildAt(0).findViewById(R.id.tv_username)).getText().toString());
        assertEquals("Ada", ((TextView) friends.getChildAt(1).findViewById(R.id.tv_username)).getText().toString());
        assertEquals("Bob", ((TextView) friends.getChildAt(2).findViewById(R.id.tv_username)).getText().toString());
        // Ui.apart checks that the avatar and the name in Bob's row do not overlap.
        assertTrue(Ui.apart(friends.getChildAt(2).findViewById(R.id.iv_avatar), friends.getChildAt(2).findViewById(R.id.tv_username)));
        // The first row's click opens NewFriendActivity, while a friend row opens a profile screen
        // that is then launched from its intent.
        friends.getChildAt(0).findViewById(R.id.root_view).performClick();
        assertEquals(NewFriendActivity.class.getName(), Ui.started(main).getComponent().getClassName());
        friends.getChildAt(2).findViewById(R.id.root_view).performClick();
        Activity bobsProfile = Ui.launch(Ui.started(main));
        await(() -> "Bob".equals(((TextView) bobsProfile.findViewById(R.id.tv_username)).getText().toString()));

        // a message opens the conversation screen through the IM kit's URI
        Ui.click(bobsProfile, R.id.btn_send_message);
        Intent chat = Ui.started(bobsProfile);
        // The send-message intent is checked by resolving it through the package manager instead
        // of reading a component, so ConversationActivity must be registered for its URI.
        ResolveInfo target = ClientApplication.getInstance().getPackageManager().resolveActivity(chat, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        AppCompatActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("Bob", conversation.getSupportActionBar().getTitle());
        // The chat partner travels as the URI's targetId query parameter, holding Bob's id as a
        // string.
        assertEquals(String.valueOf(bob.getId()), chat.getData().getQueryParameter("targetId"));

        // searching again shows Bob as a friend, with no apply button
        Activity again = Robolectric.buildActivity(FriendSearchActivity.class).setup().get();
        Ui.type(again, R.id.et_search, "Bob");
        ListView found = (ListView) again.findViewById(R.id.list_view);
        // Once they are friends, the row text gains （已是好友）, and the profile opened from it hides
        // the apply button.
        await(() -> Ui.find(found, "Bob（已是好友）") != null);
        found.performItemClick(found.getChildAt(0), 0, 0);
        Activity friendProfile = Ui.launch(Ui.started(again));
        assertEquals(View.GONE, friendProfile.findViewById(R.id.btn_apply_friend).getVisibility());
    }

    @Test
    public void nearbyPeopleWithTheirDistance() throws Exception {
        Backend.signIn(bob);
        // Bob's position is set both locally and on the server while he is signed in; only the
        // server copy is left once Amy signs in.
        ClientApplication.getInstance().updatePosition(30.2600, 120.1200);
        RequestManager.getApiManager().updateposition(bob.getToken(), String.valueOf(bob.getId()), 30.2600, 120.1200).toBlocking().single();
        Backend.signIn(amy);
        // Amy sits 0.0015 degrees of latitude north of Bob, about 0.0015 × 111 km ≈ 167 m, which
        // falls in the 200米以内 band checked below.
        ClientApplication.getInstance().updatePosition(30.2615, 120.1200);
        Activity nearby = Robolectric.buildActivity(NearbyPeopleActivity.class).setup().get();
        RecyclerView list = Ui.list(nearby.findViewById(R.id.recycler_view));
        await(() -> Ui.find(list, "Bob") != null);
        assertNotNull(Ui.find(list, "200米以内"));
        Ui.clickRow(list, 0);
        Intent profile = Ui.started(nearby);
        // The row click passes Bob's id in the STR_USER_ID extra of the profile intent.
        assertEquals(String.valueOf(bob.getId()), profile.getStringExtra("STR_USER_ID"));
    }
}
