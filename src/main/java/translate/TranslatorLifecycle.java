/*
 * Combines lifecycle observation with Closeable. close is annotated to run on ON_DESTROY, and
 * downloadModel returns a Task yielding a String.
 */
package translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface TranslatorLifecycle extends LifecycleObserver, Closeable {
   @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
   void close();

   Task<String> downloadModel(String input);
}
