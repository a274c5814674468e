/*
 * A TextView that applies a font named by the fontName XML attribute through TypefaceUtil, and
 * that, when its width is not fixed, shrinks its measured width to fit the widest wrapped line.
 * The constructors chain to the three-argument one, which reads the attribute once. onMeasure runs
 * the normal measure first and may then measure again with a tighter AT_MOST width.
 */
package com.garrelin.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrelin.R;
import com.garrelin.utils.TypefaceUtil;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor preview, the styled-attribute lookup and font loading are skipped,
        // so the view keeps the default typeface there.
        if (isInEditMode()) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        if (typedArray != null) {
            // If fontName is absent, the default typeface stays.
            String fontName = typedArray.getString(R.styleable.CustomTextView_fontName);
            if (fontName != null) {
                Typeface typeface = TypefaceUtil.get(getContext(), fontName);
                setTypeface(typeface);
            }
            // Recycling hands the TypedArray back for reuse, so it must come after the last read
            // from it.
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With EXACTLY the parent has fixed the width, so only WRAP_CONTENT or AT_MOST widths are
        // tightened.
        if (widthMode != MeasureSpec.EXACTLY) {
            Layout layout = getLayout();
            int lines = layout.getLineCount();
            // Single-line text already sizes to its content; only wrapped text can leave unused
            // width to the right of its widest line.
            if (lines > 1) {
                float textRealMaxWidth = 0;
                for (int n = 0; n < lines; n++)
                    textRealMaxWidth = Math.max(textRealMaxWidth, layout.getLineWidth(n));
                // Example: lines 180.4 and 212.2 px wide and 8 px padding on each side give
                // w = 229. A measured width of 300 is then measured again with AT_MOST 229.
                int w = (int) Math.ceil(textRealMaxWidth) + getCompoundPaddingLeft() + getCompoundPaddingRight();
                // Shrink the width to the widest line
                if (w < getMeasuredWidth()) {
                    // Measuring again with AT_MOST w lets the text rewrap within that width while
                    // the height spec is passed through unchanged.
                    super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST), heightMeasureSpec);
                }
            }
        }
    }
}
