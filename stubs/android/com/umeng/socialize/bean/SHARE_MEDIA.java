// Stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms, in the SDK's order.
 */
public enum SHARE_MEDIA {
    GOOGLEPLUS, GENERIC, SMS, EMAIL, SINA, QZONE, QQ, RENREN, WEIXIN, WEIXIN_CIRCLE
}
