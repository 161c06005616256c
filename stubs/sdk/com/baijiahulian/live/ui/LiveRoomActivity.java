package com.baijiahulian.live.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the room screens of the Baijiahulian live and playback SDKs, which no registry
 * serves: shows which room was entered (live or playback, room id, user name) and a button 离开.
 * Leaving, by that button or by back, is handed to the SDK that opened the room.
 */
public class LiveRoomActivity extends Activity {

    /** What the SDK that opened the room does when the user leaves it. */
    public interface OnLeave {
        void leave(LiveRoomActivity room);
    }

    private static OnLeave pendingLeave;

    private final OnLeave onLeave = pendingLeave;

    /** Opens the room screen; kind is 直播 or 回放. */
    public static void start(Context context, String kind, String roomId, String userName, OnLeave onLeave) {
        pendingLeave = onLeave;
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("kind", kind);
        intent.putExtra("roomId", roomId);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(text(getIntent().getStringExtra("kind")));
        layout.addView(text("房间号：" + getIntent().getStringExtra("roomId")));
        layout.addView(text("用户：" + getIntent().getStringExtra("userName")));
        Button leave = new Button(this);
        leave.setText("离开");
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeave.leave(LiveRoomActivity.this);
            }
        });
        layout.addView(leave);
        setContentView(layout);
    }

    private TextView text(String s) {
        TextView tv = new TextView(this);
        tv.setText(s);
        return tv;
    }

    @Override
    public void onBackPressed() {
        onLeave.leave(this);
    }
}
