/*
 * Extends SwitchCompat with one setting: after each setChecked, a stored duration of zero makes
 * the switch snap its drawables to the final state instead of leaving the thumb to animate.
 */
package com.soltara.calculatorvault.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch whose thumb animation can be turned off: with an animation duration of 0 a state change jumps
 * straight to the new position (used to show the stored state without animating).
 */
public class SwitchButton extends SwitchCompat {
    private long animationDuration = 250L;

    public SwitchButton(@NonNull Context context) {
        super(context);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Only 0 is acted on here; any other value leaves SwitchCompat's own animation unchanged,
        // so 250 and 1000 behave alike.
        if (animationDuration == 0L) {
            jumpDrawablesToCurrentState();
        }
    }
}
