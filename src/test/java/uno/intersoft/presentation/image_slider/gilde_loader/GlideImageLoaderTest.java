/*
 * Checks, under Robolectric, that the loader GlideLoaderFactory builds from a placeholder id and a
 * second drawable id starts a Glide request into an ImageView and shows the placeholder while the
 * request runs.
 */
package uno.intersoft.presentation.image_slider.gilde_loader;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {

    @After
    public void tearDown() {
        // Resets Glide's process-wide singleton so that each test gets a fresh instance.
        Glide.tearDown();
        GlobalContextKt.stopKoin();
    }

    @Test
    public void loadStartsARequestShowingThePlaceholder() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView imageView = new ImageView(context);
        int placeholderId = android.R.drawable.ic_menu_camera;

        new GlideLoaderFactory(placeholderId, android.R.drawable.ic_delete).build()
                .load("http://127.0.0.1/slide.png", imageView);

        // Glide keeps a view target's request in the view's tag under this id, so finding a
        // running request proves that load started one.
        Request request = (Request) imageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(request.isRunning());
        // Compares constant states rather than Drawable objects, because getDrawable can return a
        // new instance each time while both share one resource state.
        assertSame(context.getDrawable(placeholderId).getConstantState(), imageView.getDrawable().getConstantState());
    }
}
