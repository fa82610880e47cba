package app.manager

/**
 * A screen that manages the lock password (PasswordManagerActivity); TokenStore keeps it in
 * passwordListener while that screen exists.
 */
interface PasswordChangeListener
