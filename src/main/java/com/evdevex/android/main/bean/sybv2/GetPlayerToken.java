package com.evdevex.android.main.bean.sybv2;

/**
 * Playback token of a recorded course; the answer carries no data when there is no recording.
 */
public class GetPlayerToken {
    private String token;

    public String getToken() {
        return token;
    }
}
