package cloudauth

/** Marks a CloudAuthSession that runs the cloud sign-in flow (every mode but 1 holds one). */
class AuthLock
