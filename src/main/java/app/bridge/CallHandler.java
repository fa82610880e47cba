package app.bridge;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.g2_2;

import actionmode.ActionModeCallback;
import actionmode.BaseActionMode;

/**
 * Plain declaration (PROJECT.md convention 3): the window decor action bar state its hide
 * animation listener reads: the bar container, the content moved with it, the running animation
 * and the action mode whose destroy waits for the animation.
 */
public class CallHandler {
    public boolean animateContent;
    public View contentView;
    public ActionBarContainer containerView;
    public g2_2 currentAnimation;
    public ActionModeCallback pendingDestroyCallback;
    public BaseActionMode pendingDestroyMode;
    public ActionBarOverlayLayout overlayLayout;
}
