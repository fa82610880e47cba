package com.welnedor.feedbacklib.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import app.bridge.MultiWrapper
import app.feedback.ui.PicturePreviewAdapter

/**
 * Full-screen pages of the feedback pictures: extra "image_path" is the list of paths or URLs,
 * "image_index" the one shown first. Tapping a picture closes the screen.
 */
class PreviewPictureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = ViewPager2(this)
        val adapter = PicturePreviewAdapter()
        val paths = intent.getSerializableExtra("image_path") as? ArrayList<*>
        adapter.pictures = if (paths == null) null else ArrayList<Any?>(paths)
        adapter.listener = MultiWrapper(this, 0)
        pager.adapter = adapter
        setContentView(pager)
        // An index outside the list (-1 for a path no longer listed) shows the first picture.
        val index = intent.getIntExtra("image_index", 0)
        if (index > 0 && index < adapter.itemCount) {
            pager.setCurrentItem(index, false)
        }
    }

    companion object {
        @JvmField
        val requestCode = 1
    }
}
