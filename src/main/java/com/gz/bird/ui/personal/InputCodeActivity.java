/*
 * Lets the user enter a code, either typed in or passed as the "result" extra, and submit it to
 * the card-bind endpoint; a logged-out user is sent to login instead. A tip label and the code
 * field swap visibility: tapping the tip shows the field and the keyboard, and the clear icon
 * empties the field and brings the tip back. onSuccess and onError hand network replies to
 * runnables posted on the handler. EventBus registration in initData pairs with unregistering in
 * onDestroy; a CounterModel event with value 5 sends the code to the query-bind endpoint.
 */
package com.gz.bird.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gz.bird.R;
import com.gz.bird.ui.login.LoginActivity;

import app.ui.UserPrefs;
import app.model.CounterModel;
import app.personal.bookcase.InputCodeTextWatcher;
import app.personal.bookcase.CardBindSuccessRunnable;
import app.personal.bookcase.CardBindErrorRunnable;
import app.ui.BaseActivity;
import app.ui.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class InputCodeActivity extends BaseActivity {
    @BindView(R.id.card_no)
    public EditText cardNo;
    @BindView(R.id.card_tips)
    public TextView cardTips;
    @BindView(R.id.btn_bind_card)
    public TextView btn_bind_card;
    @BindView(R.id.tv_year)
    public TextView tv_year;
    @BindView(R.id.tv_mouth)
    public TextView tv_mouth;
    @BindView(R.id.tv_day)
    public TextView tv_day;
    @BindView(R.id.tips_error)
    public TextView tips_error;
    @BindView(R.id.btn_input_close)
    public ImageView btnInputClose;
    @BindView(R.id.layout_time)
    public View layout_time;
    @BindView(R.id.btn_sys)
    public View btn_sys;


    /**
     * Opens the screen without extras, so initView skips its prefill branch.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InputCodeActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_input_close,R.id. card_tips,R.id. btn_bind_card,R.id. btn_sys,R.id.close_btn})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.card_tips:
                // Swaps the tip for the code field and gives the field focus, because
                // showSoftInput acts on a focused view.
                cardTips.setVisibility(View.GONE);
                cardNo.setVisibility(View.VISIBLE);
                cardNo.setFocusable(true);
                cardNo.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(cardNo, 0);
                break;
            case R.id.btn_input_close:
                // Clears the code and any error text, shows the tip again, and resets the icon's
                // background to the btn_input_close image.
                cardNo.setText("");
                tips_error.setText("");
                cardTips.setVisibility(View.VISIBLE);
                cardNo.setVisibility(View.GONE);
                btnInputClose.setBackgroundResource(R.mipmap.btn_input_close);
                break;
            case R.id.btn_bind_card:
                // When no user is logged in, nothing is submitted and login opens with op type 0;
                // the typed code stays in the field.
                if (UserPrefs.isUserLoggedIn()) {
                    Map<String, String> params = new HashMap<>();
                    // Sends the field's current content under "tcode"; an empty field sends an
                    // empty string.
                    params.put("tcode", cardNo.getEditableText().toString());
                    ApiEndpoints.bindCard(params, this);
                }else{
                    LoginActivity.startWithOpType(this, 0);
                }
                break;
            case R.id.btn_sys:
            // btn_sys and close_btn share this branch and both just close the screen.
            case R.id.close_btn:
               finish();
                break;
        }
    }

    @Override
    public void onError(Map<String, String> params, String method, String errorMsg, int responseCode) {
        super.onError(params, method, errorMsg, responseCode);
        // Base error handling runs first. Then the endpoint, response code and message go to a
        // runnable posted on the handler, which updates the screen.
        handler.post(new CardBindErrorRunnable(this, method, responseCode, errorMsg));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inputcode;
    }

    @Override
    public void initView() {
        // Any extras bundle takes this branch, even one without "result"; getString then returns
        // null and setText shows an empty field.
        if (getIntent().getExtras() != null) {
            cardNo.setVisibility(View.VISIBLE);
            cardTips.setVisibility(View.GONE);
            cardNo.setText(getIntent().getExtras().getString("result"));
        }
    }

    @Override
    public void initData() {
        // Must pair with the unregister in onDestroy, or the bus keeps a reference to the closed
        // activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
        // Starting state: the code field, the clear icon and the time layout are hidden, and the
        // bind button is disabled. Later edits reach the text watcher added below.
        cardNo.setVisibility(View.GONE);
        btnInputClose.setVisibility(View.GONE);
        layout_time.setVisibility(View.INVISIBLE);
        btn_bind_card.setEnabled(false);
        cardNo.addTextChangedListener(new InputCodeTextWatcher(this));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentStatusBar().statusBarDarkFont(false).init();
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so cardNo can be read directly. Only the
     * value 5 sends a query; any other CounterModel value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(CounterModel event) {
        if (event.getValue() == 5) {
            Map<String, String> params = new HashMap<>();
            params.put("tcode", cardNo.getEditableText().toString());
            ApiEndpoints.queryCardBind(params, this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, so destroy works even when initData never registered the
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Puts the string under "result", which initView reads back into the code field.
     */
    public static void startWithResult(Context context, String result) {
        Intent intent = new Intent(context, InputCodeActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(Map<String, String> params, String method, String result, int responseCode) {
        // The whole reply, with its endpoint, goes to a runnable posted on the handler; the screen
        // is updated there, not here.
        handler.post(new CardBindSuccessRunnable(this, method, result));
    }

    @Override
    public boolean interceptError(String method, int responseCode) {
        // For example, a method string containing "api/v2/lb_cards/query_bind" with code 500 gives
        // true. The same path with code 404, or any other path with code 500, gives false.
        return method.contains("api/v2/lb_cards/query_bind") && responseCode == 500;
    }
}
