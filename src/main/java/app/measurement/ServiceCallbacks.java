/*
 * Hooks a service supplies to handle an intent, check start ids and finish jobs.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceCallbacks {
    void onHandleIntent(Intent intent);

    boolean isLastStartId(int startId);

    void onJobFinished(JobParameters jobParameters);
}
