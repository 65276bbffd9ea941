/*
 * Scrolls the author list to the first author whose firstSpell matches the letter touched on the
 * side bar, ignoring case.
 */
package app.library.listener;

import com.dlong.rep.dlsidebar.DLSideBar;
import com.gz.bird.model.LibAuthorModel;
import com.gz.bird.ui.library.AuthorSearchActivity;

public class AuthorSearchSideBarListener implements DLSideBar.OnTouchingLetterChangedListener {
    public final AuthorSearchActivity activity;
    public AuthorSearchSideBarListener(AuthorSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTouchingLetterChanged(String letter) {
        // Scans the activity's full author list rather than the adapter's possibly filtered one,
        // and stops at the first match. If nothing matches, the list stays where it is.
        if (AuthorSearchActivity.getAuthors(this.activity).size() > 0) {
            for (int i = 0; i < AuthorSearchActivity.getAuthors(this.activity).size(); i++) {
                if (AuthorSearchActivity.getAuthors(this.activity).get(i).firstSpell.compareToIgnoreCase(letter) == 0) {
                    this.activity.lvArea.setSelection(i);
                    return;
                }
            }
        }
    }
}
