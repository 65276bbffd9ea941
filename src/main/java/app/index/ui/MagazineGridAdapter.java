/*
 * Shows a grid of magazines and books in item_bookcase_grid cells. An optional check mode records
 * ticks on the model objects themselves. Taps route by bookType: type 2 opens LibPdfDetailActivity
 * only when isDownload is 2 and otherwise shows a toast, and other types open IndexActivity with
 * the id under "id". addMagazines appends and setMagazines replaces the adapter's own list, and
 * the caller must notify the adapter after either.
 */
package app.index.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.R;
import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.library.LibPdfDetailActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.common.CustomRoundAngleImageView;
import com.gz.common.GlideApp;

import app.util.AndroidUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MagazineGridAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind, so a change shows only after the caller notifies the adapter.
     */
    public boolean checkable = false;
    /**
     * Public and non-final; getItemCount guards against it being set to null from outside.
     */
    public List<MagazineModel> magazines = new ArrayList<>();
    public Context context;

    public MagazineGridAdapter(Context context, boolean checkable) {
        this.context = context;
        this.checkable = checkable;
    }

    public void addMagazines(List<MagazineModel> magazines) {
        this.magazines.addAll(magazines);
    }

    public void setMagazines(List<MagazineModel> magazines) {
        this.magazines.clear();
        this.magazines.addAll(magazines);
    }

    @Override
    public int getItemCount() {
        // Yields 0 for a null or empty list, otherwise the size.
        if (magazines != null && magazines.size() >= 1) {
            return magazines.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MagazineModel magazine = magazines.get(position);
        MagazineViewHolder viewHolder = (MagazineViewHolder) holder;
        viewHolder.titleView.setText(magazine.getTitle());
        // bookType 2 entries show the author on the second text line; all others show the issue
        // code there.
        if (magazine.getBookType() == 2) {
            viewHolder.timeView.setText(magazine.getAuthor());
        } else {
            viewHolder.timeView.setText(magazine.getTcode());
        }
        // An isDownload of 2 shows the download marker; the box then follows check mode below.
        if (magazine.getIsDownload() == 2) {
            viewHolder.downloadView.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);
        } else {
            viewHolder.downloadView.setVisibility(View.GONE);
        }
        // In check mode every cell shows its box; a tick is recorded on the magazine
        viewHolder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // A recycled holder still carries the previous magazine's listener, so without this,
        // setChecked would write the new state into that other magazine.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(magazine.isCheck());
        // The checked state lives in the model, not the view; the listener captures this bind's
        // magazine so later ticks update the right one.
        viewHolder.checkBox.setOnCheckedChangeListener((box, checked) -> magazine.setCheck(checked));
        // prefer the book cover when one is set
        if (AndroidUtil.isNotEmptyString(magazine.getBookImgUrl())) {
            GlideApp.loadImage(magazine.getBookImgUrl(), context, viewHolder.coverImage);
        } else {
            GlideApp.loadImage(magazine.getImgUrl(), context, viewHolder.coverImage);
        }
        holder.itemView.setOnClickListener(view -> {
            if (magazine.getBookType() == 2) {
                // Download state is checked at tap time, not at bind time, so it reflects the
                // model as the list currently holds it.
                if (magazine.getIsDownload() == 2) {
                    Bundle bundle = new Bundle();
                    // The id is passed as a string under the key the detail screen reads.
                    bundle.putString("", "" + magazine.getId());
                    LibPdfDetailActivity.startWithBundle(context, bundle);
                } else {
                    ToastUtils.getInstance().showLongText("暂无PDF可下载，敬请期待！");
                }
            } else {
                Bundle bundle = new Bundle();
                // For example, id 7 is sent as the string "7".
                bundle.putString("id", "" + magazine.getId());
                IndexActivity.startWithBundle(context, bundle);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType inflates the same layout; attachToRoot false leaves attaching the view to
        // RecyclerView.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookcase_grid, parent, false);
        return new MagazineViewHolder(item);
    }

    /**
     * Looks up the cell's views once per holder, using the same ids as BookGridAdapter's holder.
     */
    class MagazineViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public View downloadView;
        public CustomRoundAngleImageView coverImage;
        public TextView titleView;
        public TextView timeView;

        public MagazineViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.magazines_name);
            timeView = itemView.findViewById(R.id.magazines_time);
            checkBox = itemView.findViewById(R.id.magazines_check);
            coverImage = itemView.findViewById(R.id.magazines_img);
            downloadView = itemView.findViewById(R.id.download_view);
        }
    }
}
