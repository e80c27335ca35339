/*
 * Stores the arguments for one of five composables and replays them when invoked with a Composer
 * and a changed value. Both constructors only assign fields, so switchIndex alone picks the
 * target, and content and modifier must fit that target's casts. An unsuitable pairing throws
 * ClassCastException only when invoke runs, not when the object is built.
 */
package ru.telvotia.esys.android.common.image;

import androidx.compose.foundation.layout.f0_2;
import androidx.compose.runtime.Composer;

import billing.ReportType;

import graphics.ComposeColor;

import kotlin.jvm.functions.Function2;

import passport.PassportType;

import ru.telvotia.esys.android.common.animation.click.ClickableDelegate;
import ru.telvotia.esys.android.home.story.content.StoryContentDelegate;
import ru.telvotia.esys.android.home.story.content.StoryContentKt;
import ru.telvotia.esys.android.office.OfficeMapScreenKt;
import ru.telvotia.esys.android.statistics.requestReport.ReportTypeBottomSheetKt;
import ru.telvotia.esys.android.user.passport.edit.UserPassportTypeSelectBottomSheetKt;

import app.errorcontext.ChartLayoutParams;

// switchIndex selects which composable is restarted
public final class IconContentLambda implements Function2 {
    public final int switchIndex;
    public final Object content;
    /**
     * Passed to every target: first for the icon and map button, second for the story and both
     * bottom sheets.
     */
    public final int size;
    /**
     * Typed Object because cases 3 and default carry a ReportType or PassportType in it, not a
     * layout modifier.
     */
    public final Object modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Accepts any object as modifier, which cases 3 and default need for their ReportType or
     * PassportType. The other constructor accepts only a ChartLayoutParams.
     */
    public IconContentLambda(int size, int changedFlags, int defaultFlags, int switchIndex, Object content, Object modifier) {
        this.switchIndex = switchIndex;
        this.content = content;
        this.size = size;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public IconContentLambda(int size, Object content, ChartLayoutParams modifier, int changedFlags, int defaultFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.size = size;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchIndex) {
            case 0:
                // Case 0 reads content as a ComposeColor.
                return IconKt.invokeIcon(this.size, (ComposeColor) this.content, (ChartLayoutParams) this.modifier, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            case 1:
                // Cases 1 and 2 read content as a story delegate or a click delegate and pass size
                // after it or before it, respectively.
                return StoryContentKt.callStory((StoryContentDelegate) this.content, this.size, (ChartLayoutParams) this.modifier, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            case 2:
                return OfficeMapScreenKt.mapButtonEntry(this.size, (ClickableDelegate) this.content, (ChartLayoutParams) this.modifier, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            case 3:
                // Cases 3 and default read content as a row scope and modifier as the selected
                // type value.
                return ReportTypeBottomSheetKt.invokeBottomSheetContent((f0_2) this.content, this.size, (ReportType) this.modifier, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
            default:
                return UserPassportTypeSelectBottomSheetKt.restartBottomSheetContent((f0_2) this.content, this.size, (PassportType) this.modifier, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
        }
    }
}
