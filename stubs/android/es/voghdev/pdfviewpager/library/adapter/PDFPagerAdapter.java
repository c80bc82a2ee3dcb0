// Stands in for PdfViewPager's PDFPagerAdapter (the library is in no registry): one page view a
// page of a document that RemotePDFViewPager saved in the cache folder. The page renderer is a
// plain stand-in (Robolectric has no PDF renderer): each page shows as a plain grey sheet.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFPagerAdapter extends PagerAdapter {

    /** A page object of the document's page tree (not the "/Pages" nodes above it). */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b");

    private final Context context;
    private final int pages;

    public PDFPagerAdapter(Context context, String fileName) {
        this.context = context;
        this.pages = countPages(new File(context.getCacheDir(), fileName));
    }

    private static int countPages(File file) {
        try {
            Matcher page = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
            int count = 0;
            while (page.find()) count++;
            return count;
        } catch (IOException unreadable) {
            return 0;
        }
    }

    @Override
    public int getCount() {
        return pages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setBackgroundColor(Color.LTGRAY);
        page.setContentDescription("Page " + (position + 1) + " of " + pages);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }
}
