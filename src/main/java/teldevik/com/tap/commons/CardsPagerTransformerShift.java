/*
 * Scales and elevates each ViewPager page by its distance from startOffset. Pages one or more
 * positions away get the base elevation and smallerScale height. Closer pages interpolate
 * linearly, reaching full height and base-plus-raising elevation exactly at startOffset. Before
 * Lollipop, the elevation goes to a CardView with id cards instead of the page.
 */
package teldevik.com.tap.commons;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import teldevik.com.tap.R;

/**
 * Scales pages and raises their elevation the closer they are to startOffset,
 * giving a card like appearance.
 */
public class CardsPagerTransformerShift implements ViewPager.PageTransformer {

    private int baseElevation;
    private int raisingElevation;

    private float smallerScale;
    private float startOffset;

    public CardsPagerTransformerShift(int baseElevation, int raisingElevation, float smallerScale, float startOffset) {
        this.baseElevation = baseElevation;
        this.raisingElevation = raisingElevation;
        this.smallerScale = smallerScale;
        this.startOffset = startOffset;
    }

    @Override
    public void transformPage(View page, float position) {
        // Example: with startOffset 0.2 and position 0.7, the distance is 0.5. With smallerScale
        // 0.8, the height scale is then 1 + (0.8 - 1) * 0.5 = 0.9.
        float secondaryPosition = Math.abs(position - startOffset);
        View cardView = page.findViewById(R.id.cards);

        if (secondaryPosition >= 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                page.setElevation(baseElevation);
            } else if (cardView != null && cardView instanceof CardView) {
                ((CardView) cardView).setCardElevation(8.0F);
            }

            page.setScaleY(smallerScale);

        } else {
            // This will change the elevation of the content view inside the card.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Example: baseElevation 4, raisingElevation 8 and distance 0.5 give 4 + 8 * 0.5 =
                // 8. setZ then makes the total Z equal that same value.
                page.setElevation(baseElevation + raisingElevation * (1 - secondaryPosition));
                page.setZ(baseElevation + raisingElevation * (1 - secondaryPosition));
            } else if (cardView != null && cardView instanceof CardView) {
                ((CardView) cardView).setCardElevation(8.0F * (1 - secondaryPosition));
            }
            page.setScaleY(1 + (smallerScale - 1) * secondaryPosition);
        }
    }
}
