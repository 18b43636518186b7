package io.husaynhakeem.tradur;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.translate.TradurTextViewJob;
import dev.galrolor.gts2_watchface.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Stand-in for the tradur library's translated text view, which is not served: it shows its
 * original text (android:text) above a status line and the translation. A tap starts
 * app.translate.TradurTextViewJob, which translates the text through {@link Translator}.
 */
public class TradurTextView extends LinearLayout {

    public String originalText;
    public String loadingText;
    public String successText;
    public String failureText;
    public String translation = "";
    public int state;
    public TextView translationView;
    public Translator translator;
    private final TextView statusView;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public TradurTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        originalText = text == null ? "" : text.toString();
        loadingText = context.getString(R.string.tradur_loading);
        successText = context.getString(R.string.tradur_success);
        failureText = context.getString(R.string.tradur_failure);
        translator = new Translator(context);
        TextView originalView = new TextView(context);
        originalView.setText(originalText);
        statusView = new TextView(context);
        translationView = new TextView(context);
        addView(originalView);
        addView(statusView);
        addView(translationView);
        setOnClickListener(v -> BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, continuation) -> new TradurTextViewJob(this).invokeSuspend(continuation)));
    }

    /** Sets the status line. */
    public void setText(CharSequence text) {
        statusView.setText(text);
    }
}
