package com.evdevex.android.main.archframework;

/**
 * Root of the views that a presenter of type T drives.
 */
public interface BaseView<T> {
}
