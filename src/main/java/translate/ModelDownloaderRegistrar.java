/*
 * Component factory that builds a TranslateModelDownloader from the container's Context and
 * ModelFileHelper, and in the same call queues a PrepareModelsTask for it.
 */
package translate;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelDownloader;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.common.sdkinternal.model.PrepareModelsTask;
import com.google.mlkit.nl.translate.internal.TranslateModelDownloader;

public final class ModelDownloaderRegistrar implements ComponentFactory {
   public static final ComponentFactory component = new ModelDownloaderRegistrar();

   public final Object create(ComponentContainer container) {
      // Right after construction, the PrepareModelsTask is queued on the downloader's executor, before
      // the downloader is returned.
      ModelDownloader downloader = new TranslateModelDownloader(container.get(Context.class), container.get(ModelFileHelper.class));
      downloader.executor.execute(new PrepareModelsTask(downloader));
      // Unless the executor runs tasks inline, the task may still be pending when the downloader
      // is returned.
      return downloader;
   }
}
