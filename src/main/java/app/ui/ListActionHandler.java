package app.ui;

import android.content.Context;

import permission.request.PermissionAction;
import permission.request.PermissionHandler;

import java.util.List;

/**
 * Single shared instance. The private constructor blocks other instances.
 */
public final class ListActionHandler
  implements PermissionHandler {
  public static final ListActionHandler INSTANCE = new ListActionHandler();

  @Override
  public final void onRequest(Context context, Object data, PermissionAction action) {
    // data must be null or a List. Anything else throws ClassCastException before the action runs.
    List list = (List)data;
    // The action always runs, whatever the list holds.
    action.execute();
  }


  private ListActionHandler() {
  }
}
