/*
 * Text view that paints its text with a red-to-orange gradient in a bundled Raleway font. Every
 * constructor runs init, which loads the font from assets, skipping this in the layout editor.
 * init also allocates the paint reused by each draw. onDraw copies size, typeface, alignment,
 * flags and hinting from the view's own paint into that paint and gives it a fresh gradient
 * shader. It then draws the whole text as one line at x 0 with the baseline at the text size,
 * without calling super.
 */
package com.draritra.thodu.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {

    private Paint gradientPaint;

    public GradientTextView(Context context) {
        super(context);
        init();
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "font/Raleway-SemiBold.ttf");
            setTypeface(tf);
        }
        gradientPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint textPaint = getPaint();
        float width = textPaint.measureText(getText().toString());
        // The gradient runs from (0,0) to (text width, text size); for example, 200 px of text at
        // 40 px size spans that diagonal. Null positions spread the two colours evenly, and CLAMP
        // holds the end colours beyond it.
        Shader textShader = new LinearGradient(0f, 0f, width, getTextSize(),
                new int[]{0xFFB80403, 0xFFED9B1B},
                null, Shader.TileMode.CLAMP);

        gradientPaint.setShader(textShader);
        gradientPaint.setFlags(textPaint.getFlags());
        gradientPaint.setTextSize(textPaint.getTextSize());
        gradientPaint.setTypeface(textPaint.getTypeface());
        gradientPaint.setTextAlign(textPaint.getTextAlign());
        gradientPaint.setHinting(textPaint.getHinting());
        canvas.drawText(getText().toString(), 0, getText().length(), 0, getTextSize(), gradientPaint);
    }
}
