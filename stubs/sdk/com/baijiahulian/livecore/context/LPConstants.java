package com.baijiahulian.livecore.context;

/**
 * Stand-in for the constants of the Baijiahulian live core SDK, which no registry serves: the user
 * type and deploy type the app passes when it enters a room.
 */
public class LPConstants {

    public enum LPUserType {
        Student
    }

    public enum LPDeployType {
        Product
    }
}
