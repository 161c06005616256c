/*
 * Looks up ShareRecordFragment's no-data text and record list under the given view and stores them
 * in its fields until unbind clears them.
 */
package com.evdevex.android.main.features.mine.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;

/**
 * Binds the share record list and its no-data text in the fragment's view. unbind clears them
 * and may run only once.
 */
public class ShareRecordFragment_ViewBinding implements Unbinder {
  private ShareRecordFragment target;

  @UiThread
  public ShareRecordFragment_ViewBinding(ShareRecordFragment target, View source) {
    // Stored first so that unbind can reach the fragment later.
    this.target = target;

    // Both ids are required; a missing view, or one of another class, throws here.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rvRecordList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.rvRecordList = null;
  }
}
