/*
 * Tests the report form. Filled with phone, email, link and reason, it posts those four fields to
 * the test server's reports list, shows a success toast and finishes. A reason over 500 characters
 * is refused with a toast and nothing is posted. The counter under the reason shows its length
 * over 500 and turns red past the limit, and LibTestData.frame runs after each test.
 */
package com.gz.bird.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.alibaba.fastjson.JSONObject;
import com.gz.bird.R;
import com.gz.bird.ui.library.LibTestData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.ServerTest;

public class ReportActivityTest extends ServerTest {

    @After
    public void settle() {
        LibTestData.frame();
    }

    @Test
    public void submitsTheFourFieldsAndCloses() throws Exception {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        activity.edPhone.setText("13800138000");
        activity.edEmail.setText("reader@example.com");
        activity.edUrl.setText("http://example.com/post/1");
        activity.edReason.setText("内容抄袭");
        // The counter counts only the reason's characters: a four-character reason gives 4/500.
        assertEquals("4/500", activity.limit_view.getText().toString());
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> activity.isFinishing());
        waitFor(() -> ShadowToast.showedToast("举报成功"));
        // The newest entry in the server's reports list is the one just submitted.
        JSONObject report = server.list("reports").getJSONObject(server.list("reports").size() - 1);
        assertEquals("13800138000", report.getString("phone"));
        assertEquals("reader@example.com", report.getString("email"));
        assertEquals("http://example.com/post/1", report.getString("reportLink"));
        assertEquals("内容抄袭", report.getString("reason"));
    }

    @Test
    public void aReasonOver500CharactersIsRefused() throws Exception {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Taken before the attempt, to show that the refused submit adds no report.
        int reports = server.list("reports").size();
        // 501 NUL chars, each replaced by one character, give a reason one past the limit.
        activity.edReason.setText(new String(new char[501]).replace('\0', '长'));
        assertEquals("501/500", activity.limit_view.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.red), activity.limit_view.getCurrentTextColor());
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> ShadowToast.showedToast("内容过多，请删减至500以下，谢谢！"));
        // A refused submit keeps the screen open.
        assertFalse(activity.isFinishing());
        assertEquals(reports, server.list("reports").size());

        // Back to 500 the counter leaves the warning colour and the form may be sent.
        activity.edReason.getText().delete(0, 1);
        assertEquals("500/500", activity.limit_view.getText().toString());
        assertTrue(activity.limit_view.getCurrentTextColor() != activity.getResources().getColor(R.color.red));
    }
}
