package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import g.j.b.b.i.l.f_2;
import g.j.b.b.i.l.m7;
import g.j.b.b.i.l.x0;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import langid.IdentifyTask;
import langid.LanguageIdLogTask;
import langid.ThresholdOptions;
import langid.result.ThreadAwareExecutor;

/**
 * Stand-in for the ML library's language identifier, which is not served: it loads the model on
 * its executor, and identifies through the project's IdentifyTask on that executor's thread.
 */
public class LanguageIdentifierImpl {
   public final ThresholdOptions p;
   private final LanguageIdentificationJni jni;
   private final x0 log;
   private final Executor executor;
   private final AtomicReference<Thread> worker = new AtomicReference<>();

   LanguageIdentifierImpl(ThresholdOptions options, LanguageIdentificationJni jni, x0 log, Executor executor) {
      this.p = options;
      this.jni = jni;
      this.log = log;
      this.executor = executor;
      executor.execute(() -> {
         this.worker.set(Thread.currentThread());
         jni.load();
      });
   }

   @SuppressWarnings("unchecked")
   public Task<String> identifyLanguage(String text) {
      return Tasks.call(new ThreadAwareExecutor(this.jni, this.worker, this.executor), new IdentifyTask(this, this.jni, text, true));
   }

   public void h(long startTime, boolean shouldLog, m7.d_2 metadata, m7.c result, f_2 error) {
      if (shouldLog) {
         this.log.a(new LanguageIdLogTask(this, startTime, error == f_2.NO_ERROR, error, metadata, result));
      }
   }

   /** Makes identifiers that share the native model, the logger and the executor. */
   public static class Factory {
      private final x0 log;
      private final LanguageIdentificationJni jni;
      private final ExecutorSelector executors;

      public Factory(x0 log, LanguageIdentificationJni jni, ExecutorSelector executors) {
         this.log = log;
         this.jni = jni;
         this.executors = executors;
      }

      public LanguageIdentifierImpl create(ThresholdOptions options) {
         return new LanguageIdentifierImpl(options, this.jni, this.log, this.executors.executor);
      }
   }
}
