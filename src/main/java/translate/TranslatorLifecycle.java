package translate;

import f.s.e_2;

import java.io.Closeable;

public interface TranslatorLifecycle extends f.s.g_2, Closeable {
   /**
    * close is tagged with the ON_DESTROY lifecycle event.
    */
   @f.s.p_2(e_2.a.ON_DESTROY)
   void close();

   g.j.b.b.o.i_2<String> downloadModel(String input);
}
