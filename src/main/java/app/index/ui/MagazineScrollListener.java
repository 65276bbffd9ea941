/*
 * Keeps the header's magazine name and time in step with the list. When scrolling settles, it
 * takes the first visible row. It then looks for that row's magazine in activity.magazineList,
 * which ListLoadTask fills, and copies that magazine's title and tcode into the header.
 */
package app.index.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gz.bird.model.ArticleModel;
import com.gz.bird.model.MagazineModel;
import com.gz.bird.ui.main.MainActivity;

public class MagazineScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;
    public final LinearLayoutManager layoutManager;

    public MagazineScrollListener(MainActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
        // Does nothing on an empty list, where there is no row to read.
        if (recyclerView.getAdapter().getItemCount() <= 0) return;
        final int position = this.layoutManager.findFirstVisibleItemPosition();
        // findFirstVisibleItemPosition gives a negative value (NO_POSITION) when no item is laid
        // out.
        if (position < 0)
            return;

        final ArticleModel item = activity.adapter.getItem(position);

        // A type "6" row is the magazine itself, so it is matched by its own id. Types "1", "2"
        // and "4" are matched by periodicalId. Any other type leaves the header as it is.
        if(item.getShowType().equals("6")){
            for(MagazineModel magazine:activity.magazineList){
                // The loop does not stop at the first match. If several magazines share the id,
                // the last one in the list sets the header.
                if (magazine.getId()==item.getId()){
                    activity.magazines_name.setText(magazine.getTitle());
                    activity.magazines_time.setText(magazine.getTcode());

                }
            }
        }else if (item.getShowType().equals("1")||item.getShowType().equals("2")||item.getShowType().equals("4")){
            for(MagazineModel magazine:activity.magazineList){
                if (magazine.getId()== item.getPeriodicalId()){
                    activity.magazines_name.setText(magazine.getTitle());
                    activity.magazines_time.setText(magazine.getTcode());

                }
            }
        }
    }

    /**
     * Does nothing; the header is only updated when the scroll state changes, not on every scroll
     * step.
     */
    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
    }


}
