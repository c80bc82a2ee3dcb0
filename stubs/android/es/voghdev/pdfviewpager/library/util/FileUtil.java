// Stands in for PdfViewPager's FileUtil (the library is in no registry): the file name a
// document is saved under.
package es.voghdev.pdfviewpager.library.util;

public final class FileUtil {

    private FileUtil() {
    }

    /** The last segment of the address's path: "http://host/documents/menu.pdf" gives "menu.pdf". */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
