/*
 * Gives every RecyclerView item a bottom offset of space, and only position 0 a top offset too.
 * With space 8, items sit 8 apart and the list has 8 at both ends.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FirstItemTopSpaceDecoration extends RecyclerView.ItemDecoration {
  public int space;

  public FirstItemTopSpaceDecoration(int space) {
    this.space = space;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    outRect.left = 0;
    outRect.right = 0;
    outRect.bottom = space;
    if (parent.getChildPosition(view) == 0) {
      outRect.top = space;
    }
  }
}
