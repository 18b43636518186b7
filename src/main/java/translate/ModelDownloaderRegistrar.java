package translate;

import android.content.Context;

import g.j.d.r.p_2;
import g.j.d.r.r;

public final class ModelDownloaderRegistrar implements r {
   public static final r component = new ModelDownloaderRegistrar();

   public final Object a(p_2 container) {
      // Right after construction, the h_2 task is queued on the downloader's d executor, before
      // the downloader is returned.
      g.j.g.a.d.o.b downloader = new g.j.g.b.b.e.i_2((Context)container.a(Context.class), container.a(g.j.g.a.d.o.c.class));
      downloader.d.execute(new g.j.g.a.d.o.h_2(downloader));
      return downloader;
   }
}
