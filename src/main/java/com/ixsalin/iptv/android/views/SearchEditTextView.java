/*
 * A text field that reports every change of its text, typed or set with setText, to one listener
 * as a String. The search screen's tests start their searches through it with setText.
 */
package com.ixsalin.iptv.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The header's search field; its listener hears each change of the text.
 */
public class SearchEditTextView extends EditText {
    public SearchListener searchListener;

    public interface SearchListener {
        void onSearch(CharSequence text);
    }

    public SearchEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds one listener at a time: setting another replaces it, and null stops the reports.
     */
    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called while the super constructor sets the text, before any listener is set.
        if (searchListener != null) {
            searchListener.onSearch(text.toString());
        }
    }
}
