/*
 * Countdown button: a Timer thread posts a message every second and a Handler applies each tick to
 * the button, showing the remaining seconds followed by clickAfter. startTimer and stopTimer share
 * mTimer and mTask.
 */
package com.lanvalio.library.view.button;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.Timer;
import java.util.TimerTask;

/**
 * While counting down from duration the button is disabled. Afterwards it is enabled again with
 * clickBefore as its text.
 */
public class XYTimeButton extends Button {
    private long duration = 60*1000;
    private String clickBefore="发送验证码";
    private String clickAfter="s";

    private Timer mTimer;
    private TimerTask mTask;
    private Context mContext;

    private long remainingDuration;
    /**
     * Created at construction, so ticks run on that thread's looper, normally the UI thread, where
     * view updates are allowed. With the 60000 ms default the first tick shows 60s and leaves
     * 59000; the tick showing 0s leaves -1000 and ends the countdown.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            setText(remainingDuration/1000 + clickAfter);
            remainingDuration = remainingDuration - 1000;
            if(remainingDuration < 0){
                setEnabled(true);
                setText(clickBefore);
                stopTimer();
            }
        }
    };

    public XYTimeButton(Context context) {
        super(context);
        mContext=context;
    }

    public XYTimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    public void startTimer(){
        // A countdown still running is stopped, so two timers never tick at once.
        stopTimer();

        remainingDuration = duration;
        setEnabled(false);
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
        // No initial delay, so the full count appears at once, then one tick follows every 1000
        // ms.
        mTimer.schedule(mTask, 0, 1000);

    }

    private void stopTimer() {
        if (mTask != null) {
            mTask.cancel();
            // 将原任务从队列中移除
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
