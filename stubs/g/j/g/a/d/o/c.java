package g.j.g.a.d.o;

import android.content.Context;

import java.io.File;

/** Stand-in for the ML library's model files (not served): one file a model, under the app's files. */
public class c {
   public final File a;

   public c(Context context) {
      this.a = new File(context.getNoBackupFilesDir(), "translate_models");
   }

   public File a(String uniqueModelName) {
      return new File(this.a, uniqueModelName.replace(':', '_'));
   }
}
