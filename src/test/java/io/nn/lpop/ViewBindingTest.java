/*
 * Checks RecordingBinding and MenuListItemTvBinding under Robolectric. inflate must point each
 * field at the view with the matching id under a detached root. The three-argument inflate must
 * add that root to the given parent. bind must throw a NullPointerException whose message names
 * the absent id.
 */
package io.nn.lpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.big.purple.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateBindsTheLayoutsViewsUnderItsRoot() {
        RecordingBinding recording = RecordingBinding.inflate(inflater);
        assertNull(recording.getRoot().getParent());
        assertSame(recording.getRoot().findViewById(R.id.fragment_container), recording.fragmentContainer);

        MenuListItemTvBinding menu = MenuListItemTvBinding.inflate(inflater);
        assertNull(menu.getRoot().getParent());
        // ids and fields are paired by index, so iv_bg goes with bgImage and text_url with
        // urlText. Reordering one array without the other breaks every check in the loop.
        int[] ids = {R.id.iv_bg, R.id.iv_default, R.id.linear_bottom, R.id.ll_main, R.id.ll_main_plus,
                R.id.media_image, R.id.media_image_s, R.id.text_expire_date, R.id.text_name, R.id.text_url};
        View[] fields = {menu.bgImage, menu.defaultImage, menu.bottomLayout, menu.mainLayout, menu.mainPlusLayout,
                menu.mediaImage, menu.mediaImageSmall, menu.expireDateText, menu.nameText, menu.urlText};
        for (int i = 0; i < ids.length; i++) {
            assertSame(menu.getRoot().findViewById(ids[i]), fields[i]);
        }
    }

    @Test
    public void inflateIntoAParentAddsTheRootToIt() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Attaching in this order makes the recording root child 0 and the menu root child 1,
        // which the index checks below rely on.
        RecordingBinding recording = RecordingBinding.inflate(inflater, parent, true);
        MenuListItemTvBinding menu = MenuListItemTvBinding.inflate(inflater, parent, true);

        assertEquals(2, parent.getChildCount());
        assertSame(recording.getRoot(), parent.getChildAt(0));
        assertSame(menu.getRoot(), parent.getChildAt(1));
    }

    @Test
    public void bindNamesTheMissingView() {
        // A bare FrameLayout has no children, so fragment_container cannot be found. The expected
        // message spells the id out as its full resource name.
        NullPointerException recording = assertThrows(NullPointerException.class,
                () -> RecordingBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication())));
        assertEquals("Missing required view with ID: com.big.purple.player:id/fragment_container", recording.getMessage());

        // Inflating with a null parent keeps the layout's own root as menuRoot. removeView only
        // drops direct children, so this assumes text_name sits directly under that root, leaving
        // every other required view in place.
        View menuRoot = inflater.inflate(R.layout.cardview_menulistitem_tv_18, null);
        ((ViewGroup) menuRoot).removeView(menuRoot.findViewById(R.id.text_name));
        NullPointerException menu = assertThrows(NullPointerException.class, () -> MenuListItemTvBinding.bind(menuRoot));
        assertEquals("Missing required view with ID: com.big.purple.player:id/text_name", menu.getMessage());
    }
}
