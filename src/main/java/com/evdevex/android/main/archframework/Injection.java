/*
 * Creates one SchedulerProvider when the class loads and shares it through a static field.
 */
package com.evdevex.android.main.archframework;

public class Injection {
    public static final SchedulerProvider mSchedulerProvider = new SchedulerProvider();
}
