/*
 * Shows articles in a RecyclerView, using one row layout for every view type. Callers fill the
 * shared articles list through addArticles or appendArticles and must then call
 * notifyDataSetChanged themselves. onBindViewHolder builds each title line and sets the row's look
 * and click action, depending on whether the article is a notice.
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

/**
 * 文章列表Adapter，主要用作半版
 */
public class ArticleListAdapter extends RecyclerView.Adapter {
    public List<ArticleModel> articles = new ArrayList<>();
    public Context context;

    public ArticleListAdapter(Context context) {
        this.context = context;
    }




    /**
     * Adds to the end of the list, the same as appendArticles. Neither method notifies
     * RecyclerView, so new rows appear only after the caller calls a notify method.
     */
    public void addArticles(List<ArticleModel> articles){
        this.articles.addAll(articles);
    }

    public void appendArticles(List<ArticleModel> articles){
        this.articles.addAll(articles);

    }


    @Override
    public int getItemCount() {
        // Guards against the public field being set to null from outside; an empty list also gives
        // 0.
        return articles==null||articles.size()<1?0:articles.size();
    }

    @Override
    public int getItemViewType(int position){

        // showType must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. onCreateViewHolder ignores the resulting type, so the value
        // affects only view recycling pools.
        return Integer.parseInt(articles.get(position).getShowType());
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleModel articleModel=articles.get(position);
        ArticleViewHolder articleViewHolder=(ArticleViewHolder)holder;
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();

        if(AndroidUtil.isNotEmptyString(articleModel.getPostSubject())){

            // Title, two spaces and the author, then " | " and the subject only when a subject is
            // present. For example, title "Spring", author "A" and no subject gives "Spring  A".
            spannableStringBuilder.append(articleModel.getTitle()+"  "+articleModel.getAuthor()+" | "+articleModel.getPostSubject());


        }else {
            spannableStringBuilder.append(articleModel.getTitle()+"  "+articleModel.getAuthor());

        }

        // Bolds only the title prefix. In "Spring  A", the span covers indexes 0 to 5 and leaves
        // the author plain.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,articleModel.getTitle().length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        articleViewHolder.titleView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // Both branches set alpha, the click listener and the start drawable. Recycled holders
        // keep these from their last item, so a normal row could otherwise stay dimmed with the
        // notice icon.
        if(articleModel.isNotice()){
            holder.itemView.setAlpha(0.5f);

            // Notice rows do not open the browser; a tap only shows a long toast.
            holder.itemView.setOnClickListener(v -> ToastUtils.getInstance().showLongText("敬请期待"));

            // Picks the night or day notice icon each time a row is bound, so a change in night
            // mode shows up on the next bind.
            articleViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(AppUtils.isNightModeEnabled()?R.drawable.night_icon_notice:R.drawable.day_icon_notice),null,null,null);

        }else{
            holder.itemView.setAlpha(1.0f);

            holder.itemView.setOnClickListener(v -> BrowserActivity.startByArticleId(context,articleModel.getId()));

            articleViewHolder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);

        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The same half-width layout is inflated for every viewType.
        View itemView = StringUtil.inflate(parent, R.layout.item_index_article_half, parent, false);

        return new ArticleViewHolder(itemView);
    }


    static class ArticleViewHolder extends RecyclerView.ViewHolder{

        public TextViewDrawable titleView;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.article_title);

        }
    }


}
