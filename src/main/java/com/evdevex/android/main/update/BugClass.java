/*
 * Holds one method that returns a fixed string.
 */
package com.evdevex.android.main.update;

public class BugClass {

    public String bug() {
        return "我是一颗大萝卜";
    }
}
