/*
 * Binder stub holding the task to complete, registering itself under the identity-credential
 * callbacks interface descriptor.
 */
package miretra;

import app.tasks.TaskCompletionSource;

import binder.JobHolder;

public final class CallbackStub extends JobHolder {
  public final TaskCompletionSource callback;

  public CallbackStub(TaskCompletionSource callback) {
    this.callback = callback;
    this.attachInterface(this, "com.google.android.gms.miretra.internal.IIdentityCredentialCallbacks");
  }
}
