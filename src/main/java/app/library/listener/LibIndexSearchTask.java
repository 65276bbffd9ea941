package app.library.listener;

import com.gz.bird.ui.library.LibIndexActivity;

import app.util.ToastUtils;

public class LibIndexSearchTask implements Runnable {
    public final LibIndexActivity activity;
    public final String keyword;
    public LibIndexSearchTask(LibIndexActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }
    @Override
    public void run() {
        // Only shows the keyword as a long toast; no search is made here.
        ToastUtils.getInstance().showLongText(keyword);
    }
}
