/*
 * Binds article rows using the view holders and view types inherited from ArticleAdapter, and
 * picks each row's text, underline color and image by its view type. After the fields are filled,
 * each row is dimmed or restored by its notice flag. Its click then either shows a toast or opens
 * the article by id in BrowserActivity. Holders are recycled, so opacity, mask and listener are
 * set on both paths of that flag.
 */
package app.index.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.common.BrowserActivity;
import com.gz.common.GlideApp;

import app.search.ui.ArticleAdapter;
import app.ui.AppUtils;
import app.util.AndroidUtil;
import app.util.ToastUtils;

public class ArticleAdapter2 extends ArticleAdapter {

    /**
     * The inherited context field is set here as well; binding passes it to image loading and to
     * BrowserActivity.
     */
    public ArticleAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ArticleModel article = articles.get(position);

        // Type 4 is cast to ArticleNoImageHolder and every other type to ArticleImageHolder, so
        // the holders the parent creates per type must match these casts or binding throws
        // ClassCastException.
        switch (getItemViewType(position)) {
            case 4:
                ArticleNoImageHolder newsHolder = (ArticleNoImageHolder) viewHolder;
                newsHolder.author.setText(article.getAuthor());
                newsHolder.title.setText(article.getTitle());
                newsHolder.time.setText(article.getPeriodicalTitle() + " · " + AndroidUtil.formatCurrentDateTime(article.getPublishedAt()));
                AppUtils.setTagWidthAndColor(newsHolder.underLine, article.getTcolor(), newsHolder.title);
                break;
            // Type 13 shows the author in the time field, blanks the author field and gives the
            // underline an empty color.
            case 13:
                ArticleImageHolder imageHolder = (ArticleImageHolder) viewHolder;
                imageHolder.time.setText(article.getAuthor());
                imageHolder.author.setText("");
                imageHolder.title.setText(article.getTitle());
                AppUtils.setTagWidthAndColor(imageHolder.underLine, "", imageHolder.title);
                GlideApp.loadImage(article.getImgUrl(), context, imageHolder.image);
                break;
            // Any other type shows the post subject as author, plus the periodical title and
            // formatted publish time joined by " · ".
            default:
                imageHolder = (ArticleImageHolder) viewHolder;
                imageHolder.author.setText(article.getPostSubject());
                imageHolder.title.setText(article.getTitle());
                AppUtils.setTagWidthAndColor(imageHolder.underLine, article.getTcolor(), imageHolder.title);
                imageHolder.time.setText(article.getPeriodicalTitle() + " · " + AndroidUtil.formatCurrentDateTime(article.getPublishedAt()));
                GlideApp.loadImage(article.getImgUrl(), context, imageHolder.image);
                break;
        }
        // iv_bg1 is looked up with no null check, so every row layout must contain it; iv_bg2 and
        // iv_mask are optional and skipped when absent.
        if (article.isNotice()) {
            viewHolder.itemView.findViewById(R.id.iv_bg1).setAlpha(0.5f);
            if (viewHolder.itemView.findViewById(R.id.iv_bg2) != null) {
                viewHolder.itemView.findViewById(R.id.iv_bg2).setAlpha(0.5f);
            }
            if (viewHolder.itemView.findViewById(R.id.iv_mask) != null) {
                viewHolder.itemView.findViewById(R.id.iv_mask).setVisibility(View.VISIBLE);
            }
            viewHolder.itemView.setOnClickListener(v -> ToastUtils.getInstance().showLongText("敬请期待"));
        } else {
            viewHolder.itemView.findViewById(R.id.iv_bg1).setAlpha(1f);
            if (viewHolder.itemView.findViewById(R.id.iv_bg2) != null) {
                viewHolder.itemView.findViewById(R.id.iv_bg2).setAlpha(1f);
            }
            if (viewHolder.itemView.findViewById(R.id.iv_mask) != null) {
                viewHolder.itemView.findViewById(R.id.iv_mask).setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(v -> BrowserActivity.startByArticleId(context, article.getId()));
        }
    }

}
