package g.j.g.a.d.o;

import java.util.concurrent.Executor;

/** Stand-in for the ML library's model downloader base (not served): it works on executor {@code d}. */
public abstract class b {
   public final Executor d;

   protected b(Executor d) {
      this.d = d;
   }

   /** Prepares the folder of the models. */
   public abstract void a();
}
