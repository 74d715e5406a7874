package com.draribex.tvfit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draribex.tvfit.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app (mvn -q test -Dtest=Start): with the backend replacement serving, the splash
 * hands over to the home screen after its 5 s timeout; once the home tabs are filled, the texts
 * the screen shows are printed and a screenshot goes to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Host.boot();
        MainActivity home = Host.home().get();
        Intent next = home.getIntent();
        // Shows which screen the splash started, with its channel extra.
        System.out.println("ShowActivity -> " + next.getComponent().getShortClassName() + ", channel " + next.getStringExtra("channel"));
        View root = home.getWindow().getDecorView();
        // The tabs are only added once the home data has come back from the backend replacement.
        Host.waitFor(() -> ((ViewGroup) root.findViewById(R.id.tabs)).getChildCount() > 0);
        // Time for the tile images to arrive.
        Host.advance(1000);
        // Real time for image threads, with looper advances before and after so their results are
        // delivered.
        Thread.sleep(1000);
        Host.advance(1000);
        System.out.print(texts(root));
        // Drawn at the laid-out size the qualifiers set: 960x540 dp at xhdpi, that is 1920x1080
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    /** The texts of the text views on the screen, one a line, in layout order. */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // A hidden view hides all its children, so none of their texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            // Reached only for a non-empty text with some part on screen; a text view's own
            // children are not visited.
            sb.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
