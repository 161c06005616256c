package com.evdevex.android.main.bean;

/**
 * Request body of a message to a teacher. teacher_id is the teacher's user_id.
 */
public class MsgToTeacher {
    public int user_id;
    public String user_name;
    public String Token;
    public int teacher_id;
    public String content;
}
