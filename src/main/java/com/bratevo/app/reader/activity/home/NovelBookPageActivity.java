/*
 * Supplies the activity_novel_book_page layout to BaseActivity and otherwise runs only the base
 * class's creation steps.
 */
package com.bratevo.app.reader.activity.home;

import android.os.Bundle;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.R;

public class NovelBookPageActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_book_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
