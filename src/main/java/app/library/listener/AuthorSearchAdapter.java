/*
 * Feeds a list of authors to a ListView, showing each name under an index letter taken from the
 * author's firstSpell. A letter header appears only where the letter differs from the previous
 * row, so a list not grouped by letter shows the same letter more than once. The owning screen
 * swaps the backing list with setAuthors, for example between filtered and full results, and then
 * calls notifyDataSetChanged itself.
 */
package app.library.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gz.bird.R;
import com.gz.bird.model.LibAuthorModel;

import java.util.List;

public class AuthorSearchAdapter extends BaseAdapter {
    public Context context;
    public List<LibAuthorModel> authorInfoModels;

    /**
     * Appends to the same list object that was last passed in, so the caller's list grows too. A
     * null list from the constructor fails here.
     */
    public void addAuthors(List<LibAuthorModel> lst) {
        this.authorInfoModels.addAll(lst);
    }

    /**
     * Keeps the reference, not a copy. Callers must notify the adapter themselves after swapping.
     */
    public void setAuthors(List<LibAuthorModel> authorInfoModels) {
        this.authorInfoModels = authorInfoModels;
    }

    public AuthorSearchAdapter(Context context, List<LibAuthorModel> authorInfoModels) {
        this.context = context;
        this.authorInfoModels = authorInfoModels;
    }

    @Override
    public int getCount() {
        return authorInfoModels.size();
    }

    @Override
    public Object getItem(int position) {
        return authorInfoModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift whenever the list is filtered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AuthorViewHolder holder;
        View view = convertView;
        // Rows are recycled. A new row inflates the layout and caches both text views in a holder
        // stored as the view's tag, and a reused row reads that holder back.
        if (view == null) {
            holder = new AuthorViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_lib_search_author, parent, false);
            holder.nameView = view.findViewById(R.id.txt_name);
            holder.tagView = view.findViewById(R.id.txt_tag);
            view.setTag(holder);
        } else {
            holder = (AuthorViewHolder) view.getTag();
        }
        view.setId(position);
        holder.nameView.setText(authorInfoModels.get(position).getName());
        // Both sides of the comparison are upper-cased so letter case doesn't split a group. A
        // null firstSpell throws here.
        String tag = authorInfoModels.get(position).firstSpell.toUpperCase();
        if (position == 0) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(tag);
        } else {
            String previousTag = authorInfoModels.get(position - 1).firstSpell.toUpperCase();
            // Example: with firstSpell A, a, B at positions 0 to 2, row 0 shows A, row 1 hides its
            // header because both upper-case to A, and row 2 shows B.
            if (tag.equals(previousTag)) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(tag);
            }
        }
        return view;
    }

    private static class AuthorViewHolder {
        public TextView nameView;
        public TextView tagView;
    }

    public List<LibAuthorModel> getAuthors() {
        return authorInfoModels;
    }
}
