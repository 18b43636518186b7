package io.husaynhakeem.tradur;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the tradur library's translated text view, which is not served: it shows its
 * original text, and app.translate.TradurTextViewJob replaces it with the translation.
 */
public class TradurTextView extends AppCompatTextView {

    public String originalText = "";
    public String loadingText = "";
    public String successText = "";
    public String failureText = "";
    public String translation = "";
    public int state;
    public TextView translationView = this;
    public Translator translator;

    public TradurTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Translates a text to the device language. */
    public interface Translator {
        String translate(String text);
    }
}
