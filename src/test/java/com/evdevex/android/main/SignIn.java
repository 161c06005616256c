package com.evdevex.android.main;

import phone.Phone;
import server.Members;

/**
 * Starts the app and signs a member in as a user does: the projects tab's "我要创业" sends a
 * logged-out user to the login screen, and a login brings the main screen back.
 */
public class SignIn {

    public static Phone as(String mobile, String password) {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("项目");
        phone.tap("我要创业");
        phone.type("et_login_id", mobile);
        phone.type("et_login_pwd", password);
        phone.tap("btn_login_login");
        return phone;
    }

    /** The SMS code the server sent to a phone for this verifyType, waited for as a user waits for it. */
    public static String code(Phone phone, String mobile, int verifyType) {
        for (long end = System.currentTimeMillis() + 10000; Members.code(mobile, verifyType) == null
                && System.currentTimeMillis() < end; ) {
            phone.idle();
        }
        phone.settle();
        return Members.code(mobile, verifyType);
    }
}
