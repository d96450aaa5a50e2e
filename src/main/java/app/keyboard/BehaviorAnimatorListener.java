/*
 * Routes Animator callbacks to one owner object, with the reaction chosen by the integer kind
 * fixed at construction. Each case casts owner to a fixed type and updates it when an animation
 * starts, ends or is cancelled. Most kinds act only on the end: they clear a field the owner
 * holds, settle a sheet behavior and re-lay out its view, reset a translation, or chain a further
 * animation. Kinds without a matching case fall through to the no-op AnimatorListenerAdapter
 * methods. The caller must pair each kind with an owner of the matching type, or the cast fails
 * with ClassCastException.
 */
package app.keyboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

import app.animation.AnimatorHolder;
import app.animator.AnimationHolder;
import app.drawable.TintHelper;
import app.errors.ErrorUtils;
import app.expand.Companion;
import app.expand.ExpandListener;
import app.listeners.UpdateListener;
import app.motion.TranslationHolder;
import app.tint.TintContainer;
import app.tinting.TintItem;
import app.tinting.TintTarget;
import app.transition.AnimationCallback;

/** Animator listener whose reaction is selected by {@code kind}. */
public final class BehaviorAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Object the reaction acts on; its runtime type must match the type that the case for kind
     * casts it to.
     */
    public final Object owner;
    /**
     * Fixed for the listener's lifetime, so one instance only ever serves owners of one type.
     */
    public final int kind;

    public BehaviorAnimatorListener(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Kind 0 treats cancel exactly like end, so the overlay's J and t fields are reset whether
        // the animation finishes or is stopped early; every other kind ignores cancel.
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) owner;
                actionBarOverlayLayout.J = null;
                actionBarOverlayLayout.t = false;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) owner;
                actionBarOverlayLayout.J = null;
                actionBarOverlayLayout.t = false;
                break;
            // Removes this listener after notifying, so if the same animator is started again,
            // onFinished is not called a second time.
            case 1:
                AnimationCallback animationCallback = (AnimationCallback) owner;
                animationCallback.onFinished();
                animator.removeListener(this);
                break;
            // Iterates over a snapshot of entries, so the bound N stays fixed even if the
            // container's list changes while tints are applied; targets whose item has no tint
            // list are skipped. This restores the whole ColorStateList, undoing the single color
            // that onAnimationStart applied.
            case 2:
                TintContainer tintContainer = (TintContainer) owner;
                ArrayList<TintTarget> copy = new ArrayList<>(tintContainer.entries);
                int N = copy.size();
                for (int i = 0; i < N; i++) {
                    TintTarget target = copy.get(i);
                    ColorStateList saveColor = target.item.tintList;
                    if (saveColor != null) {
                        TintHelper.applyTintList(tintContainer, saveColor);
                    }
                }
                break;
            case 3:
                ((HideBottomViewOnScrollBehavior) owner).q = null;
                break;
            // Calls H(5), then requests layout on the view in h0 only if the reference exists and
            // still returns a view, so a view that is gone is skipped without a
            // NullPointerException.
            case 5:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) owner;
                bottomSheetBehavior.H(5);
                Reference weakReference = bottomSheetBehavior.h0;
                if (weakReference != null && weakReference.get() != null) {
                    ((View) bottomSheetBehavior.h0.get()).requestLayout();
                    break;
                }
                break;
            case 6:
                ErrorUtils.fail(owner);
                throw null;
            // Clears currentAnimator only when it is this animator, so an end event from an older
            // animator cannot wipe out a newer one that has since replaced it.
            case 7:
                AnimatorHolder animatorHolder = (AnimatorHolder) owner;
                if ((ValueAnimator) animatorHolder.currentAnimator == animator) {
                    animatorHolder.currentAnimator = null;
                    break;
                }
                break;
            // Zeroes the view's translationY and passes 0 to updateOffset, so the view and the
            // holder both end at rest.
            case 8:
                TranslationHolder translationHolder = (TranslationHolder) owner;
                translationHolder.view.setTranslationY(0.0F);
                translationHolder.updateOffset(0.0F);
                break;
            // Same pattern as kind 5 for the side sheet: x(5), then a layout request only if C
            // still returns a view.
            case 9:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) owner;
                sideSheetBehavior.x(5);
                Reference sideSheetRef = sideSheetBehavior.C;
                if (sideSheetRef != null && sideSheetRef.get() != null) {
                    ((View) sideSheetBehavior.C.get()).requestLayout();
                    break;
                }
                break;
            // prepare runs before the holder's animator starts, so whatever it sets up is in place
            // for the first frame.
            case 10:
                AnimationHolder animationHolder = (AnimationHolder) owner;
                animationHolder.prepare();
                animationHolder.animator.start();
                break;
            case 11:
                ((ExpandableTransformationBehavior) owner).b = null;
                break;
            case 12:
                // collapse the view from its current height down to 1px
                int[] iArr = new int[2];
                Companion companion = (Companion) owner;
                View v = companion.view;
                ViewGroup.LayoutParams params = v.getLayoutParams();
                int actHeight = v.getHeight();
                iArr[0] = actHeight;
                iArr[1] = 1;
                // Animates an int from the view's current height down to 1 over
                // companion.duration. The update listener gets the layout params with mode 2, and
                // ExpandListener gets the starting height, e.g. a 240-pixel view counts 240 down
                // to 1.
                ValueAnimator animUpdate = ValueAnimator.ofInt(iArr).setDuration(companion.duration);
                animUpdate.addListener(new ExpandListener(companion, params, actHeight));
                animUpdate.addUpdateListener(new UpdateListener(companion, 2, params));
                animUpdate.start();
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            // Pins the one color that the tint list gives for the item's stateSet, using the
            // list's default color when that state has no entry; onAnimationEnd later puts the
            // full list back.
            case 2:
                TintContainer tintContainer = (TintContainer) owner;
                ArrayList<TintTarget> copy = new ArrayList<>(tintContainer.entries);
                int N = copy.size();
                for (int i = 0; i < N; i++) {
                    TintTarget target = copy.get(i);
                    TintItem tint = target.item;
                    ColorStateList saveColor = tint.tintList;
                    if (saveColor != null) {
                        int checkedColor = saveColor.getColorForState(tint.stateSet, saveColor.getDefaultColor());
                        TintHelper.applyTintColor(tintContainer, checkedColor);
                    }
                }
                break;
            case 4:
                ErrorUtils.fail(owner);
                throw null;
            case 6:
                ErrorUtils.fail(owner);
                throw null;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
