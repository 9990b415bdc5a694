/*
 * Moves a side sheet to a state fixed at construction whenever perform is called, ignoring the
 * view and always returning true.
 */
package sidesheet;

import app.bridge.ReleaseInfo;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class StateChangeCallback implements ReleaseInfo
{
    public final SideSheetBehavior<?> behavior;
    public final int targetState;

    public StateChangeCallback(SideSheetBehavior<?> behavior, int targetState)
    {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public final boolean perform(View view)
    {
        behavior.setState(targetState);
        return true;
    }
}
