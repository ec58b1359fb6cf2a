package com.zalvara.slotsaga;

import java.util.Locale;

public class Utils {

    /**
     * The device's language code, such as "pt", "es" or "en".
     */
    public String idioma() {
        return Locale.getDefault().getLanguage();
    }
}
