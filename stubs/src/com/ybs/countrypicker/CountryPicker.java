// Stand-in for the CountryPicker library (not served by any registry): a dialog listing every
// country (the JDK's Locale) with its dial code (libphonenumber), sorted by name. Picking one
// reports its name, ISO code and dial code such as "+1" (no flag images: flag id 0); the caller
// dismisses the dialog.
package com.ybs.countrypicker;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryPicker extends DialogFragment {

    private CountryPickerListener listener;

    public static CountryPicker newInstance(String dialogTitle) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString("dialogTitle", dialogTitle);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getArguments() != null) {
            getDialog().setTitle(getArguments().getString("dialogTitle"));
        }
        final List<String[]> countries = countries();
        List<String> rows = new ArrayList<>();
        for (String[] c : countries) {
            rows.add(c[0] + " " + c[2]);
        }
        // Only a plain list; the library's dialog also has a search field that filters it.
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] c = countries.get(position);
                if (listener != null) {
                    listener.onSelectCountry(c[0], c[1], c[2], 0);
                }
            }
        });
        return list;
    }

    /** {name, ISO code, dial code} of each country that has a dial code, by name. */
    private static List<String[]> countries() {
        PhoneNumberUtil phone = PhoneNumberUtil.getInstance();
        List<String[]> out = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            if (phone.getSupportedRegions().contains(iso)) {
                out.add(new String[]{new Locale("", iso).getDisplayCountry(), iso,
                        "+" + phone.getCountryCodeForRegion(iso)});
            }
        }
        Collections.sort(out, (a, b) -> a[0].compareToIgnoreCase(b[0]));
        return out;
    }
}
