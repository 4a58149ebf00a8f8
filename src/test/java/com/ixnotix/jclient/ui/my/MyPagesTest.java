/*
 * Covers the my tab and the screens behind it under Robolectric, with Amy registered and Bob
 * signed in. One case checks the tab header and which screen each row starts. The profile case
 * replaces the avatar through gallery and crop results and saves a series of field edits through
 * UserInfoEditActivity. It then checks the stored user, the server copy and the 10001 result
 * passed back up to the tab. The last case seeds activities, sign-ups, favourites and a followed
 * publisher through the API and reads them back from the to-do, history, favourites, concern and
 * published lists.
 */
package com.ixnotix.jclient.ui.my;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.activity.add.ActivityAddActivity;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.ui.my.infoedit.UserInfoEditActivity;
import com.ixnotix.jclient.ui.my.myactivities.HistoryActivitiesFragment;
import com.ixnotix.jclient.ui.my.myactivities.MyActivitiesActivity;
import com.ixnotix.jclient.ui.my.myactivities.ToDoActivitiesFragment;
import com.ixnotix.jclient.ui.my.myconcern.MyConcernActivity;
import com.ixnotix.jclient.ui.my.myfavorites.MyFavoritesActivity;
import com.ixnotix.jclient.ui.my.mypublish.MyPublishActivity;
import com.ixnotix.jclient.ui.my.profile.UserProfileActivity;
import com.ixnotix.jclient.ui.my.setting.SettingActivity;
import com.ixnotix.jclient.ui.user.PublisherUserDetailActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000; the L suffix makes the product a long
     * so the date sums below stay in long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Rule
    public Backend backend = new Backend();

    private User amy;
    private User bob;

    @Before
    public void bobSignedIn() {
        amy = backend.register("13800000001", "Amy", "secret");
        // signIn hands back a User, which is kept as bob, so Bob is registered and signed in in
        // one step.
        bob = Backend.signIn(backend.register("13800000002", "Bob", "secret"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Reads through the window's decor view, so any id in the activity's layout can be read
        // with the same helper.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerArrayAdapter<?> adapter(RecyclerView list) {
        // The lists here use the easyrecyclerview RecyclerArrayAdapter, whose getCount and getItem
        // the tests read; the cast throws if a list has another adapter.
        return (RecyclerArrayAdapter<?>) list.getAdapter();
    }

    private View myTab(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
        return await(() -> Ui.view(main, MyTabFragment.class));
    }

    @Test
    public void myTabHeaderAndRows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = myTab(main);
        assertEquals("Bob", text(tab, R.id.tv_user_name));
        // None of these values are passed to register, so the header shows what the backend gives
        // a new user.
        assertEquals("男 浙江大学 2014级", text(tab, R.id.tv_user_info));
        assertTrue(Ui.apart(tab.findViewById(R.id.tv_user_name), tab.findViewById(R.id.tv_user_info)));
        assertNotNull(Ui.find(tab.findViewById(R.id.view_publish_activity), "发布活动"));
        // rows and screens are parallel arrays: row i must start screens[i], so both must keep the
        // same order and length.
        int[] rows = {R.id.view_profile, R.id.view_publish_activity, R.id.view_my_publish, R.id.view_my_activities,
                R.id.view_my_favorites, R.id.view_my_concern, R.id.view_setting};
        Class<?>[] screens = {UserProfileActivity.class, ActivityAddActivity.class, MyPublishActivity.class,
                MyActivitiesActivity.class, MyFavoritesActivity.class, MyConcernActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Cleared before each click, so the intent checked next belongs to this row's click.
            Ui.forgetStarted(main);
            Ui.click(tab, rows[i]);
            assertEquals(screens[i].getName(), Ui.started(main).getComponent().getClassName());
        }
    }

    @Test
    public void profileAvatarAndEdits() throws Exception {
        // Mounted storage and the read permission are set before any screen is built, because the
        // avatar path reads a picture file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = myTab(main);
        Ui.click(tab, R.id.view_profile);
        // The profile is opened for a result; opened is kept so that 10001 can later be sent back
        // to main with the same intent.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(main).getNextStartedActivityForResult();
        UserProfileActivity profile = Ui.launch(opened.intent);
        assertEquals("Bob", text(profile, R.id.tv_username));
        assertEquals("13800000002", text(profile, R.id.tv_mobile));

        // a new avatar: gallery, crop, compress, upload, then the profile is saved
        Ui.click(profile, R.id.view_avatar);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        Ui.writePicture(picture);
        // Answering the gallery request with a file URI makes the profile start a crop request
        // whose output URI is read next.
        Shadows.shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A real picture is written at the crop's output path before the OK result, so the next
        // step finds a file to compress.
        Ui.writePicture(new File(cropped.getPath()));
        Shadows.shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        // Each round runs the started services and asks the server for Bob's avatar; an empty or
        // null avatar is mapped to null, which gives await no result yet.
        String avatar = await(() -> {
            Ui.runStartedServices();
            String saved = RequestManager.getApiManager().finduserinfobyid(bob.getToken(), String.valueOf(bob.getId()))
                    .toBlocking().single().getData().getAvatar();
            return saved == null || saved.isEmpty() ? null : saved;
        });
        assertNotNull(backend.server.file("/images/" + avatar.replaceAll(".*/", "")));
        // The saved avatar must also reach the locally held current user, not only the server.
        await(() -> avatar.equals(ClientApplication.getInstance().getCurrentUser().getAvatar()));

        // the edits: each saves and comes back with 10001
        edit(profile, 1, R.id.et_name, "", "无效的用户名称");
        // Types 1, 5 and 6 select the name, email and mobile fields; an empty name and bob@ are
        // refused with a toast and leave the screen open.
        edit(profile, 1, R.id.et_name, "Bobby", null);
        edit(profile, 5, R.id.et_email, "bob@", "无效的邮箱地址");
        edit(profile, 5, R.id.et_email, "bob@example.com", null);
        edit(profile, 6, R.id.et_mobile, "13800000012", null);
        // rebuilt while the motto is typed, the edit still saves
        UserInfoEditActivity motto = Robolectric.buildActivity(UserInfoEditActivity.class,
                new Intent().putExtra("INT_USER_INFO_TYPE", 4)).setup().recreate().get();
        Ui.type(motto, R.id.et_motto, "Keep going");
        save(motto);
        await(motto::isFinishing);
        UserInfoEditActivity sex = open(profile, 2);
        Ui.click(sex, R.id.view_sex_woman);
        // Choosing woman must give the woman tick a drawable, and the two sex labels must not
        // overlap.
        assertNotNull(((android.widget.ImageView) sex.findViewById(R.id.iv_sex_woman_tip)).getDrawable());
        assertTrue(Ui.apart(Ui.find(sex.getWindow().getDecorView(), "男"), Ui.find(sex.getWindow().getDecorView(), "女")));
        save(sex);
        await(sex::isFinishing);
        // STR_CURRENT_USER_INFO holds the current user as JSON; parsing it with Gson checks the
        // local copy after every edit above; sex false follows picking woman.
        User stored = new Gson().fromJson(PreferenceManager.getString("STR_CURRENT_USER_INFO", null), User.class);
        assertEquals("Bobby", stored.getName());
        assertEquals("bob@example.com", stored.getEmail());
        assertEquals("Keep going", stored.getMotto());
        assertEquals(false, stored.isSex());
        // The server copy's username must also carry the new name.
        assertEquals("Bobby", RequestManager.getApiManager().finduserinfobyid(bob.getToken(), String.valueOf(bob.getId()))
                .toBlocking().single().getData().getUsername());

        // Type 3 edits the school: the city list is launched from the request the edit screen
        // started, then the school list from the city list's intent.
        UserInfoEditActivity school = open(profile, 3);
        Ui.click(school, R.id.view_school);
        Activity cities = Ui.launch(Shadows.shadowOf(school).getNextStartedActivityForResult().intent);
        Ui.runStartedServices();
        await(() -> Ui.clickText(cities.getWindow().getDecorView(), "上海"));
        Activity schools = Ui.launch(Ui.started(cities));
        Ui.runStartedServices();
        await(() -> Ui.clickText(schools.getWindow().getDecorView(), "复旦大学"));
        save(school);
        await(school::isFinishing);
        // The current user's schoolid must match the picked school after the save.
        assertEquals(201, ClientApplication.getInstance().getCurrentUser().getSchoolid());

        // the profile shows the saved edits when an edit comes back, and hands 10001 to the my tab
        Ui.click(profile, R.id.view_username);
        // Answering the username edit request with 10001 makes the profile show the saved name and
        // school.
        Shadows.shadowOf(profile).receiveResult(Shadows.shadowOf(profile).getNextStartedActivityForResult().intent, 10001, null);
        assertEquals("Bobby", text(profile, R.id.tv_username));
        assertEquals("复旦大学", text(profile, R.id.tv_school));
        // Leaving the profile passes 10001 on, and handing that code to main with the original
        // intent makes the tab header show the new name.
        profile.onBackPressed();
        assertEquals(10001, Shadows.shadowOf(profile).getResultCode());
        Shadows.shadowOf(main).receiveResult(opened.intent, 10001, null);
        assertEquals("Bobby", text(tab, R.id.tv_user_name));
    }

    private UserInfoEditActivity open(UserProfileActivity profile, int type) {
        // The edit screen is built directly, with INT_USER_INFO_TYPE set to type to choose which
        // field it edits.
        return Robolectric.buildActivity(UserInfoEditActivity.class, new Intent().putExtra("INT_USER_INFO_TYPE", type)).setup().get();
    }

    private static void save(UserInfoEditActivity edit) {
        // allowToast runs before save is pressed, so the toast of a refused edit can be read
        // afterwards.
        Ui.allowToast(edit);
        edit.onOptionsItemSelected(Shadows.shadowOf(edit).getOptionsMenu().findItem(R.id.action_save));
    }

    /**
     * refusal null means the edit must succeed, with the screen finishing with result 10001;
     * otherwise the toast must equal refusal and the screen must stay open.
     */
    private void edit(UserProfileActivity profile, int type, int field, String value, String refusal) throws Exception {
        UserInfoEditActivity edit = open(profile, type);
        Ui.type(edit, field, value);
        save(edit);
        if (refusal != null) {
            assertEquals(refusal, Ui.toast());
            assertEquals(false, edit.isFinishing());
        } else {
            await(edit::isFinishing);
            assertEquals(10001, Shadows.shadowOf(edit).getResultCode());
        }
    }

    @Test
    public void myActivitiesFavouritesFollowsAndPublished() throws Exception {
        long now = System.currentTimeMillis();
        // Coming up starts one day from now and ends two days from now; Long ago ran from three
        // days ago to two days ago.
        backend.publish(amy, "Coming up", 101, 330100, now + DAY, now + 2 * DAY);
        backend.publish(amy, "Long ago", 101, 330100, now - 3 * DAY, now - 2 * DAY);
        backend.publish(bob, "Bob's own", 101, 330100, now + DAY, now + 2 * DAY);
        // Bob signs up for and favourites each of Amy's activities, so the upcoming one lands on
        // his to-do page, the past one in history, and both among his favourites.
        for (com.ixnotix.jclient.data.Activity a : Backend.published(amy, 1)) {
            RequestManager.getApiManager().activitysignup(bob.getToken(), String.valueOf(a.getId()), String.valueOf(bob.getId()), "1").toBlocking().single();
            RequestManager.getApiManager().activityfavorite(bob.getToken(), String.valueOf(a.getId()), String.valueOf(bob.getId())).toBlocking().single();
        }
        // Bob follows Amy, so the concern list holds a single publisher row for her.
        RequestManager.getApiManager().publisherfavorite(bob.getToken(), String.valueOf(bob.getId()), String.valueOf(amy.getId())).toBlocking().single();

        // my activities: to-do and history pages; a cancelled sign-up leaves the to-do page
        Activity mine = Robolectric.buildActivity(MyActivitiesActivity.class).setup().get();
        // mine is cast to FragmentActivity for Ui.view; the to-do list is read once that
        // fragment's view exists.
        RecyclerView todo = Ui.list(await(() -> Ui.view((android.support.v4.app.FragmentActivity) mine, ToDoActivitiesFragment.class)).findViewById(R.id.recycler_view));
        await(() -> adapter(todo).getCount() == 1);
        assertEquals("Coming up", ((com.ixnotix.jclient.data.Activity) adapter(todo).getItem(0)).getTitle());
        RecyclerView history = Ui.list(Ui.view((android.support.v4.app.FragmentActivity) mine, HistoryActivitiesFragment.class).findViewById(R.id.recycler_view));
        await(() -> adapter(history).getCount() == 1);
        assertEquals("Long ago", ((com.ixnotix.jclient.data.Activity) adapter(history).getItem(0)).getTitle());
        Ui.clickRow(todo, 0);
        assertEquals(ActivityDetailActivity.class.getName(), Ui.started(mine).getComponent().getClassName());
        // The row click starts the detail screen; the cancel button is pressed on the first
        // laid-out row, which must empty the to-do list.
        await(() -> todo.getChildCount() > 0);
        todo.getChildAt(0).findViewById(R.id.tv_cancel_sign_up).performClick();
        await(() -> adapter(todo).getCount() == 0);

        // favourites
        Activity favourites = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        RecyclerView favs = Ui.list(favourites.findViewById(R.id.recycler_view));
        // Two favourites are expected: Amy's upcoming and past activities.
        await(() -> adapter(favs).getCount() == 2);
        Ui.clickRow(favs, 0);
        assertEquals(ActivityDetailActivity.class.getName(), Ui.started(favourites).getComponent().getClassName());

        // followed publishers
        Activity concern = Robolectric.buildActivity(MyConcernActivity.class).setup().get();
        RecyclerView publishers = (RecyclerView) concern.findViewById(R.id.recycler_view);
        await(() -> publishers.getChildCount() == 1 && Ui.find(publishers, "Amy") != null);
        publishers.getChildAt(0).findViewById(R.id.root_view).performClick();
        assertEquals(PublisherUserDetailActivity.class.getName(), Ui.started(concern).getComponent().getClassName());

        // my published, with the audit status
        Activity published = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        RecyclerView own = Ui.list(published.findViewById(R.id.recycler_view));
        // Only Bob's own activity is on his published page, and its row shows the status 审核通过.
        await(() -> adapter(own).getCount() == 1 && Ui.find(own, "审核通过") != null);
        assertEquals("Bob's own", ((com.ixnotix.jclient.data.Activity) adapter(own).getItem(0)).getTitle());
    }
}
