package translate;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ModelLoaderTask implements Runnable {
   public final g.j.b.b.o.a loadTask;
   public final AtomicReference translatorRef;
   public final Executor executor;

   public ModelLoaderTask(g.j.b.b.o.a loadTask, AtomicReference translatorRef, Executor executor) {
      this.loadTask = loadTask;
      this.translatorRef = translatorRef;
      this.executor = executor;
   }

   public final void run() {
      g.j.b.b.o.a loadTask = this.loadTask;
      AtomicReference translatorRef = this.translatorRef;
      Executor executor = this.executor;
      // loadTask.a() runs first. The translator is taken only after it returns.
      loadTask.a();
      // getAndSet(null) clears the reference, so a second run finds null instead of reusing the
      // same translator.
      TranslateJni translator = (TranslateJni)translatorRef.getAndSet((Object)null);
      g.j.b.b.c.a.j(translator != null);
      translator.d(executor);
   }
}
