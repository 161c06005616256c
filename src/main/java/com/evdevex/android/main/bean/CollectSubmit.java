package com.evdevex.android.main.bean;

/**
 * Request body of a collect. Type reads 0 if the caller never sets it.
 */
public class CollectSubmit {
    public String memberId;
    public String PublishPostId;
    public int Type;
}
