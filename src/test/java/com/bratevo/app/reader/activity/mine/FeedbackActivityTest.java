/*
 * Tests the two ways into FeedbackActivity. From the settings' feedback cell it is a plain
 * feedback form. With a bookId extra it becomes a report screen whose category spinner is filled
 * from the server. submit() clears old toasts, taps the submit button and waits for one expected
 * toast, so every check ties one tap to one message.
 */
package com.bratevo.app.reader.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.bratevo.app.reader.R;
import com.bratevo.app.reader.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 14: feedback from the settings, and a report on a book with a category from the server. */
public class FeedbackActivityTest extends ServerTest {

    @Test
    public void feedbackNeedsContentAndPhoneAndReachesTheServer() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings' feedback cell opens the plain feedback form.
        setting.findViewById(R.id.cell_layout_102).performClick();
        FeedbackActivity feedback = next(FeedbackActivity.class);
        assertEquals("意见反馈\n", screenText(feedback.getTopBar()));
        TextView content = feedback.findViewById(R.id.content_text_view);
        // With nothing typed, the first check asks for a description.
        submit(feedback, "请输入描述");
        // Content of only spaces gets past the first check, so the next tap asks for the contact
        // number instead.
        content.setText("  ");
        submit(feedback, "请输入联系方式");
        ((TextView) feedback.findViewById(R.id.phone_text_view)).setText("13800000000");
        // Once the phone is set, the whitespace content is caught as missing feedback.
        submit(feedback, "请填写反馈内容");
        // Rejected submits leave the screen open.
        assertFalse(feedback.isFinishing());
        content.setText("翻页太慢");
        submit(feedback, "提交成功");
        // Success closes the screen after the server answers, so the test waits rather than
        // asserting straight away.
        waitFor(feedback::isFinishing);
    }

    @Test
    public void reportTakesACategoryFromTheServer() {
        // Passing bookId 202 switches the form to a report about that book, with its own title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class).putExtra("bookId", 202);
        FeedbackActivity report = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertEquals("投诉建议\n", screenText(report.getTopBar()));
        Spinner spinner = report.findViewById(R.id.spinner);
        // The spinner gets its adapter only once the server has sent the categories.
        waitFor(() -> spinner.getAdapter() != null);
        // The server supplies four categories.
        assertEquals(4, spinner.getAdapter().getCount());
        spinner.setSelection(1);
        // The spinner only shows the chosen text after a layout pass, hence the wait.
        waitFor(() -> screenText(spinner).equals("侵权抄袭\n"));
        ((TextView) report.findViewById(R.id.content_text_view)).setText("抄袭了别的作品");
        ((TextView) report.findViewById(R.id.phone_text_view)).setText("13800000000");
        submit(report, "提交成功");
        waitFor(report::isFinishing);
    }

    /** Taps submit and waits for the toast, then runs the looper so the next tap counts. */
    private static void submit(FeedbackActivity feedback, String toast) {
        // Without the reset, an earlier identical toast would satisfy the wait before this tap has
        // been handled.
        ShadowToast.reset();
        feedback.findViewById(R.id.commit_layout).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
