/*
 * Pairs a flag with a period id; isAlert and setAlert expose IsAlert, and toString prints both
 * values, with PeriodId in quotes.
 */
package com.evdevex.android.main.bean.sybv2;

public class AlertWindow {
    /**
     * Primitive boolean, so a new instance reports false until setAlert(true) is called; PeriodId
     * stays null until set.
     */
    private boolean IsAlert;
    private String PeriodId;

    public boolean isAlert() {
        return IsAlert;
    }

    public void setAlert(boolean alert) {
        IsAlert = alert;
    }

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }

    @Override
    public String toString() {
        return "AlertWindow{" +
                "IsAlert=" + IsAlert +
                ", PeriodId='" + PeriodId + '\'' +
                '}';
    }
}
