package translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ModelDownloaderRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new ModelDownloaderRegistrar();

   public final Object create(ComponentContainer container) {
      // Right after construction, the h_2 task is queued on the downloader's d executor, before
      // the downloader is returned.
      g.j.g.a.d.o.b downloader = new g.j.g.b.b.e.i_2((Context)container.get(Context.class), container.get(g.j.g.a.d.o.c.class));
      downloader.d.execute(new g.j.g.a.d.o.h_2(downloader));
      return downloader;
   }
}
