/*
 * Runs each submitted task on the Android main thread by posting it to a handler tied to the main
 * looper.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        this.mainHandler.post(command);
    }
}
