package app.translate

import kotlinx.coroutines.Dispatchers
import io.husaynhakeem.tradur.TradurTextView
import kotlinx.coroutines.withContext

class TradurTextViewJob(val view: TradurTextView) {

    // Shows the loading text, translates on another dispatcher, then shows the result or the failure text.
    suspend fun invokeSuspend() {
        view.setText(view.loadingText)
        // Only translate runs on Dispatchers.Default; the view is read and written before and after it.
        view.translation = withContext(Dispatchers.Default) {
            val translator = view.translator
            val s = view.originalText
            translator.translate(s)
        }
        // A blank or empty result counts as failure and leaves state and translationView
        // unchanged.
        view.setText(if (view.translation.isBlank()) view.failureText else {
            view.state = 2
            view.translationView.setText(view.translation)
            view.successText
        })
    }
}
