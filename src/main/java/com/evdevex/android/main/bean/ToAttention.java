/*
 * Pairs a user_id with a friend_id as public int fields.
 */
package com.evdevex.android.main.bean;

public class ToAttention {
    public int user_id;
    public int friend_id;
}
