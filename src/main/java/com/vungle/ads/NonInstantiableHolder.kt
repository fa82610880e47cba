package com.vungle.ads

/**
 * Stateless holder that can't be constructed from outside.
 */
class NonInstantiableHolder private constructor()
