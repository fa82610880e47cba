package image.fetch

import com.bumptech.glide.load.Options

/** A loader that handles no model (app.ads.WidgetHelper.build). */
class DefaultModelLoader : ModelLoader<Any> {
    override fun handles(model: Any): Boolean = false

    override fun buildLoadData(model: Any, width: Int, height: Int, variable: Options): LoadData<Any>? = null
}
