package langid;

import com.google.mlkit.nl.languageid.LanguageIdentifierImpl;
import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import g.j.b.b.i.l.x0;
import g.j.d.r.p_2;
import g.j.d.r.r;

/**
 * Component factory that builds the language identifier from an x0, the native wrapper and a d_2,
 * all resolved from the container.
 */
public final class LanguageIdentifierRegistrar implements r {
   public static final r component = new LanguageIdentifierRegistrar();

   public final Object a(p_2 container) {
      return new LanguageIdentifierImpl.a(container.a(x0.class), container.a(LanguageIdentificationJni.class), container.a(g.j.g.a.d.d_2.class));
   }
}
