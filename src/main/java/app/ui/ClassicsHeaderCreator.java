package app.ui;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

import refresh.layout.api.RefreshHeader;
import refresh.layout.api.RefreshLayout;
import refresh.layout.listener.RefreshHeaderCreator;

/**
 * 创建下拉刷新使用的 ClassicsHeader
 */
public
final class ClassicsHeaderCreator implements RefreshHeaderCreator {
  @Override
  public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
    ClassicsHeader header = new ClassicsHeader(context, null);
    return header.h(0);
  }
}
