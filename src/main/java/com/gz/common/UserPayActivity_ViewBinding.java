/*
 * Wires UserPayActivity's views by hand, following the ButterKnife Unbinder pattern. The
 * constructor finds priceText and three buttons under a root view, keeps the buttons and gives
 * each a click listener. unbind clears all of this and detaches the activity.
 */
package com.gz.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gz.bird.R;

import app.ui.UserPayButtonClick;
import app.ui.UserPayConfirmClick;
import app.ui.UserPayPayClick;

public class UserPayActivity_ViewBinding implements Unbinder {
    public UserPayActivity target;

    @UiThread
    public UserPayActivity_ViewBinding(UserPayActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPayActivity_ViewBinding(UserPayActivity target, View source) {
        this.target = target;

        target.priceText = Utils.findRequiredViewAsType(source, R.id.pdf_price, "field 'priceText'", TextView.class);
        View view;
        // findRequiredView throws when the id is absent, so each of these ids must exist in the
        // layout.
        view = Utils.findRequiredView(source, R.id.pay_btn, "method 'btnClick'");
        payButton = view;
        view.setOnClickListener(new UserPayButtonClick(this, target));
        view = Utils.findRequiredView(source, R.id.lib_pay_btn, "method 'btnClick'");
        libPayButton = view;
        view.setOnClickListener(new UserPayConfirmClick(this, target));
        view = Utils.findRequiredView(source, R.id.recovery_pay_total, "method 'btnClick'");
        recoveryPayTotal = view;
        view.setOnClickListener(new UserPayPayClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPayActivity target = this.target;
        // Detaching target first makes a second unbind fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceText = null;

        // Listeners are removed so the views stop holding listeners built with this binding and
        // the target.
        payButton.setOnClickListener(null);
        payButton = null;
        libPayButton.setOnClickListener(null);
        libPayButton = null;
        recoveryPayTotal.setOnClickListener(null);
        recoveryPayTotal = null;
    }

    public View payButton;
    public View libPayButton;
    public View recoveryPayTotal;
}
