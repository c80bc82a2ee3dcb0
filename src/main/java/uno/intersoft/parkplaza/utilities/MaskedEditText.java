/*
 * Keeps a date field in its mask while the user types: each edit strips everything except digits
 * and lays them back into MASK. getRawText strips the separators again for the caller. All three
 * constructors attach the same watcher, so the mask applies however the view is built.
 */
package uno.intersoft.parkplaza.utilities;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text field for a date typed as digits: it shows them in the mask "##/##/####" and gives back the
 * digits alone as the raw text.
 */
public class MaskedEditText extends TextInputEditText {

    /**
     * Each '#' takes one digit and every other character is copied as a separator, so at most
     * eight digits are kept.
     */
    private static final String MASK = "##/##/####";

    public MaskedEditText(final Context context) {
        super(context);
        addTextChangedListener(new MaskWatcher());
    }

    public MaskedEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new MaskWatcher());
    }

    public MaskedEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new MaskWatcher());
    }

    /**
     * The digits typed, without the separators of the mask.
     */
    public String getRawText() {
        final Editable text = getText();
        return text == null ? "" : text.toString().replaceAll("\\D", "");
    }

    private final class MaskWatcher implements TextWatcher {

        /**
         * This flag is set while the watcher rewrites the text, because replace calls
         * afterTextChanged again, which would otherwise loop.
         */
        private boolean formatting;

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            if (formatting) {
                return;
            }
            final String digits = s.toString().replaceAll("\\D", "");
            final StringBuilder masked = new StringBuilder();
            int next = 0;
            // The loop stops at the end of the mask or when the digits run out, so no separator is
            // left hanging at the end. For example, "1203" becomes "12/03", and a ninth digit is
            // dropped.
            for (int i = 0; i < MASK.length() && next < digits.length(); i++) {
                masked.append(MASK.charAt(i) == '#' ? digits.charAt(next++) : MASK.charAt(i));
            }
            // The text is written back only when it differs, so text that is already masked causes
            // no further replace.
            if (!masked.toString().equals(s.toString())) {
                formatting = true;
                s.replace(0, s.length(), masked);
                formatting = false;
            }
        }
    }
}
