/*
 * Binds the fragment's article image on top of the refresh layout and list bound by the base
 * binding. The constructor runs the base lookups first. unbind clears this class's own field and
 * then calls the base unbind, which clears the shared fields.
 */
package com.gz.bird.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.gz.bird.R;
import com.gz.bird.ui.personal.BaseListFragment_ViewBinding;

public class MainClassificationFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public MainClassificationFragment target;

  @UiThread
  public MainClassificationFragment_ViewBinding(MainClassificationFragment target, View source) {
    super(target, source);

    this.target = target;

    // The description string names the field in the error raised when R.id.article_img is missing
    // from the layout.
    target.articleIv = Utils.findRequiredViewAsType(source, R.id.article_img, "field 'articleIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainClassificationFragment target = this.target;
    // A null target means unbind already ran once, so a second call throws instead of clearing
    // fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.articleIv = null;

    super.unbind();
  }
}
