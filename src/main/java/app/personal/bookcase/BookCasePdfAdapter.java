/*
 * Lists BookCasePdfModel entries as rows that each show a year above an inner three-column grid of
 * that year's books. Every bind gives the row's inner RecyclerView a fresh GridLayoutManager and
 * BookGridAdapter. A spacing decoration is added only when the inner list has none. setData and
 * addData change the list without notifying observers, so callers must call a notify method
 * afterwards.
 */
package app.personal.bookcase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.BookCasePdfModel;

import app.index.ui.BookGridAdapter;
import app.ui.GridSpacingDecoration;
import app.util.AndroidUtil;

import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BookCasePdfAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Owned by the adapter; setData copies into it instead of keeping the caller's list.
     */
    public List<BookCasePdfModel> data = new ArrayList<>();

    public BookCasePdfAdapter(Context context) {
        this.context = context;
    }

    public List<BookCasePdfModel> getData() {
        return data;
    }

    /**
     * Clears, then copies, so later changes to the argument's list do not show here; passing null
     * makes addAll throw.
     */
    public void setData(List<BookCasePdfModel> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    @Override
    public int getItemCount() {
        // data is public and not final, so it can be replaced with null; that case counts as zero
        // rows.
        if (data == null || data.size() < 1) {
            return 0;
        } else {
            return data.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = StringUtil.inflate(parent, R.layout.item_bookcase, parent, false);
        return new YearViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BookCasePdfModel bookCaseModel = data.get(position);
        // magazines year
        ((YearViewHolder) viewHolder).yearText.setText(bookCaseModel.getYear());
        // A span count of 3 puts three books on each line; GridLayoutManager extends
        // LinearLayoutManager, so the vertical orientation set next applies.
        LinearLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Recycled holders keep their decorations, so one is added only when none exists;
        // otherwise the spacing would add up on every rebind.
        if (((YearViewHolder) viewHolder).gridView.getItemDecorationCount() > 0) {
            if (((YearViewHolder) viewHolder).gridView.getItemDecorationAt(0) == null) {
                GridSpacingDecoration decoration = new GridSpacingDecoration(3, AndroidUtil.dipToPx(10.0F), false);
                ((YearViewHolder) viewHolder).gridView.addItemDecoration(decoration);
            }
        } else {
            GridSpacingDecoration decoration = new GridSpacingDecoration(3, AndroidUtil.dipToPx(10.0F), false);
            ((YearViewHolder) viewHolder).gridView.addItemDecoration(decoration);
        }
        ((YearViewHolder) viewHolder).gridView.setLayoutManager(manager);
        // A new inner adapter on each bind means a reused row never shows the previous entry's
        // books.
        BookGridAdapter bookGridAdapter = new BookGridAdapter(context, false);
        bookGridAdapter.setBooks(bookCaseModel.getDataList());
        ((YearViewHolder) viewHolder).gridView.setAdapter(bookGridAdapter);
    }

    /**
     * Appends after the existing rows without notifying, like setData.
     */
    public void addData(List<BookCasePdfModel> list) {
        data.addAll(list);
    }

    /**
     * Looks up the row's views from item_bookcase once, so binding does not repeat findViewById.
     */
    class YearViewHolder extends RecyclerView.ViewHolder {
        public TextView yearText;
        public TextView nameText;
        public TextView tipsText;
        public RecyclerView gridView;
        public YearViewHolder(@NonNull View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.grid_view);
            yearText = itemView.findViewById(R.id.magazines_year);
            nameText = itemView.findViewById(R.id.magazines_name);
            tipsText = itemView.findViewById(R.id.tips);
        }
    }
}
