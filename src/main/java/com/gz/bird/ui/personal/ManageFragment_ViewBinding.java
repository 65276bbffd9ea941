package com.gz.bird.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.core.feature.ui.personal.ManageAboutClickListener;
import app.core.feature.ui.personal.ManageBigClickListener;
import app.core.feature.ui.personal.ManageClearClickListener;
import app.core.feature.ui.personal.ManageContactClickListener;
import app.core.feature.ui.personal.ManageForeverPrivateClickListener;
import app.core.feature.ui.personal.ManageLogoffClickListener;
import app.core.feature.ui.personal.ManageLogoutClickListener;
import app.core.feature.ui.personal.ManageMediumClickListener;
import app.core.feature.ui.personal.ManageMiniClickListener;
import app.core.feature.ui.personal.ManagePreviewClickListener;
import app.core.feature.ui.personal.ManagePrivacyBtnClickListener;
import app.core.feature.ui.personal.ManagePrivacyViewClickListener;
import app.core.feature.ui.personal.ManageRenewClickListener;
import app.core.feature.ui.personal.ManageReportClickListener;
import app.personal.bookcase.ManageViewClickListener;

/**
 * Looks up every bound view, stores it in the fragment's fields and attaches click listeners;
 * unbind reverses this.
 */
public class ManageFragment_ViewBinding implements Unbinder {
  public ManageFragment target;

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

    View view;
    // findRequiredView throws if the layout lacks the id. The description string only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.mode_btn, "field 'modeBtn' and method 'viewClick'");
    target.modeBtn = Utils.castView(view, R.id.mode_btn, "field 'modeBtn'", ImageView.class);
    viewModeBtn = view;
    // Each listener is given this binding and the target fragment. mode_btn uses
    // ManageViewClickListener; the other buttons each have their own class.
    view.setOnClickListener(new ManageViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mini_btn, "field 'miniTxt' and method 'viewClick'");
    target.miniTxt = Utils.castView(view, R.id.mini_btn, "field 'miniTxt'", TextView.class);
    viewMiniBtn = view;
    view.setOnClickListener(new ManageMiniClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.medium_btn, "field 'mediumTxt' and method 'viewClick'");
    target.mediumTxt = Utils.castView(view, R.id.medium_btn, "field 'mediumTxt'", TextView.class);
    viewMediumBtn = view;
    view.setOnClickListener(new ManageMediumClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.big_btn, "field 'bigTxt' and method 'viewClick'");
    target.bigTxt = Utils.castView(view, R.id.big_btn, "field 'bigTxt'", TextView.class);
    viewBigBtn = view;
    view.setOnClickListener(new ManageBigClickListener(this, target));
    // user_info has no click handler, so no view field is kept for it.
    target.userInfoTv = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'viewClick'");
    // The same View object is held both by the fragment field and by the binding field, which
    // unbind uses to detach the listener.
    target.logoutBtn = view;
    viewLogoutBtn = view;
    view.setOnClickListener(new ManageLogoutClickListener(this, target));
    target.book_view = Utils.findRequiredView(source, R.id.book_view, "field 'book_view'");
    target.normalLayout = Utils.findRequiredView(source, R.id.normal_layout, "field 'normalLayout'");
    target.foreverLayout = Utils.findRequiredView(source, R.id.forever_layout, "field 'foreverLayout'");
    view = Utils.findRequiredView(source, R.id.logoff_btn, "field 'logOffBtn' and method 'viewClick'");
    target.logOffBtn = view;
    viewLogoffBtn = view;
    view.setOnClickListener(new ManageLogoffClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.preview_btn, "field 'preview_btn' and method 'viewClick'");
    target.preview_btn = view;
    viewPreviewBtn = view;
    view.setOnClickListener(new ManagePreviewClickListener(this, target));
    // From here on the buttons have clicks only. Each view is kept just so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.forever_private_btn, "method 'viewClick'");
    viewForeverPrivateBtn = view;
    view.setOnClickListener(new ManageForeverPrivateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.privacy_btn, "method 'viewClick'");
    viewPrivacyBtn = view;
    view.setOnClickListener(new ManagePrivacyBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.renew_btn, "method 'viewClick'");
    viewRenewBtn = view;
    view.setOnClickListener(new ManageRenewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.clear_view, "method 'viewClick'");
    viewClearView = view;
    view.setOnClickListener(new ManageClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.privacy_view, "method 'viewClick'");
    viewPrivacyView = view;
    view.setOnClickListener(new ManagePrivacyViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about_view, "method 'viewClick'");
    viewAboutView = view;
    view.setOnClickListener(new ManageAboutClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.report_btn, "method 'viewClick'");
    viewReportBtn = view;
    view.setOnClickListener(new ManageReportClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'viewClick'");
    viewContactUs = view;
    view.setOnClickListener(new ManageContactClickListener(this, target));
  }

  /**
   * The target is cleared first, so a second unbind throws instead of running twice. The fragment
   * fields are nulled before the listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops its references to this binding and to the fragment.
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
