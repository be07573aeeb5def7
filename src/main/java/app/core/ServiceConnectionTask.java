/*
 * Applies a newly bound service to the connection's manager while holding the connection's
 * monitor. Both modes clear the connecting flag first. Only when the manager is not yet connected
 * do they log, confirm the worker thread, store the service, and then call onServiceAttached and
 * processPendingTasks. Mode 0 logs to statusLog; any other mode logs to remoteStatusLog and passes
 * the service to r_2.i before storing it.
 */
package app.core;

public final class ServiceConnectionTask implements Runnable {
    public final AppMeasurementConnection connection;
    public final IMeasurementService service;
    public final int mode;

    public ServiceConnectionTask(AppMeasurementConnection connection, IMeasurementService service, int mode) {
        this.mode = mode;
        this.service = service;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 : 
                synchronized (connection) {
                    // The flag is cleared even when already connected, so a repeated callback just
                    // ends the connecting state and keeps the existing service.
                    connection.connecting = false;
                    if (!connection.manager.isConnected()) {
                        connection.manager.getLogger().statusLog.log("Connected to service");
                        AppMeasurementManager manager = connection.manager;
                        IMeasurementService service = this.service;
                        manager.checkOnWorkerThread();
                        manager.service = service;
                        manager.onServiceAttached();
                        manager.processPendingTasks();
                    }
                }
                break;
            default:
                synchronized (connection) {
                    connection.connecting = false;
                    if (!(connection.manager.isConnected())) {
                        connection.manager.getLogger()
                                .remoteStatusLog
                                .log("Connected to remote service");

                        AppMeasurementManager manager = connection.manager;
                        IMeasurementService service = this.service;
                        manager.checkOnWorkerThread();
                        com.google.android.gms.common.internal.r_2.i(service);
                        manager.service = service;
                        manager.onServiceAttached();
                        manager.processPendingTasks();
                    }
                }
        }
    }
}
