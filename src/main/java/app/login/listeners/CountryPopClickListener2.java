/*
 * Forwards a debounced click on a country popup view to the popup's shared btnClick handler,
 * passing along the view so it can be identified.
 */
package app.login.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gz.bird.ui.login.CountryListPop;
import com.gz.bird.ui.login.CountryListPop_ViewBinding;

public class CountryPopClickListener2 extends DebouncingOnClickListener {
    public final CountryListPop_ViewBinding viewBinding;
    public final CountryListPop popup;

    public CountryPopClickListener2(CountryListPop_ViewBinding viewBinding, CountryListPop popup) {
        this.viewBinding = viewBinding;
        this.popup = popup;
    }

    /**
     * Rapid repeat clicks are dropped by the base class before this call.
     */
    @Override
    public void doClick(View view) {
        popup.btnClick(view);
    }
}
