// Stands in for PdfViewPager's RemotePDFViewPager (the library is in no registry): a pager that
// downloads its document through the first commit's downloader (remote/DownloadFileUrlConnectionImpl) into the cache folder.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * Starts the download as it is made; the listener hears of it on the main thread and, once the
 * document is saved, sets a PDFPagerAdapter for its file name.
 */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(url));
        new DownloadFileUrlConnectionImpl(context, new Handler(Looper.getMainLooper()), listener).download(url, destination.getPath());
    }
}
