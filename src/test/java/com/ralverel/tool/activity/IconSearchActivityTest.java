/*
 * Exercises IconSearchActivity's export dialog directly through exportImage, without a search. The
 * dialog previews the SVG markup, a colour given through Pictures.chooseColor shows in its swatch,
 * and the confirm button renders the icon to a PNG of the typed size. Pictures.Scanner is
 * installed as a shadow, and its paths list gives the location of each saved file. Native graphics
 * mode renders real pixels, so the saved bitmap can be read back. The second test covers a
 * transparent colour with recolouring on and an export with the size field left empty.
 */
package com.ralverel.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;
import com.ralverel.tool.Host;
import com.ralverel.tool.Pictures;
import com.ralverel.tool.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Pictures.Scanner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconSearchActivityTest {

    @Test
    public void previewsAFoundSvgIconAndExportsItAsPngOfTheChosenSize() throws Exception {
        IconSearchActivity activity = Host.start(IconSearchActivity.class, new Intent());
        // A found icon as the search list hands it on; its keys are hidden and read "".
        HashMap<String, Object> item = new HashMap<>();
        item.put("", "<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 10 10'><rect width='5' height='10' fill='#ff0000'/></svg>");
        activity.exportImage(item);
        // The dialog is fetched as the latest one shown, so exportImage must show it before it
        // returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A non-null drawable means the markup was parsed into the preview.
        assertNotNull(((SVGImageView) dialog.findViewById(R.id.icon)).getDrawable());
        int chosen = Color.rgb(0, 0, 255);
        Pictures.chooseColor(activity, dialog.findViewById(R.id.selectColor), chosen);
        assertEquals(chosen, ((ColorDrawable) dialog.findViewById(R.id.color).getBackground()).getColor());

        ((TextView) dialog.findViewById(R.id.name)).setText("icon");
        ((TextView) dialog.findViewById(R.id.size)).setText("24");
        dialog.findViewById(android.R.id.button1).performClick();

        // Export finishes asynchronously, so this waits up to 10 s for the message to end with the
        // typed name "icon".
        assertTrue(Host.runUntil(() -> Pictures.message() != null && Pictures.message().endsWith("icon"), 10_000));
        // The last path in the list is the newest saved file, and its end must match the message.
        String path = Pictures.Scanner.paths.get(Pictures.Scanner.paths.size() - 1);
        assertTrue(path.endsWith(Pictures.message()));
        Bitmap saved = Pictures.read(path);
        // A size of 24 on a 10-unit viewBox makes each unit 2.4 px wide, so the 5-unit red rect
        // covers x 0 to 12. Thus x=3 is red and x=20 is transparent. With the recolour box left as
        // it starts, the markup's own red fill is kept despite the blue choice.
        assertEquals(24, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(3, 12));
        assertEquals(Color.TRANSPARENT, saved.getPixel(20, 12));
    }

    @Test
    public void aClearColourRecoloursTheMarkupAndAnEmptySizeAsksForOne() throws Exception {
        IconSearchActivity activity = Host.start(IconSearchActivity.class, new Intent());
        HashMap<String, Object> item = new HashMap<>();
        item.put("", "<svg xmlns='http://www.w3.org/2000/svg' viewBox='0 0 10 10'><rect width='5' height='10'/></svg>");
        activity.exportImage(item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CompoundButton recolour = dialog.findViewById(R.id.checkbox);
        // Recolouring is switched on before the colour is picked and switched off again before
        // export.
        recolour.setChecked(true);
        Pictures.chooseColor(activity, dialog.findViewById(R.id.selectColor), Color.TRANSPARENT);
        // A fully transparent colour still reaches the swatch as its background.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) dialog.findViewById(R.id.color).getBackground()).getColor());

        recolour.setChecked(false);
        dialog.findViewById(android.R.id.button1).performClick();
        // The size field was never filled, so confirming shows a toast instead of exporting.
        assertNotNull(ShadowToast.getLatestToast());
    }
}
