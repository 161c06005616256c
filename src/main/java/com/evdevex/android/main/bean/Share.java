/*
 * Carries SessionID, memberId, BrowseTypeId and ShareLink as public fields.
 */
package com.evdevex.android.main.bean;

public class Share {
    public String SessionID;
    public String memberId;

    public int BrowseTypeId;
    public String ShareLink;
}
