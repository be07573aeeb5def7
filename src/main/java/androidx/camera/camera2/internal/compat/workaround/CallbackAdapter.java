/*
 * Bundles four captured objects and a kind code so that one object can act either as an
 * AsyncFunction in a future chain or as a failure listener for a task. As an AsyncFunction it
 * passes the four objects and the incoming list to WaitForRepeatingRequestStart.a and does not
 * read kind. As a failure listener it uses kind to choose between two credential-provider
 * handlers. The types that first to fourth must hold depend on the role and kind the caller
 * intends, and a mismatch shows up only as a ClassCastException when the callback fires.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.hardware.camera2.CameraDevice;
import android.os.CancellationSignal;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.GetRestoreCredential.CredentialProviderGetDigitalCredentialController;

import app.tasks.OnFailureListener;

import futures.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

public final class CallbackAdapter implements AsyncFunction, OnFailureListener {
    /**
     * This is read only by onFailure: 1 routes to CredentialProviderPlayServicesImpl, and every
     * other value, including 0, routes to CredentialProviderGetDigitalCredentialController.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CallbackAdapter(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public final ListenableFuture apply(Object input) {
        // The future's result arrives as input and is passed last, after the four captured values,
        // so this path needs first to be an OpenCaptureSession, second a CameraDevice, third a
        // SessionConfigurationCompat and fourth a List.
        return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart.OpenCaptureSession) this.first, (CameraDevice) this.second, (SessionConfigurationCompat) this.third, (List) this.fourth, (List) input);
    }

    @Override // app.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$EEPRZu6PiJcReImfv141_6oqzqk((CredentialProviderPlayServicesImpl) this.first, (CancellationSignal) this.second, (Executor) this.third, (CredentialManagerCallback) this.fourth, exc);
                return;
            default:
                CredentialProviderGetDigitalCredentialController.b((CredentialProviderGetDigitalCredentialController) this.first, (CancellationSignal) this.second, (Executor) this.third, (CredentialManagerCallback) this.fourth, exc);
                return;
        }
    }
}
