/*
 * Clickable span for the privacy agreement text. A tap opens the agreement page in
 * BrowserActivity. Drawing keeps the default link styling but sets a fixed color and removes the
 * underline.
 */
package app.splash;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.gz.bird.SplashActivity;
import com.gz.common.BrowserActivity;

public class PrivacyLinkSpan extends ClickableSpan {
    public final SplashActivity activity;
    
    public PrivacyLinkSpan(SplashActivity splashActivity) {
        activity = splashActivity;
    }
    
    @Override
    public void onClick(View view) {
        BrowserActivity.start(activity, "https://service.example/page/privacy_agreement");
    }
    
    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Runs after super, so it replaces the link color that super applied.
        textPaint.setColor(Color.parseColor("#00ad65"));
        textPaint.setUnderlineText(false);
    }
}
