/*
 * Checks, under Robolectric, that LiveDataUtils fills a MutableLiveData with a Resource. A success
 * set from a background thread shows up once the main looper has run. An error set on the test
 * thread shows at once, with its status, no data and the message.
 */
package uno.intersoft.presentation.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;

import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.ResourceStatus;

@RunWith(RobolectricTestRunner.class)
public class LiveDataUtilsTest {

    @After
    public void stopKoin() {
        // Clears Koin's global context after each test so that its state does not carry into the
        // next test.
        GlobalContextKt.stopKoin();
    }

    @Test
    public void theViewModelsRxCallbacksSetStatesFromAnyThread() throws Exception {
        MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        // The view models call set* from Rx callbacks on an io thread, with no observeOn.
        Thread io = new Thread(() -> LiveDataUtils.setSuccess(data, "Croatia"));
        io.start();
        io.join();
        // Runs the main looper's pending tasks so that a value handed to the main thread lands
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Resource<>(ResourceStatus.Success.INSTANCE, "Croatia", null), data.getValue());

        // This call runs on the test thread and is checked without idling the looper, so the value
        // must be set at once.
        LiveDataUtils.setError(data, "offline");
        assertEquals(ResourceStatus.ErrorStatus.INSTANCE, data.getValue().getStatus());
        assertNull(data.getValue().getData());
        assertEquals("offline", data.getValue().getError());
    }
}
