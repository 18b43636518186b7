/*
 * Runnable that cancels a CancellationTokenSource, then takes the TranslateJni out of the shared
 * reference and calls its d method with the stored executor.
 */
package translate;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ModelLoaderTask implements Runnable {
   public final CancellationTokenSource loadTask;
   public final AtomicReference translatorRef;
   public final Executor executor;

   public ModelLoaderTask(CancellationTokenSource loadTask, AtomicReference translatorRef, Executor executor) {
      this.loadTask = loadTask;
      this.translatorRef = translatorRef;
      this.executor = executor;
   }

   public final void run() {
      CancellationTokenSource loadTask = this.loadTask;
      AtomicReference translatorRef = this.translatorRef;
      Executor executor = this.executor;
      // loadTask.cancel() runs first. The translator is taken only after it returns.
      loadTask.cancel();
      TranslateJni translator = (TranslateJni)translatorRef.getAndSet(null);
      // getAndSet(null) clears the reference atomically. A second run therefore finds null and
      // fails this check with IllegalStateException, so d runs at most once for each translator
      // placed in the reference.
      Preconditions.checkState(translator != null);
      translator.d(executor);
   }
}
