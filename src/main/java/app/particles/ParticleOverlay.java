/*
 * A transparent, full-size view placed over an activity's content. It draws every running particle
 * explosion. `explodeView` snapshots a view, shakes it briefly, then shrinks and fades it, and
 * starts a delayed burst over the view's area in this overlay's coordinates. Each animator is
 * added to a shared list that `onDraw` walks, and it removes itself when it ends.
 */
package app.particles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ParticleOverlay extends View {
    private List<ParticleAnimator> particleAnimators = new ArrayList<>();
    /**
     * The same 32dp margin is used on both axes. It widens the explosion bounds so particles can
     * travel beyond the exploded view.
     */
    private int[] padding = new int[2];

    public ParticleOverlay(Context context) {
        super(context);

        initPadding();
    }

    public static ParticleOverlay attachTo(Activity activity) {
        // The overlay matches the content view's size, so its coordinates are those of the content
        // area.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        ParticleOverlay particleOverlay = new ParticleOverlay(activity);
        contentView.addView(particleOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return particleOverlay;
    }

    private void initPadding() {
        Arrays.fill(padding, ParticleUtils.dp2Px(32));
    }

    /**
     * Any animators still running stop being drawn. Their end listeners then have nothing left to
     * remove.
     */
    public void clear() {
        particleAnimators.clear();
        invalidate();
    }

    /**
     * The duration passed here replaces the default that the ParticleAnimator constructor set.
     */
    public void explode(Bitmap bitmap, Rect rect, long delay, long duration) {
        ParticleAnimator animator = new ParticleAnimator(this, bitmap, rect);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished animator stops `onDraw` from drawing it.
                particleAnimators.remove(animation);
            }
        });
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        particleAnimators.add(animator);
        animator.start();
    }

    public void explodeView(final View view) {
        Rect rect = new Rect();
        // The view's visible rectangle in screen-level coordinates is converted below by
        // subtracting this overlay's own screen position.
        view.getGlobalVisibleRect(rect);

        // Move the rect into this view's coordinates and add padding around the snapshot image
        int[] location = new int[2];
        getLocationOnScreen(location);
        rect.offset(-location[0], -location[1]);
        rect.inset(-padding[0], -padding[1]);

        // For 150 ms the view is given a random offset of up to ±2.5% of its width and height on
        // every frame.
        ValueAnimator shakeAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(150);
        shakeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            Random random = new Random();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((random.nextFloat() - 0.5f) * view.getWidth() * 0.05f);
                view.setTranslationY((random.nextFloat() - 0.5f) * view.getHeight() * 0.05f);
            }
        });
        shakeAnimator.start();

        // The shrink and fade start after 100 ms, the same delay as the particle burst below.
        view.animate().setDuration(150).setStartDelay(100).scaleX(0).scaleY(0).alpha(0).start();
        explode(ParticleUtils.createBitmapFromView(view), rect, 100, ParticleAnimator.duration);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (ParticleAnimator particleAnimator : particleAnimators) {
            particleAnimator.draw(canvas);
        }
    }
}
