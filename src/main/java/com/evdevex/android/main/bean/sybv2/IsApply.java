/*
 * Reports whether a member has applied, plus integer enrollment and authentication states whose
 * codes are not defined in this class; all start at false or 0.
 */
package com.evdevex.android.main.bean.sybv2;

public class IsApply {

    /**
     * The field shares the class's name, which Java allows; isApply and setApply expose it as a
     * boolean property named apply.
     */
    private boolean IsApply;
    private int EnrollmentState;
    private int AuthState;//求职者认证状态

    public boolean isApply() {
        return IsApply;
    }

    public void setApply(boolean apply) {
        IsApply = apply;
    }

    public int getEnrollmentState() {
        return EnrollmentState;
    }

    public void setEnrollmentState(int enrollmentState) {
        EnrollmentState = enrollmentState;
    }

    public int getAuthState() {
        return AuthState;
    }

    public void setAuthState(int authState) {
        AuthState = authState;
    }

    /**
     * Labels use lowercase names, isApply and enrollmentState, rather than the capitalized field
     * names.
     */
    @Override
    public String toString() {
        return "IsApply{" +
                "isApply=" + IsApply +
                ", enrollmentState=" + EnrollmentState +
                '}';
    }
}
