package com.google.mlkit.common.sdkinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Stand-in for the ML library's executor source (not served): one background worker thread. */
public class ExecutorSelector {
   /** Makes the library's threads, which don't keep the process alive. */
   public static final ThreadFactory THREAD_FACTORY = work -> {
      Thread thread = new Thread(work, "ml-worker");
      thread.setDaemon(true);
      return thread;
   };
   public final Executor executor = Executors.newSingleThreadExecutor(THREAD_FACTORY);
}
