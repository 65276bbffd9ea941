/*
 * Handles a tap on a row in the country list popup: it posts the chosen entry's code over the
 * default EventBus and then closes the popup.
 */
package app.login.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.model.TextModel;

import com.gz.bird.ui.login.CountryListPop;

import org.greenrobot.eventbus.EventBus;

public class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final CountryListPop popup;

    public CountryItemClickListener(CountryListPop popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current list, which may be a filtered one, so it
        // matches the row that was shown and tapped.
        EventBus.getDefault().post(new TextModel(CountryListPop.getAdapter(popup).getAreaPhoneList().get(position).code));
        popup.dismiss();
    }
}
