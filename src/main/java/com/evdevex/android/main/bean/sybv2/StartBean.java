/*
 * Holds a single log id string, null until setLogId is called.
 */
package com.evdevex.android.main.bean.sybv2;

public class StartBean {
    private String LogId;

    public String getLogId() {
        return LogId;
    }

    public void setLogId(String logId) {
        LogId = logId;
    }
}
