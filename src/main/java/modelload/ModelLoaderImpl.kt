package modelload

import app.core.DispatchHolder
import com.bumptech.glide.load.Options
import image.fetch.LoadData
import image.fetch.ModelLoader

/**
 * Loader built on a DispatchHolder; it takes on no model yet.
 */
class ModelLoaderImpl(@JvmField val dispatcher: DispatchHolder) : ModelLoader<Any> {
    override fun handles(model: Any): Boolean = false

    override fun buildLoadData(model: Any, width: Int, height: Int, variable: Options): LoadData<Any>? = null
}
