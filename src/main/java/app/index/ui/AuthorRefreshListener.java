package app.index.ui;

import androidx.annotation.NonNull;

import com.gz.bird.ui.main.AuthorActivity;

import d.i.a.b.d.a.f_2;
import d.i.a.b.d.d.h_2;

public class AuthorRefreshListener implements h_2 {

  public final AuthorActivity activity;

  public AuthorRefreshListener(AuthorActivity activity) {
    this.activity = activity;
  }

  // 重置页码后重新加载
  @Override
  public void a(@NonNull f_2 refreshlayout) {
      activity.pageNo = 1;
      AuthorActivity.refreshData(activity);
  }

  @Override
  public void b(@NonNull f_2 refreshlayout) {
      AuthorActivity.refreshData(activity);
  }
}
