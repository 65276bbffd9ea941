/*
 * RecyclerView adapter for a list of library books. It keeps its own list of book models, filled
 * by the add, replace and append methods. Each entry is bound into an article-style row with
 * author, title, creation time, cover image and a coloured underline, and tapping a row opens the
 * PDF detail screen for that book's id. None of the list methods notify the RecyclerView, so
 * callers must call a notify method after changing the list.
 */
package app.personal.bookcase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.LibBookModel;
import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.common.CustomRoundAngleImageView;
import com.gz.common.GlideApp;

import app.util.StringUtil;

import app.ui.AppUtils;
import app.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public class LibBookAdapter extends RecyclerView.Adapter {

    public List<LibBookModel> books = new ArrayList<>();

    public Context context;

    public LibBookAdapter(Context context) {
        this.context = context;
    }


    /**
     * Adds to the end without clearing anything, the same effect as appendBooks.
     */
    public void addBooks(List<LibBookModel> list) {
        books.addAll(list);
    }

    /**
     * removeAll with the list itself empties it, then the new models are copied in, so the list
     * object stays the same.
     */
    public void replaceBooks(List<LibBookModel> bookModels) {
        books.removeAll(books);
        books.addAll(bookModels);
    }

    public void appendBooks(List<LibBookModel> bookModels) {
        books.addAll(bookModels);
    }

    @Override
    public int getItemCount() {
        return books != null && books.size() >= 1 ? books.size() : 0 ;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LibBookModel model = books.get(position);
        // The cast holds because onCreateViewHolder builds only this holder type, whatever
        // viewType it gets.
        ArticleWithImageViewHolder viewHolder = (ArticleWithImageViewHolder) holder;
        viewHolder.authorView.setText(model.getAuthor());
        viewHolder.titleView.setText(model.getTitle());
        AppUtils.setTagWidthAndColor(viewHolder.underLineView, "#D7A03C", viewHolder.titleView);
        viewHolder.timeView.setText(AndroidUtil.formatCurrentDateTime(model.getCreateTime()));
        GlideApp.loadImage(model.getImgUrl(), context, viewHolder.imageView);
        // The lambda captures this row's model, so each rebind sets a new listener with the
        // current book's id, passed on as a string.
        holder.itemView.setOnClickListener(view -> LibPdfDetailActivity.startWithId(context, model.getId() + ""));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        View view = StringUtil.inflate(parent, R.layout.item_normal_article, parent, false);
        return new ArticleWithImageViewHolder(view);
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only fills in values.
     */
    public class ArticleWithImageViewHolder extends RecyclerView.ViewHolder {

        public TextView authorView;
        public TextView timeView;
        public TextView titleView;
        public View underLineView;
        public CustomRoundAngleImageView imageView;


        public ArticleWithImageViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.article_time);
            authorView = itemView.findViewById(R.id.article_author);
            titleView = itemView.findViewById(R.id.article_title);
            imageView = itemView.findViewById(R.id.article_img);
            underLineView = itemView.findViewById(R.id.under_line);
        }
    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {

        public TextView authorView;
        public TextView timeView;
        public TextView titleView;
        public View underLineView;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.article_time);
            authorView = itemView.findViewById(R.id.article_author);
            titleView = itemView.findViewById(R.id.article_title);
            underLineView = itemView.findViewById(R.id.under_line);
        }
    }
}
