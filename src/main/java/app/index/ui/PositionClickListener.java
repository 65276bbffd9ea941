/*
 * Per-row click listener holding the position captured at bind time. It reads
 * adapter.itemClickListener when clicked, so a listener set later still applies, and it does
 * nothing while that listener is null.
 */
package app.index.ui;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final ArticleAdapter adapter;
    public final int position;

    public PositionClickListener(ArticleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.accept(position);
        }
    }
}
