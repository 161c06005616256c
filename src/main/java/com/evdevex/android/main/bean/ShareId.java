/*
 * Wraps a single ShareId string behind a getter and setter; it reads null until set.
 */
package com.evdevex.android.main.bean;

public class ShareId {
    private String ShareId;

    public String getShareId() {
        return ShareId;
    }

    public void setShareId(String ShareId) {
        this.ShareId = ShareId;
    }
}
