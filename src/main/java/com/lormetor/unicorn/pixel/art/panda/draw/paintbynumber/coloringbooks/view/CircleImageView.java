/*
 * Adds nothing to the library's circular view. Its only constructor is the two-argument one that
 * XML inflation calls.
 */
package com.lormetor.unicorn.pixel.art.panda.draw.paintbynumber.coloringbooks.view;

import android.content.Context;
import android.util.AttributeSet;

/** An image view drawn as a circle. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
