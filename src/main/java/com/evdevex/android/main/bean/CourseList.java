package com.evdevex.android.main.bean;

/**
 * Courses of one period. The field is named List, with a capital L, so the type is written out as
 * java.util.List.
 */
public class CourseList {
    public java.util.List<Course> List;

    /**
     * Non-static inner class, so creating one in code needs an enclosing CourseList. course_room 0
     * means no room yet; course_type 1 is live and 2 playback; state 2 means finished. Times have
     * the form yyyy-MM-ddTHH:mm:ss.
     */
    public class Course {
        public String course_id;
        public String period_id;
        public long course_room;
        public int course_type;
        public String course_name;
        public String begin_time;
        public String end_time;
        public int state;
    }
}
