/*
 * Callable that translates one string with the native translator, or returns the text unchanged
 * when translator.h equals translator.i. The text is sent as UTF-8 bytes with translator.j.get(),
 * and the returned bytes are decoded back as UTF-8.
 */
package translate;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public final class TranslateTask implements Callable {
   public final TranslateJni translator;
   public final String text;

   public TranslateTask(TranslateJni translator, String text) {
      this.translator = translator;
      this.text = text;
   }

   public final Object call() throws MlKitException {
      TranslateJni translator = this.translator;
      String text = this.text;
      // When h equals i, no native call is made; a null h throws NullPointerException.
      if (!translator.h.equals(translator.i)) {
         try {
            // The native call raises this checked exception without declaring it.
            if (false) {
               // This throw never runs; it exists so the compiler accepts the catch clause for the
               // checked TranslateJni.b.
               throw (TranslateJni.b) null;
            }
            text = new String(translator.nativeTranslate(translator.j.get(), text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
         } catch (TranslateJni.b e) {
            // Native failures surface as MlKitException with code 2, keeping the original cause.
            throw new MlKitException("Error translating", 2, e);
         }
      }

      return text;
   }
}
