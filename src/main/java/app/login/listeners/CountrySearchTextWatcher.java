/*
 * Filters the country popup's list as the search text changes. Input made only of digits is
 * matched against codes, any other input against names, and clearing the input brings back the
 * full list.
 */
package app.login.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.gz.bird.ui.login.CountryListPop;

public class CountrySearchTextWatcher implements TextWatcher {
    public final CountryListPop popup;

    public CountrySearchTextWatcher(CountryListPop popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is trimmed first, so input made only of spaces counts as empty and shows the
        // whole list again.
        if (!"".equals(s.toString().trim())) {
            popup.clearView.setVisibility(View.VISIBLE);
            // For example "86" goes to the code filter, while "Chi" or "8a" go to the name filter.
            if (TextUtils.isDigitsOnly(s.toString().trim())) {
                CountryListPop.callFilterByCode(popup, s.toString().trim());
            } else {
                CountryListPop.callFilterByName(popup, s.toString().trim());
            }
        } else {
            popup.clearView.setVisibility(View.GONE);
            // Puts the popup's full area list back in the adapter, which undoes any earlier
            // filtering.
            CountryListPop.getAdapter(popup).setAreaPhoneList(CountryListPop.getAreas(popup));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
