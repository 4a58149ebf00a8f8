/*
 * Plain JUnit checks of ValidateUtils, run without Robolectric. They cover phone numbers, digit
 * strings, names in Chinese or Latin letters with spaces, and email addresses. Null, empty, blank
 * and mixed input must give false.
 */
package com.ixnotix.jclient.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilsTest {

    @Test
    public void phoneNumbers() {
        assertTrue(ValidateUtils.isPhoneNum("13800000001"));
        // Ten digits are rejected, as is a number starting with 2 on the next line.
        assertFalse(ValidateUtils.isPhoneNum("1380000000"));
        assertFalse(ValidateUtils.isPhoneNum("23800000001"));
        assertFalse(ValidateUtils.isPhoneNum(null));
    }

    @Test
    public void numbersNamesAndEmails() {
        assertTrue(ValidateUtils.isNumber("2016"));
        assertFalse(ValidateUtils.isNumber("12a"));
        assertFalse(ValidateUtils.isNumber(""));
        assertTrue(ValidateUtils.isName("张三"));
        assertTrue(ValidateUtils.isName("Li Lei"));
        assertFalse(ValidateUtils.isName("  "));
        // A name with a digit is rejected, and so is one of spaces only.
        assertFalse(ValidateUtils.isName("x1"));
        assertTrue(ValidateUtils.isEmail("a.b@example.com"));
        // A domain without a dot is not a valid email.
        assertFalse(ValidateUtils.isEmail("a.b@example"));
    }
}
