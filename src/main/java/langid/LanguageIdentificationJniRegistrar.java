package langid;

import android.content.Context;

import com.google.mlkit.nl.languageid.internal.LanguageIdentificationJni;

import g.j.b.b.i.l.x0;
import g.j.d.r.p_2;
import g.j.d.r.r;

/**
 * Builds the native language identification wrapper from the application Context and an x0 taken
 * from the container.
 */
public final class LanguageIdentificationJniRegistrar implements r {
   public static final r component = new LanguageIdentificationJniRegistrar();

   public final Object a(p_2 container) {
      return new LanguageIdentificationJni((Context)container.a(Context.class), (x0)container.a(x0.class));
   }
}
