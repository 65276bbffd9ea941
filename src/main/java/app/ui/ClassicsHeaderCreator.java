/*
 * Supplies the pull-to-refresh layout with a classic text header whenever it asks for a default
 * header.
 */
package app.ui;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

/**
 * 创建下拉刷新使用的 ClassicsHeader
 */
public
final class ClassicsHeaderCreator implements DefaultRefreshHeaderCreator {
  @Override
  public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
    ClassicsHeader header = new ClassicsHeader(context, null);
    // A finish duration of zero means the header does not linger in its finished state before it
    // retracts.
    return header.setFinishDuration(0);
  }
}
