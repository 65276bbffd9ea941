/*
 * Fills SearchActivity's view fields from a source view and gives each of its three buttons its
 * own listener object, built from this binding and the target. clear_all_record and clear_view are
 * stored on the target and also kept here. close_btn is kept only here, because unbind needs each
 * button's view to detach its listener. unbind clears every field it set and throws if it is
 * called twice.
 */
package com.gz.bird.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.search.ui.SearchBackClickListener;
import app.search.ui.SearchClearClickListener;
import app.search.ui.SearchViewClickListener;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View clearAllButton;
  public View clearViewButton;
  public View closeButton;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'inputEd'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'recyclerView'", RecyclerView.class);
    target.searchTips = Utils.findRequiredViewAsType(source, R.id.search_tips, "field 'searchTips'", TextView.class);
    // A required lookup that finds no view throws, naming both the field and the method in its
    // message.
    view = Utils.findRequiredView(source, R.id.clear_all_record, "field 'clearALLRecord' and method 'viewOnClick'");
    target.clearALLRecord = view;
    clearAllButton = view;
    // Each button gets a different listener class: clear_all_record a SearchViewClickListener,
    // clear_view a SearchBackClickListener, and close_btn a SearchClearClickListener. Changing
    // these pairings changes which object handles which button.
    view.setOnClickListener(new SearchViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.clear_view, "field 'clearView' and method 'viewOnClick'");
    target.clearView = view;
    clearViewButton = view;
    view.setOnClickListener(new SearchBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'viewOnClick'");
    closeButton = view;
    view.setOnClickListener(new SearchClearClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is read into a local and nulled first, so a repeated unbind throws instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEd = null;
    target.listView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.searchTips = null;
    target.clearALLRecord = null;
    target.clearView = null;

    clearAllButton.setOnClickListener(null);
    clearAllButton = null;
    clearViewButton.setOnClickListener(null);
    clearViewButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
