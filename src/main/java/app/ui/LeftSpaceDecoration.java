/*
 * Insets every RecyclerView item by space on the left and nowhere else. With space 10, each item,
 * the first included, starts 10 pixels after whatever precedes it.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LeftSpaceDecoration extends RecyclerView.ItemDecoration {
  public int space;

  public LeftSpaceDecoration(int space) {
    this.space = space;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                             @NonNull RecyclerView.State state) {
    outRect.top = 0;
    outRect.bottom = 0;
    outRect.left = space;
    outRect.right = 0;
  }
}
