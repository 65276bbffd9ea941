/*
 * Shows the user's bookcase as a vertical list of BookCaseModel groups, each holding MagazineModel
 * items, and starts downloads for the magazines the user checks. refreshData builds the adapter,
 * layout and refresh listener once, then starts a refresh. loadBookCase queries the bookrack
 * endpoint with this fragment as the callback. onSuccess replaces the list with the parsed JSON
 * array, and onError ends a refresh only if one is running. EventBus subscribers run on the main
 * thread: they re-enable refresh after login, toggle or select all check boxes, and launch
 * downloads.
 */
package app.personal.bookcase;

import android.content.Intent;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gz.bird.R;
import com.gz.bird.model.BookCaseModel;
import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.DownloadService;
import com.gz.bird.ui.personal.BaseListFragment;

import app.model.CounterModel;
import app.model.DownPdfAllEvent;
import app.model.DownloadEvent;
import app.model.ToggleModel;
import app.ui.ApiEndpoints;
import app.ui.FirstItemTopSpaceDecoration;
import app.ui.SearchRecordDatabase;
import app.util.AndroidUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/** Bookcase for Personal Section. */
public class BookCaseFragment extends BaseListFragment {
	/**
	 * Stays null until the first refreshData call, so event handlers that use it assume that call
	 * has already run.
	 */
	public BookCaseAdapter adapter = null;

	/** Loads Book Case data. */
	public static void refreshData(BookCaseFragment fragment) {
		fragment.loadBookCase();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_person_bookcase;
	}

	@Override
	public void initView() {}

	@Override
	public void refreshData() {
		// The null check makes the setup run once; later calls only trigger another refresh, so
		// decorations and listeners are not added twice.
		if (adapter == null) {
			adapter = new BookCaseAdapter(getActivity());
			LinearLayoutManager manager = new LinearLayoutManager(getActivity());
			manager.setOrientation(RecyclerView.VERTICAL);
			recyclerView.addItemDecoration(new FirstItemTopSpaceDecoration(AndroidUtil.dipToPx(20.0F)));
			recyclerView.setLayoutManager(manager);
			// Starting with an empty list means getBookCases has something to iterate before the
			// first response arrives.
			adapter.replaceData(new ArrayList<BookCaseModel>());
			recyclerView.setAdapter(adapter);
			// The bookrack comes back as one whole list, so only pull-to-refresh is used.
			refreshLayout.setEnableLoadMore(false);
			refreshLayout.setOnRefreshLoadMoreListener(new BookCaseRefreshListener(this));
		}
		// Shows the refresh state and fires the refresh listener, so the user sees loading even
		// when this call starts it.
		refreshLayout.autoRefresh();
	}

	@Override
	public void onError(Map<String, String> params, String url, String response, int status) {
		super.onError(params, url, response, status);
		// The task is posted only while refreshing; otherwise the superclass handling is all
		// that happens.
		if (refreshLayout.isRefreshing()) {
			handler.post(new BookCaseRefreshTask(this));
		}
	}

	@Override
	public void onSuccess(Map<String, String> params, String url, String response, int status) {
		// The response must be a JSON array of BookCaseModel objects; the whole list is replaced,
		// never appended.
		List<BookCaseModel> data = JSON.parseArray(response, BookCaseModel.class);
		adapter.replaceData(data);
		handler.post(new BookCaseRefreshRunnable(this));
	}

	private void loadBookCase() {
		Map<String, String> params = new HashMap<>();
		// The request carries no parameters.
		ApiEndpoints.getV2PeriodicalBookrack(params, this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginSuccess(CounterModel event) {
		// Refresh may have been disabled elsewhere, so it is re-enabled before autoRefresh, which
		// needs refresh enabled to start.
		refreshLayout.setEnableRefresh(true);
		refreshLayout.autoRefresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void optDownPdf(ToggleModel event) {
		// Shows or hides every item's check box according to the event's flag.
		adapter.setAllShowCheck(event.isEnabled());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void downPdfAll(DownPdfAllEvent event) {
		adapter.selectAll();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void downPdfToLocal(DownloadEvent event) {
		// Walks every group and every magazine in it, collecting the checked ones in list order;
		// for example, two groups with 1 and 2 checked items give a list of 3.
		List<BookCaseModel> bookCases = adapter.getBookCases();
		List<MagazineModel> selectedMag = new ArrayList<>();
		for (BookCaseModel bookCase : bookCases) {
			List<MagazineModel> magazineModels = bookCase.getDataList();
			for (MagazineModel magazine : magazineModels)  {
				if (magazine.isCheck()) {
					selectedMag.add(magazine);
				}
			}
		}
		// With nothing checked, neither the database nor the service is touched.
		if (selectedMag.size() > 0) {
			// The selected magazines are saved before any service starts, one database write for
			// the whole batch.
			new SearchRecordDatabase(getActivity()).saveMagazines(selectedMag);
			// start download service, once per magazine: the service downloads the magazine named
			// by the extras
			for (MagazineModel magazine : selectedMag) {
				Intent startIntent = new Intent(getActivity(), DownloadService.class);
				// The id is appended to an empty string, so it always travels as a String extra,
				// as does opType.
				startIntent.putExtra("magazinesId", magazine.getId() + "");
				startIntent.putExtra("opType", "1");
				// From Android 8.0 (API 26) on, a background start needs startForegroundService,
				// which requires the service to call startForeground soon after it starts.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					getActivity().startForegroundService(startIntent);
				} else {
					getActivity().startService(startIntent);
				}
			}
		}
	}
}
