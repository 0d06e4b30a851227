/*
 * Drives the main activity under Robolectric and checks its three tabs, the saying spinner, the
 * text and picture shown for a choice, the about page and wallpaper setting. Each test gets a
 * freshly built activity from launch. The choose and menu helpers act, then idle the main looper
 * so posted work has run before any assertion reads a view. Pictures are matched by their centre
 * pixel, comparing the decoded resource against the bitmap on screen or in the wallpaper shadow.
 */
package garbetro.img_foyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TabWidget;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.youmi.android.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMainTest {
	MyMain main;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so its views and tabs exist
		// before each test runs.
		main = Robolectric.buildActivity(MyMain.class).setup().get();
	}

	void choose(int position) {
		((Spinner) main.findViewById(R.id.Spinnerzdi)).setSelection(position);
		// Selection callbacks are posted to the main looper; without idling, the text and picture
		// would still show the old choice.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void menu(int itemId) {
		// Fires the options item by id through the window, reaching the activity's menu handling
		// without opening the menu.
		main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, itemId, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(int viewId) {
		return ((TextView) main.findViewById(viewId)).getText().toString();
	}

	/**
	 * Samples one pixel rather than comparing whole images; for a 100x80 bitmap it reads (50, 40).
	 */
	int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	int picture(int resId) {
		// Decodes the resource afresh so its centre can be checked against what the activity
		// displays.
		return centre(BitmapFactory.decodeResource(main.getResources(), resId));
	}

	@Test
	public void start() {
		TabWidget tabs = main.getTabWidget();
		int[] titles = {R.string.tab_1, R.string.tab_2, R.string.tab_3};
		assertEquals(3, tabs.getTabCount());
		for (int i = 0; i < titles.length; i++) {
			TextView title = tabs.getChildTabViewAt(i).findViewById(android.R.id.title);
			assertEquals(main.getString(titles[i]), title.getText().toString());
		}
		Spinner spinner = main.findViewById(R.id.Spinnerzdi);
		assertEquals(10, spinner.getCount());
		assertEquals("十：人生在世...", spinner.getItemAtPosition(9));
		assertTrue(((ViewGroup) main.findViewById(R.id.Adyoumi)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void chooseSaying() throws Exception {
		choose(3);
		// Position 3 is the fourth saying, so its text must equal raw resource t04 read as UTF-8,
		// and its picture must match p04.
		try (InputStream t04 = main.getResources().openRawResource(R.drawable.t04)) {
			assertEquals(new String(t04.readAllBytes(), StandardCharsets.UTF_8), text(R.id.TextViewSt));
		}
		ImageView image = main.findViewById(R.id.ImageViewMain);
		assertEquals(picture(R.drawable.p04), centre(((BitmapDrawable) image.getDrawable()).getBitmap()));
	}

	@Test
	public void helpTab() {
		// Clicking the second tab view switches the host to index 1, which makes the help text
		// visible.
		main.getTabWidget().getChildTabViewAt(1).performClick();
		assertEquals("方法:\n\n选择佛语，查看详细。按Menu键，选定[设为壁纸]可设定壁纸。", text(R.id.TextViewDoc));
		assertTrue(main.findViewById(R.id.TextViewDoc).isShown());
	}

	@Test
	public void about() {
		menu(R.id.about);
		assertEquals(2, main.getTabHost().getCurrentTab());
		assertTrue(main.findViewById(R.id.TextViewProduct).isShown());
		assertEquals("佛语经典", text(R.id.TextViewProduct));
		assertEquals("版本:1.00,发布于2011/11/22", text(R.id.TextViewVer));
		DisplayMetrics dm = main.getResources().getDisplayMetrics();
		// The expected text is built from the same display metrics, so it holds for whatever
		// screen size Robolectric sets.
		assertEquals("屏幕宽度：" + dm.widthPixels + "\n屏幕高度：" + dm.heightPixels, text(R.id.TextViewDevice));
	}

	@Test
	public void returnToSayings() {
		// Starting on the third tab makes the return button's switch to tab 0 observable.
		main.getTabHost().setCurrentTab(2);
		main.findViewById(R.id.ButtonReturn).performClick();
		assertEquals(0, main.getTabHost().getCurrentTab());
		assertTrue(main.findViewById(R.id.Spinnerzdi).isShown());
	}

	@Test
	public void setWallpaper() {
		choose(6);
		menu(R.id.setpap);
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(picture(R.drawable.p07), centre(wallpaper));
		assertEquals("设置壁纸成功!", ShadowToast.getTextOfLatestToast());
	}

	/** A wallpaper service whose write fails, as a full disk would make it. */
	@Implements(WallpaperManager.class)
	public static class FailingWallpaperManager extends ShadowWallpaperManager {
		@Implementation
		protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup) throws IOException {
			// Throwing here sends the activity down its failure branch, whose toast the test then
			// reads.
			throw new IOException("no space left");
		}
	}

	@Test
	@Config(shadows = FailingWallpaperManager.class)
	public void setWallpaperFails() {
		menu(R.id.setpap);
		assertEquals("设置壁纸失败!", ShadowToast.getTextOfLatestToast());
	}
}
