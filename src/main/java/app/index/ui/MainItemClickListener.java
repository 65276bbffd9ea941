/*
 * Opens a screen for a tapped row of the main feed. It reads the row's view type from
 * MainActivity's adapter and picks the target screen for that type, passing the item's id or, for
 * type 3, a link from the description. Types that match no branch do nothing.
 */
package app.index.ui;

import android.os.Bundle;

import com.gz.bird.ui.library.LibIndexActivity;
import com.gz.bird.ui.library.SpecialActivity;
import com.gz.bird.ui.main.AuthorActivity;
import com.gz.bird.ui.main.CategoryActivity;
import com.gz.bird.ui.main.IndexActivity;
import com.gz.bird.ui.main.MainActivity;
import com.gz.common.BrowserActivity;

import app.util.AndroidUtil;
import app.ui.Callbacks;

public class MainItemClickListener implements Callbacks.IntCallback {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(int position) {

        // Each check calls getItemViewType again. Every call parses showType, so a non-numeric
        // showType throws on the first check.
        if (activity.adapter.getItemViewType(position)==12){

            LibIndexActivity.start(activity);

        }else if(activity.adapter.getItemViewType(position) == 6){

            Bundle bundle = new Bundle();

            // A magazine row (type 6) passes its id as a string in a Bundle under the key "id".
            bundle.putString("id",""+activity.adapter.getItem(position).getId());

            IndexActivity.startWithBundle(activity, bundle);

        }else if(activity.adapter.getItemViewType(position)==1 | activity.adapter.getItemViewType(position)==2| activity.adapter.getItemViewType(position)==11|activity.adapter.getItemViewType(position)==4){

            BrowserActivity.startByArticleId(activity,activity.adapter.getItem(position).getId());

        }else if(activity.adapter.getItemViewType(position)==3&&AndroidUtil.isNotEmptyString(activity.adapter.getItem(position).getDescription())&&activity.adapter.getItem(position).getDescription().startsWith("http")){

            // A type 3 row opens only when its description is not empty and starts with "http".
            // Any other type 3 row does nothing.
            BrowserActivity.start(activity,activity.adapter.getItem(position).getDescription());

        }
        else if(activity.adapter.getItemViewType(position)==8){

            // Author (8) and category (9) rows pass the item's id as a string to their screens.
            AuthorActivity.start(activity,""+activity.adapter.getItem(position).getId());

        }
        else if(activity.adapter.getItemViewType(position)==9){

            CategoryActivity.start(activity,""+activity.adapter.getItem(position).getId());

        }

        else if(activity.adapter.getItemViewType(position)==10){


            // Type 10 opens IndexActivity with the id as a string, unlike type 6, which passes a
            // Bundle.
            IndexActivity.startWithId(activity,""+activity.adapter.getItem(position).getId());


        }

        else if(activity.adapter.getItemViewType(position)==14||activity.adapter.getItemViewType(position)==15){


            // Types 14 and 15 both open SpecialActivity with the item's id.
            SpecialActivity.startWithId(activity,""+activity.adapter.getItem(position).getId());


        }
    }

}
