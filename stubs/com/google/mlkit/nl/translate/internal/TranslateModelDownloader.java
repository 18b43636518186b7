package com.google.mlkit.nl.translate.internal;

import android.content.Context;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.model.ModelDownloader;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import translate.TranslatorModel;

/**
 * Stand-in for the ML library's translate model downloader (not served): a "download" writes the
 * stand-in model file of a language, as nothing is served to fetch models from.
 */
public class TranslateModelDownloader extends ModelDownloader {
   private final ModelFileHelper files;

   public TranslateModelDownloader(Context context, ModelFileHelper files) {
      super(Executors.newSingleThreadExecutor(ExecutorSelector.THREAD_FACTORY));
      this.files = files;
   }

   @Override
   public void prepareModelFolder() {
      this.files.modelFolder.mkdirs();
   }

   /** Downloads the model of a language unless the token was cancelled first. */
   public Task<Void> download(String language, CancellationToken token) {
      TaskCompletionSource<Void> done = new TaskCompletionSource<>(token);
      this.executor.execute(() -> {
         String name = new TranslatorModel(language, null).b();
         File file = this.files.getModelFile(name);
         try {
            if (!token.isCancellationRequested()) {
               Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            }
            done.trySetResult(null);
         } catch (IOException e) {
            done.trySetException(e);
         }
      });
      return done.getTask();
   }
}
