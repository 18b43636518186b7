package g.j.g.a.d;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ML library's task scheduler (not served): runs callables on one background thread. */
public final class g_2 {
   private static final g_2 instance = new g_2();
   private final Executor executor = Executors.newSingleThreadExecutor(work -> {
      Thread thread = new Thread(work, "ml-tasks");
      thread.setDaemon(true);
      return thread;
   });

   public static g_2 a() {
      return instance;
   }

   public <T> Task<T> b(Callable<T> work) {
      return Tasks.call(this.executor, work);
   }
}
