/*
 * RecyclerView adapter for author cards that show a picture, a name and an introduction; tapping a
 * card opens that author's page. The adapter keeps its own list and copies items into it, so later
 * changes to a caller's list don't reach it. replaceAuthors swaps the contents and redraws at
 * once. setAuthors, addAuthors and addAuthor change only the data and leave notifying to the
 * caller.
 */
package app.library.listener;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.LibAuthorModel;
import com.gz.bird.ui.main.AuthorActivity;
import com.gz.common.CustomRoundAngleImageView;
import com.gz.common.GlideApp;

import app.ui.Callbacks;

import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LibAuthorAdapter extends RecyclerView.Adapter {

    public Context context;

    public void addAuthors(List<LibAuthorModel> lst) {
        // Appends without notifying, so the caller has to refresh the view afterwards.
        this.authors.addAll(lst);
    }

    /**
     * Created empty, then only cleared and refilled inside this class, never reassigned here.
     */
    public List<LibAuthorModel> authors = new ArrayList<>();
    public SparseArray<View> viewCache = new SparseArray<>();
    public Callbacks.IntCallback listener;

    public LibAuthorAdapter(Context context) {
        this.context = context;
    }

    public void replaceAuthors(List<LibAuthorModel> lst) {
        // Calling removeAll with the list itself empties it, the same as clear.
        authors.removeAll(authors);
        authors.addAll(lst);
        notifyDataSetChanged();
    }

    public void setAuthors(List<LibAuthorModel> authors) {
        this.authors.clear();
        this.authors.addAll(authors);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when the list is null. A size below 1 is exactly the empty
        // case.
        return (this.authors != null && this.authors.size() >= 1) ? this.authors.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LibAuthorModel authorDetailModel = authors.get(position);
        LibAuthorViewHolder viewHolder = (LibAuthorViewHolder) holder;
        viewHolder.introView.setText(authorDetailModel.getIntroduction());
        viewHolder.nameView.setText(authorDetailModel.getName());
        GlideApp.loadImageSimple(authorDetailModel.getImgUrl(), context, viewHolder.imageView);
        // A fresh click listener is set on every bind, so a recycled card opens the author now
        // bound to it, not the one it showed before.
        viewHolder.itemView.setOnClickListener(v ->
                AuthorActivity.start(context, "" + authorDetailModel.getId())
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout is inflated without attaching it to the parent, because RecyclerView
        // attaches the view itself.
        View view = StringUtil.inflate(parent, R.layout.item_lib_index_author_detai, parent, false);
        return new LibAuthorViewHolder(view);
    }

    class LibAuthorViewHolder extends RecyclerView.ViewHolder {
        public TextView introView;
        public TextView nameView;
        public View underLineView;
        public CustomRoundAngleImageView imageView;

        public LibAuthorViewHolder(@NonNull View itemView) {
            super(itemView);
            introView = itemView.findViewById(R.id.intro);
            nameView = itemView.findViewById(R.id.name);
            underLineView = itemView.findViewById(R.id.under_line);
            imageView = itemView.findViewById(R.id.img);
        }
    }

    public void addAuthor(LibAuthorModel model, int position) {
        // Throws if position is beyond the current size. Like the other setters, it doesn't
        // notify.
        this.authors.add(position, model);
    }

    public void setListener(Callbacks.IntCallback listener) {
        this.listener = listener;
    }

    public LibAuthorAdapter(Context context, List<LibAuthorModel> authors) {
        this.context = context;
        this.authors.addAll(authors);
    }
}
