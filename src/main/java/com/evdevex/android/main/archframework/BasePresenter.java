package com.evdevex.android.main.archframework;

/**
 * Root of the presenters; start() is called once the view is ready.
 */
public interface BasePresenter {

    void start();
}
