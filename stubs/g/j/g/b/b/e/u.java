package g.j.g.b.b.e;

import remoteconfig.rest.EventSink;

/** Stand-in for the ML library's translate model manager (not served); nothing is called on it. */
public class u {
   public u(EventSink sink, n_2.a models, i_2 downloader) {
   }
}
