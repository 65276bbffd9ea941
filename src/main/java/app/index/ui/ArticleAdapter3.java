/*
 * Binds a flat list of ArticleModel items to rows built from the item_index_article layout, each
 * showing a title line with a bold title followed by the author and an optional subject. Items
 * with id 0 render as blank filler cells with no click action. Notice items are dimmed, get a
 * notice icon and only show a toast on click, and other items open BrowserActivity for their id.
 * The list is filled through the add methods before the adapter is attached, and neither add
 * method notifies the view.
 */
package app.index.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.common.BrowserActivity;
import com.hedan.textdrawablelibrary.TextViewDrawable;

import app.util.AndroidUtil;
import app.util.ToastUtils;
import app.ui.AppUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter3 extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list, never null. Both add methods append to it without clearing, so calling either
     * one twice duplicates items.
     */
    public List<ArticleModel> articles = new ArrayList<>();

    public ArticleAdapter3(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current list; callers that add after the adapter is attached must notify it
     * themselves.
     */
    public void appendArticles(List<ArticleModel> articles) {
        this.articles.addAll(articles);
    }

    /**
     * Same effect as appendArticles: appends without clearing.
     */
    public void addAllArticles(List<ArticleModel> articles) {
        this.articles.addAll(articles);
    }

    @Override
    public int getItemCount() {
        // Equals the list size, and 0 for a null or empty list.
        return (null != articles && articles.size() >= 1) ? articles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleModel model = articles.get(position);
        ArticleViewHolder viewHolder = (ArticleViewHolder) holder;


        // An id of 0 marks the empty placeholder cell
        if (AndroidUtil.isEmptyString("" + model.getId()) || model.getId() == 0) {
            // Every view property set in the other branch is reset here, because a recycled holder
            // may still carry a title, icon, alpha or listener from a real article.
            viewHolder.upLine.setVisibility(View.GONE);
            viewHolder.titleView.setText("");
            viewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            holder.itemView.setAlpha(1.0F);
            holder.itemView.setOnClickListener(null);
       } else {
            viewHolder.upLine.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            if(AndroidUtil.isNotEmptyString(model.getPostSubject())){
                // Example: title "Abc", author "Tom" and subject "X" give "Abc  Tom | X"; without
                // a subject the text is "Abc  Tom".
                spannable.append(model.getTitle() + "  " + model.getAuthor()+ " | "+ model.getPostSubject());
            }else {
                spannable.append(model.getTitle() + "  " + model.getAuthor());
            }
            // Bold covers characters 0 up to the title length, so in the example above only "Abc"
            // is bold; this works because the title is always appended first.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, model.getTitle().length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.titleView.setText(spannable, TextView.BufferType.SPANNABLE);

            if (model.isNotice()) {
                // Notice rows are half transparent, and the icon is picked from the night or day
                // drawable by the night-mode flag at bind time.
                holder.itemView.setAlpha(0.5F);
                viewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(AppUtils.isNightModeEnabled() ? R.drawable.night_icon_notice : R.drawable.day_icon_notice), null, null, null);
                holder.itemView.setOnClickListener(v ->
                        ToastUtils.getInstance().showLongText("敬请期待")
                );
            } else {
                holder.itemView.setAlpha(1.0F);
                // The lambda captures this bind's model, so rebinding the holder to another
                // position replaces the listener with one for the new id.
                holder.itemView.setOnClickListener(v -> BrowserActivity.startByArticleId(context, model.getId()));
                viewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = StringUtil.inflate(parent, R.layout.item_index_article, parent, false);
        return new ArticleViewHolder(view);
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {

        public TextViewDrawable titleView;
        public View upLine;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.article_title);
            upLine = itemView.findViewById(R.id.up_line);
        }
    }
}
