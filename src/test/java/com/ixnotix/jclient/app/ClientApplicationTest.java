/*
 * Checks how ClientApplication rebuilds its user and school. The user comes from JSON in
 * preferences, and the school and city from separately stored values. A stored school counts only
 * when complete; otherwise the user's school is used. The current-value getters prefer stored
 * values, then the user's, then null.
 */
package com.ixnotix.jclient.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientApplicationTest {

    /**
     * One user that carries both a city and a school, so the tests can tell a fallback to the user
     * from a stored value.
     */
    private static User user() {
        User user = new User();
        user.setId(7);
        user.setMobile("13800000001");
        user.setToken("token-7");
        user.setCityid(12);
        user.setCityname("Hangzhou");
        user.setSchoolid(34);
        user.setSchoolname("Zhejiang University");
        return user;
    }

    @Test
    public void restoresUserAndTokenFromPreferences() {
        // Stored as Gson JSON, the form that initUserData reads back.
        PreferenceManager.commitString(IntentExtras.STR_CURRENT_USER_INFO, new Gson().toJson(user()));

        ClientApplication app = ClientApplication.getInstance();
        app.initUserData();
        app.initSchoolData();

        assertEquals("13800000001", app.getCurrentUser().getMobile());
        assertEquals("token-7", app.getToken());
        // no stored school: it falls back to the user's
        assertEquals(34, app.getSchool().getId());
        // The school's city name is taken from the user's city as well.
        assertEquals("Hangzhou", app.getSchool().getCityName());
    }

    @Test
    public void storedSchoolWinsOnlyWhenComplete() {
        ClientApplication app = ClientApplication.getInstance();
        app.setUser(user());
        PreferenceManager.commitString(IntentExtras.STR_SCHOOL_NAME, "Fudan");
        PreferenceManager.commitInt(IntentExtras.STR_SCHOOL_ID, 56);
        PreferenceManager.commitString(IntentExtras.STR_CITY_NAME, "Shanghai");
        // Name, id and city name are stored but not the city id, so the stored school is ignored
        // and the user's id 34 stays.
        app.initSchoolData();
        assertEquals(34, app.getSchool().getId());

        // The school is cleared before the second init; once the city id completes the stored set,
        // the stored id 56 wins.
        app.setSchool(null);
        PreferenceManager.commitString(IntentExtras.STR_CITY_ID, "21");
        app.initSchoolData();
        assertEquals(56, app.getSchool().getId());
        // The city id is stored as the string "21" and read back as the number 21.
        assertEquals(21, app.getSchool().getCityid());
    }

    @Test
    public void currentGettersPreferStoredValuesThenUserThenNull() {
        ClientApplication app = ClientApplication.getInstance();
        // Before any user is set or any value is stored, each getter gives null.
        assertNull(app.getCurrentCityId());
        assertNull(app.getCurrentCityName());
        assertNull(app.getCurrentSchoolId());
        assertNull(app.getCurrentSchoolName());

        app.setUser(user());
        // With only the user set, the numeric ids 12 and 34 come back as strings.
        assertEquals("12", app.getCurrentCityId());
        assertEquals("Hangzhou", app.getCurrentCityName());
        assertEquals("34", app.getCurrentSchoolId());
        assertEquals("Zhejiang University", app.getCurrentSchoolName());

        PreferenceManager.commitString(IntentExtras.STR_CITY_ID, "21");
        PreferenceManager.commitString(IntentExtras.STR_CITY_NAME, "Shanghai");
        // The school id is stored as an int, yet the getter returns its string form, "56".
        PreferenceManager.commitInt(IntentExtras.STR_SCHOOL_ID, 56);
        PreferenceManager.commitString(IntentExtras.STR_SCHOOL_NAME, "Fudan");
        assertEquals("21", app.getCurrentCityId());
        assertEquals("Shanghai", app.getCurrentCityName());
        assertEquals("56", app.getCurrentSchoolId());
        assertEquals("Fudan", app.getCurrentSchoolName());
    }
}
