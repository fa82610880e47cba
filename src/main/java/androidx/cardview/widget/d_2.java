/*
 * Declares card operations on a c_2 card passed first: setters taking a float or ColorStateList,
 * getters returning float or ColorStateList, no-argument actions, and h, whose arguments include
 * context, background colour, radius, elevation and maximum elevation.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * A card implementation of the shrunk build, with the members MultiDelegate implements.
 */
public interface d_2 {
    void a(c_2 cardView, float radius);

    float c(c_2 cardView);

    void d(c_2 cardView, float maxElevation);

    float e(c_2 cardView);

    ColorStateList f(c_2 cardView);

    float g(c_2 cardView);

    /**
     * Unlike the other members, h takes a_2, which implements c_2 and adds the public a and b
     * fields.
     */
    void h(a_2 cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void i(c_2 cardView);

    float k(c_2 cardView);

    void l(c_2 cardView);

    void q(c_2 cardView);

    float r(c_2 cardView);

    void s(c_2 cardView, ColorStateList color);

    void t(c_2 cardView, float elevation);
}
