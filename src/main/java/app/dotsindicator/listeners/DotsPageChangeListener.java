/*
 * Drives a dots indicator from a ViewPager2. While a page is dragged, onPageScrolled stretches the
 * current page's dot and its neighbour in opposite directions, so one wide dot appears to slide
 * between them. onPageSelected marks a single dot as selected. Both callbacks read and write the
 * indicator's public dots, dotWidth, widthFactor and selectedPosition. The listener keeps lastPage
 * to recover when the selection drifts more than a page away. Mode 0 works on DotsIndicator and
 * any other mode on DotsIndicatorWhite, with identical steps.
 */
package app.dotsindicator.listeners;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.elnetra.base.customviews.dotsindicator.DotsIndicator;
import com.elnetra.base.customviews.dotsindicator.DotsIndicatorWhite;

import java.util.Iterator;

public final class DotsPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int mode;
    /**
     * Position from the previous onPageScrolled call, starting at 0. selectedPosition falls back
     * to it when the selection drifts too far.
     */
    public int lastPage;
    public final LinearLayout indicator;
    private final void animateDot(int position) {}

    private final void resetDot(int position) {}

    public DotsPageChangeListener(LinearLayout item, int mode) {
        this.mode = mode;
        this.indicator = item;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The default branch repeats these steps for DotsIndicatorWhite, so a change made here
        // belongs in both branches.
        switch (this.mode) {
            case 0: {
                DotsIndicator dotsIndicator = (DotsIndicator) this.indicator;
                int current = dotsIndicator.selectedPosition;
                // && binds tighter than ||, so this fires when the pager has settled on another
                // page (offset exactly 0) or has moved forward past the selected dot. It shrinks
                // the old dot back to dotWidth and moves the selection to position. E.g. selected
                // 1 and position 2: dot 1 is reset and selected becomes 2.
                if (position != current && positionOffset == 0.0f || current < position) {
                    ImageView imageView = (ImageView) dotsIndicator.dots.get(current);
                    int width = (int) dotsIndicator.dotWidth;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = width;
                    imageView.setLayoutParams(layoutParams);
                    dotsIndicator.selectedPosition = position;
                }
                // If the selection is still more than one page from position, no neighbouring pair
                // fits. E.g. selected 4 while position reads 1: that dot is reset and the
                // selection falls back to the last reported position.
                if (Math.abs(dotsIndicator.selectedPosition - position) > 1) {
                    ImageView imageView = (ImageView) dotsIndicator.dots.get(dotsIndicator.selectedPosition);
                    int width = (int) dotsIndicator.dotWidth;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = width;
                    imageView.setLayoutParams(layoutParams);
                    dotsIndicator.selectedPosition = this.lastPage;
                }
                // Pick the pair to size. On the selected page, it is the selected dot and the one
                // to its right. When the selected dot lies right of position (scrolling back), the
                // dot to its left comes first and the selected one second. Otherwise, as on the
                // last dot, only one dot is sized.
                ImageView imageView = (ImageView) dotsIndicator.dots.get(dotsIndicator.selectedPosition);
                int selected = dotsIndicator.selectedPosition;
                ImageView nextImageView;
                if (selected == position && selected + 1 < dotsIndicator.dots.size()) {
                    nextImageView = (ImageView) dotsIndicator.dots.get(dotsIndicator.selectedPosition + 1);
                } else {
                    int previousIndex = dotsIndicator.selectedPosition;
                    if (previousIndex > position) {
                        ImageView previousImageView = (ImageView) dotsIndicator.dots.get(previousIndex - 1);
                        nextImageView = imageView;
                        imageView = previousImageView;
                    } else {
                        nextImageView = null;
                    }
                }
                float dotWidth = dotsIndicator.dotWidth;
                // The first dot shrinks from widthFactor times dotWidth at offset 0 to dotWidth at
                // offset 1, and the second grows by the same amount, so their total stays fixed.
                // With dotWidth 10, widthFactor 3 and offset 0.25: first = 0.75·20 + 10 = 25,
                // second = 0.25·20 + 10 = 15, total 40. The int casts drop fractions.
                int width = (int) ((1.0f - positionOffset) * ((dotsIndicator.widthFactor - 1.0f) * dotWidth) + dotWidth);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = width;
                imageView.setLayoutParams(layoutParams);
                if (nextImageView != null) {
                    float nextDotWidth = dotsIndicator.dotWidth;
                    int nextWidth = (int) ((dotsIndicator.widthFactor - 1.0f) * nextDotWidth * positionOffset + nextDotWidth);
                    ViewGroup.LayoutParams nextLayoutParams = nextImageView.getLayoutParams();
                    nextLayoutParams.width = nextWidth;
                    nextImageView.setLayoutParams(nextLayoutParams);
                }
                // Saved after sizing so the next call's drift check can fall back to it.
                this.lastPage = position;
                return;
            }
            default: {
                DotsIndicatorWhite dotsIndicatorWhite = (DotsIndicatorWhite) this.indicator;
                int current = dotsIndicatorWhite.selectedPosition;
                if (position != current && positionOffset == 0.0f || current < position) {
                    ImageView imageView = (ImageView) dotsIndicatorWhite.dots.get(current);
                    int width = (int) dotsIndicatorWhite.dotWidth;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = width;
                    imageView.setLayoutParams(layoutParams);
                    dotsIndicatorWhite.selectedPosition = position;
                }
                if (Math.abs(dotsIndicatorWhite.selectedPosition - position) > 1) {
                    ImageView imageView = (ImageView) dotsIndicatorWhite.dots.get(dotsIndicatorWhite.selectedPosition);
                    int width = (int) dotsIndicatorWhite.dotWidth;
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.width = width;
                    imageView.setLayoutParams(layoutParams);
                    dotsIndicatorWhite.selectedPosition = this.lastPage;
                }
                ImageView imageView = (ImageView) dotsIndicatorWhite.dots.get(dotsIndicatorWhite.selectedPosition);
                int selected = dotsIndicatorWhite.selectedPosition;
                ImageView nextImageView;
                if (selected == position && selected + 1 < dotsIndicatorWhite.dots.size()) {
                    nextImageView = (ImageView) dotsIndicatorWhite.dots.get(dotsIndicatorWhite.selectedPosition + 1);
                } else {
                    int previousIndex = dotsIndicatorWhite.selectedPosition;
                    if (previousIndex > position) {
                        ImageView previousImageView = (ImageView) dotsIndicatorWhite.dots.get(previousIndex - 1);
                        nextImageView = imageView;
                        imageView = previousImageView;
                    } else {
                        nextImageView = null;
                    }
                }
                float dotWidth = dotsIndicatorWhite.dotWidth;
                int width = (int) ((1.0f - positionOffset) * ((dotsIndicatorWhite.widthFactor - 1.0f) * dotWidth) + dotWidth);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = width;
                imageView.setLayoutParams(layoutParams);
                if (nextImageView != null) {
                    float nextDotWidth = dotsIndicatorWhite.dotWidth;
                    int nextWidth = (int) ((dotsIndicatorWhite.widthFactor - 1.0f) * nextDotWidth * positionOffset + nextDotWidth);
                    ViewGroup.LayoutParams nextLayoutParams = nextImageView.getLayoutParams();
                    nextLayoutParams.width = nextWidth;
                    nextImageView.setLayoutParams(nextLayoutParams);
                }
                this.lastPage = position;
                return;
            }
        }
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0: {
                DotsIndicator dotsIndicator = (DotsIndicator) this.indicator;
                // Every dot is cleared first, so only the dot at position stays selected. Position
                // indexes dots directly and must be below the dot count.
                Iterator it = dotsIndicator.dots.iterator();
                while (it.hasNext()) {
                    ((ImageView) it.next()).setSelected(false);
                }
                ((ImageView) dotsIndicator.dots.get(position)).setSelected(true);
                return;
            }
            default: {
                DotsIndicatorWhite dotsIndicatorWhite = (DotsIndicatorWhite) this.indicator;
                Iterator it = dotsIndicatorWhite.dots.iterator();
                while (it.hasNext()) {
                    ((ImageView) it.next()).setSelected(false);
                }
                ((ImageView) dotsIndicatorWhite.dots.get(position)).setSelected(true);
                return;
            }
        }
    }
}
