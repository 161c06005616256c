package com.evdevex.android.lib.widget.xrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView with pull-to-refresh and load-more.
 * A downward pull while the list is at its top calls onRefresh; showing the last item calls
 * onLoadMore. Each stays off until the caller reports the load done with refreshComplete or
 * loadMoreComplete.
 */
public class XRecyclerView extends RecyclerView {

    /** Pull distance in dp that starts a refresh. */
    private static final int PULL_DISTANCE_DP = 60;

    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mHasMore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mDownY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    /**
     * false: 没有更多数据，不再加载下一页
     */
    public void hasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /**
     * Ends the running refresh. Safe to call when none is running.
     */
    public void refreshComplete() {
        mRefreshing = false;
    }

    /**
     * Ends the running load-more. Safe to call when none is running.
     */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /**
     * The pull is watched here rather than in onTouchEvent, because a row that takes the down
     * event keeps it from the list.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a pull that starts with the list at its top counts.
                mDownY = canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pullPx = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                if (mDownY >= 0 && ev.getY() - mDownY > pullPx && !canScrollVertically(-1)
                        && mPullRefreshEnabled && !mRefreshing && !mLoadingMore
                        && mLoadingListener != null) {
                    mRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                mDownY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called after every scroll, and after a layout that changes the shown rows.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy < 0 || !mLoadingMoreEnabled || !mHasMore || mRefreshing || mLoadingMore
                || mLoadingListener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int count = layoutManager.getItemCount();
        // A list that fits on the screen has no next page to scroll to.
        if (count > 0 && count > layoutManager.getChildCount()
                && layoutManager.findLastVisibleItemPosition() == count - 1) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
