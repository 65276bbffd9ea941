/*
 * Click handler that ClassificationAdapter2 attaches to each row. It keeps that adapter and the
 * row's article. A click opens the browser screen for the article's id, using the adapter's
 * context as it is at click time.
 */
package app.index.ui;

import android.view.View;

import com.gz.bird.model.ArticleModel;
import com.gz.common.BrowserActivity;

public class ArticleClickListener implements View.OnClickListener {
    public final ClassificationAdapter2 adapter;
    public final ArticleModel article;

    public ArticleClickListener(ClassificationAdapter2 adapter, ArticleModel article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        BrowserActivity.startByArticleId(adapter.context,article.getId()); }
}
