package app.network

/** Told when the network state PushNotifier tracks changes (0 none, 16 Wi-Fi, 1 other). */
interface PushStateListener {
    fun onStateChanged(state: Int)
}
