/*
 * Holds one dialing-code entry as plain public fields, with a comparator that orders entries by
 * name_py, ignoring case, so that two entries whose name_py values are "abc" and "ABD" compare as
 * "abc" first.
 */
package com.gz.bird.ui.login;

import java.io.Serializable;
import java.util.Comparator;

public class AreaPhoneBean implements Serializable {
    public String name;
    public String fisrtSpell;
    public String code;
    public String en_name;
    public String locale;
    public String name_py;

    public static class PinyinComparator implements Comparator<AreaPhoneBean> {
        @Override
        public int compare(AreaPhoneBean o1, AreaPhoneBean o2) {
            return o1.name_py.compareToIgnoreCase(o2.name_py);
        }
    }
}
