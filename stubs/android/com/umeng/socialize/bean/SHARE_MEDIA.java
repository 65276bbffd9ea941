// Stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms. The order is the SDK's: callers read ordinal() (SINA 4, QQ 6, WEIXIN 8).
 */
public enum SHARE_MEDIA {
    GOOGLEPLUS, GENERIC, SMS, EMAIL, SINA, QZONE, QQ, RENREN, WEIXIN, WEIXIN_CIRCLE
}
