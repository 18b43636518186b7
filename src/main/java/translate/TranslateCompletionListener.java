/*
 * Continuation whose result is whatever translator.i returns for the stored DownloadConditions.
 */
package translate;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslatorImpl;

public final class TranslateCompletionListener implements Continuation {
   public final TranslatorImpl translator;
   public final DownloadConditions request;

   public TranslateCompletionListener(TranslatorImpl translator, DownloadConditions request) {
      this.translator = translator;
      this.request = request;
   }

   /**
    * Neither the task's result nor its exception is read, so i is called however the previous task
    * ended.
    */
   public final Object then(Task task) {
      return this.translator.i(this.request);
   }
}
