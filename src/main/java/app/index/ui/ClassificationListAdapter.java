/*
 * Renders each ClassificationModel as a titled section with its underline tag and a vertical,
 * divider-separated list of all its posts, delegated to ArticleListAdapter. A classification with
 * id 0 only hides topLine and binds nothing else. As in the grid variant, a new layout manager and
 * child adapter are built on each bind. The append and replace methods change the data without
 * notifying the view.
 */
package app.index.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.ClassificationModel;

import app.util.AndroidUtil;
import app.ui.AppUtils;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassificationListAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClassificationModel> classifications = new ArrayList<>();

    public ClassificationListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends without clearing, so calling it twice with the same data duplicates sections.
     */
    public void appendClassifications(List<ClassificationModel> classifications) {
        this.classifications.addAll(classifications);
    }

    /**
     * Clears before adding, so a reload replaces the sections instead of duplicating them.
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
        ClassificationListViewHolder classificationViewHolder = (ClassificationListViewHolder) holder;

        // An id of 0 marks a placeholder section, for which only topLine visibility is changed.
        if (AndroidUtil.isEmptyString("" + classifications.get(position).getId()) || classifications.get(position).getId() == 0) {
            classificationViewHolder.topLine.setVisibility(View.GONE);
        } else {
            classificationViewHolder.topLine.setVisibility(View.VISIBLE);

            classificationViewHolder.classificationTv.setText(classifications.get(position).getTitle());
            AppUtils.setTagWidthAndColor(classificationViewHolder.underLine, classifications.get(position).getTcolor(), classificationViewHolder.classificationTv);


            // The divider is added only on a holder's first bind; adding it on every bind would
            // stack extra dividers on the recycled list.
            if (classificationViewHolder.listView.getItemDecorationCount() == 0) {
                classificationViewHolder.listView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // A fresh vertical layout manager is set on each bind, replacing whatever the recycled
            // holder had.
            classificationViewHolder.listView.setLayoutManager(layoutManager);

            ArticleListAdapter adapter = new ArticleListAdapter(context);

            List<ArticleModel> articleModels = new ArrayList<>();


            // Starts at 0, so every post, including the first one, appears in the list.
            for (int i = 0; i < this.classifications.get(position).getLbPostList().size(); i++) {
                articleModels.add(this.classifications.get(position).getLbPostList().get(i));
            }

            adapter.appendArticles(articleModels);

            classificationViewHolder.listView.setAdapter(adapter);
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = StringUtil.inflate(parent, R.layout.item_index_grid, parent, false);
        return new ClassificationListViewHolder(view);
    }


    class ClassificationListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView listView;
        public View underLine;
        public View topLine;
        public TextView classificationTv;

        public ClassificationListViewHolder(@NonNull View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.list_view);
            underLine = itemView.findViewById(R.id.under_line);
            topLine = itemView.findViewById(R.id.under_line);
            classificationTv = itemView.findViewById(R.id.tv_classification);

        }
    }

}
