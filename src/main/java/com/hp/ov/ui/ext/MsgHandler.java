package com.hp.ov.ui.ext;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This class deals with application wide strings, it allows an application
 * to get the string with a specific locale.
 */
public final class MsgHandler {

    private static ResourceBundle rb = null;
    private static boolean initialized = false;

    /**
     * @description Returns a property string from the bundle
     * @param index Index of string
     * @param defaultString String returned when no bundle or entry is available
     * @return String or defaultString if not found
     */
    public static String getString(int index, String defaultString) {
        // The bundle is looked up only once, on the first call; a null result (English or load
        // failure) is cached too, so later calls return defaultString without retrying.
        if (!initialized) {
            rb = getResourceBundle(null);
            initialized = true;
        }
        try {
            if (rb == null) {
                return defaultString;
            }
            // Bundle keys are the decimal form of the index, e.g. index 12 looks up key "12"; a
            // missing key throws and falls back to defaultString.
            return rb.getString(index + "");
        } catch (Exception e) {
            return defaultString;
        }
    }

    /**
     * @description Returns the resource bundle of the specified locale. If the
     * locale is null, the default locale will be used.
     * @param locale the locale for the resource bundle
     * @return the resource bundle, or null for English or if it cannot be loaded
     */
    public static ResourceBundle getResourceBundle(Locale locale) {
        ResourceBundle rbLocal = null;

        if (locale == null) {
            locale = Locale.getDefault();
        }

        // English locales get no bundle at all, so callers always see their default strings in
        // English.
        if (locale.getLanguage().equals("en")) {
            return null;
        }

        // try to load the resource bundle with the given locale
        try {
            rbLocal =
                    ResourceBundle.getBundle("com.hp.ov.ui.ext.RCSwingUtil", locale);
        } catch (Exception e) {
            // Any failure to load the bundle is treated like English: the caller falls back to
            // defaults.
            rbLocal = null;
        }

        return rbLocal;
    }
}
