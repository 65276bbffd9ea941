/*
 * Feeds a RecyclerView of mixed article rows from the articles list. Each row's showType string is
 * parsed to an integer view type, which onCreateViewHolder maps to a layout and holder class and
 * onBindViewHolder maps to matching fill-in code. The nightMode flag picks day or night drawables
 * and colours on every bind. Each bound row gets a PositionClickListener that reports its position
 * to itemClickListener. Type 5 rows host a tabbed ViewPager of classifications whose swipes
 * ViewPagerTouchListener tracks. toMillis, formatTime and formatDate turn publish times into short
 * labels for special rows.
 */
package app.index.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.ClassificationModel;
import com.gz.common.CustomRoundAngleImageView;
import com.gz.common.GlideApp;
import com.gz.common.PagerSlidingTabStrip;

import app.ui.AppUtils;
import app.ui.Callbacks;
import app.util.AndroidUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleAdapter extends RecyclerView.Adapter {
    /**
     * Must be a FragmentActivity when any row has type 5, because that bind casts it to reach the
     * support fragment manager.
     */
    public Context context;
    /**
     * Backing list for count, view types and binding; refreshArticles notifies the RecyclerView
     * after changing it, while appendArticles, insertArticle and setArticles leave notifying to
     * the caller.
     */
    public List<ArticleModel> articles = new ArrayList<>();
    /**
     * Filled only by type 5 binds, keyed by adapter position, holding that row's root view.
     */
    public SparseArray<View> viewsByPosition = new SparseArray<>();
    /**
     * Read on each bind to choose night or day resources.
     */
    public boolean nightMode = false;
    /**
     * Receives row positions from PositionClickListener; it may stay null, and clicks are then
     * ignored.
     */
    public Callbacks.IntCallback itemClickListener;
    /**
     * Shared by reference with the ClassificationPagerAdapter and tab strip built in each type 5
     * bind.
     */
    public List<ClassificationModel> classifications = new ArrayList<>();

    public ArticleAdapter(Context context, boolean nightMode) {
        this.context = context;
        this.nightMode = nightMode;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both count as zero rows.
        if (articles == null || articles.size() < 1) {
            return 0;
        }
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The showType string becomes the view type, so it must hold an integer; null or
        // non-numeric text throws NumberFormatException. For example showType "15" gives type 15
        // and the special layout.
        return Integer.parseInt(articles.get(position).getShowType());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root;
        RecyclerView.ViewHolder vh = null;
        // Each view type gets one layout; a type not listed below leaves vh null, and that null is
        // returned.
        switch (viewType) {
            case 1:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_article_horizontal, parent, false);
                vh = new ArticleViewHolder(root);
                break;
            case 2:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_article_vertical, parent, false);
                vh = new ArticleViewHolder(root);
                break;
            case 3:
            // These six types share one layout and holder, and onBindViewHolder groups the same
            // six numbers.
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_article_ad, parent, false);
                vh = new AdViewHolder(root);
                break;
            case 4:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_article_vertical_no_img, parent, false);
                vh = new NoImgViewHolder(root);
                break;
            case 5:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_article_classification, parent, false);
                vh = new ClassificationViewHolder(root);
                break;
            case 6:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_magazines_img, parent, false);
                vh = new MagazineImgViewHolder(root);
                break;
            case 7:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_magazines_end, parent, false);
                vh = new MagazineEndViewHolder(root);
                break;
            // Type 12 uses its own layout but the AdViewHolder class, and onBindViewHolder has no
            // case 12, so such rows only get the click listener.
            case 12:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_lib_enter, parent, false);
                vh = new AdViewHolder(root);
                break;
            case 15:
                root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_main, parent, false);
                vh = new SpecialViewHolder(root);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ArticleModel articleModel = articles.get(position);
        // A new listener per bind fixes the position at bind time; it is replaced when the holder
        // is rebound for another position.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
        // The type is parsed again from the model instead of being taken from the holder; the
        // instanceof guards skip binding when the holder class does not match.
        switch (Integer.parseInt(articleModel.getShowType())) {
            case 1:
                if (holder instanceof ArticleViewHolder) {
                    ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
                    // Horizontal rows use left and right corner backgrounds; type 2 below differs
                    // only in using top and bottom ones.
                    viewHolder.defaultImage.setBackground(context.getDrawable(nightMode ? R.drawable.night_default_iv : R.drawable.day_default_iv));
                    viewHolder.bg1.setBackgroundResource(nightMode ? R.drawable.main_item_conner_left_night : R.drawable.main_item_conner_left_day);
                    viewHolder.bg2.setBackgroundResource(nightMode ? R.drawable.main_item_conner_right_night : R.drawable.main_item_conner_right_day);
                    viewHolder.authorView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_author_color : R.color.day_index_item_author_color));
                    viewHolder.contentView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_content_color : R.color.day_index_item_content_color));
                    viewHolder.titleView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_title_color : R.color.day_index_item_title_color));
                    viewHolder.timeView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_author_color : R.color.day_index_item_author_color));
                    // Author and subject are joined with a vertical bar, the same as in types 2
                    // and 4.
                    viewHolder.authorView.setText(articleModel.getAuthor() + " | " + articleModel.getPostSubject());
                    viewHolder.titleView.setText(articleModel.getTitle());
                    AppUtils.setTagWidthAndColor(viewHolder.underLine, articleModel.getTcolor(), viewHolder.titleView);
                    viewHolder.contentView.setText(articleModel.getDescription());
                    viewHolder.timeView.setText(AndroidUtil.formatCurrentDateTime(articleModel.getPublishedAt()));
                    GlideApp.loadImage(articleModel.getImgUrl(), context, viewHolder.imageView);
                }
                break;
            case 2:
                if (holder instanceof ArticleViewHolder) {
                    ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
                    viewHolder.defaultImage.setBackground(context.getDrawable(nightMode ? R.drawable.night_default_iv : R.drawable.day_default_iv));
                    viewHolder.bg1.setBackgroundResource(nightMode ? R.drawable.main_item_conner_up_night : R.drawable.main_item_conner_up_day);
                    viewHolder.bg2.setBackgroundResource(nightMode ? R.drawable.main_item_conner_down_night : R.drawable.main_item_conner_down_day);
                    viewHolder.authorView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_author_color : R.color.day_index_item_author_color));
                    viewHolder.contentView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_content_color : R.color.day_index_item_content_color));
                    viewHolder.titleView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_title_color : R.color.day_index_item_title_color));
                    viewHolder.timeView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_author_color : R.color.day_index_item_author_color));
                    viewHolder.authorView.setText(articleModel.getAuthor() + " | " + articleModel.getPostSubject());
                    viewHolder.titleView.setText(articleModel.getTitle());
                    AppUtils.setTagWidthAndColor(viewHolder.underLine, articleModel.getTcolor(), viewHolder.titleView);
                    viewHolder.contentView.setText(articleModel.getDescription());
                    viewHolder.timeView.setText(AndroidUtil.formatCurrentDateTime(articleModel.getPublishedAt()));
                    GlideApp.loadImage(articleModel.getImgUrl(), context, viewHolder.imageView);
                }
                break;
            case 3:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
                if (holder instanceof AdViewHolder) {
                    AdViewHolder viewHolder = (AdViewHolder) holder;
                    // These rows only get their placeholder, background colour and image; they
                    // have no text fields.
                    viewHolder.defaultImage.setImageResource(nightMode ? R.drawable.night_default_iv : R.drawable.day_default_iv);
                    viewHolder.background.setBackgroundColor(context.getResources().getColor(nightMode ? R.color.night_background_iv : R.color.day_background_iv));
                    GlideApp.loadImage(articleModel.getImgUrl(), context, viewHolder.imageView);
                }
                break;
            case 4:
                if (holder instanceof NoImgViewHolder) {
                    NoImgViewHolder viewHolder = (NoImgViewHolder) holder;
                    // Rows without an image also show the theme info line, and only bg2 gets a
                    // corner background here.
                    viewHolder.authorView.setText(articleModel.getAuthor() + " | " + articleModel.getPostSubject());
                    viewHolder.titleView.setText(articleModel.getTitle());
                    AppUtils.setTagWidthAndColor(viewHolder.underLine, articleModel.getTcolor(), viewHolder.titleView);
                    viewHolder.contentView.setText(articleModel.getDescription());
                    viewHolder.timeView.setText(AndroidUtil.formatCurrentDateTime(articleModel.getPublishedAt()));
                    viewHolder.infoView.setText(articleModel.getThemeInfo());
                    viewHolder.authorView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_author_color : R.color.day_index_item_author_color));
                    viewHolder.titleView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_title_color : R.color.day_index_item_title_color));
                    viewHolder.timeView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_author_color : R.color.day_index_item_author_color));
                    viewHolder.contentView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_index_item_content_color : R.color.day_index_item_content_color));
                    viewHolder.bg2.setBackgroundResource(nightMode ? R.drawable.main_item_conner_down_night : R.drawable.main_item_conner_down_day);
                }
                break;
            case 5: {
                // The cast has no instanceof check and relies on onCreateViewHolder always
                // creating a ClassificationViewHolder for type 5.
                final ClassificationViewHolder viewHolder = (ClassificationViewHolder) holder;
                // A new pager adapter is built on every bind from the activity's support fragment
                // manager and the current classifications list.
                viewHolder.pager.setAdapter(new ClassificationPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), classifications));
                // The tab strip gets its list before it is attached to the pager.
                viewHolder.tabStrip.setClassificationModelList(classifications);
                viewHolder.tabStrip.setViewPager(viewHolder.pager);
                // Touches on the pager update the "viewpage" preference through
                // ViewPagerTouchListener.
                viewHolder.pager.setOnTouchListener(new ViewPagerTouchListener(this, viewHolder));
                viewsByPosition.put(position, viewHolder.itemView);
                break;
            }
            case 6:
                if (holder instanceof MagazineImgViewHolder) {
                    MagazineImgViewHolder viewHolder = (MagazineImgViewHolder) holder;
                    viewHolder.defaultImage.setImageResource(nightMode ? R.drawable.night_default_iv : R.drawable.day_default_iv);
                    viewHolder.background.setBackgroundResource(nightMode ? R.drawable.main_item_magazines_conner_night : R.drawable.main_item_magazines_conner_day);
                    GlideApp.loadImage(articleModel.getImgUrl(), context, viewHolder.imageView);
                }
                break;
            case 7:
                if (holder instanceof MagazineEndViewHolder) {
                    MagazineEndViewHolder viewHolder = (MagazineEndViewHolder) holder;
                    // End-of-magazine rows show only a grey logo that follows night mode.
                    viewHolder.imageView.setImageResource(nightMode ? R.drawable.night_index_logo_gray : R.drawable.day_index_logo_gray);
                }
                break;
            case 15:
                if (holder instanceof SpecialViewHolder) {
                    final SpecialViewHolder viewHolder = (SpecialViewHolder) holder;
                    viewHolder.titleView.setText(articleModel.getTitle());
                    // publishedAt is parsed with this pattern and turned into a short label by
                    // formatTime; a parse failure shows an empty string.
                    viewHolder.timeView.setText(formatDate(articleModel.getPublishedAt(), "yyyy-MM-dd HH:mm:ss"));
                    viewHolder.quoteView.setText(articleModel.getQuoteDesc());
                    // 设置item背景色
                    viewHolder.itemBg.setBackgroundColor(context.getResources().getColor(nightMode ? R.color.night_mainBackground : R.color.day_mainBackground));
                    viewHolder.infoBg.setBackgroundResource(nightMode ? R.drawable.lib_item_special_info_conner_bg_night : R.drawable.lib_item_special_info_conner_bg_day);
                    viewHolder.listView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_lib_special_text_color : R.color.day_lib_special_text_color));
                    viewHolder.timeView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_lib_special_text_color : R.color.day_lib_special_text_color));
                    viewHolder.quoteView.setTextColor(context.getResources().getColor(nightMode ? R.color.night_lib_special_text_color : R.color.day_lib_special_text_color));
                    viewHolder.logoView.setImageResource(nightMode ? R.mipmap.lib_yh_night : R.mipmap.lib_yh);
                    // 将方括号中的文字设为粗体
                    String description = articleModel.getDescription();
                    String start = "\\[";
                    Pattern pattern = Pattern.compile(start);
                    Matcher matcher = pattern.matcher(description);
                    // The array length is the count of '[' characters, found as the length lost by
                    // removing them; for "a[bc]d[e]" that is 9 - 7 = 2.
                    int[] openIndexes = new int[description.length() - description.replace("[", "").length()];
                    int i = 0;
                    while (matcher.find()) {
                        openIndexes[i] = matcher.start(); // 获取[的索引
                        i++;
                    }
                    String end = "\\]";
                    pattern = Pattern.compile(end);
                    matcher = pattern.matcher(description);
                    // Sized the same way from the count of ']' characters.
                    int[] closeIndexes = new int[description.length() - description.replace("]", "").length()];
                    i = 0;
                    while (matcher.find()) {
                        closeIndexes[i] = matcher.start(); // 获取]的索引
                        i++;
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(description);
                    // The j-th '[' is paired with the j-th ']', so brackets are expected as
                    // balanced, non-nested pairs. With "a[bc]d[e]" the opens are 1 and 6 and the
                    // closes 4 and 8, giving bold spans over 2..4 ("bc") and 7..8 ("e"); the
                    // brackets themselves stay in the text unbolded.
                    for (int j = 0; j < openIndexes.length; j++) {
                        StyleSpan span = new StyleSpan(Typeface.BOLD);
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of
                        // the bold span.
                        builder.setSpan(span, openIndexes[j] + 1, closeIndexes[j], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // LinkMovementMethod lets any ClickableSpan in the text respond to taps and
                    // lets the text scroll; BufferType.SPANNABLE keeps the spans in the stored
                    // text.
                    viewHolder.listView.setMovementMethod(LinkMovementMethod.getInstance());
                    viewHolder.listView.setText(builder, TextView.BufferType.SPANNABLE);
                    // The cover image goes through GlideApp.loadImage, the same as in the other
                    // image rows.
                    GlideApp.loadImage(articleModel.getImgUrl(), context, viewHolder.imageView);
                }
                break;
        }
    }

    public void refreshArticles(List<ArticleModel> models) {
        // Removing every element the list holds empties it, then the new models are copied in and
        // the whole list is redrawn.
        articles.removeAll(articles);
        articles.addAll(models);
        notifyDataSetChanged();
    }

    public void appendArticles(List<ArticleModel> models) {
        // There is no notify call here, so new rows appear only after the caller notifies the
        // adapter.
        articles.addAll(models);
    }

    public void insertArticle(ArticleModel model, int position) {
        // Position must lie between 0 and the current size, otherwise List.add throws
        // IndexOutOfBoundsException; the adapter is not notified.
        articles.add(position, model);
    }

    public void setClassifications(List<ClassificationModel> items) {
        // Stores the list itself; it takes effect at the next type 5 bind, not in rows already
        // bound.
        this.classifications = items;
    }

    public void setArticles(List<ArticleModel> models) {
        // Does the same as refreshArticles but without the notify call.
        articles.clear();
        articles.addAll(models);
    }


    public void setItemClickListener(Callbacks.IntCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Serves both the type 1 and type 2 layouts, so both must define these ids.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView authorView;
        public TextView titleView;
        public TextView contentView;
        public CustomRoundAngleImageView imageView;
        public View bg1;
        public View bg2;
        public ImageView defaultImage;
        public View underLine;

        public ArticleViewHolder(@NonNull View view) {
            super(view);
            timeView = view.findViewById(R.id.article_time);
            authorView = view.findViewById(R.id.article_author);
            titleView = view.findViewById(R.id.article_title);
            contentView = view.findViewById(R.id.article_content);
            imageView = view.findViewById(R.id.article_img);
            bg1 = view.findViewById(R.id.iv_bg1);
            bg2 = view.findViewById(R.id.iv_bg2);
            defaultImage = view.findViewById(R.id.default_iv);
            underLine = view.findViewById(R.id.under_line);
        }
    }

    class NoImgViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView authorView;
        public TextView titleView;
        public TextView contentView;
        public TextView infoView;
        public View bg1;
        public View bg2;
        public View underLine;

        public NoImgViewHolder(@NonNull View view) {
            super(view);

            bg1 = view.findViewById(R.id.iv_bg1);
            bg2 = view.findViewById(R.id.iv_bg2);
            timeView = view.findViewById(R.id.article_time);
            authorView = view.findViewById(R.id.article_author);
            titleView = view.findViewById(R.id.article_title);
            contentView = view.findViewById(R.id.article_content);
            infoView = view.findViewById(R.id.article_info);
            underLine = view.findViewById(R.id.under_line);
        }
    }

    /**
     * Holder for the six ad-like types and for type 12; the ids are looked up in whichever layout
     * was inflated.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView defaultImage;
        public View background;

        public AdViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.article_img);
            defaultImage = view.findViewById(R.id.default_iv);
            background = view.findViewById(R.id.iv_bg);
        }
    }

    class MagazineImgViewHolder extends RecyclerView.ViewHolder {
        public CustomRoundAngleImageView imageView;
        public ImageView defaultImage;
        public View background;

        public MagazineImgViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.article_img);
            defaultImage = view.findViewById(R.id.default_iv);
            background = view.findViewById(R.id.iv_bg);
        }
    }

    class MagazineEndViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public MagazineEndViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.article_img);
        }
    }


    class ClassificationViewHolder extends RecyclerView.ViewHolder {

        public ViewPager pager;
        public PagerSlidingTabStrip tabStrip;

        public ClassificationViewHolder(@NonNull View view) {
            super(view);
            pager = view.findViewById(R.id.view_pager);
            tabStrip = view.findViewById(R.id.pager_tab);
            // The tab text colour comes from AppUtils.isNightModeEnabled() when the holder is
            // created, not from the adapter's nightMode field, so it does not change on rebind.
            tabStrip.setTextColorResource(AppUtils.isNightModeEnabled() ? R.color.night_mainBackground : R.color.day_background_tab_pressed);
        }
    }

    class SpecialViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView titleView;
        public TextView listView;
        public TextView quoteView;
        public CustomRoundAngleImageView imageView;
        public ImageView logoView;
        public View itemBg;
        public View infoBg;

        public SpecialViewHolder(@NonNull View view) {
            super(view);
            timeView = view.findViewById(R.id.special_time);
            titleView = view.findViewById(R.id.special_title);
            listView = view.findViewById(R.id.special_list);
            quoteView = view.findViewById(R.id.quotation_tv);
            imageView = view.findViewById(R.id.special_img);
            logoView = view.findViewById(R.id.lib_yh_icon);
            itemBg = view.findViewById(R.id.item_bg);
            infoBg = view.findViewById(R.id.info_bg);
        }
    }

    // 转换
    public static long toMillis(long timestamp) {
        // Digits are counted through the string form; for example 1234567890 becomes 1234567890000
        // below, while a 13-digit millisecond value is returned as is.
        if (String.valueOf(timestamp).length() == 10) {
            return timestamp * 1000; // 10位时间戳为秒，转成毫秒
        }
        return timestamp;
    }

    /**
     * Builds a short label from the Time fields of the article time and of now. Time months are
     * zero-based, so month + 1 is added before the string concatenation: month 2 and day 5 give
     * "35", with no separator.
     */
    public String formatTime(long time) {
        long curr = System.currentTimeMillis();

        time = toMillis(time);

        // 计算差值，单位：分钟
        long minutes = (curr - time) / (60 * 1000);

        Time timeT = new Time();//文章的时间
        timeT.set(time);
        Time now = new Time();
        now.setToNow();//当前时间
        // 129600 minutes is 90 days of 30-day months. For an article from last year the quotient
        // is negative only when the time lies ahead of now and is above zero from 90 days back;
        // times under 90 days old give zero, match neither of these two branches and fall to the
        // final month-day label. Last year and at least 90 days old returns an empty string.
        if (now.year - timeT.year == 1 && minutes / (60 * 24 * 30 * 3) < 0) {
            return timeT.month + 1 + "" + timeT.monthDay + "";
        } else if (now.year - timeT.year == 1 && minutes / (60 * 24 * 30 * 3) > 0) {
            return "";
        } else if (now.year - timeT.year > 1) {
            // Two or more years back shows just the year number.
            return timeT.year + "";
        } else {
            // The same year, or a year ahead of now, shows month and day.
            return timeT.month + 1 + "" + timeT.monthDay + "";
        }
    }

    public ArticleModel getItem(int position) {
        // Delegates to getArticle, which throws IndexOutOfBoundsException for positions outside
        // the list.
        return getArticle(position);
    }

    public ArticleModel getArticle(int position) {
        return articles.get(position);
    }

    public void setNightMode(boolean mode) {
        // Only stores the flag; rows already on screen keep their colours until they are rebound.
        nightMode = mode;
    }

    public String formatDate(String date, String template) {
        // The pattern is applied in the default locale; parse errors are printed and give an empty
        // string, otherwise the parsed milliseconds go through formatTime.
        SimpleDateFormat sdf = new SimpleDateFormat(template);
        try {
            Date parsed = sdf.parse(date);
            return formatTime(parsed.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }
}
