package com.baijiahulian.live.ui;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;

/**
 * Stand-in for the Baijiahulian live SDK with its UI, which no registry serves: entering a room
 * opens LiveRoomActivity. On leaving, the exit listener set by the app is asked first and the
 * room closes when it calls exit(); with no listener the room closes at once.
 */
public class LiveSDKWithUI {
    private static LPRoomExitListener exitListener;

    public static void enterRoom(Context context, long roomId, String sign, LiveRoomUserModel user,
                                 LiveSDKEnterRoomListener listener) {
        if (TextUtils.isEmpty(sign)) {
            listener.onError("签名为空，无法进入直播间");
            return;
        }
        LiveRoomActivity.start(context, "直播", String.valueOf(roomId), user.name, new LiveRoomActivity.OnLeave() {
            @Override
            public void leave(final LiveRoomActivity room) {
                if (exitListener == null) {
                    room.finish();
                    return;
                }
                exitListener.onRoomExit(room, new LPRoomExitCallback() {
                    @Override
                    public void exit() {
                        room.finish();
                    }
                });
            }
        });
    }

    public static void setRoomExitListener(LPRoomExitListener listener) {
        exitListener = listener;
    }

    /** The user in the room; this stand-in shows only the name. */
    public static class LiveRoomUserModel {
        final String name;

        public LiveRoomUserModel(String name, String avatar, String number, LPConstants.LPUserType type, int groupId) {
            this.name = name;
        }
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String message);
    }

    public interface LPRoomExitListener {
        void onRoomExit(Context context, LPRoomExitCallback exitCallback);
    }

    public interface LPRoomExitCallback {
        void exit();
    }
}
