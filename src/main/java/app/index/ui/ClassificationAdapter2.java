/*
 * Adapter for a category list that shows only each article's title. Rows open the article through
 * an ArticleClickListener that holds this adapter, and that listener reads the adapter's context
 * when clicked. The list methods change the public articles list without notifying RecyclerView,
 * so callers must call a notify method afterwards.
 */
package app.index.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.hedan.textdrawablelibrary.TextViewDrawable;

import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的Adapter
 */
public class ClassificationAdapter2 extends RecyclerView.Adapter {
    public List<ArticleModel> articles = new ArrayList<>();
    public Context context;

    public ClassificationAdapter2(Context context) {
        this.context = context;
    }




    public void addArticles(List<ArticleModel> articles){
        this.articles.addAll(articles);
    }

    /**
     * removeAll with the list itself empties it, and the new items are then added. If the argument
     * is this same articles list, it is empty by the time addAll runs, so the adapter ends up
     * empty.
     */
    public void replaceArticles(List<ArticleModel> articles){
        this.articles.removeAll(this.articles);
        this.articles.addAll(articles);
    }

    public void appendArticles(List<ArticleModel> articles){
        this.articles.addAll(articles);
    }


    @Override
    public int getItemCount() {
        // Returns 0 when the public list has been set to null or is empty.
        return articles==null||articles.size()<1?0:articles.size();
    }

    @Override
    public int getItemViewType(int position){

        // Parses showType as an int, which throws NumberFormatException for anything that is not a
        // decimal integer. Only one layout is used whatever the type.
        return Integer.parseInt(articles.get(position).getShowType());
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleModel articleModel=articles.get(position);
        ClassificationViewHolder classificationViewHolder=(ClassificationViewHolder)holder;
        classificationViewHolder.titleView.setText(articleModel.getTitle());
        // A new listener is made on every bind, so a recycled row always opens the article it now
        // shows and not the one it showed before.
        classificationViewHolder.itemView.setOnClickListener(new ArticleClickListener(ClassificationAdapter2.this, articleModel));
    }

    /**
     * Static accessor that returns the public context field of the given adapter.
     */
    public static Context getContext(ClassificationAdapter2 adapter) {
        return adapter.context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = StringUtil.inflate(parent, R.layout.item_main_article_classification_item, parent, false);

        return new ClassificationViewHolder(itemView);
    }


    static class ClassificationViewHolder extends RecyclerView.ViewHolder{

        public TextViewDrawable titleView;

        public ClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.article_title);

        }
    }


}
