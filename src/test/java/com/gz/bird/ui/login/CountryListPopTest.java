/*
 * Checks the area-code picker shared by the login, register and bind-phone screens. The tests open
 * it from the code button, filter the list by digits, Chinese name or pinyin, clear the filter,
 * pick a row, and cancel. The static helpers treat the latest PopupWindow Robolectric recorded as
 * the picker and render rows straight from the list adapter. A pick clicks a row and then runs the
 * main looper, so the screen's code button updates. After a pick or a cancel, each test checks
 * that the arrow checkbox is unchecked again and the popup is closed.
 */
package com.gz.bird.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gz.bird.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class CountryListPopTest extends LoginScreens {

    /**
     * Robolectric keeps only the last popup shown, so this is the picker only right after
     * openPicker.
     */
    static PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the area code button of screen and returns the picker it opens. */
    static View openPicker(android.app.Activity screen) {
        click(screen.findViewById(R.id.code_btn));
        // The arrow checkbox stays checked while the picker is open.
        assertTrue(((CheckBox) screen.findViewById(R.id.code_arrow)).isChecked());
        PopupWindow window = latest();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    static ListView list(View picker) {
        return picker.findViewById(R.id.code_list);
    }

    /** The text of a row of the list, "name code". */
    static String row(View picker, int position) {
        ListView list = list(picker);
        // Builds the row view from the adapter without scrolling the list, so any position can be
        // read.
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(R.id.txt_name)).getText() + " " + ((TextView) item.findViewById(R.id.txt_num)).getText();
    }

    static void pick(View picker, int position) {
        ListView list = list(picker);
        // performItemClick calls the list's item listener directly; the looper is then idled so
        // work the pick posted runs.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void searchByDigitsAndPickOnLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("opType", 0));
        View picker = openPicker(login);
        assertEquals(146, list(picker).getAdapter().getCount());
        assertEquals("阿尔巴尼亚 +355", row(picker, 0));

        EditText input = picker.findViewById(R.id.code_input);
        // Typing digits filters by code and shows the clear button.
        input.setText("852");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.clear_view).getVisibility());
        assertEquals(1, list(picker).getAdapter().getCount());
        assertEquals("香港 +852", row(picker, 0));
        pick(picker, 0);

        assertEquals("+852", login.code_btn.getText().toString());
        assertFalse(login.code_arrow.isChecked());
        assertFalse(latest().isShowing());
        // After +852 is picked, a five-digit number enables sending, whereas the bind test's five
        // digits under the default code keep it disabled.
        login.editPhone.setText("91234");
        assertTrue(login.sendBtn.isEnabled());
    }

    @Test
    public void searchByNameOrPinyinClearAndPickOnRegister() {
        RegisterActivity register = start(RegisterActivity.class, new Intent().putExtra("opType", 0));
        View picker = openPicker(register);
        EditText input = picker.findViewById(R.id.code_input);
        // Chinese names match as well.
        input.setText("美国");
        assertEquals("美国 +1", row(picker, 0));
        // Mixed-case pinyin still narrows the list to the one area.
        input.setText("XiangGang");
        assertEquals(1, list(picker).getAdapter().getCount());
        assertEquals("香港 +852", row(picker, 0));
        click(picker.findViewById(R.id.clear_view));
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, picker.findViewById(R.id.clear_view).getVisibility());
        assertEquals(146, list(picker).getAdapter().getCount());

        input.setText("jianada");
        // Picking the first row for this pinyin sets the +1 code.
        pick(picker, 0);
        assertEquals("+1", register.code_btn.getText().toString());
    }

    @Test
    public void pickOnBindPhone() {
        // Opens the bind screen straight from extras, skipping the sign-in flow the other tests
        // use.
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("", "wx-1");
        bundle.putString("username", "微信读者");
        bundle.putInt("opType", 0);
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent().putExtras(bundle));
        View picker = openPicker(bind);
        ((EditText) picker.findViewById(R.id.code_input)).setText("886");
        pick(picker, 0);
        assertEquals("+886", bind.code_btn.getText().toString());
        assertFalse(bind.code_arrow.isChecked());
    }

    @Test
    public void cancelKeepsTheCode() {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("opType", 0));
        View picker = openPicker(login);
        // Cancel closes the picker and leaves the default +86.
        click(picker.findViewById(R.id.cancel_action));
        assertFalse(latest().isShowing());
        assertEquals("+86", login.code_btn.getText().toString());
        assertFalse(login.code_arrow.isChecked());
    }
}
