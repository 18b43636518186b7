package com.google.mlkit.common.sdkinternal.model;

import java.util.concurrent.Executor;

/** Stand-in for the ML library's model downloader base (not served): it works on executor {@code executor}. */
public abstract class ModelDownloader {
   public final Executor executor;

   protected ModelDownloader(Executor executor) {
      this.executor = executor;
   }

   /** Prepares the folder of the models. */
   public abstract void prepareModelFolder();
}
