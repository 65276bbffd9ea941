// Stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves: its resource class,
// with only the name the app reads.
package com.umeng;

public final class R {
    public static final class string {
        public static final int app_name = com.gz.bird.R.string.app_name;
    }
}
