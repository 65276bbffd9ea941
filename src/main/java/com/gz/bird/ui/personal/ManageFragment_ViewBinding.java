/*
 * Connects ManageFragment to its inflated view. The constructor looks up each required view in
 * source, stores the ones the fragment keeps in its fields, and gives each clickable view its own
 * listener built from this binding and the target. Utils.findRequiredView throws when an id is
 * missing, and the quoted text names the field and method for that error. unbind reverses all of
 * it: it drops the fragment's view fields, detaches each listener and clears the held views, and a
 * second call throws.
 */
package com.gz.bird.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.personal.bookcase.ManageFragmentClickListenerD;
import app.personal.bookcase.ManageViewClickListener4;
import app.personal.bookcase.ManageFragmentClickListenerB;
import app.personal.bookcase.ManageFragmentClickListenerF;
import app.personal.bookcase.ManageViewClickListener8;
import app.personal.bookcase.ManageViewClickListener6;
import app.personal.bookcase.ManageViewClickListener5;
import app.personal.bookcase.ManageViewClickListener3;
import app.personal.bookcase.ManageViewClickListener2;
import app.personal.bookcase.ManageViewClickListener7;
import app.personal.bookcase.ManageViewClickListener9;
import app.personal.bookcase.ManageFragmentClickListenerC;
import app.personal.bookcase.ManageFragmentClickListenerA;
import app.personal.bookcase.ManageFragmentClickListenerE;
import app.personal.bookcase.ManageViewClickListener;

public class ManageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  public ManageFragment target;

  /**
   * These view fields exist so unbind can detach the listeners. For views such as
   * forever_private_btn that have no fragment field, they are the only handle to the view.
   */
  public View viewModeBtn;

  public View viewMiniBtn;

  public View viewMediumBtn;

  public View viewBigBtn;

  public View viewLogoutBtn;

  public View viewLogoffBtn;

  public View viewPreviewBtn;

  public View viewForeverPrivateBtn;

  public View viewPrivacyBtn;

  public View viewRenewBtn;

  public View viewClearView;

  public View viewPrivacyView;

  public View viewAboutView;

  public View viewReportBtn;

  public View viewContactUs;

  @UiThread
  public ManageFragment_ViewBinding(ManageFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup. Each view is stored and given its listener before the
    // next lookup overwrites the local.
    View view;
    view = Utils.findRequiredView(source, R.id.mode_btn, "field 'modeBtn' and method 'viewClick'");
    // castView checks that the found view is an ImageView and fails with the quoted field name if
    // it is not.
    target.modeBtn = Utils.castView(view, R.id.mode_btn, "field 'modeBtn'", ImageView.class);
    viewModeBtn = view;
    view.setOnClickListener(new ManageViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mini_btn, "field 'miniTxt' and method 'viewClick'");
    target.miniTxt = Utils.castView(view, R.id.mini_btn, "field 'miniTxt'", TextView.class);
    viewMiniBtn = view;
    view.setOnClickListener(new ManageViewClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.medium_btn, "field 'mediumTxt' and method 'viewClick'");
    target.mediumTxt = Utils.castView(view, R.id.medium_btn, "field 'mediumTxt'", TextView.class);
    viewMediumBtn = view;
    view.setOnClickListener(new ManageViewClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.big_btn, "field 'bigTxt' and method 'viewClick'");
    target.bigTxt = Utils.castView(view, R.id.big_btn, "field 'bigTxt'", TextView.class);
    viewBigBtn = view;
    view.setOnClickListener(new ManageViewClickListener4(this, target));
    // userInfoTv needs only a field, so it is found by type and gets no listener and no view
    // field.
    target.userInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'viewClick'");
    // logoutBtn is declared as a plain View, so no cast is needed.
    target.logoutBtn = view;
    viewLogoutBtn = view;
    view.setOnClickListener(new ManageViewClickListener5(this, target));
    // These three layouts have fields but no click handling.
    target.book_view = Utils.findRequiredView(source, R.id.book_view, "field 'book_view'");
    target.normalLayout = Utils.findRequiredView(source, R.id.normal_layout, "field 'normalLayout'");
    target.foreverLayout = Utils.findRequiredView(source, R.id.forever_layout, "field 'foreverLayout'");
    view = Utils.findRequiredView(source, R.id.logoff_btn, "field 'logOffBtn' and method 'viewClick'");
    target.logOffBtn = view;
    viewLogoffBtn = view;
    view.setOnClickListener(new ManageViewClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.preview_btn, "field 'preview_btn' and method 'viewClick'");
    target.preview_btn = view;
    viewPreviewBtn = view;
    view.setOnClickListener(new ManageViewClickListener7(this, target));
    // From here on the views have only a click listener, so nothing is written to the target.
    view = Utils.findRequiredView(source, R.id.forever_private_btn, "method 'viewClick'");
    viewForeverPrivateBtn = view;
    view.setOnClickListener(new ManageViewClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.privacy_btn, "method 'viewClick'");
    viewPrivacyBtn = view;
    view.setOnClickListener(new ManageViewClickListener9(this, target));
    view = Utils.findRequiredView(source, R.id.renew_btn, "method 'viewClick'");
    viewRenewBtn = view;
    view.setOnClickListener(new ManageFragmentClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.clear_view, "method 'viewClick'");
    viewClearView = view;
    view.setOnClickListener(new ManageFragmentClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.privacy_view, "method 'viewClick'");
    viewPrivacyView = view;
    view.setOnClickListener(new ManageFragmentClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.about_view, "method 'viewClick'");
    viewAboutView = view;
    view.setOnClickListener(new ManageFragmentClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.report_btn, "method 'viewClick'");
    viewReportBtn = view;
    view.setOnClickListener(new ManageFragmentClickListenerE(this, target));
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'viewClick'");
    viewContactUs = view;
    view.setOnClickListener(new ManageFragmentClickListenerF(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFragment target = this.target;
    // The target is read into a local and the field is nulled before anything is cleared, so a
    // repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.modeBtn = null;
    target.miniTxt = null;
    target.mediumTxt = null;
    target.bigTxt = null;
    target.userInfoTv = null;
    target.logoutBtn = null;
    target.book_view = null;
    target.normalLayout = null;
    target.foreverLayout = null;
    target.logOffBtn = null;
    target.preview_btn = null;

    // Each listener is removed before its view field is nulled, because that field is the only
    // handle to the view here.
    viewModeBtn.setOnClickListener(null);
    viewModeBtn = null;
    viewMiniBtn.setOnClickListener(null);
    viewMiniBtn = null;
    viewMediumBtn.setOnClickListener(null);
    viewMediumBtn = null;
    viewBigBtn.setOnClickListener(null);
    viewBigBtn = null;
    viewLogoutBtn.setOnClickListener(null);
    viewLogoutBtn = null;
    viewLogoffBtn.setOnClickListener(null);
    viewLogoffBtn = null;
    viewPreviewBtn.setOnClickListener(null);
    viewPreviewBtn = null;
    viewForeverPrivateBtn.setOnClickListener(null);
    viewForeverPrivateBtn = null;
    viewPrivacyBtn.setOnClickListener(null);
    viewPrivacyBtn = null;
    viewRenewBtn.setOnClickListener(null);
    viewRenewBtn = null;
    viewClearView.setOnClickListener(null);
    viewClearView = null;
    viewPrivacyView.setOnClickListener(null);
    viewPrivacyView = null;
    viewAboutView.setOnClickListener(null);
    viewAboutView = null;
    viewReportBtn.setOnClickListener(null);
    viewReportBtn = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
  }
}
