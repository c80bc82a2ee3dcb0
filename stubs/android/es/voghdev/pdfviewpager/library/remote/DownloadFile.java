// Stands in for PdfViewPager's DownloadFile (the library is in no registry): a download of a
// document to a file, reported to a Listener. The first commit's DownloadFileUrlConnectionImpl implements it.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
