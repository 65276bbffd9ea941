/*
 * Shows a searchable popup list of dialing codes. It reads them from a JSON resource into
 * AreaPhoneBean entries held in areas and displays them through an AreaPhoneAdapter. The
 * constructor binds the layout, attaches the adapter and item click listener, fills areas, then
 * hooks up the search watcher. The watcher and click listener reach the list and the filters
 * through the static accessors. Each filter builds a new list from the full areas and hands it to
 * the adapter, leaving areas itself unchanged. Cancel dismisses the popup and posts an empty
 * TextModel, and the popup slides in from its bottom edge and out to it.
 */
package com.gz.bird.ui.login;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gz.bird.R;

import app.login.listeners.AreaPhoneAdapter;
import app.login.listeners.CountryCodeReader;
import app.login.listeners.CountryItemClickListener;
import app.login.listeners.CountrySearchTextWatcher;
import app.model.TextModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import razerdp.basepopup.BasePopupWindow;

public class CountryListPop extends BasePopupWindow {
    @BindView(R.id.code_input)
    public EditText codeInput;
    @BindView(R.id.clear_view)
    public View clearView;
    @BindView(R.id.code_list)
    public ListView lvArea;
    /**
     * The full, unfiltered set of entries, filled once in the constructor.
     */
    public ArrayList<AreaPhoneBean> areas = new ArrayList<AreaPhoneBean>();
    public AreaPhoneAdapter adapter;

    public CountryListPop(Context context) {
        super(context);
        // Binding must happen here, before lvArea and codeInput are used below, or those fields
        // would still be null.
        setContentView(onCreateContentView());
        adapter = new AreaPhoneAdapter(context, areas);
        lvArea.setAdapter(adapter);
        lvArea.setOnItemClickListener(new CountryItemClickListener(this));
        areas.clear();
        // A null result becomes an empty array, so the loop runs zero times and the list stays
        // empty.
        JSONArray array = CountryCodeReader.readJsonArray(context.getResources().getString(R.string.countrycode), context);
        if (array == null) {
            array = new JSONArray();
        }
        for (int i = 0; i < array.length(); i++) {
            AreaPhoneBean area = new AreaPhoneBean();
            // optString yields an empty string for an absent key, which keeps each field non-null
            // for the filters' string calls.
            area.name = array.optJSONObject(i).optString("");
            area.name_py = array.optJSONObject(i).optString("pinyin");
            area.fisrtSpell = array.optJSONObject(i).optString("letter");
            area.code = array.optJSONObject(i).optString("code");
            area.locale = array.optJSONObject(i).optString("locale");
            area.en_name = array.optJSONObject(i).optString("");
            areas.add(area);
        }
        // The entries are added after the adapter is built, so it is told that its data has
        // changed.
        adapter.notifyDataSetChanged();
        codeInput.addTextChangedListener(codeWatcher);
    }

    /**
     * Field initializers run before the constructor body, so this watcher already exists when the
     * constructor adds it to codeInput.
     */
    public TextWatcher codeWatcher = new CountrySearchTextWatcher(this);

    // Accessors used by the item click listener and the search watcher.
    public static ArrayList<AreaPhoneBean> getAreas(CountryListPop pop) {
        return pop.areas;
    }

    public static AreaPhoneAdapter getAdapter(CountryListPop pop) {
        return pop.adapter;
    }

    public static void callFilterByName(CountryListPop pop, String name) {
        pop.filterByName(name);
    }

    public static void callFilterByCode(CountryListPop pop, String code) {
        pop.filterByCode(code);
    }

    /**
     * Matches when the query is in name_py or fisrtSpell, ignoring case, or in name, with case. An
     * empty query matches every entry, since every string contains the empty string.
     */
    private void filterByName(String name) {

        ArrayList<AreaPhoneBean> contactsFilter = new ArrayList<AreaPhoneBean>();
        for (int i = 0; i < areas.size(); i++) {

            if (containsIgnoreCase(areas.get(i).name_py, name) || areas.get(i).name.contains(name) || containsIgnoreCase(areas.get(i).fisrtSpell, name))
                contactsFilter.add(areas.get(i));
        }
        adapter.setAreaPhoneList(contactsFilter);
    }

    /**
     * Upper-cases both strings before contains, so "Ab" finds "aB" because "AB" contains "AB".
     */
    public boolean containsIgnoreCase(String str, String searchStr) {
        return str.toUpperCase().contains(searchStr.toUpperCase());
    }

    /**
     * Plain substring match with case and no trimming, so a query of "4" matches both "44" and
     * "49".
     */
    private void filterByCode(String code) {
        ArrayList<AreaPhoneBean> contactsFilter = new ArrayList<AreaPhoneBean>();
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).code.contains(code))
                contactsFilter.add(areas.get(i));
        }
        adapter.setAreaPhoneList(contactsFilter);
    }

    @OnClick({R.id.clear_view, R.id.cancel_action})
    public void btnClick(final View v) {
        switch (v.getId()) {
            // The empty TextModel lets BindPhoneActivity uncheck its arrow while keeping the code
            // it already shows.
            case R.id.cancel_action: {
                dismiss();
                EventBus.getDefault().post(new TextModel(""));
                break;
            }
            case R.id.clear_view: {
                // setText notifies codeWatcher like any other edit.
                codeInput.setText("");
                break;
            }
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public View onCreateContentView() {
        View view = createPopupById(R.layout.country_code_pop);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Moves from its own position down by its full height (0 to 1.0 of its own size) over 400
        // ms.
        TranslateAnimation dismissAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        dismissAnim.setDuration(400L);
        return dismissAnim;
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Starts one full height below and rises into place over 400 ms.
        TranslateAnimation showAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        showAnim.setDuration(400L);
        return showAnim;
    }
}
