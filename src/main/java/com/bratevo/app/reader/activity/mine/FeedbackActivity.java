/*
 * Collects a description and a contact number and submits them as one of two requests, chosen by
 * the "bookId" intent extra. With no book id (0) it posts general feedback through
 * UserAction.feedback. With a book id it posts a report on that book through
 * NovelAction.bookReportContent, which also needs a category chosen in a spinner. onCreate starts
 * an IndexAction.reportCategory request that fills the spinner, and the selection listener stores
 * the chosen category for the submit handler. Both submit paths show a loading indicator and close
 * the screen on success.
 */
package com.bratevo.app.reader.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.R;
import com.bratevo.app.reader.core.HQFCore;
import com.bratevo.app.reader.dto.ReportCategory;
import com.bratevo.app.reader.dto.ReportContentDto;
import com.bratevo.app.reader.dto.UserFeedbackDto;
import com.bratevo.app.reader.http.IndexAction;
import com.bratevo.app.reader.http.NovelAction;
import com.bratevo.app.reader.http.UserAction;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.spinner) Spinner spinner;
    @BindView(R.id.content_text_view) EditText contentET;
    @BindView(R.id.phone_text_view) EditText phoneET;

    /**
     * Holds 0 when the extra is absent, and 0 selects general feedback mode in both setup and the
     * submit handler.
     */
    private Integer bookId;
    private ArrayAdapter<String> adapter;

    /**
     * Copy of the last fetched category list; spinner positions index straight into it, so its
     * order must match the titles array built from it.
     */
    private List<ReportCategory> reportCategories;
    /**
     * Null until the spinner reports a selection; report submission is refused while it is null.
     */
    private ReportCategory reportCategory;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        bookId = getIntent().getIntExtra("bookId", 0);

        if (bookId == null || bookId == 0) {
            setTitle("意见反馈");
        }
        else {
            setTitle("投诉建议");
        }

        loadData();
    }

    private void loadData() {

        IndexAction.reportCategory(new HttpResponseListHandler<ReportCategory>() {
            @Override
            public void onResponse(List<ReportCategory> list, int count, String msg) {
                // A null list leaves the spinner without an adapter, so no category can be chosen
                // and a report submission stops at the category check.
                if (list != null) {
                    reportCategories = new ArrayList<>();
                    reportCategories.addAll(list);

                    setupAdapter();
                }
            }
        });
    }

    private void setupAdapter() {
        // Titles are copied in list order, so spinner position i maps back to
        // reportCategories.get(i) in the selection listener.
        String[] titles = new String[reportCategories.size()];
        for (int i = 0; i < reportCategories.size(); i++) {
            ReportCategory category = reportCategories.get(i);
            titles[i] = category.getTitle();
        }

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titles);
        spinner.setAdapter(adapter);
        // A Spinner with items normally reports its initial position through onItemSelected after
        // layout, so the first category is usually selected without any user action.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                reportCategory = reportCategories.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @OnClick(R.id.commit_layout)
    void commit_layout_check(View view) {
        // Both fields are required in either mode, although only the general feedback request
        // carries the contact number.
        if (contentET.getText().length() == 0) {
            Toast("请输入描述");
            return;
        }

        if (phoneET.getText().length() == 0) {
            Toast("请输入联系方式");
            return;
        }

        if (bookId == null || bookId == 0) {
            setTitle("意见反馈");
            UserFeedbackDto dto = new UserFeedbackDto();
            // The user id is attached only when a session exists; otherwise the request is sent
            // without one.
            if (HQFCore.sharedCore().getUserResponse() != null ) {
                dto.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());
            }
            dto.setImage("app");
            dto.setFeedbackContent(contentET.getText().toString());
            dto.setMobile(phoneET.getText().toString());

            // The indicator is dismissed first in the callback, so it closes on both outcomes. On
            // failure the server message is shown and the form stays open so the user can
            // resubmit.
            HUDLoading();
            UserAction.feedback(dto, new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean success, String msg) {
                    HUDDismiss();
                    if (success) {
                        Toast("提交成功");
                        popActivity();
                    }
                    else {
                        Toast(msg);
                    }
                }
            });
        }
        else {
            // Checked only in report mode, because the general feedback request carries no
            // category.
            if (reportCategory == null) {
                Toast("请选择举报类型");
                return;
            }

            ReportContentDto dto = new ReportContentDto();
            if (HQFCore.sharedCore().getUserResponse() != null) {
                dto.setUserId(HQFCore.sharedCore().getUserResponse().getUser().getId());
            }
            dto.setContent(contentET.getText().toString());
            dto.setBookId(bookId);
            dto.setReportId(reportCategory.getId());

            HUDLoading();
            NovelAction.bookReportContent(dto, new HttpResponseHandler<Boolean>() {
                @Override
                public void onResponse(Boolean success, String msg) {
                    HUDDismiss();

                    if (success) {
                        Toast("提交成功");
                        popActivity();
                    }
                    else {
                        Toast(msg);
                    }
                }
            });
        }
    }
}
