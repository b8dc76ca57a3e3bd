/*
 * Shows a static information screen: the base class inflates the layout returned by setLayoutId,
 * and onCreate then only sets the screen title.
 */
package com.bratevo.app.reader.activity.mine;

import android.os.Bundle;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.R;

public class AboutActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("关于我们");
    }
}
