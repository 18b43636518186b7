package translate;

import com.google.mlkit.nl.translate.TranslatorImpl;

/**
 * The completed task is not read. The stored request goes to translator.i.
 */
public final class TranslateCompletionListener implements g.j.b.b.o.b {
   public final TranslatorImpl translator;
   public final g.j.g.a.c.a request;

   public TranslateCompletionListener(TranslatorImpl translator, g.j.g.a.c.a request) {
      this.translator = translator;
      this.request = request;
   }

   public final Object a(g.j.b.b.o.i_2 task) {
      return this.translator.i(this.request);
   }
}
