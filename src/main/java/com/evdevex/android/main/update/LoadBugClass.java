/*
 * Returns that string through a new BugClass on each call.
 */
package com.evdevex.android.main.update;

public class LoadBugClass {

    public static String getBugString() {
        return new BugClass().bug();
    }
}
