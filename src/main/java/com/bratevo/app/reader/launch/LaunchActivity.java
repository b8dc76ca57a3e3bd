/*
 * Shows a splash screen that asks HQFCore for launch info, loads its image, runs a countdown on
 * the skip label and then opens MainActivity. The countdown lasts the launch info's show time in
 * seconds, or 5 seconds when no info comes back. Tapping the image, tapping skip and the timer
 * finishing all cancel the timer and open MainActivity; only the image tap forwards the launch
 * info's type, showType and url as extras. The activity then finishes itself, so Back does not
 * return to it.
 */
package com.bratevo.app.reader.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.activity.main.MainActivity;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.LaunchInfo;
import com.lanvalio.library.utils.ImageUtils;

public class LaunchActivity extends AppCompatActivity {

    private CountDownTimer countDownTimer;
    private TextView textView;
    private ImageView showImageView;
    private LinearLayout skipLayout;
    /**
     * Set only when launchCurrent returns data; while it is null, tapping the image acts the same
     * as skip.
     */
    private LaunchInfo launchInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        System.out.printf("====== LauncherActivity ======");
        textView = findViewById(R.id.text_view);
        showImageView = findViewById(R.id.show_image_view);
        showImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLoginOrMainActivity(true);
            }
        });
        skipLayout = findViewById(R.id.skip_layout);
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoLoginOrMainActivity(false);
            }
        });

        HQFCore.sharedCore().launchCurrent(new HttpResponseHandler<LaunchInfo>() {
            @Override
            public void onResponse(LaunchInfo launchInfo, String message) {
                if (launchInfo != null) {
                    LaunchActivity.this.launchInfo = launchInfo;
                    // The image name from the server is appended to HQFCore.LaunchImagePath to
                    // form the full URL.
                    String url = HQFCore.LaunchImagePath + launchInfo.getImage();
                    ImageUtils.load(LaunchActivity.this, url, showImageView);
                    LaunchActivity.this.start(launchInfo.getShowTime());
                } else {
                    LaunchActivity.this.start(5);
                }
            }
        });


    }

    private void start(Integer showTime) {
        // Skips the timer when the response arrives after the activity has begun finishing.
        if (isFinishing()) return;
        // Seconds become milliseconds with a tick each second: a showTime of 3 gives a 3000 ms
        // timer.
        countDownTimer = new CountDownTimer(showTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                System.out.printf("跳过(" + millisUntilFinished / 1000 + "s)");
                // Integer division shows whole seconds, so 2999 ms left shows "2s跳过".
                textView.setText(millisUntilFinished / 1000 + "s跳过");
            }

            @Override
            public void onFinish() {
                gotoLoginOrMainActivity(false);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // A countdown left running would open MainActivity from this closed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Every exit path goes through here, so the timer is cancelled before navigating and onFinish
     * cannot open MainActivity a second time.
     */
    private void gotoLoginOrMainActivity(boolean fromImage) {
        if (countDownTimer != null) countDownTimer.cancel();
        gotoMainActivity(fromImage);
    }

    private void gotoMainActivity(boolean fromImage) {
        Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
        if (fromImage && launchInfo != null) {
            intent.putExtra("type", launchInfo.getType());
            intent.putExtra("showType", launchInfo.getShowType());
            // The launch info's url is passed under the bookId key.
            intent.putExtra("bookId", launchInfo.getUrl());
        }
        startActivity(intent);
        finish();
    }

}
