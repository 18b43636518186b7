/*
 * Executor that runs a task inline when the calling thread is the one stored in threadRef and
 * jni.e() returns true. Every other task goes to the fallback executor.
 */
package langid.result;

import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ThreadAwareExecutor implements Executor {
   public final LanguageIdentificationJni jni;
   public final AtomicReference threadRef;
   public final Executor fallbackExecutor;

   public ThreadAwareExecutor(LanguageIdentificationJni jni, AtomicReference threadRef, Executor fallbackExecutor) {
      this.jni = jni;
      this.threadRef = threadRef;
      this.fallbackExecutor = fallbackExecutor;
   }

   /**
    * A null jni throws NullPointerException first. The thread is compared before jni.e() is
    * called, and an empty threadRef sends the task to the fallback.
    */
   public final void execute(Runnable runnable) {
      LanguageIdentificationJni jni = this.jni;
      AtomicReference threadRef = this.threadRef;
      Executor fallback = this.fallbackExecutor;
      Objects.requireNonNull(jni);
      if (Thread.currentThread().equals(threadRef.get()) && jni.e()) {
         runnable.run();
      } else {
         fallback.execute(runnable);
      }
   }
}
