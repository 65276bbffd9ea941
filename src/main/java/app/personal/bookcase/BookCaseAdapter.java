/*
 * A RecyclerView adapter that shows one row per BookCaseModel: a year label above a nested
 * three-column grid of that model's magazines. The bookCases list is the only data store, and rows
 * index straight into it. replaceData and addData change the list without notifying, so the screen
 * only updates after a later notify call. setAllShowCheck and selectAll change the models in place
 * and then redraw every row. Each bind builds a new grid layout manager and MagazineGridAdapter,
 * passing in the model's show-check flag.
 */
package app.personal.bookcase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.index.ui.MagazineGridAdapter;
import app.ui.GridSpacingDecoration;
import app.util.AndroidUtil;

import com.gz.bird.R;
import com.gz.bird.model.BookCaseModel;
import com.gz.bird.model.MagazineModel;

import java.util.ArrayList;
import java.util.List;

public class BookCaseAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<BookCaseModel> bookCases = new ArrayList<>();

    public BookCaseAdapter(Context context) {
        this.context = context;
    }

    public List<BookCaseModel> getBookCases() {
        return bookCases;
    }

    /**
     * Clears the list and then copies the new one in. A null argument would throw from addAll
     * after the clear, leaving the list empty.
     */
    public void replaceData(List<BookCaseModel> caseList) {
        bookCases.clear();
        bookCases.addAll(caseList);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        if (bookCases == null || bookCases.size() < 1)
            return 0;
        return bookCases.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcase,
                parent, false);
        return new BookCaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position must be below getItemCount, because it indexes the list directly.
        BookCaseModel bookCaseModel = bookCases.get(position);
        // The cast holds because onCreateViewHolder only ever creates BookCaseViewHolder.
        BookCaseViewHolder viewHolder = ((BookCaseViewHolder) holder);
        viewHolder.yearView.setText(bookCaseModel.getYear());
        // Typed as LinearLayoutManager because GridLayoutManager extends it. Its span count of 3
        // must match the decoration's span count.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Add the spacing decoration only when the list has no usable one yet
        if (viewHolder.recyclerView.getItemDecorationCount() > 0) {
            // A holder that was bound before already has its decoration at index 0, so rebinding a
            // recycled row does not stack extra spacing.
            if (viewHolder.recyclerView.getItemDecorationAt(0) == null) {
            	int spanCount = 3;
                RecyclerView.ItemDecoration decoration = new GridSpacingDecoration(spanCount,
                        AndroidUtil.dipToPx(10f), false);
                viewHolder.recyclerView.addItemDecoration(decoration);
            }
        } else {
        	// First bind of this holder: 3 columns with 10dp spacing, converted to pixels.
        	int spanCount = 3;
            RecyclerView.ItemDecoration decoration = new GridSpacingDecoration(spanCount,
                    AndroidUtil.dipToPx(10f), false);
            viewHolder.recyclerView.addItemDecoration(decoration);
        }

        viewHolder.recyclerView.setLayoutManager(layoutManager);
        // A new grid adapter on every bind, so the nested grid always shows the current model's
        // magazines and check mode.
        MagazineGridAdapter magazineGridAdapter = new MagazineGridAdapter(context,
                bookCaseModel.isShowCheck());
        magazineGridAdapter.setMagazines(bookCaseModel.getDataList());
        viewHolder.recyclerView.setAdapter(magazineGridAdapter);
    }

    /**
     * Looks up the row's views once per inflated row, so later binds reuse them.
     */
    class BookCaseViewHolder extends RecyclerView.ViewHolder {

        public TextView yearView;
        public RecyclerView recyclerView;
        public TextView nameView;
        public TextView tipsView;

        public BookCaseViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.grid_view);
            yearView = itemView.findViewById(R.id.magazines_year);
            nameView = itemView.findViewById(R.id.magazines_name);
            tipsView = itemView.findViewById(R.id.tips);
        }
    }

    /**
     * Appends to the existing list; no notify is sent.
     */
    public void addData(List<BookCaseModel> caseList) {
        bookCases.addAll(caseList);
    }


    /**
     * Sets the flag on every case and redraws all rows, so each nested grid is rebuilt with the
     * new check mode.
     */
    public void setAllShowCheck(boolean showCheck) {
        for (BookCaseModel bookCaseModel : bookCases) {
            bookCaseModel.setShowCheck(showCheck);
        }
        notifyDataSetChanged();

    }

    /**
     * Turns on check mode and marks every magazine in every case as checked. Each case's data list
     * must be non-null, or the inner loop throws.
     */
    public void selectAll() {
        for (BookCaseModel bookCaseModel : bookCases) {
            bookCaseModel.setShowCheck(true);
            List<MagazineModel> dataList= bookCaseModel.getDataList();
            for (MagazineModel magazineModel : dataList) {
                magazineModel.setCheck(true);
            }
        }
        notifyDataSetChanged();
    }
}
