package g.j.g.a.d;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ML library's executor source (not served): one background worker thread. */
public class d_2 {
   public final Executor a = Executors.newSingleThreadExecutor(work -> {
      Thread thread = new Thread(work, "ml-worker");
      thread.setDaemon(true);
      return thread;
   });
}
