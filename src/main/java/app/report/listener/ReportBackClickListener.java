/*
 * Routes a debounced click on the report screen to the activity's parameterless viewOnClick.
 * DebouncingOnClickListener invokes doClick, so a quick second tap is dropped before it reaches
 * the activity.
 */
package app.report.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.report.ReportActivity;
import com.gz.bird.ui.report.ReportActivity_ViewBinding;

public class ReportBackClickListener extends DebouncingOnClickListener {
	public final ReportActivity_ViewBinding binding;
	public final ReportActivity activity;

	public ReportBackClickListener(ReportActivity_ViewBinding binding, ReportActivity reportActivity) {
		this.binding = binding;
		activity = reportActivity;
	}

	@Override
	public void doClick(View view) {
		activity.viewOnClick();
	}
}
