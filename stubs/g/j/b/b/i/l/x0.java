package g.j.b.b.i.l;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ML library's event logger (not served): it records each entry it receives. */
public class x0 {
   public final List<v6> b = new CopyOnWriteArrayList<>();

   public void a(a task) {
      this.b.add(task.zza().l());
   }

   public interface a {
      v6.a zza();
   }
}
