/*
 * A custom view that draws a horizontal row of step circles joined by lines, with a label under
 * each circle, a check or close icon inside enabled or negative steps, and an arrow under the
 * selected step. setStates replaces the StateModel array and repaints. init scales the dp sizes by
 * screen density and builds the paints and drawables. onDraw lays the circles out from left to
 * right and stores the first circle and the connector span in mCircleRect and lineRect.
 * onTouchEvent hit-tests against that stored geometry, so touches follow the most recent draw.
 */
package teldevik.com.tap.commons.Views.step;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;

public class HorizontalStepView extends View {
    /**
     * Kept equal to states.length by init and setStates; the number of connecting lines is one
     * less.
     */
    private int totalSteps = 4;
    private Paint selectedPaint, unselectedPaint, selectedLinePaint, unSelectedLinePaint, mTextPaint, cancelPaint;
    /**
     * A dp value until init multiplies it by the density, and a pixel value after that; the same
     * applies to the text, stroke, padding and triangle sizes below. Example: at density 2, 30
     * becomes 60 px.
     */
    private int circleWidth = 30;
    private int textSize = 10;
    private int lineStroke = 1;
    private int selectedDrawablePadding = 8;
    private Drawable selectedDrawable;
    private Drawable cancelDrawable;
    private Drawable selectedIndicatorDrawable;
    private int selectedTriangleDrawableHeight = 20;
    private int selectedTriangleDrawableWidth = 40;
    private int selectedTriangleDrawablePadding = 4;
    /**
     * Only its width is used: the horizontal gap between neighbouring circles, shared by onDraw
     * and onTouchEvent.
     */
    private Rect lineRect = new Rect();
    private Rect mTextRect = new Rect();
    /**
     * The first circle's bounds, written in onDraw and read back in onTouchEvent to rebuild every
     * circle's position.
     */
    private RectF mCircleRect = new RectF();
    private OnStateClickedListener onStateClickedListener;
    /**
     * Index of the last tapped step; it is only logged.
     */
    private int selectedState = 0;

    /**
     * A one-entry default so onDraw has a states[0] before setStates is called.
     */
    public StateModel[] states = {
            new StateModel(false, "", true, false)
    };


    public HorizontalStepView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The array is kept by reference, and onTouchEvent writes isSelected into these same objects.
     * It must hold at least one state, because onDraw reads states[0].
     */
    public void setStates(StateModel[] states) {
        this.states = states;
        totalSteps = states.length;
        invalidate();
    }

    /**
     * Multiplies the size fields in place, so it must run once per instance. The int compound
     * assignment truncates: for example, textSize 10 at density 1.5 becomes 15.
     */
    public void init(Context context, AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;
        circleWidth *= density;
        textSize *= density;
        lineStroke *= density;
        selectedDrawablePadding *= density;
        selectedTriangleDrawableHeight *= density;
        selectedTriangleDrawableWidth *= density;
        selectedTriangleDrawablePadding *= density;
        totalSteps = states.length;


        int selectedColor = ContextCompat.getColor(context, R.color.step_view_selected_color);
        int unselectedColor = ContextCompat.getColor(context, R.color.step_view_selected_unselected_color);
        int cancelColor = ContextCompat.getColor(context, R.color.step_view_selected_canceld_color);
        int textColor = ContextCompat.getColor(context, R.color.step_view_text_color);
        unselectedPaint = new Paint();
        unselectedPaint.setColor(unselectedColor);
        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setStyle(Paint.Style.STROKE);
        unselectedPaint.setStrokeWidth(lineStroke);

        selectedPaint = new Paint();
        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setStrokeWidth(0);

        cancelPaint = new Paint();
        cancelPaint.setColor(cancelColor);
        cancelPaint.setAntiAlias(true);
        cancelPaint.setStyle(Paint.Style.FILL);
        cancelPaint.setStrokeWidth(0);

        selectedLinePaint = new Paint();
        selectedLinePaint.setColor(selectedColor);
        selectedLinePaint.setAntiAlias(true);
        selectedLinePaint.setStyle(Paint.Style.STROKE);
        selectedLinePaint.setStrokeWidth(lineStroke);

        unSelectedLinePaint = new Paint();
        unSelectedLinePaint.setColor(unselectedColor);
        unSelectedLinePaint.setAntiAlias(true);
        unSelectedLinePaint.setStyle(Paint.Style.STROKE);
        unSelectedLinePaint.setStrokeWidth(lineStroke);

        mTextPaint = new Paint();
        mTextPaint.setColor(textColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(textSize);
        // If any load in this block throws, the loads after it are skipped and those drawables
        // stay null.
        try {
            mTextPaint.setTypeface(Utils.getTitleTypeFace(context, R.string.font_roboto_regular_full));
            selectedDrawable = AppCompatResources.getDrawable(
                    context, R.drawable.dynamic_bold_check_icon);
            selectedIndicatorDrawable = AppCompatResources.getDrawable(
                    getContext(), R.drawable.arrow_up);
            cancelDrawable = AppCompatResources.getDrawable(
                    context, R.drawable.ic_close_white_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = getSuggestedMinimumWidth();
        int desiredHeight = getSuggestedMinimumHeight();

        int width = getDefaultSize(desiredWidth, widthMeasureSpec);
        int height = getDefaultSize(desiredHeight, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = states[0].text;

        int parentWidth = getWidth();
        // One connecting line fewer than there are steps.
        int rawLines = (totalSteps - 1);

        String firstString = states[0].text;
        String lastString = states[states.length - 1].text;

        mTextPaint.getTextBounds(firstString, 0, firstString.length(), mTextRect);
        // Half the first label's bounds centerX serves as the left margin; the last label gives
        // the right margin the same way.
        int firstTextCenter = mTextRect.centerX() / 2;

        mTextPaint.getTextBounds(lastString, 0, lastString.length(), mTextRect);
        int lastTextCenter = mTextRect.centerX() / 2;
        int availableWidth = parentWidth - (firstTextCenter) - (lastTextCenter);
        int lineWidth = 0;
        if (rawLines > 0) {
            // Example: a width of 1080, 4 steps, circleWidth 90 and margins 20 and 30 give
            // available 1030 and lineWidth (1030 - 360) / 3 = 223.
            lineWidth = (availableWidth - (totalSteps * circleWidth)) / rawLines;
        } else {
            // With a single step, lineWidth stays 0 and the lone circle's left edge moves to about
            // mid-width.
            firstTextCenter = (parentWidth / 2) - firstTextCenter;
        }
        int diaX = circleWidth / 2;
        int cursor = circleWidth + firstTextCenter;
        int LineStart = cursor;
        int lineEnd = LineStart + lineWidth;

        // A zero-height rectangle; only its width feeds the spacing of circles.
        lineRect.set(LineStart, circleWidth / 2, lineEnd, circleWidth / 2);

        float top = 0;
        float bottom = circleWidth;


        // The first circle spans circleWidth pixels starting at the left margin, with its top at
        // 0.
        mCircleRect.set(LineStart - circleWidth, top, LineStart, bottom);


        float x = mCircleRect.centerX();
        float y = mCircleRect.centerY();
        RectF temp = new RectF();
        float left = x - circleWidth / 2;
        float right = x + circleWidth / 2;
        float rectTop = y - circleWidth / 2;
        float rectBottom = y + circleWidth / 2;
        // Each circle is drawn at left, and left then advances by one circle plus one connector
        // width.
        for (int i = 0; i < states.length; i++) {
            String text1 = states[i].text;
            StateModel currentState = states[i];
            mTextPaint.getTextBounds(text1, 0, text1.length(), mTextRect);
            temp.set(left, rectTop, left + circleWidth, rectBottom);
            int lineStart = (int) (temp.centerX() + (circleWidth / 2));
            int horizontalStart = (int) temp.centerY();
            // Negative wins over enabled and fills with cancelPaint; enabled fills with
            // selectedPaint; any other step gets only an outline from the stroke-style
            // unselectedPaint.
            if (currentState.isEnabled || currentState.isNegative) {
                if (currentState.isNegative) {
                    canvas.drawArc(temp, -90, 360, false, cancelPaint);
                } else {
                    canvas.drawArc(temp, -90, 360, false, selectedPaint);
                }
            } else {
                canvas.drawArc(temp, -90, 360, false, unselectedPaint);
            }

            // No connector follows the last circle; each connector takes its colour from the step
            // on its left.
            if (i != (states.length - 1)) {
                if (currentState.isEnabled) {
                    canvas.drawLine(lineStart, horizontalStart, lineStart + lineRect.width(), horizontalStart, selectedLinePaint);
                } else {
                    canvas.drawLine(lineStart, horizontalStart, lineStart + lineRect.width(), horizontalStart, unSelectedLinePaint);
                }
            }
            // Draw the label
            int textX = (int) temp.centerX();
            int textX1 = textX - (mTextRect.width() / 2);
            // Centres the text vertically on the circle centre, then shifts it down one
            // circleWidth so the label sits below the circle.
            int textY = circleWidth + (int) (temp.centerY() - ((mTextPaint.descent() + mTextPaint.ascent()) / 2));
            // The icon is inset by selectedDrawablePadding on every side; a negative step shows
            // the close icon even when it is also enabled.
            if (currentState.isNegative) {
                cancelDrawable.setBounds((int) (temp.left + selectedDrawablePadding),
                        (int) (temp.top + selectedDrawablePadding),
                        (int) (temp.right - selectedDrawablePadding),
                        (int) (temp.bottom - selectedDrawablePadding));
                cancelDrawable.draw(canvas);
            } else if (currentState.isEnabled) {
                selectedDrawable.setBounds((int) (temp.left + selectedDrawablePadding),
                        (int) (temp.top + selectedDrawablePadding),
                        (int) (temp.right - selectedDrawablePadding),
                        (int) (temp.bottom - selectedDrawablePadding));
                selectedDrawable.draw(canvas);
            }
            if (currentState.isSelected) {
                // The arrow's top sits textSize plus the padding below the label baseline, and the
                // arrow is centred on the circle.
                int triangleTop = textY + textSize + selectedTriangleDrawablePadding;
                int triangleLeft = (int) temp.centerX() - selectedTriangleDrawableWidth / 2;
                int triangleRight = (int) temp.centerX() + selectedTriangleDrawableWidth / 2;
                selectedIndicatorDrawable.setBounds(
                        triangleLeft,
                        triangleTop,
                        triangleRight,
                        triangleTop + selectedTriangleDrawableHeight);
                selectedIndicatorDrawable.draw(canvas);
            }
            // textX1 centres the label under the circle using its measured width.
            canvas.drawText(String.valueOf(text1), textX1, textY, mTextPaint);
            left = left + circleWidth + lineRect.width();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float selectedPosX = event.getX();
        float selectedPosY = event.getY();
        float x = mCircleRect.centerX();
        float y = mCircleRect.centerY();
        RectF temp = new RectF();
        // Rebuilds the circle positions exactly as onDraw does, so the two layouts must change
        // together.
        float left = x - circleWidth / 2;
        float right = x + circleWidth / 2;
        float rectTop = y - circleWidth / 2;
        float rectBottom = y + circleWidth / 2;
        for (int i = 0; i < states.length; i++) {
            temp.set(left, rectTop, left + circleWidth, rectBottom);
            // Hits on a step that is neither enabled nor negative are ignored. The check runs for
            // whatever action the event carries.
            if (temp.contains(selectedPosX, selectedPosY)) {
                if (states[i].isEnabled || states[i].isNegative) {
                    selectedState = i;
                    // Clearing every flag first leaves only one step selected.
                    clearStates();
                    states[selectedState].isSelected = true;
                    if (onStateClickedListener != null) {
                        onStateClickedListener.onStateClicked(i, states[i]);
                    }
                    // The listener runs after the flags change; invalidate only schedules the
                    // repaint.
                    invalidate();
                }
            }
            left = left + circleWidth + lineRect.width();
        }
        Log.d("horizontalStep", "selected " + String.valueOf(selectedState));
        return super.onTouchEvent(event);
    }

    public void clearStates() {
        for (int i = 0; i < states.length; i++) {
            states[i].isSelected = false;
        }
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void addOnStateChangeListener(OnStateClickedListener onStateClickedListener) {
        this.onStateClickedListener = onStateClickedListener;
    }

    public interface OnStateClickedListener {
        void onStateClicked(int position, StateModel stateModel);
    }
}
