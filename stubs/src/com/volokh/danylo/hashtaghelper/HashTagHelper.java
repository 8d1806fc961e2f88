// Stand-in for the HashTagHelper library (not served by any registry): colours each #tag of a
// TextView's text, again whenever the text changes, and reports a tap on one with its tag
// (without the '#').
package com.volokh.danylo.hashtaghelper;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HashTagHelper {

    public interface OnHashTagClickListener {
        void onHashTagClicked(String hashTag);
    }

    public static final class Creator {
        private Creator() {
        }

        /**
         * No overload taking extra tag characters and no getAllHashTags here, unlike the library.
         */
        public static HashTagHelper create(int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color, listener);
        }
    }

    /**
     * Underscore counts as part of a tag here; the library takes only letters and digits unless
     * given extra characters.
     */
    private static final Pattern TAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");
    // The helper last given each TextView, so a rebound view keeps one watcher, not one per bind.
    private static final Map<TextView, HashTagHelper> HANDLED = new WeakHashMap<>();

    private final int color;
    private final OnHashTagClickListener listener;
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            colour(s);
        }
    };

    private HashTagHelper(int color, OnHashTagClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    public void handle(TextView textView) {
        HashTagHelper previous = HANDLED.put(textView, this);
        if (previous != null) {
            textView.removeTextChangedListener(previous.watcher);
        }
        textView.addTextChangedListener(watcher);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text again with a watcher attached makes it editable and runs the watcher.
        textView.setText(textView.getText());
    }

    private void colour(Spannable text) {
        for (TagSpan old : text.getSpans(0, text.length(), TagSpan.class)) {
            text.removeSpan(old);
        }
        Matcher m = TAG.matcher(text);
        while (m.find()) {
            text.setSpan(new TagSpan(m.group(1)), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private final class TagSpan extends ClickableSpan {
        private final String tag;

        TagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onHashTagClicked(tag);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
