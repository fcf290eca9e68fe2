/*
 * Draws a vertical strip of 27 index letters spaced evenly over the view's height and maps the Y
 * of a touch to one of them. On a press or a drag onto a new letter, it shows that letter in the
 * optional hint TextView and passes it to the StringCallback. On release or cancel it hides the
 * hint again.
 */
package com.prinovex.yilian.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引栏: draws A-Z and "#"; touching a letter shows it in the hint view and reports it.
 */
public class SideBar extends View {

	public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView hintView;
	private StringCallback listener;
	/**
	 * A value of -1 means no letter is held, so the first touch of a gesture always reports.
	 */
	private int current = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
	}

	public void setTextView(TextView hintView) {
		this.hintView = hintView;
	}

	public void setOnLetterChangedListener(StringCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// For example, a 540-pixel height gives 20-pixel cells, and letter 0 has its baseline at
		// 16.
		float cell = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For example, Y 110 on a 540-pixel bar gives 110/540*27 = 5.5, which truncates to 5,
		// letter F. A touch above or below the bar gives an out-of-range index and is ignored
		// below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			current = -1;
			if (hintView != null) {
				hintView.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		// The index != current check keeps a drag that stays within one letter from reporting it
		// again.
		if (index >= 0 && index < LETTERS.length && index != current) {
			current = index;
			if (hintView != null) {
				hintView.setText(LETTERS[index]);
				hintView.setVisibility(View.VISIBLE);
			}
			if (listener != null) {
				listener.onResult(LETTERS[index]);
			}
		}
		return true;
	}
}
