package com.welnedor.feedbacklib.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The new-feedback screen: a category (checked radio id), text and attached pictures. Only the
 * members its listeners use are here; nothing in the built code starts it.
 */
public class FeedbackActivity extends AppCompatActivity {
    /** Checked category radio id, -1 when none (FeedbackCheckedListener). */
    public int l = -1;
    /** Paths of the attached pictures, in the order added. */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /** Holds one thumbnail per attached picture. */
    public ViewGroup pictureContainer;
    /** Opens the tapped thumbnail in PreviewPictureActivity. */
    public final View.OnClickListener pictureClickListener = new app.listener.ActionClickListener(this, 0);
}
