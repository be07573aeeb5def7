/*
 * Detaches the service from the connection's manager. Mode 0 acts only if a service is set: it
 * clears it, logs with the AppMeasurementService component name and calls onServiceLost, so a
 * repeated disconnect does nothing. Any other mode clears the service unconditionally and runs
 * processPendingTasks, without the thread check or onServiceLost.
 */
package app.core;

import android.content.ComponentName;

public final class ServiceDisconnectTask implements Runnable {
    public final AppMeasurementConnection connection;
    public final int mode;

    public ServiceDisconnectTask(AppMeasurementConnection connection, int mode) {
        this.mode = mode;
        this.connection = connection;
    }

    @Override
    public final void run() {
	switch (this.mode) {
	    case 0: {
		        AppMeasurementManager manager = connection.manager;
			ComponentName componentName = new ComponentName(manager.core.context, "com.google.android.gms.measurement.AppMeasurementService");
		        manager.checkOnWorkerThread();
		        if (manager.service != null) {
		        	manager.service = null;
		        	manager.getLogger().statusLog.logValue(componentName, "Disconnected from device MeasurementService");
		            manager.checkOnWorkerThread();
		            manager.onServiceLost();
		        }
		        break;
	    }
            default : {
                AppMeasurementManager manager = connection.manager;
                manager.service = null;
                manager.processPendingTasks();
            }

	    }
    }
}
