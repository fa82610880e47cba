package datastore.impl

/** The file a store keeps its value in, with its codec and coordinators (MediaUtils.createPreferenceDataStore). */
class FileStorage(@JvmField val codec: Any?, @JvmField val coordinators: CoordinatorFactory, @JvmField val fileProducer: Any?)
