package com.google.mlkit.common.sdkinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ML library's task scheduler (not served): runs callables on one background thread. */
public final class TaskScheduler {
   private static final TaskScheduler instance = new TaskScheduler();
   private final Executor executor = Executors.newSingleThreadExecutor(work -> {
      Thread thread = new Thread(work, "ml-tasks");
      thread.setDaemon(true);
      return thread;
   });

   public static TaskScheduler getInstance() {
      return instance;
   }

   public <T> Task<T> schedule(Callable<T> work) {
      return Tasks.call(this.executor, work);
   }
}
