package com.ixnotix.jclient.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {

    private static Activity activity(int id, int iscity, int schoolid, String title) {
        Activity activity = new Activity();
        activity.setId(id);
        activity.setIscity(iscity);
        activity.setSchoolid(schoolid);
        activity.setTitle(title);
        return activity;
    }

    @Test
    public void copyToRealmOrUpdateReplacesByPrimaryKey() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(Arrays.asList(new School(1, "A", 10, null), new School(2, "B", 10, null)));
        realm.copyToRealmOrUpdate(new School(1, "A2", 11, null));
        User first = new User();
        first.setMobile("13800000001");
        first.setId(1);
        User second = new User();
        second.setMobile("13800000001");
        second.setId(2);
        realm.copyToRealmOrUpdate(Arrays.asList(first, second));
        realm.commitTransaction();

        RealmResults<School> schools = realm.where(School.class).findAll();
        assertEquals(2, schools.size());
        assertEquals("A2", schools.get(0).getName());
        // User's key is its mobile, not its id
        assertEquals(2, realm.where(User.class).findFirst().getId());
        assertEquals(1, realm.where(User.class).findAll().size());
        realm.close();
    }

    @Test
    public void equalToFiltersByFieldAndResultsStayLive() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Activity> school5 = realm.where(Activity.class).equalTo("iscity", 0).equalTo("schoolid", 5).findAll();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(Arrays.asList(activity(1, 0, 5, "a"), activity(2, 1, 5, "b"), activity(3, 0, 6, "c")));
        realm.commitTransaction();
        assertEquals(1, school5.size());
        assertEquals("a", school5.get(0).getTitle());

        school5.deleteAllFromRealm();
        assertEquals(2, realm.where(Activity.class).findAll().size());
        realm.deleteAll();
        assertNull(realm.where(Activity.class).findFirst());
        realm.close();
    }
}
