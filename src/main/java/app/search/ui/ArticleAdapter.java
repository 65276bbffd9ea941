/*
 * Renders a list of article models in a RecyclerView and picks, for each row, either an image
 * layout or a text-only layout. getItemViewType derives a number from the article's show type and
 * post type. onCreateViewHolder maps 4 to the no-image holder and everything else to the image
 * holder. onBindViewHolder fills that holder, sets the exchange and notice markers, and sets the
 * row's click. Callers change the shared articles list through the append and replace methods and
 * must call notifyDataSetChanged themselves, because none of those methods notifies.
 */
package app.search.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.common.BrowserActivity;
import com.gz.common.CustomRoundAngleImageView;
import com.gz.common.GlideApp;

import app.util.StringUtil;
import app.ui.AppUtils;
import app.util.AndroidUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter {
	public List<ArticleModel> articles = new ArrayList<>();
	public Context            context;
	public boolean            withImage;

	public ArticleAdapter(Context context) {
		this.context = context;
	}

	public ArticleAdapter(Context context, boolean withImage) {
		this.context = context;
		this.withImage = withImage;
	}

	/**
	 * Adds the new page after the existing rows; it does the same addAll as addMoreArticles.
	 */
	public void appendArticles(List<ArticleModel> articles) {
		this.articles.addAll(articles);
	}

	/**
	 * Empties the list in place and refills it, so the list object stays the same and only its
	 * contents change.
	 */
	public void replaceArticles(List<ArticleModel> articles) {
		this.articles.removeAll(this.articles);
		this.articles.addAll(articles);
	}

	public void addMoreArticles(List<ArticleModel> articleModels) {
		this.articles.addAll(articleModels);
	}

	@Override
	public int getItemCount() {
		// articles is public and could be set to null from outside, so a null list counts as zero
		// rows.
		if (articles != null && articles.size() >= 1)
			return articles.size();

		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// An empty show type falls back to 3, which onCreateViewHolder gives the image layout.
		if (AndroidUtil.isEmptyString(articles.get(position).getShowType()))
			return 3;

		// Post type 2 overrides the show type with 13, so these rows get the image holder even
		// when their show type is "4".
		if (articles.get(position).getPostType() == 2) {
			return 13;
		} else {
			// The show type must be a numeric string: "4" yields 4 and the text-only layout, while
			// a non-numeric value makes parseInt throw NumberFormatException.
			return Integer.parseInt(articles.get(position).getShowType());
		}

	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;
		// Only 4 selects the text-only layout. 3, 13 and any other number inflate the image
		// layout, and the casts in onBindViewHolder depend on this mapping.
		switch (viewType) {
			case 4:
				viewHolder = new ArticleNoImageHolder(
						StringUtil.inflate(parent, R.layout.item_normal_article_no_img, parent, false));
				break;
			default:
				viewHolder = new ArticleImageHolder(
						StringUtil.inflate(parent, R.layout.item_normal_article, parent, false));
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ArticleModel articleModel = articles.get(position);
		// The cast holds because post type 2 always maps to type 13 and so to the image holder.
		// These rows show the author in the time slot, leave the author field blank and pass no
		// tag colour.
		if (articles.get(position).getPostType() == 2) {
			ArticleImageHolder articleImageHolder = (ArticleImageHolder) holder;
			articleImageHolder.time.setText(articleModel.getAuthor());
			articleImageHolder.author.setText("");
			articleImageHolder.title.setText(articleModel.getTitle());
			AppUtils.setTagWidthAndColor(articleImageHolder.underLine, "", articleImageHolder.title);
			GlideApp.loadImage(articleModel.getImgUrl(), context, articleImageHolder.image);
		} else {
			// The view type is computed again so the cast matches the holder that was created. 4
			// binds the no-image holder, and every other value falls through to the image branch.
			switch (getItemViewType(position)) {
				case 3:
				default:
				case 13:
					ArticleImageHolder articleImageHolder = (ArticleImageHolder) holder;
					articleImageHolder.author.setText(articleModel.getAuthor());
					articleImageHolder.title.setText(articleModel.getTitle());
					AppUtils.setTagWidthAndColor(articleImageHolder.underLine, articleModel.getTcolor(),
							articleImageHolder.title);
					// The periodical title goes directly in front of the formatted publish date,
					// with no separator between them.
					if (articleModel.getPeriodicalTitle() != null) {
						articleImageHolder.time.setText(articleModel.getPeriodicalTitle() + ""
								+ AndroidUtil.formatCurrentDateTime(articleModel.getPublishedAt()));
					} else {
						articleImageHolder.time
								.setText(AndroidUtil.formatCurrentDateTime(articleModel.getPublishedAt()));
					}
					GlideApp.loadImage(articleModel.getImgUrl(), context, articleImageHolder.image);
					break;
				case 4:
					ArticleNoImageHolder articleNoImageHolder = (ArticleNoImageHolder) holder;
					articleNoImageHolder.author.setText(articleModel.getAuthor());
					articleNoImageHolder.title.setText(articleModel.getTitle());
					if (articleModel.getPeriodicalTitle() != null) {
						articleNoImageHolder.time.setText(articleModel.getPeriodicalTitle() + ""
								+ AndroidUtil.formatCurrentDateTime(articleModel.getPublishedAt()));
					} else {
						articleNoImageHolder.time
								.setText(AndroidUtil.formatCurrentDateTime(articleModel.getPublishedAt()));
					}
					AppUtils.setTagWidthAndColor(articleNoImageHolder.underLine, articleModel.getTcolor(),
							articleNoImageHolder.title);
					break;
			}
		}
		// Exchange flag 2 shows the marker. Both layouts must contain iv_exchange and iv_bg1
		// because these lookups are not null-checked, while iv_bg2 and iv_mask are optional.
		if (articleModel.getIsExchange() == 2) {
			holder.itemView.findViewById(R.id.iv_exchange).setVisibility(View.VISIBLE);
		} else {
			holder.itemView.findViewById(R.id.iv_exchange).setVisibility(View.GONE);
		}
		// Notice rows are shown at half opacity with the mask visible, and a tap shows a toast
		// instead of opening the article. The else branch resets every one of these properties
		// because holders are reused for other rows.
		if (articleModel.isNotice()) {
			holder.itemView.findViewById(R.id.iv_bg1).setAlpha(0.5f);

			if (holder.itemView.findViewById(R.id.iv_bg2) != null) {
				holder.itemView.findViewById(R.id.iv_bg2).setAlpha(0.5f);
			}
			if (holder.itemView.findViewById(R.id.iv_mask) != null) {
				holder.itemView.findViewById(R.id.iv_mask).setVisibility(View.VISIBLE);
			}
			holder.itemView.setOnClickListener(view -> ToastUtils.getInstance().showLongText(""));
		} else {
			holder.itemView.findViewById(R.id.iv_bg1).setAlpha(1f);
			if (holder.itemView.findViewById(R.id.iv_bg2) != null) {
				holder.itemView.findViewById(R.id.iv_bg2).setAlpha(1f);
			}
			if (holder.itemView.findViewById(R.id.iv_mask) != null) {
				holder.itemView.findViewById(R.id.iv_mask).setVisibility(View.GONE);
			}
			// The lambda captures this row's model, so the click is set again on each bind and
			// always opens the article currently shown.
			holder.itemView.setOnClickListener(
					view -> BrowserActivity.startByArticleId(context, articleModel.getId()));
		}

	}

	/**
	 * Looks up the views once when the holder is created, so binding a row does not search the
	 * view tree again.
	 */
	public class ArticleImageHolder extends RecyclerView.ViewHolder {
		public TextView                  author;
		public TextView                  time;
		public View                      underLine;
		public TextView                  title;
		public CustomRoundAngleImageView image;

		public ArticleImageHolder(@NonNull View item) {
			super(item);
			time = item.findViewById(R.id.article_time);
			author = item.findViewById(R.id.article_author);
			title = item.findViewById(R.id.article_title);
			image = item.findViewById(R.id.article_img);
			underLine = item.findViewById(R.id.under_line);
		}
	}

	/**
	 * Same lookups as the image holder, minus the image view that item_normal_article_no_img does
	 * not use.
	 */
	public class ArticleNoImageHolder extends RecyclerView.ViewHolder {
		public TextView author;
		public TextView time;
		public TextView title;
		public View     underLine;

		public ArticleNoImageHolder(@NonNull View item) {
			super(item);
			time = item.findViewById(R.id.article_time);
			author = item.findViewById(R.id.article_author);
			title = item.findViewById(R.id.article_title);
			underLine = item.findViewById(R.id.under_line);
		}
	}
}
