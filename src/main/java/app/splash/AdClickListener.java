/*
 * Handles taps on the splash ad image that AdShowTask sets up. It records a click flag, then opens
 * a destination chosen by the ad model's type string. It reads the activity and the model from the
 * owning task.
 */
package app.splash;

import android.view.View;

import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.common.BrowserActivity;
import com.gz.common.BrowserOtherActivity;

import app.util.AndroidUtil;
import app.util.SpUtils;

public class AdClickListener implements View.OnClickListener {
    public final AdShowTask owner;
    
    public AdClickListener(AdShowTask adShowTask) {
        this.owner = adShowTask;
    }
    
    @Override
    public void onClick(View view) {
        // Stored before dispatch, so the flag is set even when no type matches and nothing opens.
        SpUtils.put("adClick", true);
        if (owner.model.getAdType().equals("1")) {
            // Type "1" opens the link only if it is non-empty and starts with "http"; otherwise
            // the tap opens nothing.
            if (AndroidUtil.isNotEmptyString(owner.model.getLinkUrl()) && owner.model.getLinkUrl().startsWith("http")) {
                BrowserOtherActivity.start(owner.activity, owner.model.getLinkUrl());
            }
        } else if (owner.model.getAdType().equals("2")) {
            AuthorActivity.start(owner.activity, owner.model.getLbAuthorId());
        } else if (owner.model.getAdType().equals("3")) {
            CategoryActivity.start(owner.activity, owner.model.getLbSubjectId());
        } else if (owner.model.getAdType().equals("4")) {
            IndexActivity.startWithId(owner.activity, owner.model.getLbRdPeriodicalId());
        } else if (owner.model.getAdType().equals("5")) {
            // Type "5" needs the post id to be a decimal integer string, because it goes through
            // Integer.parseInt.
            BrowserActivity.startByArticleId(owner.activity, Integer.parseInt(owner.model.getLbPostId()));
        }
    }
}
