package garbetro.img_foyu;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/** Robolectric's own tab shadows hand out a detached TabHost; these empty ones let Android's tab code run. */
public class TabShadows {

	/**
	 * No overrides: Android's TabActivity code runs, with ActivityGroup's shadow behaviour kept.
	 */
	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	/**
	 * No superclass, as TabSpec is not a View.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}
}
