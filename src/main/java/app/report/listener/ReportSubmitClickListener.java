/*
 * Routes a debounced click on the report screen's submit control to the activity's submit method,
 * so a quick second tap is dropped instead of sending the report twice.
 */
package app.report.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.report.ReportActivity;
import com.gz.bird.ui.report.ReportActivity_ViewBinding;

public class ReportSubmitClickListener extends DebouncingOnClickListener {
	public final ReportActivity_ViewBinding binding;
	public final ReportActivity activity;

	public ReportSubmitClickListener(ReportActivity_ViewBinding binding, ReportActivity reportActivity) {
		this.binding = binding;
		activity = reportActivity;
	}

	@Override
	public void doClick(View view) {
		activity.submit();
	}
}
