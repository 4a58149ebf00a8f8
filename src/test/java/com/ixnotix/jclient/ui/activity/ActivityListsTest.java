/*
 * Drives the activity list screens against the test backend rule: the tab screen with its school
 * and city card pagers, the paged more list, the calendar, and a publisher's page. Amy is
 * registered as the publisher and Bob is signed in before each test, so Bob sees every screen
 * while the publish helper fills in Amy's activities. Each test waits with await for the
 * asynchronous loads, then checks counts, titles and the intents that each tap starts.
 */
package com.ixnotix.jclient.ui.activity;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.PublisherSimpleInfo;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.activity.calendar.ActivityCalendarActivity;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.ui.activity.more.ActivityMoreListActivity;
import com.ixnotix.jclient.ui.activity.tab.ActivityCardFragment;
import com.ixnotix.jclient.ui.activity.tab.ActivityMoreHintFragment;
import com.ixnotix.jclient.ui.activity.tab.CityActivityTabFragment;
import com.ixnotix.jclient.ui.activity.tab.SchoolActivityTabFragment;
import com.ixnotix.jclient.ui.city.CityListActivity;
import com.ixnotix.jclient.ui.playground.activity.ActivityTabActivity;
import com.ixnotix.jclient.ui.user.PublisherUserDetailActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.lang.reflect.Field;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityListsTest {

    /**
     * One day in milliseconds, 24 * 3600 * 1000 = 86,400,000; the L suffix makes the product a
     * long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Rule
    public Backend backend = new Backend();

    private User amy;

    @Before
    public void amyAndBob() {
        amy = backend.register("13800000001", "Amy", "secret");
        Backend.signIn(backend.register("13800000002", "Bob", "secret"));
    }

    /**
     * Publishes count one-hour activities titled "Talk 1" to "Talk count", in order and all at the
     * same start. The tests use school id 101 for school activities and 0 for city ones, so
     * publish(2, 0, start) puts Talk 1 and Talk 2 in the city list.
     */
    private void publish(int count, int schoolId, long start) {
        for (int i = 1; i <= count; i++) {
            backend.publish(amy, "Talk " + i, schoolId, 330100, start, start + 3600 * 1000L);
        }
    }

    /**
     * Casts the list's adapter; a list backed by another adapter type fails here with
     * ClassCastException.
     */
    private static RecyclerArrayAdapter<?> adapter(RecyclerView list) {
        return (RecyclerArrayAdapter<?>) list.getAdapter();
    }

    /**
     * Finds the pager inside the view of the tab fragment of class page, so the school and city
     * pagers are told apart by their fragment.
     */
    private static ViewPager cards(ActivityTabActivity tab, Class<?> page) {
        return (ViewPager) Ui.view(tab, page).findViewById(R.id.view_pager);
    }

    @Test
    public void activityTabShowsSchoolAndCityCardsAndTheMoreCard() throws Exception {
        long start = System.currentTimeMillis() + DAY;
        publish(10, 101, start);
        publish(2, 0, start);
        ActivityController<ActivityTabActivity> screen = Robolectric.buildActivity(ActivityTabActivity.class).setup();
        ActivityTabActivity tab = screen.get();
        // Ten school activities give 11 pages, the ten cards plus the more card at index 10. The
        // two city activities give 2 pages and no more card.
        await(() -> cards(tab, SchoolActivityTabFragment.class).getAdapter().getCount() == 11);
        await(() -> cards(tab, CityActivityTabFragment.class).getAdapter().getCount() == 2);

        FragmentPagerAdapter schoolCards = (FragmentPagerAdapter) cards(tab, SchoolActivityTabFragment.class).getAdapter();
        // Waits for any card fragment's view, then checks that its title, address and time lie
        // apart on screen.
        View card = await(() -> Ui.view(tab, ActivityCardFragment.class));
        assertTrue(Ui.apart(card.findViewById(R.id.tv_title), card.findViewById(R.id.tv_address)));
        assertTrue(Ui.apart(card.findViewById(R.id.tv_address), card.findViewById(R.id.tv_time)));
        assertTrue(schoolCards.getItem(10) instanceof ActivityMoreHintFragment);
        cards(tab, SchoolActivityTabFragment.class).setCurrentItem(10);
        // The click is retried inside await until the more card's text is on screen after the
        // pager moves to it.
        await(() -> Ui.clickText(tab.getWindow().getDecorView(), "查看更多活动"));
        Intent more = Ui.started(tab);
        assertEquals(ActivityMoreListActivity.class.getName(), more.getComponent().getClassName());
        // The cards already show the first ten activities, so the more list is told to begin at
        // page 2.
        assertEquals(2, more.getIntExtra("INT_ACTIVITY_START_PAGE_NUM", 0));

        assertEquals("杭州", ((android.widget.TextView) tab.findViewById(R.id.tv_city)).getText().toString());
        cards(tab, CityActivityTabFragment.class).setCurrentItem(1);
        // Lets the pager's pending work run before the city label is tapped.
        ShadowLooper.idleMainLooper();
        Ui.click(tab, R.id.tv_city);
        assertEquals(CityListActivity.class.getName(), Ui.started(tab).getComponent().getClassName());

        // on the rebuilt screen, a pull reloads the shown page: an eleventh activity turns the more
        // card into a card
        ActivityTabActivity rebuilt = screen.recreate().get();
        // The rebuilt screen loads again from the backend, so its count is awaited anew.
        await(() -> cards(rebuilt, SchoolActivityTabFragment.class).getAdapter().getCount() == 11);
        publish(1, 101, start);
        // Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh, as a pull
        // gesture would. If the support library has no field named mListener, getDeclaredField
        // throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(rebuilt.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // The adapter is fetched again on each poll rather than held, so the check sees whatever
        // the refresh leaves in the pager.
        await(() -> !(((FragmentPagerAdapter) cards(rebuilt, SchoolActivityTabFragment.class).getAdapter()).getItem(10) instanceof ActivityMoreHintFragment));
    }

    @Test
    public void moreListPagesOnFromPageTwo() throws Exception {
        // The checks below assume newest first: page 1 holds Talk 25 to 16, page 2 holds Talk 15
        // to 6, and page 3 holds Talk 5 to 1.
        publish(25, 101, System.currentTimeMillis() + DAY);
        Activity more = Robolectric.buildActivity(ActivityMoreListActivity.class,
                new Intent().putExtra("INT_ACTIVITY_START_PAGE_NUM", 2).putExtra("BOL_IS_SCHOOL_ACTIVITY", true)).setup().get();
        RecyclerView list = Ui.list(more.findViewById(R.id.recycler_view));
        // Starting at page 2, the list first holds ten rows, and the first of them is Talk 15.
        await(() -> adapter(list).getCount() == 10);
        assertEquals("Talk 15", ((com.ixnotix.jclient.data.Activity) adapter(list).getItem(0)).getTitle());
        Ui.scrollToEnd(list);
        // Scrolling to the end loads page 3, whose five rows bring the count to 15; the next
        // scroll finds nothing more and the list shows its end text.
        await(() -> adapter(list).getCount() == 15);
        Ui.scrollToEnd(list);
        await(() -> Ui.find(list, "没有更多了") != null);
        Ui.clickRow(list, 0);
        assertEquals(ActivityDetailActivity.class.getName(), Ui.started(more).getComponent().getClassName());
    }

    @Test
    public void calendarShowsTheDaysActivitiesOfTheType() throws Exception {
        // Noon today, so the one-hour activities stay within today.
        DateTime today = new DateTime().withTime(12, 0, 0, 0);
        backend.publish(amy, "School lunch", 101, 330100, today.getMillis(), today.getMillis() + 3600 * 1000L);
        backend.publish(amy, "City lunch", 0, 330100, today.getMillis(), today.getMillis() + 3600 * 1000L);
        Activity calendar = Robolectric.buildActivity(ActivityCalendarActivity.class).setup().get();
        RecyclerView list = Ui.list(calendar.findViewById(R.id.recycler_view));
        // The calendar opens on today's school activities, so only the school lunch shows.
        await(() -> adapter(list).getCount() == 1);
        assertEquals("School lunch", ((com.ixnotix.jclient.data.Activity) adapter(list).getItem(0)).getTitle());

        Ui.click(calendar, R.id.view_activity_type);
        // Picking the city type in the dialog reloads the list with only the city lunch.
        Ui.clickInDialog("同城活动");
        await(() -> adapter(list).getCount() == 1
                && "City lunch".equals(((com.ixnotix.jclient.data.Activity) adapter(list).getItem(0)).getTitle()));

        // Days are touched where they show: 28 ends the fourth week's row.
        Ui.click(calendar, R.id.view_activity_date);
        // Both 21 and 28 exist in every month, and switching to 21 when today is the 28th keeps
        // the tapped day different from today.
        int otherDay = today.getDayOfMonth() == 28 ? 21 : 28;
        Ui.tap(Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), String.valueOf(otherDay)));
        // Nothing is published on the other day, so the list empties.
        await(() -> adapter(list).getCount() == 0);

        Ui.click(calendar, R.id.view_activity_date);
        // Tapping today again brings back the one activity of the chosen type.
        Ui.tap(Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), String.valueOf(today.getDayOfMonth())));
        await(() -> adapter(list).getCount() == 1);
        Ui.clickRow(list, 0);
        assertEquals(ActivityDetailActivity.class.getName(), Ui.started(calendar).getComponent().getClassName());
    }

    @Test
    public void publisherPageFollowsAndPagesThePublishersActivities() throws Exception {
        publish(12, 101, System.currentTimeMillis() + DAY);
        // Bob, signed in by amyAndBob, is the application's current user.
        User bob = com.ixnotix.jclient.app.ClientApplication.getInstance().getCurrentUser();
        // Gets the publisher info the page needs by asking the detail API, as Bob, for one of
        // Amy's activities.
        PublisherSimpleInfo info = RequestManager.getApiManager().activitydetail(bob.getToken(),
                String.valueOf(Backend.published(amy, 1).get(0).getId()), String.valueOf(bob.getId())).toBlocking().single().getData().getPublisherinfo();
        PublisherUserDetailActivity page = Robolectric.buildActivity(PublisherUserDetailActivity.class,
                new Intent().putExtra("OBJ_PUBLISHER_USER_INFO", info)).setup().get();
        // The follow item is read from the options menu that Robolectric built for the page.
        MenuItem follow = Shadows.shadowOf(page).getOptionsMenu().findItem(R.id.action_concern);
        assertEquals("关注", follow.getTitle());
        page.onOptionsItemSelected(follow);
        // The title switches only after the follow request returns, so it is awaited; the server
        // then lists one favourite publisher for Bob.
        await(() -> "已关注".contentEquals(follow.getTitle()));
        assertEquals(1, RequestManager.getApiManager().findfavoritepublishers(bob.getToken(), String.valueOf(bob.getId()))
                .toBlocking().single().getData().size());
        // Selecting the item again unfollows, which brings back the title and drops the favourites
        // to zero.
        page.onOptionsItemSelected(follow);
        await(() -> "关注".contentEquals(follow.getTitle()));
        assertEquals(0, RequestManager.getApiManager().findfavoritepublishers(bob.getToken(), String.valueOf(bob.getId()))
                .toBlocking().single().getData().size());

        RecyclerView list = Ui.list(page.findViewById(R.id.recycler_view));
        // Amy's twelve activities load ten at a time: the first page holds 10, and scrolling to
        // the end brings in the last 2.
        await(() -> adapter(list).getCount() == 10);
        Ui.scrollToEnd(list);
        await(() -> adapter(list).getCount() == 12);
    }
}
