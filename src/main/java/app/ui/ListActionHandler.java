/*
 * Shared, stateless permission rationale that shows nothing and resumes the request at once.
 */
package app.ui;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class ListActionHandler
  implements Rationale<List<String>> {
  public static final ListActionHandler INSTANCE = new ListActionHandler();

  @Override
  public final void showRationale(Context context, List<String> data, RequestExecutor action) {
    // Calling execute continues the permission request instead of cancelling it.
    action.execute();
  }


  /**
   * Private, so INSTANCE is the only instance.
   */
  private ListActionHandler() {
  }
}
