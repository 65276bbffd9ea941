/*
 * A debounced click listener for ShareActivity. A tap that gets past the debounce calls the
 * activity's shareToWeChatFriend, which does the actual sharing. The binding and the activity are
 * fixed at construction.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.common.ShareActivity;
import com.gz.common.ShareActivity_ViewBinding;

/**
 * Tap handler that starts the WeChat friend share. Repeat taps inside the debounce window are ignored, so one
 * tap gives one share.
 */
public class WeChatFriendClickListener extends DebouncingOnClickListener {
  public final ShareActivity_ViewBinding binding;
  public final ShareActivity activity;

  public WeChatFriendClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.shareToWeChatFriend();
  }
}
