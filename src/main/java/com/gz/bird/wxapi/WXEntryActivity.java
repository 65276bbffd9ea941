/*
 * Declares a WeChat callback activity that adds nothing to WXCallbackActivity's behaviour.
 */
package com.gz.bird.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
