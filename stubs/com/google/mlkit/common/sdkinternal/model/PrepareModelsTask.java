package com.google.mlkit.common.sdkinternal.model;

/** Stand-in for the ML library's downloader start-up task (not served). */
public class PrepareModelsTask implements Runnable {
   private final ModelDownloader downloader;

   public PrepareModelsTask(ModelDownloader downloader) {
      this.downloader = downloader;
   }

   @Override
   public void run() {
      this.downloader.prepareModelFolder();
   }
}
