package g.j.g.b.b.e;

import android.content.Context;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import translate.TranslatorModel;

/**
 * Stand-in for the ML library's translate model downloader (not served): a "download" writes the
 * stand-in model file of a language, as nothing is served to fetch models from.
 */
public class i_2 extends g.j.g.a.d.o.b {
   private final g.j.g.a.d.o.c files;

   public i_2(Context context, g.j.g.a.d.o.c files) {
      super(Executors.newSingleThreadExecutor(g.j.g.a.d.d_2.b));
      this.files = files;
   }

   @Override
   public void a() {
      this.files.a.mkdirs();
   }

   /** Downloads the model of a language unless the token was cancelled first. */
   public Task<Void> b(String language, CancellationToken token) {
      TaskCompletionSource<Void> done = new TaskCompletionSource<>(token);
      this.d.execute(() -> {
         String name = new TranslatorModel(language, null).b();
         File file = this.files.a(name);
         try {
            if (!token.isCancellationRequested()) {
               Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
            }
            done.trySetResult(null);
         } catch (IOException e) {
            done.trySetException(e);
         }
      });
      return done.getTask();
   }
}
