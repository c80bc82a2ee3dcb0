/*
 * Downloads a URL to a file path on a new thread for each download call. Progress, success and
 * failure reach the listener by posting to the handler, so the listener runs on the handler's
 * thread. Bytes go from the connection through a 1024-byte buffer straight into the file. With a
 * null handler no callback is made at all; a null listener is swapped for NullListener, which
 * ignores every event.
 */
package es.voghdev.pdfviewpager.library.remote;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadFileUrlConnectionImpl implements DownloadFile {
	DownloadFile.Listener listener = new NullListener();
	Handler a;

	public DownloadFileUrlConnectionImpl(Context context, Handler handler, DownloadFile.Listener listener) {
		this.a = handler;
		this.listener = listener;
		if (listener == null) this.listener = new NullListener();
	}

	@Override
	public void download(final String url, final String path) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Output stream
					FileOutputStream output = new FileOutputStream(new File(path));

					URL urlObject = new URL(url);

					HttpURLConnection connection = (HttpURLConnection) urlObject.openConnection();

					// this will be useful so that you can show a typical 0-100%
					// progress bar
					int fileLength = connection.getContentLength();

					// download the file
					byte data[] = new byte[1024];
					// 150 KiB, that is 153,600 bytes; the check is strictly greater, so with full
					// 1024-byte reads the 151st read (154,624 bytes since the last report) is the
					// first to trigger one.
					int amountToNotifyProgress = 150 * 1024;
					long total = 0;
					int count;
					int progressBuffer = 0;
					InputStream input = new BufferedInputStream(connection.getInputStream());
					while ((count = input.read(data)) > 0) {
						total += count;
						progressBuffer += count;
						// writing data to file
						output.write(data, 0, count);
						// publishing the progress....
						if (listener != null && progressBuffer > amountToNotifyProgress) {
							progressBuffer = 0;
							// The first argument is the bytes written so far, cast to int; the
							// second is the content length, which HttpURLConnection gives as -1
							// when the server sends none.
							d((int) total, fileLength);
						}
					}
					input.close();

					connection.disconnect();
					output.close();
					// Success is posted only after both streams are closed and the connection is
					// dropped.
					e(url, path);
				} catch (MalformedURLException e) {
					c(e);
				} catch (IOException e) {
					c(e);
				}
			}
		});
		thread.start();
	}

	private void d(final int lenghtOfFile, final int fileLength) {
		if (a == null)
			return;

		a.post(new Runnable() {
			@Override
			public void run() {
				listener.onProgressUpdate(lenghtOfFile, fileLength);
			}
		});
	}

	protected void c(final Exception e) {
		if (a == null)
			return;

		a.post(new Runnable() {
			@Override
			public void run() {
				listener.onFailure(e);
			}
		});
	}

	protected void e(final String url, final String pathDestination) {
		if (a == null)
			return;

		a.post(new Runnable() {

			@Override
			public void run() {
				listener.onSuccess(url, pathDestination);
			}
		});
	}

	protected class NullListener implements DownloadFile.Listener {
		@Override
		public void onProgressUpdate(int progress, int max) {
		}

		@Override
		public void onFailure(Exception e) {
		}

		@Override
		public void onSuccess(String url, String destinationPath) {
		}
	}

}
