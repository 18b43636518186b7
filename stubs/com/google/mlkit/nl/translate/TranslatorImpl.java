package com.google.mlkit.nl.translate;

import android.os.SystemClock;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import translate.LanguagePair;
import translate.ModelLoaderTask;
import translate.TranslateCompletionListener;
import translate.TranslateTask;
import translate.TranslationLogger;
import translate.TranslatorLifecycle;

/**
 * Stand-in for the ML library's translator, which is not served: it downloads the models of its
 * language pair, loads them, and translates through the project's translate tasks.
 */
public class TranslatorImpl implements TranslatorLifecycle {
   public final g.j.g.b.b.e.k_2 s;
   private final LanguagePair pair;
   private final g.j.g.b.b.e.i_2 downloader;
   private final Executor executor;
   private final AtomicReference<TranslateJni> jni;
   private final CancellationTokenSource pending = new CancellationTokenSource();

   TranslatorImpl(LanguagePair pair, TranslateJni jni, g.j.g.b.b.e.k_2 logger, g.j.g.b.b.e.i_2 downloader, Executor executor) {
      this.pair = pair;
      this.jni = new AtomicReference<>(jni);
      this.s = logger;
      this.downloader = downloader;
      this.executor = executor;
   }

   /** Downloads the models if needed, then translates the input. */
   @SuppressWarnings("unchecked")
   @Override
   public Task<String> downloadModel(String input) {
      long startTime = SystemClock.elapsedRealtime();
      Task<String> translated = Tasks.whenAll(this.downloader.b(this.pair.sourceLanguage, this.pending.getToken()), this.downloader.b(this.pair.targetLanguage, this.pending.getToken()))
            .continueWithTask(this.executor, new TranslateCompletionListener(this, new g.j.g.a.c.a()))
            .onSuccessTask(this.executor, loaded -> Tasks.call(this.executor, new TranslateTask(this.jni.get(), input)));
      return translated.addOnCompleteListener(this.executor, new TranslationLogger(this, input, g.j.g.b.b.e.t.a.contains(this.pair.sourceLanguage), startTime));
   }

   /** Loads the downloaded models. */
   public Task<Void> i(g.j.g.a.c.a conditions) {
      try {
         this.jni.get().a();
         return Tasks.forResult(null);
      } catch (TranslateJni.c e) {
         return Tasks.forException(new MlKitException("Error loading translation model", 2, e));
      }
   }

   /** Cancels pending downloads and unloads the models. */
   @Override
   public void close() {
      new ModelLoaderTask(this.pending, this.jni, this.executor).run();
   }

   /** Makes translators that share the downloader and the executor. */
   public static class a {
      private final TranslateJni.a natives;
      private final g.j.g.b.b.e.k_2.a loggers;
      private final g.j.g.a.d.d_2 executors;
      private final g.j.g.b.b.e.i_2 downloader;

      public a(Provider<g.j.g.b.b.e.n_2.a> models, TranslateJni.a natives, g.j.g.b.b.e.k_2.a loggers, g.j.g.b.b.e.s dispatcher, g.j.g.a.d.d_2 executors, g.j.g.b.b.e.i_2 downloader, g.j.g.a.d.b.a b) {
         this.natives = natives;
         this.loggers = loggers;
         this.executors = executors;
         this.downloader = downloader;
      }

      public TranslatorImpl a(LanguagePair pair) {
         return new TranslatorImpl(pair, this.natives.a(pair), this.loggers.a(), this.downloader, this.executors.a);
      }
   }
}
