/*
 * Binds PersonalActivity's views by id and wires eight clickable views to click listeners, each
 * built from this binding and the activity. unbind clears everything it bound. A view that is both
 * a field and a click target is found once, cast to its declared type and kept both on the
 * activity and here, so unbind can still reach it after the activity fields are nulled. The
 * mapping is tv_all to G, person_down_pdf to B, person_close to A, nick_name to C, no_login to D,
 * sys_btn to F, search_btn to E and tv_select to H.
 */
package com.gz.bird.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.gz.common.PagerSlidingTabStripPerson;

import app.personal.bookcase.PersonalClickListenerA;
import app.personal.bookcase.PersonalClickListenerB;
import app.personal.bookcase.PersonalClickListenerC;
import app.personal.bookcase.PersonalClickListenerD;
import app.personal.bookcase.PersonalClickListenerE;
import app.personal.bookcase.PersonalClickListenerF;
import app.personal.bookcase.PersonalClickListenerG;
import app.personal.bookcase.PersonalClickListenerH;

public class PersonalActivity_ViewBinding implements Unbinder {
  public PersonalActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  public View tvAllView;

  public View downPdfView;

  public View closeView;

  public View nickNameView;

  public View noLoginView;

  public View sysBtnView;

  public View searchBtnView;

  public View tvSelectView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabsStrip = Utils.findRequiredViewAsType(source, R.id.pager_tab, "field 'tabsStrip'", PagerSlidingTabStripPerson.class);
    // One local is reused for each clickable view in turn, so each listener must be set before the
    // next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'viewClick'");
    // castView checks the type of the view already found rather than looking it up a second time.
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new PersonalClickListenerG(this, target));
    target.user_time = Utils.findRequiredViewAsType(source, R.id.user_time, "field 'user_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_down_pdf, "field 'downPdf' and method 'viewClick'");
    target.downPdf = Utils.castView(view, R.id.person_down_pdf, "field 'downPdf'", ImageView.class);
    downPdfView = view;
    view.setOnClickListener(new PersonalClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.person_close, "field 'close' and method 'viewClick'");
    target.close = Utils.castView(view, R.id.person_close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new PersonalClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.nick_name, "field 'nickName' and method 'viewClick'");
    target.nickName = Utils.castView(view, R.id.nick_name, "field 'nickName'", TextView.class);
    nickNameView = view;
    view.setOnClickListener(new PersonalClickListenerC(this, target));
    target.userStatus = Utils.findRequiredViewAsType(source, R.id.user_status, "field 'userStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_login, "field 'noLogin' and method 'viewClick'");
    target.noLogin = Utils.castView(view, R.id.no_login, "field 'noLogin'", TextView.class);
    noLoginView = view;
    view.setOnClickListener(new PersonalClickListenerD(this, target));
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // sys_btn, search_btn and tv_select have no activity field. Only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.sys_btn, "method 'viewClick'");
    sysBtnView = view;
    view.setOnClickListener(new PersonalClickListenerF(this, target));
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'viewClick'");
    searchBtnView = view;
    view.setOnClickListener(new PersonalClickListenerE(this, target));
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'viewClick'");
    tvSelectView = view;
    view.setOnClickListener(new PersonalClickListenerH(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewPager = null;
    target.tabsStrip = null;
    target.tvAll = null;
    target.user_time = null;
    target.downPdf = null;
    target.close = null;
    target.nickName = null;
    target.userStatus = null;
    target.noLogin = null;
    target.view = null;

    // Listeners are removed through the fields kept here, because the activity's fields are
    // already null by this point.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    downPdfView.setOnClickListener(null);
    downPdfView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    noLoginView.setOnClickListener(null);
    noLoginView = null;
    sysBtnView.setOnClickListener(null);
    sysBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
