package app.util3;

import android.text.TextUtils;

/**
 * Phone number display: the middle four digits of an 11-digit number are hidden, as in
 * 138****5678.
 */
public class PhoneMasker {

    public static String mask(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * True for a non-empty text made of digits only.
     */
    public static boolean isNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
