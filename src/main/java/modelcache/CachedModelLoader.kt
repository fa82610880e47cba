package modelcache

import androidx.core.view.w2_2
import com.bumptech.glide.load.Options
import image.fetch.LoadData
import image.fetch.ModelLoader

/**
 * Loader built on a shared model cache; it takes on no model yet.
 */
class CachedModelLoader(@JvmField val cache: w2_2) : ModelLoader<Any> {
    override fun handles(model: Any): Boolean = false

    override fun buildLoadData(model: Any, width: Int, height: Int, variable: Options): LoadData<Any>? = null
}
