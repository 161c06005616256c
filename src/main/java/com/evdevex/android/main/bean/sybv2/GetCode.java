/*
 * Groups a room id, group id, student code and a separate code string in one mutable holder, with
 * plain accessors and a toString that prints all four.
 */
package com.evdevex.android.main.bean.sybv2;

public class GetCode {
    /**
     * RoomId is a long while GroupId is an int, so values above 2147483647 fit only in the room
     * id. Both numbers default to 0 and both strings to null.
     */
    private long RoomId;
    private int GroupId;
    private String StudentCode;
    private String code;

    public long getRoomId() {
        return RoomId;
    }

    public void setRoomId(long roomId) {
        RoomId = roomId;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public void setStudentCode(String studentCode) {
        StudentCode = studentCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "GetCode{" +
                "RoomId=" + RoomId +
                ", GroupId=" + GroupId +
                ", StudentCode='" + StudentCode + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
