/*
 * To run a task, a subclass overrides doInBackground, and the two hooks if it needs them, then
 * calls execute once per run.
 */
package io.nn.neun;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground off the main thread, between onPreExecute and onPostExecute on it. Tasks run
 * one at a time, in the order they were started.
 */
public abstract class BackgroundTask<Params, Result> {
    /**
     * One shared thread runs every task, so a runnable queued after them, as the tests do, runs
     * only once all earlier tasks have finished.
     */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(final Params... params) {
        onPreExecute();
        // The handler posts to the main looper, so onPostExecute runs on the main thread wherever
        // execute was called. onPreExecute runs on the caller's thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }
}
