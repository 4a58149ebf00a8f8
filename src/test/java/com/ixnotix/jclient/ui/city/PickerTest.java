/*
 * Runs the city-then-school picker end to end under Robolectric against the Backend rule. A
 * signed-in user taps the city label on the activity tab, picks a city row and then a school row.
 * The test then checks what PreferenceManager and ClientApplication hold, and which screen the
 * school list starts last. A second case checks that a user with no school name gets no
 * current-school label on the city list.
 */
package com.ixnotix.jclient.ui.city;

import static com.ixnotix.jclient.support.Backend.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.support.Backend;
import com.ixnotix.jclient.support.Ui;
import com.ixnotix.jclient.ui.playground.activity.ActivityTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aPickedSchoolBecomesTheCurrentOneAndOpensTheActivityTab() throws Exception {
        Backend.signIn(backend.register("13800000001", "Amy", "secret"));
        ActivityTabActivity tab = Robolectric.buildActivity(ActivityTabActivity.class).setup().get();
        Ui.click(tab, R.id.tv_city);
        // Ui.started reads the intent the tab just fired and Ui.launch builds that activity, so
        // the city list is reached without a real back stack.
        Activity cities = Ui.launch(Ui.started(tab));
        assertEquals(CityListActivity.class, cities.getClass());
        // Services the list screen started are run before the row is clicked, and the click is
        // handed to await instead of being made once.
        Ui.runStartedServices();
        await(() -> Ui.clickText(cities.getWindow().getDecorView(), "上海"));
        // STR_CITY_ID must hold the clicked city's id before the school list is opened from the
        // city list's intent.
        assertEquals("310100", PreferenceManager.getString("STR_CITY_ID", null));

        Activity schools = Ui.launch(Ui.started(cities));
        Ui.runStartedServices();
        await(() -> Ui.clickText(schools.getWindow().getDecorView(), "同济大学"));
        assertEquals(202, PreferenceManager.getInt("STR_SCHOOL_ID", 0));
        assertEquals("同济大学", PreferenceManager.getString("STR_SCHOOL_NAME", null));
        assertEquals("上海", PreferenceManager.getString("STR_CITY_NAME", null));
        // The application's current school id is the string form of the same int stored under
        // STR_SCHOOL_ID.
        assertEquals("202", ClientApplication.getInstance().getCurrentSchoolId());
        assertEquals(ActivityTabActivity.class.getName(), Ui.started(schools).getComponent().getClassName());
    }

    @Test
    public void noSchoolNameShowsNoCurrentSchool() {
        User amy = backend.register("13800000001", "Amy", "secret");
        // The name is cleared before signIn, so the signed-in user carries no school name when the
        // city list is built.
        amy.setSchoolname(null);
        Backend.signIn(amy);
        Activity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        assertEquals(View.GONE, cities.findViewById(R.id.tv_current_school).getVisibility());
    }
}
