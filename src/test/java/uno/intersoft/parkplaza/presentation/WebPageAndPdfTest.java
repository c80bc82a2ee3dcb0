/*
 * Checks MainActivity's web page and PDF destinations with no guest logged in: a drawer item
 * loading its link, the pull-to-refresh switch that follows each finished page's host, a PDF
 * reached from the catalogue and paged in a ViewPager, a failed PDF download, and the library's
 * downloader run with no listener. Screens are opened by tapped texts, by the drawer menu, or by
 * navigating with a single string argument.
 */
package uno.intersoft.parkplaza.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.navigation.Navigation;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.presentation.main.MainActivity;

/**
 * The web page screen (drawer links, the hosts it treats apart) and the PDF screen (a document from
 * the backend stand-in, a failed download).
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageAndPdfTest extends ScreenTest {

    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the first screen settle before any test step.
        run(500);
    }

    /**
     * Navigates with a one-entry bundle whose key is the argument the destination reads, such as
     * link or pdfURL.
     */
    private void open(int destination, String argument, String value) throws InterruptedException {
        Bundle arguments = new Bundle();
        arguments.putString(argument, value);
        Navigation.findNavController(main, R.id.main_nav_fragment).navigate(destination, arguments);
        run(1500);
    }

    @Test
    public void theDrawersSelfCheckInOpensItsWebPage() throws Exception {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.self_check_in, 0);
        run(500);

        assertEquals("https://webcheckin.hotelgroup.example", ((WebView) main.findViewById(R.id.webView)).getUrl());
    }

    @Test
    public void pullToRefreshGoesOffOnlyOnTheAppsCheckInAndLoyaltyHosts() throws Exception {
        open(R.id.webViewFragment2, "link", server.baseUrl() + "services/1");
        WebView page = main.findViewById(R.id.webView);
        SwipeRefreshLayout refresh = main.findViewById(R.id.contentWebView);

        // The test calls the app's WebViewClient itself, so the URL passed is the page that counts
        // as finished; a page on the server's own host leaves refresh on.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertTrue(refresh.isEnabled());

        // The drawer's loyalty link, followed to another page on its host.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://loyalty.hotelgroup.example/LoyaltyUser/Points");
        assertFalse(refresh.isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void aPdfServiceShowsTheDocumentsPages() throws Exception {
        // Each of the four texts must be visible when tapped, and each tap waits 1 s.
        tap(main, "Croatia", "Hotel Adriatic", "Activities", "Activity guide");

        ViewPager pages = main.findViewById(R.id.pdfViewPager);
        // One pager page for each page the server's stored document has.
        assertEquals(server.store.documents.get("house-rules.pdf").size(), pages.getAdapter().getCount());
        assertTrue(pages.getChildCount() > 0);
    }

    @Test
    public void aFailedDownloadShowsTheGeneralError() throws Exception {
        // A document name the server holds nothing for, so the download fails.
        open(R.id.pdfViewFragment, "pdfURL", server.baseUrl() + "documents/no-such.pdf");

        // On failure the pager never appears; the general error text is shown instead.
        assertNull(main.findViewById(R.id.pdfViewPager));
        assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.error_general)));
    }

    @Test
    public void aDownloadWithNoListenerStillRunsToItsEnd() throws Exception {
        File file = new File(main.getCacheDir(), "rules.pdf");
        // The listener is null, yet the download must still write the file; the handler is on the
        // main looper, which run keeps turning.
        new DownloadFileUrlConnectionImpl(main, new Handler(Looper.getMainLooper()), null).download(server.baseUrl() + "documents/house-rules.pdf", file.getPath());
        run(1500);
        assertTrue(file.length() > 0);
    }
}
