/*
 * Runs one of six jobs chosen by taskType against the owner's measurement core. Types 1 to 4, and
 * any other value, read a test flag (string, long, int, boolean or double) for the current app id
 * into resultHolder. They then notify on resultHolder, so a thread waiting on its monitor can pick
 * up the value. Type 0 instead hands a request to the measurement manager and returns without
 * notifying.
 */
package app.core;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultRunnable implements Runnable {
    public AtomicReference resultHolder;
    public MeasurementComponent owner;
    public final int taskType;

    /**
     * Leaves resultHolder and owner unset; both public fields must be assigned before run, because
     * every branch reads them.
     */
    public ResultRunnable() {
        this.taskType = 0;
    }
    
    public ResultRunnable(MeasurementComponent component, AtomicReference atomicReference, int type) {
    	this.taskType = type;
    	this.resultHolder = atomicReference;
    	this.owner = component;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0 : {
                BaseComponent component = owner;
		        AtomicReference atomicReference = resultHolder;
		        // A missing saved bundle is replaced by an empty one, so the request always
		        // carries a params bundle.
		        Bundle savedBundle = component.getPreferences().bundleSetting.getBundle();
		        AppMeasurementManager manager = component.core.getMeasurementManager();
		        
		        Bundle params = savedBundle == null ? new Bundle() : savedBundle;
		        manager.checkOnWorkerThread();
		        manager.checkInitialized();
		        
		        UserProfileParcel profile = manager.buildProfile(false);
		        // Nothing in this branch sets atomicReference or calls notify; the reference is
		        // passed on together with the profile and params.
		        manager.runWithService(new androidx.core.view.j1_2(manager, atomicReference, profile, params, 5));
		        break;
            }
            case 1 : 
			    synchronized (resultHolder) {
                    try {
                        AtomicReference atomicReference = resultHolder;
                        MeasurementCore core = owner.core;
		                ConfigStore config = core.config;
		                String appId = core.getAppIdentity().getAppId();
		                atomicReference.set(config.getStringFlag(appId, FlagRegistry.testStringFlag));
            		}
		            finally {
		                // notify sits in finally, so a waiter is woken even if the lookup throws,
		                // and the reference then keeps its earlier value. notify wakes only a
		                // single waiter on the monitor.
		                resultHolder.notify();
		            }
	            }
                break;
            case 2 :
                synchronized (resultHolder) {
                    try {
                        AtomicReference atomicReference = resultHolder;
		                MeasurementCore core = owner.core;
		                ConfigStore config = core.config;
		                String appId = core.getAppIdentity().getAppId();
		                atomicReference.set(config.getLongFlag(appId, FlagRegistry.testLongFlag));
            		}
		            finally {
		                resultHolder.notify();
		            }
		    }
		    break;
		    case 3:
		        synchronized (resultHolder) {
                    try {
                        AtomicReference atomicReference = resultHolder;
                        MeasurementCore core = owner.core;
                        ConfigStore config = core.config;
                        String appId = core.getAppIdentity().getAppId();
                        atomicReference.set(config.getIntFlag(appId, FlagRegistry.testIntFlag));
                    } finally {
                        resultHolder.notify();
                    }
                }

                break;
            case 4 : 
                setResultAndNotify();
                break;
            // Any taskType outside 0 to 4 reads the double flag.
            default :
                synchronized (resultHolder) {
                    try {
                        AtomicReference atomicReference = resultHolder;
		                MeasurementCore core = owner.core;
		                ConfigStore config = core.config;
		                String appId = core.getAppIdentity().getAppId();
		                atomicReference.set(config.getDoubleFlag(appId, FlagRegistry.testDoubleFlag));
                    } finally {
                        resultHolder.notify();
                    }
                }
        }
    }

    /**
     * Boolean flag lookup for taskType 4, using the same set-then-notify pattern as the other flag
     * branches.
     */
    private final void setResultAndNotify() {
        synchronized (resultHolder) {
            try {
                AtomicReference atomicReference = resultHolder;
                MeasurementCore core = owner.core;
                ConfigStore config = core.config;
                String appId = core.getAppIdentity().getAppId();
                atomicReference.set(config.getBooleanFlag(appId, FlagRegistry.testBooleanFlag));
            }
            finally {
                resultHolder.notify();
            }
        }
    }
}
