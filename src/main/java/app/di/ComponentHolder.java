/*
 * Builds one SoundItem and passes it, with the value 4, into a ThreadPoolExecutorFactory.
 */
package app.di;

import executors.ThreadPoolExecutorFactory;

public final class ComponentHolder {
   public final SoundItem diffCallback = new SoundItem();
   public final ThreadPoolExecutorFactory threadPool = new ThreadPoolExecutorFactory(diffCallback, 4);
}
