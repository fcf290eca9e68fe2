/*
 * When the finger lifts, it clears the owning adapter's focusSecond and sets focusedPosition to
 * this listener's row index.
 */
package com.prinovex.yilian.work_table_activity.ultra_loss_settings;

import android.view.MotionEvent;
import android.view.View;

class ToggleOffTouchListener implements View.OnTouchListener {
    final int index;
    final LimitAdapter owner;

    ToggleOffTouchListener(LimitAdapter adapter, int index)
    {
        owner = adapter;
        this.index = index;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
        {
            owner.focusSecond = false;
            owner.focusedPosition = index;
        }
        // Returning false leaves the touch unconsumed, so the view still processes it as usual.
        return false;
    }
}
