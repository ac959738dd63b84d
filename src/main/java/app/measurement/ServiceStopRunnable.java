/*
 * Completes a wakeful intent for a service when its start id is the latest one.
 */
package app.measurement;

import android.app.Service;
import android.content.Intent;

public final class ServiceStopRunnable implements Runnable {
    public final ServiceContext context;
    public final int startId;
    public final Logger logger;
    public final Intent intent;

    public ServiceStopRunnable(ServiceContext context, int startId, Logger logger,
                               Intent intent) {
        this.context = context;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ServiceContext scope = this.context;
        // The service object must implement ServiceCallbacks, or this cast fails.
        ServiceCallbacks context = (ServiceCallbacks) (Service) scope.service;
        // Runs only for the last start id. An older id produces no log and no onHandleIntent call.
        if (context.isLastStartId(startId)) {
            logger .info.log(startId,"Local AppMeasurementService processed last upload request. StartId");
            scope.getLogger().info.log("Completed wakeful intent.");
            context.onHandleIntent(intent);
        }
    }
}
