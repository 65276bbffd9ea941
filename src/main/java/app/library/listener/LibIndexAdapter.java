/*
 * Feeds the library index RecyclerView from items, whose showType picks each row's layout; special
 * cards are filled from their own model, while the authors row is built from the separate authors
 * and postItems lists. Callers fill the lists through the add and set methods and then redraw,
 * because none of them notifies the adapter. Both kinds of row get an IndexItemClickListener built
 * from this adapter and the bound position.
 */
package app.library.listener;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.LibAuthorModel;
import com.gz.bird.model.LibSpecialModel;
import com.gz.common.GlideApp;
import com.gz.common.PagerSlidingTabStripLib;

import app.index.ui.MainPagerAdapter;
import app.ui.Callbacks;
import app.util.AndroidUtil;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Library index list: view type 1 is a special card, type 2 the authors block (random authors plus
 * the newest/hottest post pager). The type-2 row is kept in cachedViews by position, so its pager
 * and fragments are not rebuilt when the list scrolls.
 */
public class LibIndexAdapter extends RecyclerView.Adapter {
    /**
     * Must be a FragmentActivity, because the authors row casts it to reach the fragment manager
     * for its pager.
     */
    public Context context;
    public List<LibSpecialModel> items = new ArrayList<>();
    public List<LibAuthorModel> authors = new ArrayList<>();
    public List<List<ArticleModel>> postItems = new ArrayList<>();
    /**
     * Filled with each bound authors row, keyed by adapter position; binding the same position
     * again replaces the entry.
     */
    public SparseArray<View> cachedViews = new SparseArray<>();
    /**
     * Null until setItemClickListener is called.
     */
    public Callbacks.IntCallback listener;

    public LibIndexAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(Callbacks.IntCallback listener) {
        this.listener = listener;
    }

    /**
     * Appends without notifying; callers redraw.
     */
    public void addItems(List<LibSpecialModel> models) {
        items.addAll(models);
    }

    /**
     * Inserts at position and shifts later items up by one; position must lie between 0 and the
     * current size.
     */
    public void addItem(LibSpecialModel model, int position) {
        items.add(position, model);
    }

    public void addAuthorItems(List<LibAuthorModel> models) {
        authors.addAll(models);
    }

    /**
     * Index 0 holds the newest posts and index 1 the hot posts, matching the pager titles.
     */
    public void setPostItems(List<List<ArticleModel>> postItems) {
        // Keeps the caller's list itself; the pager built at the next bind of the authors row
        // reads it.
        this.postItems = postItems;
    }

    public LibSpecialModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The model's showType is used as the view type as is, so 2 selects the authors row.
        return items.get(position).getShowType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 2 gets the authors layout; every other value, including any showType other
        // than 1 or 2, falls back to the special card.
        if (viewType == 2) {
            return new AuthorBlockViewHolder(StringUtil.inflate(parent, R.layout.item_lib_index_author, parent, false));
        }
        return new SpecialViewHolder(StringUtil.inflate(parent, R.layout.item_lib_index_special, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LibSpecialModel model = items.get(position);
        // Branches on the holder class rather than the view type, so each row is filled the way it
        // was inflated.
        if (holder instanceof AuthorBlockViewHolder) {
            AuthorBlockViewHolder viewHolder = (AuthorBlockViewHolder) holder;
            // Tapping the block's header opens the author picker.
            viewHolder.header.setOnClickListener(new IndexItemClickListener(this, position));
            // A new author adapter and a new pager adapter are made on every bind of this row,
            // both reading the current authors and postItems.
            viewHolder.authorList.setAdapter(new LibAuthorAdapter(context, authors));
            viewHolder.pager.setAdapter(new MainPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), postItems));
            viewHolder.tabStrip.setViewPager(viewHolder.pager);
            cachedViews.put(position, viewHolder.itemView);
        } else if (holder instanceof SpecialViewHolder) {
            SpecialViewHolder viewHolder = (SpecialViewHolder) holder;
            // The whole card is tappable here, while in the authors row only the header is.
            viewHolder.itemView.setOnClickListener(new IndexItemClickListener(this, position));
            viewHolder.titleView.setText(model.getTitle());
            viewHolder.timeView.setText(AndroidUtil.formatCurrentDateTime(model.getPublishedAt()));
            viewHolder.quoteView.setText(model.getQuotation());
            viewHolder.listView.setText(model.getPostNames());
            // Loads the card image from its URL into the image view through the app's Glide
            // wrapper.
            GlideApp.loadImage(model.getImgUrl(), context, viewHolder.imageView);
        }
    }

    class SpecialViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView titleView;
        public TextView listView;
        public TextView quoteView;
        public ImageView imageView;

        public SpecialViewHolder(@NonNull View view) {
            super(view);
            timeView = view.findViewById(R.id.special_time);
            titleView = view.findViewById(R.id.special_title);
            listView = view.findViewById(R.id.special_list);
            quoteView = view.findViewById(R.id.quotation_tv);
            imageView = view.findViewById(R.id.special_img);
        }
    }

    class AuthorBlockViewHolder extends RecyclerView.ViewHolder {
        public View header;
        public RecyclerView authorList;
        public PagerSlidingTabStripLib tabStrip;
        public ViewPager pager;

        public AuthorBlockViewHolder(@NonNull View view) {
            super(view);
            header = view.findViewById(R.id.author_header);
            authorList = view.findViewById(R.id.author_list);
            // Horizontal, so the authors scroll sideways inside the vertically scrolling index.
            authorList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            tabStrip = view.findViewById(R.id.pager_tab);
            pager = view.findViewById(R.id.view_pager);
        }
    }
}
