/*
 * Renders one card per ClassificationModel: a tagged header, a featured first post shown in either
 * a poetry or a normal layout, and the remaining posts in a nested two-column grid driven by
 * ArticleAdapter3. The featured post's notice flag dims the card background, shows the notice
 * icons and swaps the open-article click for a toast. Each bind rebuilds the grid's layout manager
 * and child adapter from the classification's post list. Odd counts are padded with an empty
 * ArticleModel, which ArticleAdapter3 draws as a blank cell. Data enters through the append or
 * replace methods, and neither of them notifies the view.
 */
package app.index.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.ClassificationModel;
import com.gz.common.BrowserActivity;
import com.gz.common.GlideApp;

import app.util.AndroidUtil;
import app.util.ToastUtils;
import app.ui.AppUtils;
import app.ui.GridSpacingDecoration;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClassificationModel> classifications = new ArrayList<>();

    public ClassificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without clearing; use replaceClassifications for a full reload.
     */
    public void appendClassifications(List<ClassificationModel> classifications) {
        this.classifications.addAll(classifications);
    }

    /**
     * Clearing first keeps a reload from stacking duplicate cards.
     */
    public void replaceClassifications(List<ClassificationModel> classifications) {
        this.classifications.clear();
        this.classifications.addAll(classifications);
    }

    @Override
    public int getItemCount() {
        // Equals the list size, and 0 when the list is null or empty.
        return (null != classifications && classifications.size() >= 1) ? classifications.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassificationViewHolder classificationViewHolder = (ClassificationViewHolder) holder;


        classificationViewHolder.classificationTv.setText(classifications.get(position).getTitle());


        // Header text and the underline tag are set for every card, whichever layout the featured
        // post then uses.
        AppUtils.setTagWidthAndColor(classificationViewHolder.underLine, classifications.get(position).getTcolor(), classificationViewHolder.classificationTv);




        // The first post is the featured article. The post list must hold at least one entry,
        // because List.get(0) on an empty list throws IndexOutOfBoundsException.
        ArticleModel articleModel = classifications.get(position).getLbPostList().get(0);


        // Only a title exactly equal to this literal selects the poetry layout; any other title
        // uses the normal layout with a cover image.
        if (classifications.get(position).getTitle().equals("诗歌")) {
            classificationViewHolder.poetryTextView.setVisibility(View.VISIBLE);
            classificationViewHolder.poetryView.setVisibility(View.VISIBLE);
            // Both view pairs are toggled on every bind, because a recycled holder may have shown
            // the other layout.
            classificationViewHolder.normalView.setVisibility(View.GONE);
            classificationViewHolder.normalTextView.setVisibility(View.GONE);

            classificationViewHolder.poetryDesc.setText(articleModel.getQuoteDesc());
            classificationViewHolder.poetryTitle.setText(articleModel.getQuoteTitle());


            classificationViewHolder.poetryArticleAuthor.setText(articleModel.getDescription());

            classificationViewHolder.poetryArticleTitle.setText(articleModel.getTitle());
        } else {
            classificationViewHolder.normalTextView.setVisibility(View.VISIBLE);
            classificationViewHolder.normalView.setVisibility(View.VISIBLE);
            classificationViewHolder.poetryTextView.setVisibility(View.GONE);
            classificationViewHolder.poetryView.setVisibility(View.GONE);

            GlideApp.loadImage(articleModel.getImgUrl(), context, classificationViewHolder.articleImg);


            if (AndroidUtil.isNotEmptyString(articleModel.getPostSubject())) {
                // Author and subject are joined as "author | subject"; without a subject only the
                // author shows.
                classificationViewHolder.articleAuthor.setText(articleModel.getAuthor() + " | " + articleModel.getPostSubject());
            } else {
                classificationViewHolder.articleAuthor.setText(articleModel.getAuthor());
            }
            classificationViewHolder.articleTitle.setText(articleModel.getTitle());
        }

        if (articleModel.isNotice()) {
            // Both notice icons are toggled together, and only the one in the visible layout is
            // seen.
            classificationViewHolder.noticeIv.setVisibility(View.VISIBLE);
            classificationViewHolder.poetryNoticeIv.setVisibility(View.VISIBLE);

            // Only the bg view is dimmed; the else branch sets it back to 1.0 for recycled
            // holders.
            classificationViewHolder.background.setAlpha(0.5F);
            holder.itemView.setOnClickListener(v ->
                    ToastUtils.getInstance().showLongText("敬请期待")
            );
        } else {
            // A click anywhere on the card opens the featured article; the grid items set their
            // own listeners in ArticleAdapter3.
            holder.itemView.setOnClickListener(v -> BrowserActivity.startByArticleId(context, articleModel.getId()));
            classificationViewHolder.noticeIv.setVisibility(View.GONE);
            classificationViewHolder.poetryNoticeIv.setVisibility(View.GONE);
            classificationViewHolder.background.setAlpha(1.0F);
        }


        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        GridSpacingDecoration decoration = new GridSpacingDecoration(2, AndroidUtil.dipToPx(20.0F) , false);
        // Item decorations accumulate on a RecyclerView, so the spacing decoration is added only
        // on a holder's first bind. Adding it on every bind would widen the gaps with each rebind.
        if (classificationViewHolder.gridView.getItemDecorationCount() == 0) {
            classificationViewHolder.gridView.addItemDecoration(decoration);
        }


        // A new layout manager and a new adapter are made on each bind, so the grid keeps no state
        // from the classification the holder showed before.
        classificationViewHolder.gridView.setLayoutManager(layoutManager);
        ArticleAdapter3 adapter = new ArticleAdapter3(context);

        List<ArticleModel> articleModelList = new ArrayList<>();
        // Starts at 1 to skip the featured post; for example, 4 posts give 3 grid items.
        for (int i = 1; i < this.classifications.get(position).getLbPostList().size(); i++) {
            articleModelList.add(this.classifications.get(position).getLbPostList().get(i));
        }

        // Pad an odd list with an empty placeholder so the two-column grid stays even
        if (articleModelList.size() > 0 && articleModelList.size() % 2 == 1) {
            // The placeholder is inserted before the last item, not appended. For example, [a, b,
            // c] becomes [a, b, empty, c], so the blank cell sits in the first column of the last
            // row, and [a] becomes [empty, a].
            articleModelList.add(articleModelList.size() - 1, new ArticleModel());
        }

        adapter.addAllArticles(articleModelList);
        classificationViewHolder.gridView.setAdapter(adapter);



    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = StringUtil.inflate(parent, R.layout.item_index, parent, false);
        return new ClassificationViewHolder(view);
    }

    /**
     * Holds the views of both layout variants, so one holder type serves both poetry and normal
     * cards.
     */
    class ClassificationViewHolder extends RecyclerView.ViewHolder {

        public View normalView;
        public View poetryView;
        public View poetryTextView;
        public View normalTextView;
        public View background;
        public ImageView articleImg;
        public ImageView noticeIv;
        public ImageView poetryNoticeIv;
        public ImageView coverIv;
        public RecyclerView gridView;
        public TextView articleAuthor;
        public TextView articleTitle;
        public TextView poetryTitle;
        public TextView poetryDesc;
        public TextView poetryArticleAuthor;
        public TextView poetryArticleTitle;
        public View underLine;
        public TextView classificationTv;

        public ClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            normalView = itemView.findViewById(R.id.normal_view);
            poetryView = itemView.findViewById(R.id.poetry_view);

            poetryTextView = itemView.findViewById(R.id.poetry_text_view);
            normalTextView = itemView.findViewById(R.id.normal_text_view);

            background = itemView.findViewById(R.id.bg);

            poetryTitle = itemView.findViewById(R.id.peory_title);
            poetryDesc = itemView.findViewById(R.id.peory_desc);

            articleAuthor = itemView.findViewById(R.id.article_author);
            articleTitle = itemView.findViewById(R.id.article_title);

            poetryArticleAuthor = itemView.findViewById(R.id.poetry_article_author);
            poetryArticleTitle = itemView.findViewById(R.id.poetry_article_title);
            poetryNoticeIv = itemView.findViewById(R.id.poetry_iv_notice);
            articleImg = itemView.findViewById(R.id.article_img);
            noticeIv = itemView.findViewById(R.id.iv_notice);
            gridView = itemView.findViewById(R.id.grid_view);
            underLine = itemView.findViewById(R.id.under_line);
            classificationTv = itemView.findViewById(R.id.tv_classification);
        }
    }


}
