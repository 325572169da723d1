/*
 * setPieData stores the list and calls invalidate, and onDraw recomputes everything from it each
 * time. It sums the values, fits a circle in the left half of the padded area, then walks the list
 * once, drawing each slice and its legend row together. The legend is a vertically centred column
 * to the right of the circle, with a square swatch and a label per entry.
 */
package com.welrozo.consumView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welrozo.model.PieData;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of a list of PieData: one slice per entry, sized by its value and filled with its
 * colour, and the entries' names with their shares listed beside the pie.
 */
public class PieChartView extends View {
    private List<PieData> pieData = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public PieChartView(Context context) {
        super(context);
        init();
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setPieData(List<PieData> pieData) {
        this.pieData = pieData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieData data : pieData) {
            total += data.getValue();
        }
        // With no entries or a zero total the view draws nothing, which also avoids dividing by
        // zero below.
        if (total <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the width leaves the right half for the legend: a 400 by 300 area gives diameter
        // min(200, 300) = 200, placed (300 - 200) / 2 = 50 down.
        float diameter = Math.min(width / 2f, height);
        float left = getPaddingLeft();
        float top = getPaddingTop() + (height - diameter) / 2;
        oval.set(left, top, left + diameter, top + diameter);

        float lineHeight = textPaint.getTextSize() * 1.5f;
        float legendX = left + diameter + lineHeight;
        // Centres the rows and adds one line because drawText's y is the baseline: text 12 px,
        // lineHeight 18, 3 entries, 300 px and no padding give (300 - 54) / 2 + 18 = 141.
        float legendY = getPaddingTop() + (height - lineHeight * pieData.size()) / 2 + lineHeight;
        // -90 degrees starts the first slice at twelve o'clock, and the slices follow clockwise.
        float startAngle = -90;
        for (PieData data : pieData) {
            // Values 1 and 3 give sweeps of 90 and 270 degrees.
            float sweep = data.getValue() * 360f / total;
            paint.setColor(data.getColor());
            canvas.drawArc(oval, startAngle, sweep, true, paint);
            startAngle += sweep;

            float box = textPaint.getTextSize();
            canvas.drawRect(legendX, legendY - box, legendX + box, legendY, paint);
            // Each share is rounded on its own, so three equal values each show 33%, not 100 in
            // total.
            String label = data.getName() + " " + Math.round(data.getValue() * 100f / total) + "%";
            canvas.drawText(label, legendX + box * 1.5f, legendY, textPaint);
            legendY += lineHeight;
        }
    }
}
