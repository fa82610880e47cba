package ih

/**
 * An SSL engine that negotiates application protocols itself.
 */
interface g1_2
