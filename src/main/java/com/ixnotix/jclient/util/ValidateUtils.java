package com.ixnotix.jclient.util;

import java.util.regex.Pattern;

public class ValidateUtils {

    private static final Pattern PHONE_NUM = Pattern.compile("^1\\d{10}$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·.\\s]{1,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneNum(String text) {
        return text != null && PHONE_NUM.matcher(text).matches();
    }

    /** One or more decimal digits. */
    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    /** 1 to 20 Chinese or Latin letters, spaces and name dots, not only white space. */
    public static boolean isName(String text) {
        return text != null && !text.trim().isEmpty() && NAME.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
