package app.personal.bookcase;

import androidx.annotation.NonNull;

import com.gz.bird.ui.personal.BookCasePdfDetailActivity;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.e.b_2;

public class BookCasePdfLoadListener extends b_2 {

    public final BookCasePdfDetailActivity activity;

    public BookCasePdfLoadListener(BookCasePdfDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only a() triggers a reload. Calls to b() do nothing.
     */
    @Override
    public void b(@NonNull f_2 refreshlayout) {}

    /**
     * Reloads through the activity's static refreshData. No page number is reset here.
     */
    @Override
    public void a(@NonNull f_2 refreshlayout) {
        BookCasePdfDetailActivity.refreshData(activity);
    }

}
