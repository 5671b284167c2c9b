package com.velbenia.hindipanchangcalendar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.velbenia.hindipanchangcalendar.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: runs the app in its host, Robolectric, as the launcher would open it, shows the tab
 * given by -Dtab=0..3 (default 0), steps its month arrows -Dmonths=N times (back when N is
 * negative), saves the screen to target/screen.png and prints the texts on it.
 * Run with: mvn -B test -Dtest=Start [-Dtab=N] [-Dmonths=N]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = App.launch();
        // Tab index comes from -Dtab, 0 when it is not set.
        int tab = Integer.getInteger("tab", 0);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // false switches off smooth scrolling, so the page is current at once.
        pager.setCurrentItem(tab, false);
        // Lets the pager create the fragment, which getPage(tab).getView() below needs.
        App.idle();
        // A negative -Dmonths clicks the back arrow, and 0 clicks nothing.
        App.step(((FragmentPagerItemAdapter) pager.getAdapter()).getPage(tab).getView(), Integer.getInteger("months", 0));
        View screen = activity.getWindow().getDecorView();
        // The qualifiers give 360x640 dp at xhdpi (2x), so the bitmap is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project directory
        // under mvn.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(screen);
        System.out.println("Screen saved to target/screen.png");
    }

    private static void print(View view) {
        // Hidden views and views with no visible area, such as pages beside the current one, are
        // skipped along with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Texts are printed depth-first in view order, and empty ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
