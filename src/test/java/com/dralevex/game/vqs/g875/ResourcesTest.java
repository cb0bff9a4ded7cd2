/*
 * Checks, under Robolectric, that the generated R constants match the resources packaged with the
 * app. Each test reads the public static int fields of an R nested class by reflection and
 * resolves them through the shared Context and its Resources. New resources are therefore covered
 * without editing the test. A test passes either on its assertions or simply because no lookup
 * throws.
 */
package com.dralevex.game.vqs.g875;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Each job of R.java, looked up in the packaged app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * JUnit makes a new instance for every test method, so these fields are read fresh each time.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        int count = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name = context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName();
                // The fields are static, so getInt takes null. getResourceName returns
                // "package:type/entry", which must equal the name built from the class and field.
                assertEquals(name, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // This is the total of constants over every R nested class, so adding or removing any
        // resource changes it.
        assertEquals(346, count);
    }

    @Test
    public void everyLayoutInflatesToAnEmptyRootFillingItsParent() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field field : R.layout.class.getFields()) {
            // Passing a parent with attachToRoot false gives the root FrameLayout layout params
            // without adding it, so getLayoutParams is not null.
            View root = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            // The cast fails with ClassCastException if a layout's root is not a ViewGroup.
            assertEquals(field.getName(), 0, ((ViewGroup) root).getChildCount());
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().width);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getLayoutParams().height);
        }
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void coloursAreWhatTheirNamesSay() {
        assertEquals(Color.BLACK, context.getColor(R.color.vqs_black));
        assertEquals(Color.WHITE, context.getColor(R.color.vqs_white));
        assertEquals(Color.RED, context.getColor(R.color.vqs_text_red));
        // Alpha below 255 means the colour is partly transparent.
        assertTrue(Color.alpha(context.getColor(R.color.vqs_black_tran)) < 255);
        int gray = context.getColor(R.color.vqs_text_gray);
        // Equal red, green and blue make a neutral grey.
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        int green = context.getColor(R.color.vqs_green_bg);
        assertTrue(Color.green(green) > Color.red(green) && Color.green(green) > Color.blue(green));
    }

    @Test
    public void everyStyleAppliesToATheme() throws Exception {
        for (Field field : R.style.class.getFields()) {
            // There is no assertion: the test passes unless applying a style throws.
            resources.newTheme().applyStyle(field.getInt(null), true);
        }
    }

    @Test
    public void stringIsAText() {
        assertTrue(context.getString(R.string.abc).length() > 0);
    }

    @Test
    public void manifestGivesTheIconAndTheNetworkSecurityConfig() throws Exception {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(R.drawable.ic_launcher, info.icon);
        assertEquals(R.xml.vqs_network_security_config, info.networkSecurityConfigRes);
        XmlResourceParser parser = resources.getXml(info.networkSecurityConfigRes);
        // Steps over the document start until the root element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("network-security-config", parser.getName());
    }
}
