// Stand-in for the CountryPicker library's listener (not served by any registry).
package com.ybs.countrypicker;

public interface CountryPickerListener {
    void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
