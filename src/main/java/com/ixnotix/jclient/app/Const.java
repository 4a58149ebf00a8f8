/*
 * Groups integer codes in nested classes: separate ranges for activity result codes and request
 * codes, and small numbered sets for user-info fields, data requests, feed kinds and activity
 * fields.
 */
package com.ixnotix.jclient.app;

public class Const {
    public static class RESULT_CODE {

        /**
         * Result codes start at 10000 and request codes at 20000, so the two sets never share a
         * value.
         */
        public static final int SCHOOL_SELECT = 10000;
        public static final int USER_INFO_UPDATE_SUCCESS = 10001;
    }

    public static class REQUEST_CODE {

        public static final int SCHOOL_SELECT = 20000;
        public static final int USER_INFO_UPDATE = 20001;
    }

    public static class USER_INFO_TYPE {

        /**
         * Although written with shifts, the values run from 1 to 7 (SEX is 2, SCHOOL 3, MOTTO 4).
         * They are distinct codes and cannot be combined as flags, since USER_NAME | SEX equals
         * SCHOOL.
         */
        public static final int USER_NAME = 1;
        public static final int SEX = 1 << 1;
        public static final int SCHOOL = 1 << 1 | 1;
        public static final int MOTTO = 1 << 2;
        public static final int EMAIL = 1 << 2 | 1;
        public static final int MOBILE = 1 << 2 | 1 << 1;
        public static final int AVATAR = 1 << 2 | 1 << 1 | 1;

    }

    public static class DATA_REQUEST_TYPE {

        /**
         * Values run from 1 to 9; CHECK_UPDATE is 8 and UPDATE_PUSH_ID is 9.
         */
        public static final int CITY_LIST = 1;
        public static final int SCHOOL_LIST = 1 << 1;
        public static final int SCHOOL_ACTIVITY_LIST = 1 << 1 | 1;
        public static final int CITY_ACTIVITY_LIST = 1 << 2;
        public static final int FRIEND_LIST = 1 << 2 | 1;
        public static final int UPDATE_POSITION = 1 << 2 | 1 << 1;
        public static final int FIND_USER_INFO = 1 << 2 | 1 << 1 | 1;
        public static final int CHECK_UPDATE = 1 << 3;
        public static final int UPDATE_PUSH_ID = 1 << 3 | 1;
    }

    public static class FEED_TYPE {

        /**
         * Values are 1, 2 and 3.
         */
        public static final int ROOMMATE = 1;
        public static final int FLEA_MARKET = 1 << 1;
        public static final int LOST_FOUND = 1 << 1 | 1;
    }

    public static class ACTIVITY_DATA_TYPE {
        /**
         * Values run from 1 to 7, the same numbers used in USER_INFO_TYPE, so a code has meaning
         * only within its own group.
         */
        public static final int TITLE = 1;
        public static final int DURATION_TIME = 1 << 1;
        public static final int SIGN_UP_DEADLINE_TIME = 1 << 1 | 1;
        public static final int ADDRESS = 1 << 2;
        public static final int CONTENT = 1 << 2 | 1;
        public static final int WARM_REMINDER = 1 << 2 | 1 << 1;
        public static final int CONSULT_MOBILE = 1 << 2 | 1 << 1 | 1;
    }

}
