/*
 * Turns a bitmap into an exploding cloud of colored dots. It samples a 15 by 15 grid of pixel
 * colors and creates one particle per sample, each with a random size, launch speed, arc and fade
 * window. As the animator runs its value from 0 to 1.4, every `draw` call moves and fades each
 * particle and paints it as a circle. The host view must call `draw` from its own drawing pass,
 * and `draw` invalidates the host so that frames keep coming while the animator is started.
 */
package app.particles;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

public class ParticleAnimator extends ValueAnimator {
    private static final float largeRadius = ParticleUtils.dp2Px(5);
    private static final float spread = ParticleUtils.dp2Px(20);
    private static final float smallRadius = ParticleUtils.dp2Px(2);
    private static final float tinyRadius = ParticleUtils.dp2Px(1);
    static long duration = 1024;
    private static final Interpolator interpolator = new AccelerateInterpolator(0.6f);
    private Particle[] particles;
    private Paint paint = new Paint();
    private View host;
    private Rect bounds;

    public ParticleAnimator(View host, Bitmap bitmap, Rect bounds) {
        this.bounds = new Rect(bounds);
        // One slot per grid sample: 15 rows by 15 columns gives 225.
        particles = new Particle[225];

        Random random = new Random(System.currentTimeMillis());

        // The bitmap is cut into 17 cells per axis and only the 15 inner grid points are sampled,
        // so the outer edges are skipped. For a width of 170, sx is 10 and x runs 10, 20, … 150.
        final int gridsize = 17;
        int sx = bitmap.getWidth() / gridsize;
        int sy = bitmap.getHeight() / gridsize;

        for (int i = 0; i < 15; ++i) {
            for (int j = 0; j < 15; ++j) {
                particles[i * 15 + j] = createParticle(bitmap.getPixel((j + 1) * sx, (i + 1) * sy), random);
            }
        }

        this.host = host;

        setFloatValues(0, 1.4f);
        setInterpolator(interpolator);
        setDuration(duration);
    }

    private Particle createParticle(int color, Random random) {
        Particle p = new Particle();

        p.color = color;

        // Every particle starts at smallRadius. About 20% grow toward a peak between small and
        // large; the rest shrink toward a peak between tiny and small.
        p.radius = smallRadius;
        if (random.nextFloat() < 0.2f) {
            p.peakRadius = p.radius + (largeRadius - p.radius) * random.nextFloat();
        } else {
            p.peakRadius = tinyRadius + (p.radius - tinyRadius) * random.nextFloat();
        }

        float dice = random.nextFloat();

        // Rise height is 0.2 to 0.38 of the bounds height. When dice is 0.2 or more (about 80% of
        // particles), up to 20% more is added.
        p.velocityY = bounds.height() * (0.2f + 0.18f * random.nextFloat());
        if (dice >= 0.2f) {
            p.velocityY += p.velocityY * 0.2f * random.nextFloat();
        }

        // Sideways reach is ±0.9 of the bounds height. It is scaled by 0.6 when dice is in [0.2,
        // 0.8), by 0.3 when dice is 0.8 or more, and left as is below 0.2.
        p.velocityX = bounds.height() * (random.nextFloat() - 0.5f);
        p.velocityX *= 1.8f;
        if (dice >= 0.2f) {
            if (dice < 0.8f) {
                p.velocityX *= 0.6f;
            } else {
                p.velocityX *= 0.3f;
            }
        }

        // These two terms set the parabola that `update` follows. With dx = velocityX·value, the
        // particle peaks velocityY above its origin at value 0.5, returns to origin height at
        // value 1, and keeps falling until value 1.4.
        p.drag = p.velocityY * 4.0f / p.velocityX;
        p.gravity = -p.drag / p.velocityX;

        // Particles start scattered inside a spread-sized square centered on the bounds.
        p.x = p.originX = bounds.centerX() + spread * (random.nextFloat() - 0.5f);
        p.y = p.originY = bounds.centerY() + spread * (random.nextFloat() - 0.5f);

        // Each particle is hidden for up to the first 14% of progress and for up to the last 40%.
        p.fadeInEnd = 0.14f * random.nextFloat();
        p.fadeOutStart = 0.4f * random.nextFloat();
        p.alpha = 1;

        return p;
    }

    public boolean draw(Canvas canvas) {
        if (!isStarted()) {
            return false;
        }

        for (Particle p : particles) {
            // The animated value is the interpolated 0–1.4 value, and every particle recomputes
            // its state from it.
            p.update((float) getAnimatedValue());

            if (p.alpha > 0) {
                paint.setColor(p.color);
                paint.setAlpha((int) (Color.alpha(p.color) * p.alpha));
                canvas.drawCircle(p.x, p.y, p.radius, paint);
            }
        }

        // Invalidating the host asks for the next frame, which calls `draw` again.
        host.invalidate();

        return true;
    }

    @Override
    public void start() {
        super.start();

        host.invalidate(bounds);
    }

    /**
     * Holds per-particle state. `update` recomputes position and size from the origin and launch
     * values on each call, so earlier frames do not affect later ones.
     */
    private class Particle {
        float alpha;
        int color;
        float x;
        float y;
        float radius;
        float originX;
        float originY;
        float peakRadius;
        float velocityY;
        float velocityX;
        float drag;
        float gravity;
        float fadeInEnd;
        float fadeOutStart;

        public void update(float value) {
            float progress = value / 1.4f;
            // hidden before its own start offset and after its own end offset
            if (progress < fadeInEnd || progress > (1f - fadeOutStart)) {
                alpha = 0f;
                return;
            }

            // Stretches the visible window back to 0–1. With fadeInEnd 0.1 and fadeOutStart 0.2, a
            // progress of 0.5 becomes 0.4/0.7 ≈ 0.571.
            progress = (progress - fadeInEnd) / (1 - fadeInEnd - fadeOutStart);
            value = 1.4f * progress;

            float fadeOutRatio = 0.3f;
            alpha = 1;
            final float threshold = 1f - fadeOutRatio;
            // Fades linearly over the last 30% of the window. At a progress of 0.85, alpha is 1 −
            // 0.15/0.3 = 0.5.
            if (progress >= threshold) {
                alpha -= (progress - threshold) / fadeOutRatio;
            }

            x = originX + velocityX * value;
            y = (float) (originY - gravity * Math.pow(x - originX, 2)) - drag * (x - originX);
            // Because value can reach 1.4, the radius moves past peakRadius by the end.
            radius = smallRadius + (peakRadius - smallRadius) * value;
        }
    }
}
