package com.baijia.playbackui;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.live.ui.LiveRoomActivity;
import com.baijiahulian.livecore.context.LPConstants;

/**
 * Stand-in for the Baijiahulian playback SDK with its UI, which no registry serves: entering a
 * playback room opens the room screen of the live SDK stand-in (LiveRoomActivity). On leaving,
 * the exit listener set by the app is asked first and the room closes when it calls exit(); with
 * no listener the room closes at once.
 */
public class PBRoomUI {
    private static PBRoomExitListener exitListener;

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId,
                                   LPConstants.LPDeployType deployType, OnEnterPBRoomFailedListener listener,
                                   String userName, int userNumber) {
        if (TextUtils.isEmpty(token)) {
            listener.onEnterPBRoomFailed("回放token为空，无法进入回放");
            return;
        }
        LiveRoomActivity.start(context, "回放", roomId, userName, new LiveRoomActivity.OnLeave() {
            @Override
            public void leave(final LiveRoomActivity room) {
                if (exitListener == null) {
                    room.finish();
                    return;
                }
                exitListener.onRoomExit(room, new PBRoomExitCallback() {
                    @Override
                    public void exit() {
                        room.finish();
                    }
                });
            }
        });
    }

    public static void setRoomExitListener(PBRoomExitListener listener) {
        exitListener = listener;
    }

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String message);
    }

    public interface PBRoomExitListener {
        void onRoomExit(Context context, PBRoomExitCallback exitCallback);
    }

    public interface PBRoomExitCallback {
        void exit();
    }
}
