// Stand-in for the youmi ad SDK's banner, which is not rebuilt here: a plain grey bar of a banner's height.
package net.youmi.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	static final int BANNER_HEIGHT_DP = 48;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.LTGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = Math.round(BANNER_HEIGHT_DP * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}
}
