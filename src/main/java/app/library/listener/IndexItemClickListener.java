/*
 * Click handler tied to one fixed adapter position, which it passes to the owning adapter's
 * listener. A click before any listener is set does nothing.
 */
package app.library.listener;

import android.view.View;

public class IndexItemClickListener implements View.OnClickListener {
    public final LibIndexAdapter owner;
    public final int position;
    IndexItemClickListener(LibIndexAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.accept(position);
        }
    }
}
