/*
 * Looks up PayFragment's pager and tab strip by id and type and stores them on the fragment;
 * unbind clears both and throws if the binding was already cleared.
 */
package com.gz.bird.ui.personal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.gz.common.PagerSlidingTabStripPerson;

public class PayFragment_ViewBinding implements Unbinder {
  public PayFragment target;

  @UiThread
  public PayFragment_ViewBinding(PayFragment target, View source) {
    this.target = target;

    // Fails if either id is missing or the found view is not of the expected type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabsStrip = Utils.findRequiredViewAsType(source, R.id.pager_tab, "field 'tabsStrip'", PagerSlidingTabStripPerson.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled before the fields are cleared, any later call stops at the check
    // below.
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabsStrip = null;
  }
}
