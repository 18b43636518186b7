package com.google.mlkit.nl.translate;

import android.os.SystemClock;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.nl.translate.internal.ModelNames;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslateModelDownloader;
import com.google.mlkit.nl.translate.internal.TranslationEventLogger;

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
   public final TranslationEventLogger s;
   private final LanguagePair pair;
   private final TranslateModelDownloader downloader;
   private final Executor executor;
   private final AtomicReference<TranslateJni> jni;
   private final CancellationTokenSource pending = new CancellationTokenSource();

   TranslatorImpl(LanguagePair pair, TranslateJni jni, TranslationEventLogger logger, TranslateModelDownloader downloader, Executor executor) {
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
      Task<String> translated = Tasks.whenAll(this.downloader.download(this.pair.sourceLanguage, this.pending.getToken()), this.downloader.download(this.pair.targetLanguage, this.pending.getToken()))
            .continueWithTask(this.executor, new TranslateCompletionListener(this, new DownloadConditions()))
            .onSuccessTask(this.executor, loaded -> Tasks.call(this.executor, new TranslateTask(this.jni.get(), input)));
      return translated.addOnCompleteListener(this.executor, new TranslationLogger(this, input, ModelNames.LANGUAGES.contains(this.pair.sourceLanguage), startTime));
   }

   /** Loads the downloaded models. */
   public Task<Void> i(DownloadConditions conditions) {
      try {
         this.jni.get().loadModels();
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
   public static class Factory {
      private final TranslateJni.Factory natives;
      private final TranslationEventLogger.Factory loggers;
      private final ExecutorSelector executors;
      private final TranslateModelDownloader downloader;

      public Factory(Provider<g.j.g.b.b.e.n_2.a> models, TranslateJni.Factory natives, TranslationEventLogger.Factory loggers, g.j.g.b.b.e.s dispatcher, ExecutorSelector executors, TranslateModelDownloader downloader, g.j.g.a.d.b.a b) {
         this.natives = natives;
         this.loggers = loggers;
         this.executors = executors;
         this.downloader = downloader;
      }

      public TranslatorImpl create(LanguagePair pair) {
         return new TranslatorImpl(pair, this.natives.create(pair), this.loggers.create(), this.downloader, this.executors.executor);
      }
   }
}
