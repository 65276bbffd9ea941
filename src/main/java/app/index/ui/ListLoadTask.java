/*
 * Handles one page of the main feed after it has loaded. It records the page's magazines for
 * MagazineScrollListener, turns off further loading when the page is short, and either replaces
 * the rows (page 1) or appends them (later pages). It then notifies the adapter and increments
 * pageNum. MainRefreshListener2 uses pageNum for the next request.
 */
package app.index.ui;

import com.gz.bird.model.MainListModel;
import com.gz.bird.ui.main.MainActivity;
import com.gz.common.MainTipsPop;

import app.ui.ApiEndpoints;
import app.util.SpUtils;

import java.util.List;

public class ListLoadTask implements Runnable {
    public final MainActivity activity;
    public final MainListModel model;
    public final List list;

    public ListLoadTask(MainActivity activity, MainListModel model, List list) {
        this.activity = activity;
        this.model = model;
        this.list = list;
    }

    @Override
    public void run() {
        // On the main thread, where the scroll listener reads the list.
        this.activity.magazineList.addAll(this.model.getData());
        // A short page means there is nothing after it. With pageSize 10 and 7 magazines returned,
        // load-more is switched off. A refresh turns auto load-more on again below.
        if (this.model.getData().size() < this.activity.pageSize) {
            this.activity.refreshLayout.setNoMoreData(true);
            this.activity.refreshLayout.setEnableAutoLoadMore(false);
        }
        if (this.activity.pageNum == 1) {

            // On the first page, the element at index 0 is removed before the rows are set. The
            // list must therefore hold at least one element, or remove throws
            // IndexOutOfBoundsException.
            list.remove(0);
            this.activity.adapter.setArticles(list);






            this.activity.refreshLayout.finishRefresh(500);
            this.activity.refreshLayout.setEnableAutoLoadMore(true);


            ApiEndpoints.getIndexAd(this.activity);

            // The tips popup shows the magazine name and time currently in the header. The
            // preference defaults to true, so it shows until something else stores false.
            if (SpUtils.getBoolean("isFirstMain", true)) {
                new MainTipsPop(this.activity).setMagazineInfo(this.activity.magazines_name.getText().toString(), this.activity.magazines_time.getText().toString()).showPopupWindow();
            }



        } else {
            this.activity.refreshLayout.finishLoadMore();
            this.activity.adapter.appendArticles(list);
        }
        this.activity.adapter.notifyDataSetChanged();

        // Incremented only after a page has been applied. A load-more then asks for the next page:
        // after pages 1 and 2 it sends pageNo 3.
        this.activity.pageNum++;
    }


}
