/*
 * A MagicIndicator subclass that adds no behaviour; it declares only the one- and two-argument
 * constructors, so there is no style-attribute constructor.
 */
package com.lanvalio.library.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XYIndicator extends MagicIndicator {

    public XYIndicator(Context context) {
        super(context);
    }

    public XYIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
