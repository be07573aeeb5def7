/*
 * Holds two shared Feature constants at version 1 that name the checks for a user-verifying
 * platform authenticator, in general and for a given credential.
 */
package app.feature;

import com.google.android.gms.common.Feature;

/**
 * Feature identifiers for platform authenticator availability.
 */
public abstract class FeatureKeys {
    public static final Feature userVerifyingAuthenticatorForCredential =
            new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);

    public static final Feature userVerifyingAuthenticator =
            new Feature("is_user_verifying_platform_authenticator_available", 1L);
}
