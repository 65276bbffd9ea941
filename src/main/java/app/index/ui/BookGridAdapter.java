/*
 * Shows a grid of library books with title, author and cover, and opens LibPdfDetailActivity with
 * the book id when a cell is tapped. The adapter owns its list: addBooks appends and setBooks
 * clears and refills it by copying elements, so the caller's list is never held. Neither method
 * notifies the adapter, so the caller must call a notify method afterwards.
 */
package app.index.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.LibBookModel;
import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.common.CustomRoundAngleImageView;
import com.gz.common.GlideApp;

import app.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class BookGridAdapter extends RecyclerView.Adapter {

    public boolean checkable = false;
    /**
     * Public and non-final, so outside code may replace it; getItemCount guards against a null
     * list for that reason.
     */
    public List<LibBookModel> books = new ArrayList<>();
    public Context context;

    public BookGridAdapter(Context context, boolean checkable) {
        this.context = context;
        this.checkable = checkable;
    }

    public void addBooks(List<LibBookModel> books) {
        this.books.addAll(books);
    }

    public void setBooks(List<LibBookModel> books) {
        this.books.clear();
        this.books.addAll(books);
    }

    @Override
    public int getItemCount() {
        // Yields 0 for a null or empty list, otherwise the size, e.g. 3 books give 3 cells.
        if (books != null && books.size() >= 1) {
            return books.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LibBookModel book = books.get(position);
        BookViewHolder viewHolder = (BookViewHolder) holder;
        viewHolder.titleView.setText(book.getTitle());
        viewHolder.authorView.setText(book.getAuthor());
        if (AndroidUtil.isNotEmptyString(book.getImgUrl())) {
            GlideApp.loadImage(book.getImgUrl(), context, viewHolder.coverImage);
        } else {
            GlideApp.loadImage(book.getImgUrl(), context, viewHolder.coverImage);
        }
        // The lambda captures this bind's book, so a recycled holder gets a fresh listener and
        // never opens a stale id.
        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The id becomes a string by concatenation, e.g. id 42 is stored as "42".
            bundle.putString("", "" + book.getId());
            LibPdfDetailActivity.startWithBundle(context, bundle);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType inflates item_bookcase_grid; attachToRoot false leaves attaching the view
        // to RecyclerView.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcase_grid, parent, false);
        return new BookViewHolder(item);
    }

    /**
     * Looks up the cell's views once per holder, using the same ids as the magazine grid's holder.
     */
    class BookViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public View downloadView;
        public CustomRoundAngleImageView coverImage;
        public TextView titleView;
        public TextView authorView;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.magazines_name);
            authorView = itemView.findViewById(R.id.magazines_time);
            checkBox = itemView.findViewById(R.id.magazines_check);
            coverImage = itemView.findViewById(R.id.magazines_img);
            downloadView = itemView.findViewById(R.id.download_view);
        }
    }
}
