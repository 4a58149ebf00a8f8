/*
 * Robolectric tests for the start-up news tab, the per-type news list and WebActivity. The tab
 * test pages the list from 10 to 20 to 24 items. It then expects the end footer, and a refresh
 * brings the list back to 10. The header test waits for the banner, then checks the intents that a
 * header entry and the first article start. The remaining tests check titles from the news type
 * and from the extras, the loaded address and the menu's view intent.
 */
package com.ixnotix.jclient.ui.startup;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.StartUpNews;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.WebActivity;
import com.ixnotix.jclient.ui.startup.list.StartUpNewsListActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.thefinestartist.finestwebview.FinestWebView;

import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Casts the list's adapter so that counts and items can be read without the header row.
     */
    private static RecyclerArrayAdapter<?> adapter(RecyclerView list) {
        return (RecyclerArrayAdapter<?>) list.getAdapter();
    }

    @Test
    public void newsTabPagesRefreshesAndShowsBanners() throws Exception {
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        StartUpTabActivity tab = Robolectric.buildActivity(StartUpTabActivity.class).setup().get();
        RecyclerView list = Ui.list(tab.findViewById(R.id.recycler_view));
        await(() -> adapter(list).getCount() == 10);
        // Ten stored news rows are not banners, matching the ten shown on the first page.
        assertEquals(10, Realm.getDefaultInstance().where(StartUpNews.class).equalTo("isbanner", false).findAll().size());
        // List position 0 is the header that holds the RollPagerView.
        RollPagerView banner = (RollPagerView) Ui.row(list, 0).findViewById(R.id.roll_view_pager);
        // The RollPagerView's first child is its ViewPager, which gets three banner pages.
        await(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 3);
        await(() -> Ui.showsPicture((android.widget.ImageView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0).findViewById(R.id.iv_pic)));
        list.scrollToPosition(1);
        // Position 1 is the first article, right below the header.
        View row = Ui.row(list, 1);
        await(() -> Ui.showsPicture((android.widget.ImageView) row.findViewById(R.id.iv_pic)));

        Ui.scrollToEnd(list);
        await(() -> adapter(list).getCount() == 20);
        Ui.scrollToEnd(list);
        // The third load adds 4, so 24 items in all; one more scroll to the end then shows the end
        // footer text.
        await(() -> adapter(list).getCount() == 24);
        Ui.scrollToEnd(list);
        await(() -> Ui.find(list, "没有更多了") != null);

        ((StartUpTabFragment) tab.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // A refresh replaces the list with its first page again, back to 10.
        await(() -> adapter(list).getCount() == 10);
    }

    @Test
    public void headerEntriesAndArticlesOpenTheirPages() throws Exception {
        User amy = Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        StartUpTabActivity tab = Robolectric.buildActivity(StartUpTabActivity.class).setup().get();
        RecyclerView list = Ui.list(tab.findViewById(R.id.recycler_view));
        await(() -> adapter(list).getCount() == 10);
        // The header's banner loads after the list. Its focused page keeps the list on the header
        // when the banner's pages come, so the rows are tapped once they have come.
        View header = Ui.row(list, 0);
        await(() -> ((ViewPager) ((ViewGroup) header.findViewById(R.id.roll_view_pager)).getChildAt(0)).getAdapter().getCount() == 3);

        Ui.click(header, R.id.view_start_up_1);
        Intent web = Ui.started(tab);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The projects address carries the signed-in user's id, here Amy's.
        assertEquals("http://portal.example/project/projectlist/?startUpUserId=" + amy.getId(), web.getStringExtra("STR_URL"));
        assertEquals("创业项目", web.getStringExtra("STR_WEB_TITLE"));
        assertEquals("预约路演", web.getStringExtra("STR_WEB_ACTION_TITLE"));

        // Adapter item 0 sits at list position 1 because the header takes position 0, so
        // clickRow(list, 1) opens this item.
        StartUpNews first = (StartUpNews) adapter(list).getItem(0);
        Ui.clickRow(list, 1);
        Intent article = Ui.started(tab);
        assertEquals(FinestWebView.FinestWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://portal.example/startUp/detailArticle/?id=" + first.getId(), article.getStringExtra("url"));
        FinestWebView.FinestWebViewActivity page = Robolectric.buildActivity(FinestWebView.FinestWebViewActivity.class, article).setup().get();
        // The article page takes its title from the news item, not from the address.
        assertEquals(first.getTitle(), page.getActionBar().getTitle());
    }

    @Test
    public void newsOfOneTypeAndOfAll() throws Exception {
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        StartUpNewsListActivity screen = Robolectric.buildActivity(StartUpNewsListActivity.class,
                new Intent().putExtra("INT_NEWS_TYPE", 3)).setup().get();
        assertEquals("创业政策", screen.getSupportActionBar().getTitle());
        RecyclerView list = Ui.list(screen.findViewById(R.id.recycler_view));
        await(() -> adapter(list).getCount() == 4);
        for (Object news : adapter(list).getAllData()) {
            assertEquals(3, ((StartUpNews) news).getType());
        }

        StartUpNewsListActivity all = Robolectric.buildActivity(StartUpNewsListActivity.class,
                new Intent().putExtra("INT_NEWS_TYPE", 8)).setup().get();
        assertEquals("全部", all.getSupportActionBar().getTitle());
        RecyclerView everything = Ui.list(all.findViewById(R.id.recycler_view));
        await(() -> adapter(everything).getCount() == 10);
    }

    @Test
    public void webActivityShowsTitlesAndLoadsTheAddress() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("STR_URL", "http://portal.example/a").putExtra("STR_WEB_TITLE", "创业导师")
                        .putExtra("STR_WEB_ACTION_TITLE", "预约导师")).setup().get();
        assertEquals("创业导师", web.getSupportActionBar().getTitle());
        // The shadow holds the menu the activity created, and its first item gets the action title
        // from the extra.
        Menu menu = Shadows.shadowOf(web).getOptionsMenu();
        assertEquals("预约导师", menu.getItem(0).getTitle());
        assertEquals("http://portal.example/a", Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Runs queued main-looper work before the menu item is chosen.
        ShadowLooper.idleMainLooper();
        assertTrue(web.onOptionsItemSelected(menu.getItem(0)));
        // The action title item returns true and starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(web).getNextStartedActivity().getAction());
    }
}
