/*
 * Runtime permission helper with two entry points: the builder chain with, addRequestCode,
 * permissions, request, or the static needPermission calls. Both end in needPermission, which
 * checks each permission and either calls the success method at once or asks the system only for
 * the missing ones. The system's answer must be forwarded to onRequestPermissionsResult, which
 * decides success or failure and uses invoke to find and call the matching annotated method by
 * reflection.
 */
package com.evdevex.android.lib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and answers through the activity's methods annotated with
 * PermissionSuccess or PermissionFail for the same request code. The activity hands its
 * onRequestPermissionsResult to onRequestPermissionsResult here.
 */
public class PermissionYgs {
    /**
     * Builder state, read only by request(); each with() call makes a fresh builder, so nothing
     * carries between requests.
     */
    private Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions;

    private PermissionYgs(Activity activity) {
        mActivity = activity;
    }

    public static PermissionYgs with(Activity activity) {
        return new PermissionYgs(activity);
    }

    /**
     * Without this call the request code stays 0.
     */
    public PermissionYgs addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    /**
     * Must be called before request(): the loop in needPermission iterates mPermissions.
     */
    public PermissionYgs permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        needPermission(mActivity, mRequestCode, mPermissions);
    }

    public static void needPermission(Activity activity, int requestCode, String permission) {
        needPermission(activity, requestCode, new String[]{permission});
    }

    /**
     * Calls the success method at once when nothing is missing; otherwise asks for what is missing.
     */
    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        // Only permissions not yet granted are collected, so the system dialog asks for just
        // these.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Also true for an empty permission array; the success method is then called
        // synchronously, before needPermission returns.
        if (denied.isEmpty()) {
            invoke(activity, PermissionSuccess.class, requestCode);
        } else {
            // Asynchronous: the answer arrives later in the activity's onRequestPermissionsResult
            // with this same request code.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which Android gives when the request is interrupted, starts and
        // stays false, so the fail method runs.
        boolean granted = grantResults.length > 0;
        // A single refusal among several permissions makes the whole request fail.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        invoke(activity, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    /**
     * The annotated methods are often private and may sit in a superclass. A missing one is skipped.
     */
    private static void invoke(Activity activity, Class<? extends Annotation> type, int requestCode) {
        // Walks from the activity's own class up through its superclasses, so a matching method
        // declared in a subclass is found before one in a parent.
        for (Class<?> clazz = activity.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                // Reads requestCode from whichever annotation type was asked for; a method without
                // that annotation gets -1 and is rejected below by the null check.
                int code = annotation instanceof PermissionSuccess ? ((PermissionSuccess) annotation).requestCode()
                        : annotation instanceof PermissionFail ? ((PermissionFail) annotation).requestCode() : -1;
                // Only the first match is invoked; with two matching methods in one class, which
                // runs depends on getDeclaredMethods order, which Java does not fix.
                if (annotation != null && code == requestCode) {
                    try {
                        method.setAccessible(true);
                        // Invoked with no arguments, so the annotated method must take none.
                        method.invoke(activity);
                    } catch (Exception e) {
                        // Any reflective failure, including an exception thrown inside the
                        // callback, surfaces as an unchecked RuntimeException.
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }
}
