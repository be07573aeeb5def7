package auth

/**
 * Where the start flow goes next, as splash and the auth screens hand it to the navigation graph.
 * Complete means there is nothing to navigate to yet (the session is still loading).
 */
sealed interface AuthStep

data object SignIn : AuthStep

/** Signed in, no key stored. */
data object KeyEntry : AuthStep

/** Signed in with a key that is revoked or past its expiry. */
data object KeyEntryAlt : AuthStep

data class ForceUpdate(val apkUrl: String, val releaseNotes: String) : AuthStep

/**
 * Unlike ForceUpdate, this carries nextDest, itself an AuthStep, so it may be any step.
 */
data class OptionalUpdate(val apkUrl: String, val releaseNotes: String, val nextDest: AuthStep) : AuthStep

data object Home : AuthStep

data object Complete : AuthStep
